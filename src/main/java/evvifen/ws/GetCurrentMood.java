package evvifen.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB wrapper for the getCurrentMood request. FIELD access binds the fields directly, not the
 * getters.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCurrentMood", propOrder = {
    "arg0"
})
public class GetCurrentMood {

    // The single request parameter. A null value leaves the element out of the message.
    protected Long arg0;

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

}
