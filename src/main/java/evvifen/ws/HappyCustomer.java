/*
 * JAX-WS endpoint interface with two operations: getCurrentMood takes a Long and returns a String,
 * and updateMood takes a Long and three Strings and returns nothing. The named wrapper classes
 * carry the parameters as elements arg0 to arg3 with an empty namespace. Each Action annotation
 * fixes the addressing action URI of its request and response. Proxies come from
 * HappyCustomerService.getHappyCustomerPort.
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
 * The namespace and name must match the port type in the WSDL. XmlSeeAlso makes JAXB load
 * ObjectFactory, so the wrapper types are known to the binding context.
 */
@WebService(targetNamespace = "http://ws.evvifen/", name = "HappyCustomer")
@XmlSeeAlso({ObjectFactory.class})
public interface HappyCustomer {


    /**
     * 
     * @param arg0
     * @return
     *     returns java.lang.String
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCurrentMood", targetNamespace = "http://ws.evvifen/", className = "evvifen.ws.GetCurrentMood")
    @ResponseWrapper(localName = "getCurrentMoodResponse", targetNamespace = "http://ws.evvifen/", className = "evvifen.ws.GetCurrentMoodResponse")
    @Action(input = "http://ws.evvifen/HappyCustomer/getCurrentMoodRequest", output = "http://ws.evvifen/HappyCustomer/getCurrentMoodResponse")
    public String getCurrentMood(

        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0);

    /**
     * 
     * @param arg3
     * @param arg0
     * @param arg1
     * @param arg2
     */
    @WebMethod
    @RequestWrapper(localName = "updateMood", targetNamespace = "http://ws.evvifen/", className = "evvifen.ws.UpdateMood")
    @ResponseWrapper(localName = "updateMoodResponse", targetNamespace = "http://ws.evvifen/", className = "evvifen.ws.UpdateMoodResponse")
    @Action(input = "http://ws.evvifen/HappyCustomer/updateMoodRequest", output = "http://ws.evvifen/HappyCustomer/updateMoodResponse")
    public void updateMood(

        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0,

        @WebParam(name = "arg1", targetNamespace = "")
        String arg1,

        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,

        @WebParam(name = "arg3", targetNamespace = "")
        String arg3);

}
