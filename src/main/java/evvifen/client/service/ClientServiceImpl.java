/*
 * Forwards each client call to the SOAP web service through a JAX-WS port that getWSPort builds
 * fresh for every request. Each method checks its required argument, gets the port, makes one
 * remote call, and turns any exception thrown while building or calling the port into
 * ServiceUnavailableException. A static endpoint address, shared by all instances, replaces the
 * port's default address when it has been set.
 */
package evvifen.client.service;

import java.util.Map;

import javax.xml.ws.BindingProvider;

import evvifen.ws.Site;
import evvifen.ws.SiteData;
import evvifen.ws.EvviFenClient;
import evvifen.ws.EvviFenClientService;

/**
 * Default implementation of ClientService.
 *
 */
class ClientServiceImpl implements ClientService {
    
    /**
     * Null means the port keeps the address it was generated with. A value set here applies to
     * every later call from any instance, because each call reads it when building its port.
     */
    private static String endPointAddress = null;

    public static String getEndPointAddress() {
        return endPointAddress;
    }

    public static void setEndPointAddress(String endPointAddress) {
        ClientServiceImpl.endPointAddress = endPointAddress;
    }


    @Override
    public boolean updateState(Long siteId, String newState) throws ServiceUnavailableException {
        // The null check sits outside the try, so the NullPointerException reaches the caller as
        // is and is not turned into ServiceUnavailableException.
        if(siteId == null) {
            throw new NullPointerException("The site id is null, you must initialize it before setting the state.");
        }
        boolean result = false;
        try {
            EvviFenClient port = getWSPort();
            result = port.updateState(siteId, newState);
        }
        catch (Exception ex) {
            throw new ServiceUnavailableException(ex);
        }
        return result;
    }

    @Override
    public boolean setDownloadCount(Long siteId, int count) throws ServiceUnavailableException {
        if(siteId == null) {
            throw new IllegalStateException("The site is null, you must initialize it.");
        }
        boolean result = false;
        try {
            EvviFenClient port = getWSPort();
            // count is the 1-based attempt number sent by the download loop, and the boolean the
            // server returns decides whether that loop goes on.
            result = port.setDownloadCount(siteId, count);
        }
        catch (Exception ex) {
            throw new ServiceUnavailableException(ex);
        }
        return result;
        
    }

    @Override
    public String getFtpServer(String version) throws ServiceUnavailableException {
        if(version == null) {
            throw new IllegalStateException("The version is null, you must initialize it.");
        }
        try {
            EvviFenClient port = getWSPort();
            return port.getDownloadAddress(version);
        }
        catch (Exception ex) {
            throw new ServiceUnavailableException(ex);
        }
    }

    @Override
    public String getFtpPath(String version) throws ServiceUnavailableException {
        if(version == null) {
            throw new IllegalStateException("The version is null, you must initialize it.");
        }
        try {
            EvviFenClient port = getWSPort();
            return port.getDownloadPath(version);
        }
        catch (Exception ex) {
            throw new ServiceUnavailableException(ex);
        }
    }

    @Override
    public Site updateSite(SiteData site) throws ServiceUnavailableException {
        if(site == null)
            throw new IllegalStateException("The data is null, you must initialize it.");
        
        try {
            EvviFenClient port = getWSPort();
            return port.updateSiteData(site);
        }
        catch (Exception ex) {
            throw new ServiceUnavailableException(ex);
        }
    }

    /**
     * A new service object and port are created on every call, so no port is kept between
     * requests.
     */
    private EvviFenClient getWSPort() {
        EvviFenClientService service = new EvviFenClientService();
        EvviFenClient port = service.getEvviFenClientPort();
        
        //overrides the default endpoint when one has been set
        if(endPointAddress != null) {
            // The cast works because JAX-WS ports implement BindingProvider; setting
            // ENDPOINT_ADDRESS_PROPERTY redirects only this port instance.
            BindingProvider provider = (BindingProvider) port;
            Map<String, Object> requestContext = provider.getRequestContext();
            requestContext.put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, endPointAddress);
        }
        
        return port;
    }

    @Override
    public boolean updateScriptRequestState(Long siteId, String newState) throws ServiceUnavailableException {
        if(siteId == null) {
            throw new NullPointerException("The site id is null, you must initialize it before setting the state.");
        }
        boolean result = false;
        try {
            EvviFenClient port = getWSPort();
            // Same pattern as updateState, but it calls the script-state operation of the service.
            result = port.updateScriptState(siteId, newState);
        }
        catch (Exception ex) {
            throw new ServiceUnavailableException(ex);
        }
        return result;
    }

}
