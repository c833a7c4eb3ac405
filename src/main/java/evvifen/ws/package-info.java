/**
 * Makes the service namespace the default for this package's XML types.
 */
@XmlSchema(namespace = "http://ws.evvifen/")
package evvifen.ws;

import javax.xml.bind.annotation.XmlSchema;
