/*
 * Binds the boolean return element of an updateScriptStateResponse to _return by field access.
 * Being primitive, the field reads false when the reply lacks the element.
 */
package evvifen.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateScriptStateResponse", propOrder = {
    "_return"
})
public class UpdateScriptStateResponse {

    @XmlElement(name = "return")
    protected boolean _return;

    public boolean isReturn() {
        return _return;
    }

    public void setReturn(boolean value) {
        this._return = value;
    }

}
