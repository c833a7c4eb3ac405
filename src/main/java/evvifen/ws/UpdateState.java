/*
 * Carries a Long arg0 and a String arg1, which JAXB writes in that order straight from the fields.
 * A null field is left out of the request element.
 */
package evvifen.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB wrapper for the updateState request.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateState", propOrder = {
    "arg0",
    "arg1"
})
public class UpdateState {

    protected Long arg0;
    protected String arg1;

    public Long getArg0() {
        return arg0;
    }

    public void setArg0(Long value) {
        this.arg0 = value;
    }

    public String getArg1() {
        return arg1;
    }

    public void setArg1(String value) {
        this.arg1 = value;
    }

}
