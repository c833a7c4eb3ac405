package evvifen.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for updateSiteData complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="updateSiteData"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="arg0" type="{http://ws.evvifen/}siteData" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateSiteData", propOrder = { "arg0" })
public class UpdateSiteData {

	// The field name arg0 is the element name and must match the WebParam name of updateSiteData
	// in EvviFenClient. The element is optional, so null omits it.
	protected SiteData arg0;

	/**
	 * Gets the value of the arg0 property.
	 * 
	 * @return possible object is {@link SiteData }
	 * 
	 */
	public SiteData getArg0() {
		return arg0;
	}

	/**
	 * Sets the value of the arg0 property.
	 * 
	 * @param value
	 *            allowed object is {@link SiteData }
	 * 
	 */
	public void setArg0(SiteData value) {
		this.arg0 = value;
	}

}
