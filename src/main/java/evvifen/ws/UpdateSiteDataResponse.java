package evvifen.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for updateSiteDataResponse complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="updateSiteDataResponse"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="return" type="{http://ws.evvifen/}site" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateSiteDataResponse", propOrder = { "returnValue" })
public class UpdateSiteDataResponse {

	// A field cannot be named return, which is a Java keyword, so XmlElement maps returnValue onto
	// the return element. propOrder names the field, returnValue, not the XML name.
	@XmlElement(name = "return")
	protected Site returnValue;

	/**
	 * Gets the value of the return property.
	 * 
	 * @return possible object is {@link Site }
	 * 
	 */
	public Site getReturn() {
		// Null when the response carried no return element.
		return returnValue;
	}

	/**
	 * Sets the value of the return property.
	 * 
	 * @param value
	 *            allowed object is {@link Site }
	 * 
	 */
	public void setReturn(Site value) {
		this.returnValue = value;
	}

}
