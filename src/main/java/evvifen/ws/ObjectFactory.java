package evvifen.ws;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Registry JAXB uses to create these types and the global elements. Each QName must match an
 * element name in the service schema.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Namespace and local names must match the wrapper names declared in HappyCustomer.
     */
    private final static QName _GetCurrentMoodResponse_QNAME = new QName("http://ws.evvifen/", "getCurrentMoodResponse");
    private final static QName _UpdateMoodResponse_QNAME = new QName("http://ws.evvifen/", "updateMoodResponse");
    private final static QName _UpdateMood_QNAME = new QName("http://ws.evvifen/", "updateMood");
    private final static QName _GetCurrentMood_QNAME = new QName("http://ws.evvifen/", "getCurrentMood");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: evvifen.ws
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link GetCurrentMood }
     * 
     */
    public GetCurrentMood createGetCurrentMood() {
        return new GetCurrentMood();
    }

    /**
     * Create an instance of {@link GetCurrentMoodResponse }
     * 
     */
    public GetCurrentMoodResponse createGetCurrentMoodResponse() {
        return new GetCurrentMoodResponse();
    }

    /**
     * Create an instance of {@link UpdateMoodResponse }
     * 
     */
    public UpdateMoodResponse createUpdateMoodResponse() {
        return new UpdateMoodResponse();
    }

    /**
     * Create an instance of {@link UpdateMood }
     * 
     */
    public UpdateMood createUpdateMood() {
        return new UpdateMood();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCurrentMoodResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ws.evvifen/", name = "getCurrentMoodResponse")
    public JAXBElement<GetCurrentMoodResponse> createGetCurrentMoodResponse(GetCurrentMoodResponse value) {
        // A null scope declares a global element. The value is wrapped, not copied.
        return new JAXBElement<GetCurrentMoodResponse>(_GetCurrentMoodResponse_QNAME, GetCurrentMoodResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateMoodResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ws.evvifen/", name = "updateMoodResponse")
    public JAXBElement<UpdateMoodResponse> createUpdateMoodResponse(UpdateMoodResponse value) {
        return new JAXBElement<UpdateMoodResponse>(_UpdateMoodResponse_QNAME, UpdateMoodResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateMood }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ws.evvifen/", name = "updateMood")
    public JAXBElement<UpdateMood> createUpdateMood(UpdateMood value) {
        return new JAXBElement<UpdateMood>(_UpdateMood_QNAME, UpdateMood.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCurrentMood }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ws.evvifen/", name = "getCurrentMood")
    public JAXBElement<GetCurrentMood> createGetCurrentMood(GetCurrentMood value) {
        return new JAXBElement<GetCurrentMood>(_GetCurrentMood_QNAME, GetCurrentMood.class, null, value);
    }

}
