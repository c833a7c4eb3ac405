/*
 * Converts a GregorianCalendar to the XMLGregorianCalendar that JAXB types use. A new
 * DatatypeFactory is looked up on each call, and a missing factory becomes an unchecked
 * IllegalStateException.
 */
package evvifen.util;

import java.util.GregorianCalendar;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

public class XmlDateUtil {

    public static XMLGregorianCalendar cvtCalToXmlCal(GregorianCalendar cal) {
        try {
            return DatatypeFactory.newInstance().newXMLGregorianCalendar(cal);
        } catch (DatatypeConfigurationException ex) {
            throw new IllegalStateException("No XML datatype factory.", ex);
        }
    }

    private XmlDateUtil() {
    }
}
