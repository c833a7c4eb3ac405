package evvifen.client;

import evvifen.ws.SiteData;

/**
 * Interface to the specific implementation for retrieving site data,
 * whether it should be done with a static application, looking at the database
 * or any other mean.
 *<p>
 * The goal of this interface is to separate the Update management with the
 * way data and version are extracted from the users application.
 * </p>
 */
public interface SiteDataInterface {
	
	/**
	 * Retrieve the site data that will be sent to the service.
	 */
	public SiteData getData( );
	
	/**
	 * Updates the required expiry date based on the expiry date retrieved
	 * from the web service.
	 * @param dt The new expiry date.
	 */
	public void updateExpiryDate (long dt);

        
    public void siteUpdated(SiteData data);

    
    public String getEvviFenScriptsDir(); 
   
}
