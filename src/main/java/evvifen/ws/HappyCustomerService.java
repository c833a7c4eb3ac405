/*
 * Builds JAX-WS client proxies for the HappyCustomer interface. The built-in WSDL URL is parsed
 * once, when the class loads. A parse failure is kept as a WebServiceException instead of thrown,
 * so the class still loads and constructors given their own URL still work. The constructors that
 * rely on the built-in location rethrow it through __getWsdlLocation. getHappyCustomerPort then
 * asks the base Service for a proxy bound to the named port.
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

@WebServiceClient(name = "HappyCustomerService", targetNamespace = "http://ws.evvifen/", wsdlLocation = "http://wsdl-server.example:8080/EvviFenServer/HappyCustomer?WSDL")
public class HappyCustomerService
    extends Service
{

    private final static URL HAPPYCUSTOMERSERVICE_WSDL_LOCATION;
    private final static WebServiceException HAPPYCUSTOMERSERVICE_EXCEPTION;
    private final static QName HAPPYCUSTOMERSERVICE_QNAME = new QName("http://ws.evvifen/", "HappyCustomerService");

    static {
        // Locals let both final statics be assigned exactly once, whichever path the try takes.
        URL url = null;
        WebServiceException e = null;
        try {
            url = new URL("http://wsdl-server.example:8080/EvviFenServer/HappyCustomer?WSDL");
        } catch (MalformedURLException ex) {
            e = new WebServiceException(ex);
        }
        HAPPYCUSTOMERSERVICE_WSDL_LOCATION = url;
        HAPPYCUSTOMERSERVICE_EXCEPTION = e;
    }

    /**
     * Uses the built-in WSDL location and service name, and throws the stored exception if that
     * URL failed to parse.
     */
    public HappyCustomerService() {
        super(__getWsdlLocation(), HAPPYCUSTOMERSERVICE_QNAME);
    }

    public HappyCustomerService(WebServiceFeature... features) {
        super(__getWsdlLocation(), HAPPYCUSTOMERSERVICE_QNAME, features);
    }

    /**
     * A caller-supplied WSDL location skips the built-in URL and its stored exception.
     */
    public HappyCustomerService(URL wsdlLocation) {
        super(wsdlLocation, HAPPYCUSTOMERSERVICE_QNAME);
    }

    public HappyCustomerService(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, HAPPYCUSTOMERSERVICE_QNAME, features);
    }

    public HappyCustomerService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public HappyCustomerService(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     *     returns HappyCustomer
     */
    @WebEndpoint(name = "HappyCustomerPort")
    public HappyCustomer getHappyCustomerPort() {
        // The port QName must name a port of this service in the WSDL.
        return super.getPort(new QName("http://ws.evvifen/", "HappyCustomerPort"), HappyCustomer.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns HappyCustomer
     */
    @WebEndpoint(name = "HappyCustomerPort")
    public HappyCustomer getHappyCustomerPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://ws.evvifen/", "HappyCustomerPort"), HappyCustomer.class, features);
    }

    private static URL __getWsdlLocation() {
        if (HAPPYCUSTOMERSERVICE_EXCEPTION!= null) {
            // The same exception instance is thrown on every call.
            throw HAPPYCUSTOMERSERVICE_EXCEPTION;
        }
        return HAPPYCUSTOMERSERVICE_WSDL_LOCATION;
    }

}
