package evvifen.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * propOrder fixes the element order in the XML: earliestStartDate, id, ignoreInstallTimes,
 * latestEndDate, script.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "scriptRequest", propOrder = {
    "earliestStartDate",
    "id",
    "ignoreInstallTimes",
    "latestEndDate",
    "script"
})
public class ScriptRequest {

    // SiteScriptRunCalendar uses only the date part of both dates. It zeroes the time itself.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar earliestStartDate;
    // Nullable; a null id is omitted from the message.
    protected Long id;
    // Primitive, so an absent element reads as false. When true, SiteScriptRunCalendar checks
    // dates only and ignores the site's daily times.
    protected boolean ignoreInstallTimes;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar latestEndDate;
    protected String script;

    /**
     * Gets the value of the earliestStartDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getEarliestStartDate() {
        return earliestStartDate;
    }

    /**
     * Sets the value of the earliestStartDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setEarliestStartDate(XMLGregorianCalendar value) {
        this.earliestStartDate = value;
    }

    /**
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setId(Long value) {
        this.id = value;
    }

    /**
     * Gets the value of the ignoreInstallTimes property.
     * 
     */
    public boolean isIgnoreInstallTimes() {
        return ignoreInstallTimes;
    }

    /**
     * Sets the value of the ignoreInstallTimes property.
     * 
     */
    public void setIgnoreInstallTimes(boolean value) {
        this.ignoreInstallTimes = value;
    }

    /**
     * Gets the value of the latestEndDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getLatestEndDate() {
        return latestEndDate;
    }

    /**
     * Sets the value of the latestEndDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setLatestEndDate(XMLGregorianCalendar value) {
        this.latestEndDate = value;
    }

    /**
     * Gets the value of the script property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getScript() {
        return script;
    }

    /**
     * Sets the value of the script property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setScript(String value) {
        this.script = value;
    }

}
