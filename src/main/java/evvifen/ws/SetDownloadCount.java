package evvifen.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB wrapper for the setDownloadCount request. propOrder fixes arg0 before arg1.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "setDownloadCount", propOrder = {
    "arg0",
    "arg1"
})
public class SetDownloadCount {

    protected Long arg0;
    // Primitive, so it is always sent and reads 0 when never set. arg0 is a Long and is left out
    // when null.
    protected int arg1;

    /**
     * Gets the value of the arg0 property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getArg0() {
        return arg0;
    }

    /**
     * Sets the value of the arg0 property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setArg0(Long value) {
        this.arg0 = value;
    }

    /**
     * Gets the value of the arg1 property.
     * 
     */
    public int getArg1() {
        return arg1;
    }

    /**
     * Sets the value of the arg1 property.
     * 
     */
    public void setArg1(int value) {
        this.arg1 = value;
    }

}
