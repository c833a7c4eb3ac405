/*
 * Calls the happy-customer web service, creating a new generated service and port for every
 * request and wrapping any exception in ServiceUnavailableException.
 */
package evvifen.client.service;

import evvifen.ws.HappyCustomer;

public class HappyCustomerServiceImpl implements HappyCustomerService {

    @Override
    public void updateMood(Long siteId, String mood, String user, String comment) throws ServiceUnavailableException {
        try {
            evvifen.ws.HappyCustomerService service = new evvifen.ws.HappyCustomerService();
            HappyCustomer port = service.getHappyCustomerPort();
            port.updateMood(siteId, mood, user, comment);
        }
        catch (Exception ex) {
            throw new ServiceUnavailableException(ex);
        }
    }

    @Override
    public String getCurrentMood(Long siteId) throws ServiceUnavailableException {
        try {
            evvifen.ws.HappyCustomerService service = new evvifen.ws.HappyCustomerService();
            HappyCustomer port = service.getHappyCustomerPort();
            // No argument check is made here, so a null site id goes to the remote call as is.
            return port.getCurrentMood(siteId);
            
        }
        catch (Exception ex) {
            throw new ServiceUnavailableException(ex);
        }
    }
}
