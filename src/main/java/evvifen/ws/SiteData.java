package evvifen.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java class for siteData complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="siteData"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="abn" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="businessName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="databaseLevel" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *         &lt;element name="daysSinceRestart" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *         &lt;element name="expiryDate" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/&gt;
 *         &lt;element name="ftpMenuFolder" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/&gt;
 *         &lt;element name="ipAddress" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="lastBackup" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/&gt;
 *         &lt;element name="location" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="version" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "siteData", propOrder = { "abn", "businessName",
		"databaseLevel", "daysSinceRestart", "expiryDate", "ftpMenuFolder",
		"id", "ipAddress", "lastBackup", "location", "version" })
public class SiteData {

	// Field access applies here too: field names are the element names, and propOrder must list
	// each bound field once. Several names differ from Site (businessName, ipAddress, version), so
	// values cannot be copied between the two classes by matching names.
	protected String abn;
	protected String businessName;
	// databaseLevel and daysSinceRestart are the only required elements. As ints they are always
	// sent, and a missing one reads back as 0.
	protected int databaseLevel;
	protected int daysSinceRestart;
	// Marshalled as xs:dateTime, like lastBackup below.
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar expiryDate;
	protected String ftpMenuFolder;
	// Boxed so the optional id can be null, which omits the element.
	protected Long id;
	// A single address string, where Site keeps external and internal addresses separately.
	protected String ipAddress;
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar lastBackup;
	protected String location;
	// Free-form string; no version format is checked.
	protected String version;

	/**
	 * Gets the value of the abn property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAbn() {
		return abn;
	}

	/**
	 * Sets the value of the abn property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAbn(String value) {
		this.abn = value;
	}

	/**
	 * Gets the value of the businessName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getBusinessName() {
		return businessName;
	}

	/**
	 * Sets the value of the businessName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setBusinessName(String value) {
		this.businessName = value;
	}

	/**
	 * Gets the value of the databaseLevel property.
	 * 
	 */
	public int getDatabaseLevel() {
		// Returns 0 if the element was absent on input.
		return databaseLevel;
	}

	/**
	 * Sets the value of the databaseLevel property.
	 * 
	 */
	public void setDatabaseLevel(int value) {
		// No range check; negative values are stored and sent.
		this.databaseLevel = value;
	}

	/**
	 * Gets the value of the daysSinceRestart property.
	 * 
	 */
	public int getDaysSinceRestart() {
		return daysSinceRestart;
	}

	/**
	 * Sets the value of the daysSinceRestart property.
	 * 
	 */
	public void setDaysSinceRestart(int value) {
		this.daysSinceRestart = value;
	}

	/**
	 * Gets the value of the expiryDate property.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getExpiryDate() {
		return expiryDate;
	}

	/**
	 * Sets the value of the expiryDate property.
	 * 
	 * @param value
	 *            allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setExpiryDate(XMLGregorianCalendar value) {
		// Keeps the caller's calendar object, not a copy.
		this.expiryDate = value;
	}

	/**
	 * Gets the value of the ftpMenuFolder property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getFtpMenuFolder() {
		return ftpMenuFolder;
	}

	/**
	 * Sets the value of the ftpMenuFolder property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setFtpMenuFolder(String value) {
		this.ftpMenuFolder = value;
	}

	/**
	 * Gets the value of the id property.
	 * 
	 * @return possible object is {@link Long }
	 * 
	 */
	public Long getId() {
		return id;
	}

	/**
	 * Sets the value of the id property.
	 * 
	 * @param value
	 *            allowed object is {@link Long }
	 * 
	 */
	public void setId(Long value) {
		// Null is accepted and omits the id element.
		this.id = value;
	}

	/**
	 * Gets the value of the ipAddress property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getIpAddress() {
		return ipAddress;
	}

	/**
	 * Sets the value of the ipAddress property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setIpAddress(String value) {
		this.ipAddress = value;
	}

	/**
	 * Gets the value of the lastBackup property.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getLastBackup() {
		return lastBackup;
	}

	/**
	 * Sets the value of the lastBackup property.
	 * 
	 * @param value
	 *            allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setLastBackup(XMLGregorianCalendar value) {
		// Stores the reference itself, so later changes to the calendar show up here.
		this.lastBackup = value;
	}

	/**
	 * Gets the value of the location property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getLocation() {
		return location;
	}

	/**
	 * Sets the value of the location property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setLocation(String value) {
		this.location = value;
	}

	/**
	 * Gets the value of the version property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * Sets the value of the version property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setVersion(String value) {
		this.version = value;
	}

}
