/*
 * Declares the remote SOAP operations a client calls through a JAX-WS proxy, with each method
 * mapped to one WSDL operation. JAX-WS wraps a method's arguments into the request bean named in
 * @RequestWrapper and unwraps its result from the @ResponseWrapper bean. Parameters travel as
 * elements arg0 and arg1 with an empty namespace, so the WebParam names, not the Java parameter
 * names, must match the server. The @Action values set the request and response action URIs for
 * each operation.
 */
package evvifen.ws;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.Action;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * Proxies for this interface come from EvviFenClientService. The targetNamespace must match the
 * service QNames and the package namespace, or calls will not line up with the WSDL operations.
 */
@WebService(targetNamespace = "http://ws.evvifen/", name = "EvviFenClient")
@XmlSeeAlso({ ObjectFactory.class })
public interface EvviFenClient {

	// arg0 is a boxed Long, so it can be null on the Java side, while the result is a primitive
	// boolean, unlike setDownloadCount, which returns Boolean.
	@WebMethod
	@RequestWrapper(localName = "updateState", targetNamespace = "http://ws.evvifen/", className = "evvifen.ws.UpdateState")
	@ResponseWrapper(localName = "updateStateResponse", targetNamespace = "http://ws.evvifen/", className = "evvifen.ws.UpdateStateResponse")
	@WebResult(targetNamespace = "")
	@Action(input = "http://ws.evvifen/EvviFenClient/updateStateRequest", output = "http://ws.evvifen/EvviFenClient/updateStateResponse")
	public boolean updateState(@WebParam(name = "arg0", targetNamespace = "") java.lang.Long arg0, @WebParam(name = "arg1", targetNamespace = "") java.lang.String arg1);

	// The count arg1 is a primitive int and so is never null, but the result is a boxed Boolean,
	// so auto-unboxing a null reply throws NullPointerException.
	@WebMethod
	@RequestWrapper(localName = "setDownloadCount", targetNamespace = "http://ws.evvifen/", className = "evvifen.ws.SetDownloadCount")
	@ResponseWrapper(localName = "setDownloadCountResponse", targetNamespace = "http://ws.evvifen/", className = "evvifen.ws.SetDownloadCountResponse")
	@WebResult(targetNamespace = "")
	@Action(input = "http://ws.evvifen/EvviFenClient/setDownloadCountRequest", output = "http://ws.evvifen/EvviFenClient/setDownloadCountResponse")
	public java.lang.Boolean setDownloadCount(@WebParam(name = "arg0", targetNamespace = "") java.lang.Long arg0, @WebParam(name = "arg1", targetNamespace = "") int arg1);

	// Sends a SiteData wrapped in UpdateSiteData and returns the Site read from the return element
	// of UpdateSiteDataResponse; Site has more fields than SiteData, so the reply is a different
	// type from the input.
	@WebMethod
	@RequestWrapper(localName = "updateSiteData", targetNamespace = "http://ws.evvifen/", className = "evvifen.ws.UpdateSiteData")
	@ResponseWrapper(localName = "updateSiteDataResponse", targetNamespace = "http://ws.evvifen/", className = "evvifen.ws.UpdateSiteDataResponse")
	@WebResult(targetNamespace = "")
	@Action(input = "http://ws.evvifen/EvviFenClient/updateSiteDataRequest", output = "http://ws.evvifen/EvviFenClient/updateSiteDataResponse")
	public Site updateSiteData(@WebParam(name = "arg0", targetNamespace = "") SiteData arg0);

	// Each call is one request and response through the proxy, with the string argument and result
	// carried as single elements.
	@WebMethod
	@RequestWrapper(localName = "getDownloadAddress", targetNamespace = "http://ws.evvifen/", className = "evvifen.ws.GetDownloadAddress")
	@ResponseWrapper(localName = "getDownloadAddressResponse", targetNamespace = "http://ws.evvifen/", className = "evvifen.ws.GetDownloadAddressResponse")
	@WebResult(targetNamespace = "")
	@Action(input = "http://ws.evvifen/EvviFenClient/getDownloadAddressRequest", output = "http://ws.evvifen/EvviFenClient/getDownloadAddressResponse")
	public java.lang.String getDownloadAddress(@WebParam(name = "arg0", targetNamespace = "") java.lang.String arg0);

	// Has the same shape as getDownloadAddress, but its wrapper classNames and action URIs are its
	// own and must stay distinct per operation.
	@WebMethod
	@RequestWrapper(localName = "getDownloadPath", targetNamespace = "http://ws.evvifen/", className = "evvifen.ws.GetDownloadPath")
	@ResponseWrapper(localName = "getDownloadPathResponse", targetNamespace = "http://ws.evvifen/", className = "evvifen.ws.GetDownloadPathResponse")
	@WebResult(targetNamespace = "")
	@Action(input = "http://ws.evvifen/EvviFenClient/getDownloadPathRequest", output = "http://ws.evvifen/EvviFenClient/getDownloadPathResponse")
	public java.lang.String getDownloadPath(@WebParam(name = "arg0", targetNamespace = "") java.lang.String arg0);

	// Has the same Long, String, boolean signature as updateState, so swapping the two calls still
	// compiles and the compiler will not catch a mix-up.
	@WebMethod
	@RequestWrapper(localName = "updateScriptState", targetNamespace = "http://ws.evvifen/", className = "evvifen.ws.UpdateScriptState")
	@ResponseWrapper(localName = "updateScriptStateResponse", targetNamespace = "http://ws.evvifen/", className = "evvifen.ws.UpdateScriptStateResponse")
	@WebResult(targetNamespace = "")
	@Action(input = "http://ws.evvifen/EvviFenClient/updateScriptStateRequest", output = "http://ws.evvifen/EvviFenClient/updateScriptStateResponse")
	public boolean updateScriptState(@WebParam(name = "arg0", targetNamespace = "") java.lang.Long arg0, @WebParam(name = "arg1", targetNamespace = "") java.lang.String arg1);
}
