/*
 * Builds JAX-WS proxies for the EvviFenClient port. A static block parses the built-in WSDL URL
 * once at class load and keeps either the URL or the failure. Constructors without a URL argument
 * get it through __getWsdlLocation, which rethrows that failure, while the other constructors use
 * the caller's location.
 */
package evvifen.ws;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "EvviFenClientService", wsdlLocation = "http://dev.vendor.example:8080/EvviFenServer/EvviFenClient?WSDL", targetNamespace = "http://ws.evvifen/")
public class EvviFenClientService extends Service {

	private final static URL UPDATEMATECLIENTSERVICE_WSDL_LOCATION;
	/**
	 * Holds the wrapped MalformedURLException, or null when parsing succeeded; exactly one of this
	 * field and the location field is non-null.
	 */
	private final static WebServiceException UPDATEMATECLIENTSERVICE_EXCEPTION;
	private final static QName UPDATEMATECLIENTSERVICE_QNAME = new QName("http://ws.evvifen/", "EvviFenClientService");

	static {
		URL url = null;
		WebServiceException e = null;
		try {
			url = new URL("http://dev.vendor.example:8080/EvviFenServer/EvviFenClient?WSDL");
		} catch (MalformedURLException ex) {
			// Wrapping instead of throwing lets the class load; the failure surfaces only when a
			// constructor without a URL runs.
			e = new WebServiceException(ex);
		}
		UPDATEMATECLIENTSERVICE_WSDL_LOCATION = url;
		UPDATEMATECLIENTSERVICE_EXCEPTION = e;
	}

	public EvviFenClientService() {
		super(__getWsdlLocation(), UPDATEMATECLIENTSERVICE_QNAME);
	}

	public EvviFenClientService(WebServiceFeature... features) {
		super(__getWsdlLocation(), UPDATEMATECLIENTSERVICE_QNAME, features);
	}

	/**
	 * Passing a URL bypasses the stored location and its possible error.
	 */
	public EvviFenClientService(URL wsdlLocation) {
		super(wsdlLocation, UPDATEMATECLIENTSERVICE_QNAME);
	}

	public EvviFenClientService(URL wsdlLocation, WebServiceFeature... features) {
		super(wsdlLocation, UPDATEMATECLIENTSERVICE_QNAME, features);
	}

	public EvviFenClientService(URL wsdlLocation, QName serviceName) {
		super(wsdlLocation, serviceName);
	}

	public EvviFenClientService(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
		super(wsdlLocation, serviceName, features);
	}

	/**
	 * 
	 * @return returns EvviFenClient
	 */
	@WebEndpoint(name = "EvviFenClientPort")
	public EvviFenClient getEvviFenClientPort() {
		// The port QName must name a port in the WSDL service, or getPort throws
		// WebServiceException.
		return super.getPort(new QName("http://ws.evvifen/", "EvviFenClientPort"), EvviFenClient.class);
	}

	/**
	 * 
	 * @param features
	 *            A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy. Supported features not in the
	 *            <code>features</code> parameter will have their default values.
	 * @return returns EvviFenClient
	 */
	@WebEndpoint(name = "EvviFenClientPort")
	public EvviFenClient getEvviFenClientPort(WebServiceFeature... features) {
		return super.getPort(new QName("http://ws.evvifen/", "EvviFenClientPort"), EvviFenClient.class, features);
	}

	private static URL __getWsdlLocation() {
		if (UPDATEMATECLIENTSERVICE_EXCEPTION != null) {
			// The same stored exception instance is rethrown on every constructor call without a
			// URL.
			throw UPDATEMATECLIENTSERVICE_EXCEPTION;
		}
		return UPDATEMATECLIENTSERVICE_WSDL_LOCATION;
	}

}
