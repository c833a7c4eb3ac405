package evvifen.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java class for site complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="site"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="abn" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="databaseLevel" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *         &lt;element name="daysSinceRestart" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *         &lt;element name="downloadCount" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *         &lt;element name="earliestStartTime" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/&gt;
 *         &lt;element name="expiryDate" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/&gt;
 *         &lt;element name="externalIPAddress" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="ftpMenuFolder" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="group" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/&gt;
 *         &lt;element name="info" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="internalIPAddress" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="lastBackup" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/&gt;
 *         &lt;element name="lastContact" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/&gt;
 *         &lt;element name="lastInstalled" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/&gt;
 *         &lt;element name="lastRequest" type="{http://ws.evvifen/}updateRequest" minOccurs="0"/&gt;
 *         &lt;element name="latestStartTime" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/&gt;
 *         &lt;element name="location" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="requiredExpiryDate" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/&gt;
 *         &lt;element name="scriptRequest" type="{http://ws.evvifen/}scriptRequest" minOccurs="0"/&gt;
 *         &lt;element name="scriptRequestStatus" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="stateName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="sugarID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="sugarSupportExpiryDate" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/&gt;
 *         &lt;element name="sugarSupportPlan" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="systemPassword" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="systemUser" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="versionGroup" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="versionNumber" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="vpnName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="vpnPassword" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="vpnUser" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "site", propOrder = { "abn", "databaseLevel",
		"daysSinceRestart", "downloadCount", "earliestStartTime",
		"expiryDate", "externalIPAddress", "ftpMenuFolder", "group", "id",
		"info", "internalIPAddress", "lastBackup", "lastContact",
		"lastInstalled", "lastRequest", "latestStartTime", "location", "name",
		"requiredExpiryDate", "scriptRequest", "scriptRequestStatus",
		"stateName", "sugarID", "sugarSupportExpiryDate", "sugarSupportPlan",
		"systemPassword", "systemUser", "versionGroup", "versionNumber",
		"vpnName", "vpnPassword", "vpnUser" })
public class Site {

	// Because access type is FIELD, JAXB reads and writes these fields directly and ignores the
	// accessors below, so each field name is the XML element name. Renaming a field changes the
	// wire format. propOrder must list every bound field exactly once, or the JAXB context fails
	// to build.
	protected String abn;
	// Only the three int fields are required by the schema. As primitives they are always
	// marshalled, even when never set. An incoming document that leaves one out yields 0, so a
	// missing value and a real 0 look the same.
	protected int databaseLevel;
	protected int daysSinceRestart;
	// Bound to xs:int, so the count is limited to the 32-bit int range on both sides.
	protected int downloadCount;
	// Declares the element as xs:dateTime; without this annotation an XMLGregorianCalendar maps to
	// xs:anySimpleType. Every calendar field in this class carries the same annotation.
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar earliestStartTime;
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar expiryDate;
	// externalIPAddress and internalIPAddress are plain strings, and no address format is checked.
	protected String externalIPAddress;
	protected String ftpMenuFolder;
	protected String group;
	// Long rather than long because the element is optional: null means the id is absent, and the
	// element is omitted when marshalling.
	protected Long id;
	protected String info;
	protected String internalIPAddress;
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar lastBackup;
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar lastContact;
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar lastInstalled;
	// Marshalled inline as a nested updateRequest element; null leaves it out.
	protected UpdateRequest lastRequest;
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar latestStartTime;
	protected String location;
	protected String name;
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar requiredExpiryDate;
	// Marshalled inline as a nested scriptRequest element; null leaves it out.
	protected ScriptRequest scriptRequest;
	// Free-form string; this class does not restrict it to any set of status values.
	protected String scriptRequestStatus;
	protected String stateName;
	protected String sugarID;
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar sugarSupportExpiryDate;
	protected String sugarSupportPlan;
	protected String systemPassword;
	protected String systemUser;
	protected String versionGroup;
	protected String versionNumber;
	protected String vpnName;
	protected String vpnPassword;
	// vpnName, vpnUser and vpnPassword are independent optional strings, and none is required when
	// another is set.
	protected String vpnUser;

	/**
	 * Gets the value of the abn property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAbn() {
		// JAXB does not go through these accessors, so logic added to them will not change what is
		// sent or received.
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
		// Null and empty strings are both stored as given. Only null removes the element from the
		// XML; an empty string is written as an empty element.
		this.abn = value;
	}

	/**
	 * Gets the value of the databaseLevel property.
	 * 
	 */
	public int getDatabaseLevel() {
		// Returns 0 both for a real 0 and for an element that was missing on input.
		return databaseLevel;
	}

	/**
	 * Sets the value of the databaseLevel property.
	 * 
	 */
	public void setDatabaseLevel(int value) {
		// No range check: negative values are stored and sent as given.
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
	 * Gets the value of the downloadCount property.
	 * 
	 */
	public int getDownloadCount() {
		return downloadCount;
	}

	/**
	 * Sets the value of the downloadCount property.
	 * 
	 */
	public void setDownloadCount(int value) {
		// Any int is accepted, including negative counts.
		this.downloadCount = value;
	}

	/**
	 * Gets the value of the earliestStartTime property.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getEarliestStartTime() {
		return earliestStartTime;
	}

	/**
	 * Sets the value of the earliestStartTime property.
	 * 
	 * @param value
	 *            allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setEarliestStartTime(XMLGregorianCalendar value) {
		// Stores the caller's calendar itself, not a copy. XMLGregorianCalendar is mutable, so
		// changing that object later also changes this Site.
		this.earliestStartTime = value;
	}

	/**
	 * Gets the value of the expiryDate property.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getExpiryDate() {
		// Returns the stored calendar itself; a caller that modifies it changes this Site.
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
		this.expiryDate = value;
	}

	/**
	 * Gets the value of the externalIPAddress property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getExternalIPAddress() {
		return externalIPAddress;
	}

	/**
	 * Sets the value of the externalIPAddress property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setExternalIPAddress(String value) {
		this.externalIPAddress = value;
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
	 * Gets the value of the group property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getGroup() {
		return group;
	}

	/**
	 * Sets the value of the group property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setGroup(String value) {
		this.group = value;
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
		// Null is accepted and clears the id, so the element is omitted on the next marshal.
		this.id = value;
	}

	/**
	 * Gets the value of the info property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getInfo() {
		return info;
	}

	/**
	 * Sets the value of the info property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setInfo(String value) {
		this.info = value;
	}

	/**
	 * Gets the value of the internalIPAddress property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getInternalIPAddress() {
		return internalIPAddress;
	}

	/**
	 * Sets the value of the internalIPAddress property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setInternalIPAddress(String value) {
		this.internalIPAddress = value;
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
		this.lastBackup = value;
	}

	/**
	 * Gets the value of the lastContact property.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getLastContact() {
		return lastContact;
	}

	/**
	 * Sets the value of the lastContact property.
	 * 
	 * @param value
	 *            allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setLastContact(XMLGregorianCalendar value) {
		this.lastContact = value;
	}

	/**
	 * Gets the value of the lastInstalled property.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getLastInstalled() {
		return lastInstalled;
	}

	/**
	 * Sets the value of the lastInstalled property.
	 * 
	 * @param value
	 *            allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setLastInstalled(XMLGregorianCalendar value) {
		this.lastInstalled = value;
	}

	/**
	 * Gets the value of the lastRequest property.
	 * 
	 * @return possible object is {@link UpdateRequest }
	 * 
	 */
	public UpdateRequest getLastRequest() {
		// May be null when the element was absent from the received XML.
		return lastRequest;
	}

	/**
	 * Sets the value of the lastRequest property.
	 * 
	 * @param value
	 *            allowed object is {@link UpdateRequest }
	 * 
	 */
	public void setLastRequest(UpdateRequest value) {
		// Keeps a reference to the given request, so edits made through either reference are seen
		// by both.
		this.lastRequest = value;
	}

	/**
	 * Gets the value of the latestStartTime property.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getLatestStartTime() {
		return latestStartTime;
	}

	/**
	 * Sets the value of the latestStartTime property.
	 * 
	 * @param value
	 *            allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setLatestStartTime(XMLGregorianCalendar value) {
		// Not compared with earliestStartTime, so nothing here keeps the earliest time before the
		// latest.
		this.latestStartTime = value;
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
	 * Gets the value of the name property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the value of the name property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * Gets the value of the requiredExpiryDate property.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getRequiredExpiryDate() {
		return requiredExpiryDate;
	}

	/**
	 * Sets the value of the requiredExpiryDate property.
	 * 
	 * @param value
	 *            allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setRequiredExpiryDate(XMLGregorianCalendar value) {
		// Stored without comparing it to expiryDate.
		this.requiredExpiryDate = value;
	}

	/**
	 * Gets the value of the scriptRequest property.
	 * 
	 * @return possible object is {@link ScriptRequest }
	 * 
	 */
	public ScriptRequest getScriptRequest() {
		return scriptRequest;
	}

	/**
	 * Sets the value of the scriptRequest property.
	 * 
	 * @param value
	 *            allowed object is {@link ScriptRequest }
	 * 
	 */
	public void setScriptRequest(ScriptRequest value) {
		this.scriptRequest = value;
	}

	/**
	 * Gets the value of the scriptRequestStatus property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getScriptRequestStatus() {
		return scriptRequestStatus;
	}

	/**
	 * Sets the value of the scriptRequestStatus property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setScriptRequestStatus(String value) {
		this.scriptRequestStatus = value;
	}

	/**
	 * Gets the value of the stateName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getStateName() {
		return stateName;
	}

	/**
	 * Sets the value of the stateName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setStateName(String value) {
		this.stateName = value;
	}

	/**
	 * Gets the value of the sugarID property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSugarID() {
		return sugarID;
	}

	/**
	 * Sets the value of the sugarID property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSugarID(String value) {
		this.sugarID = value;
	}

	/**
	 * Gets the value of the sugarSupportExpiryDate property.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getSugarSupportExpiryDate() {
		return sugarSupportExpiryDate;
	}

	/**
	 * Sets the value of the sugarSupportExpiryDate property.
	 * 
	 * @param value
	 *            allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setSugarSupportExpiryDate(XMLGregorianCalendar value) {
		this.sugarSupportExpiryDate = value;
	}

	/**
	 * Gets the value of the sugarSupportPlan property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSugarSupportPlan() {
		return sugarSupportPlan;
	}

	/**
	 * Sets the value of the sugarSupportPlan property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSugarSupportPlan(String value) {
		this.sugarSupportPlan = value;
	}

	/**
	 * Gets the value of the systemPassword property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSystemPassword() {
		return systemPassword;
	}

	/**
	 * Sets the value of the systemPassword property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSystemPassword(String value) {
		this.systemPassword = value;
	}

	/**
	 * Gets the value of the systemUser property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSystemUser() {
		return systemUser;
	}

	/**
	 * Sets the value of the systemUser property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSystemUser(String value) {
		this.systemUser = value;
	}

	/**
	 * Gets the value of the versionGroup property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getVersionGroup() {
		return versionGroup;
	}

	/**
	 * Sets the value of the versionGroup property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setVersionGroup(String value) {
		this.versionGroup = value;
	}

	/**
	 * Gets the value of the versionNumber property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getVersionNumber() {
		return versionNumber;
	}

	/**
	 * Sets the value of the versionNumber property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setVersionNumber(String value) {
		this.versionNumber = value;
	}

	/**
	 * Gets the value of the vpnName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getVpnName() {
		return vpnName;
	}

	/**
	 * Sets the value of the vpnName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setVpnName(String value) {
		this.vpnName = value;
	}

	/**
	 * Gets the value of the vpnPassword property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getVpnPassword() {
		return vpnPassword;
	}

	/**
	 * Sets the value of the vpnPassword property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setVpnPassword(String value) {
		this.vpnPassword = value;
	}

	/**
	 * Gets the value of the vpnUser property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getVpnUser() {
		return vpnUser;
	}

	/**
	 * Sets the value of the vpnUser property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setVpnUser(String value) {
		this.vpnUser = value;
	}

}
