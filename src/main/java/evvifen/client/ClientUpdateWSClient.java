package evvifen.client;

import java.io.File;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.xml.datatype.XMLGregorianCalendar;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evvifen.client.service.ClientService;
import evvifen.client.service.ClientServiceFactory;
import evvifen.client.service.DownloadException;
import evvifen.client.service.DownloadResult;
import evvifen.client.service.DownloadService;
import evvifen.client.service.DownloadServiceFactory;
import evvifen.client.service.MemoryLimitException;
import evvifen.client.service.ServiceUnavailableException;
import evvifen.client.time.InstallationCalendar;
import evvifen.client.time.NullInstallationCalendar;
import evvifen.client.time.SimpleCalendar;
import evvifen.client.time.SiteInstallationCalendar;
import evvifen.client.time.SiteScriptRunCalendar;
import evvifen.database.installationstate.InstallationState;
import evvifen.database.installationstate.InstallationStates;
import evvifen.ws.Site;
import evvifen.ws.SiteData;

/**
 * This class centralize all the logic to access the remote web service of EvviFen 
 * in order to update an existing system remotely. It can be executed in a separate thread (Runnable interface)
 *  in order to poll the service periodically, or can be called directly from the main thread 
 *  when the remote web service must be contacted.
 *  
 *  This class centralize the management of the mechanics of the update. 
 *  Basically it can instantiate a client service proxy which will offer to execute directly 
 *  the following actions:
 *  <ol>
 *  <li>Contact the remote service in order to update the site data.</li>
 *  <li>Execute the concrete methods to update the site as requested (in accordance 
 *  with the business rules)</li>
 *  <li>Contact the remote service to update the state of the site installation.  
 *  </ol>
 * @see #performUpgrade()
 * @see #updateState(InstallationStates).
 */
public class ClientUpdateWSClient implements Runnable {

	public static final Log LOG = LogFactory.getLog(ClientUpdateWSClient.class);
	
	/** Normal retry delay in ms (30 mn). First time a remote service call fails the client will wait this amount of time before to retry. */
	private static final long DEFAULT_RETRY_DELAY = 1000 * 60 * 30;

	/** Default polling delay (when in service is called by the run method in a separate thread). */
	private static final long DEFAULT_POLL_DELAY = 1000 * 60 * 15;

	private final SiteDataInterface siteDataInterface; // collect the data of the site.
	private final boolean standAlone; // Is the program running as a stand-alone client command or is it called by another class.
	private final ClientService clientService; // Client proxy to service
	private final DownloadService downloadService;
	volatile Site site; // The site data retrieved by calling the web service
	InstallationCalendar instalCal = new NullInstallationCalendar(); // Default installation calendar (null means no installation)
	Process installProcess;
	private long retryDelay = DEFAULT_RETRY_DELAY;
	private long pollDelay = DEFAULT_POLL_DELAY;
	private String version;
	private DownloadResult downloadResult; //Contains the result of the last download.
	private int nbAttempts = 4; // The default number of attempts to call the remote service

	/**
	 * Constructor
	 * @param stand true when running as a stand-alone client.
	 * @param collector Source of the data to contact the remote site.
	 */
	public ClientUpdateWSClient(boolean stand, SiteDataInterface collector) {
		
		assert collector != null : "No collector, cannot extract info from db.";
		this.siteDataInterface = collector;
		this.clientService = ClientServiceFactory.getClientService();
		this.standAlone = stand;
		if ( clientService == null ) throw new NullPointerException("The client service cannot be obtained.");
		downloadService = DownloadServiceFactory.getDownloadService();
	}


	/**
	 * To run the thread
	 */
	public void run() {

		/** Loop until interrupted or terminated */
		for ( ;; ) {
			try {
				// First get the installation info from the web service
				updateSite(); //Synch the site with the remote web server
				assert site != null; // Update site should make the site here.

				if ( canInstall() ) { // The service asked for an installation.
					if ( ! instalCal.isTooLate() ) // There is time to install.
						performUpgrade(); // Will execute the transfer, and start the installer
					else
						LOG.info("Too late to start the installation.");
				} // end of the installation steps.
				else { // No installation requested
					if ( standAlone ) {
						LOG.info("No need to install for " + site.getName() + " " + site.getLocation() + " (" + site.getAbn() + "), stand alone mode is terminating.");
						if ( ! canInstall() ) {
							LOG.info("Exist with state " + site.getStateName() );
						}
						else
							LOG.info("Too late to install, it is now :" + new SimpleCalendar());
						break; // Do in any case not try to consult the web service
					}
				}
			}
			catch ( InstallationStartedError ex) {
				/** The Java VM must exit after this error. if catched. */
				LOG.debug("Got the installations started.",  ex);
				LOG.info("Exiting while the installer is running.");
				System.exit(0);
			}
			catch ( MemoryLimitException ex ) {
				LOG.error(ex); // Could run out of memory with several files in the zip.
				if ( standAlone ) { // We must stop
					LOG.fatal("Terminating the installation.");
					break;
				}
			}
			catch ( Exception ex) {
				LOG.error("Got an error", ex);
				if ( standAlone ) { // We must stop
					LOG.fatal("Stand alone mode won't recover from error and is terminating.");
					break;
				}
			}

			if ( standAlone && ( ! canInstall() || instalCal.isTooLate() ) ) { // Stop if it cannot install anymore.
				if ( ! canInstall() ) {
					LOG.info("Exist with state " + site.getStateName() );
				}
				else
					LOG.info("Too late to install, it is now :" + new SimpleCalendar());

				break;
			}

			// Wait before polling the service again.
			try {
				LOG.info("Pause...");
				Thread.sleep(pollDelay);
			}
			catch ( InterruptedException ex) {
				LOG.fatal("Interrupted, terminating the ClientUpdate task.", ex);
				break;
			}

		}
		LOG.fatal("EvviFen is done, terminating the task.");
		if ( standAlone )
			System.exit(0);
	}

	/**
	 * The delay before retrying to access the site over the network (if unavailable over the network);
	 * @return the delay in milliseconds
	 */
	public long getRetryDelay() {
		return retryDelay;
	}

	/**
	 * The delay before retrying to access the site over the network (if unavailable over the network);
	 * @param retryDelay the delay in milliseconds
	 */
	public void setRetryDelay(long retryDelay) {
		this.retryDelay = retryDelay;
	}

	/**
	 * @return the pollDelay
	 */
	public long getPollDelay() {
		return pollDelay;
	}

	/**
	 * @param pollDelay the pollDelay to set
	 */
	public void setPollDelay(long pollDelay) {
		this.pollDelay = pollDelay;
	}

	/**
	 * @return the nbAttempts
	 */
	public int getNbAttempts() {
		return nbAttempts;
	}

	/**
	 * @param nbAttempts the nbAttempts to set
	 */
	public void setNbAttempts(int nbAttempts) {
		this.nbAttempts = nbAttempts;
	}

	/**
	 * Execute the required upgrade, by performing all the action necessary,
	 * downloading with the web service, backing up the database and starting the installer.
	 * The state is set to DOWNLOADING and when finished to DOWNLOADED for download operations,
	 * then to BACKUP and COMMENCED before the installer is started.
	 * <p>
	 * If the operation cannot be performed in the time frame allocated, the instalation is not executed
	 * and the state of the server is changed to FAILED.
	 * </p>
	 */
	public void performUpgrade() throws ServiceUnavailableException, MemoryLimitException {

		if ( site == null )
			throw new IllegalStateException("The site is null, you must initialize it before performing an upgrade.");

		// Check if we can install at all (site exists and the state is correct.)
		if ( ! canInstall() || instalCal.isTooLate() ) {
			DateFormat df = new SimpleDateFormat();
			throw new IllegalStateException("Should not try to upgrade with a" + site.getStateName()
					+ " state at " + df.format(Calendar.getInstance().getTime()));
		}

		//Download the file or not. If another program downloaded it, then does not download the file again.
		if ( ! isDownloaded() ) {
			// Or if the file to be downloaded is not the file recently downloaded
			if ( ! updateState(InstallationStates.DOWNLOADING) ) {
				LOG.info("Got a negative answer when setting the state to DOWNLOADING, stop the download.");
				return; // Terminate the download.
			}

			//Download the version.
			if ( ! downloadVersion() ) {
				LOG.info("Got a negative answer when downloading.");
				return;
			}

			if (!  updateState(InstallationStates.DOWNLOADED) ) {
				LOG.info("Got a negative answer when setting the state to DOWNLOADED, stop the download.");
				return; // Terminate the download.
			}

			// The state can have changed again while downloading the file
			updateSite();
			if ( ! canInstall() || instalCal.isTooLate() ) {
				LOG.info("State is now " + site.getStateName() + ", installation canceled.");
				return;
			}
		}

		// Wait to have the time to start
		if ( instalCal.isTooEarly() ) { // Been to early to start download at all
			LOG.info("Too early to start anything.");
			return;
		}

		Calendar nextInstallationTime = instalCal.getNextInstallationTime();
		if ( nextInstallationTime == null ) {
			LOG.info("Too late, cannot install, fail.");
			updateState(InstallationStates.FAILED);
			return;
		}

		try {
			Calendar now = new SimpleCalendar().toCalendar();
			long delay = nextInstallationTime.getTimeInMillis() - now.getTimeInMillis();
			if ( delay < -2000 ) { // The delay to wait is negative.
				updateState(InstallationStates.FAILED);
				throw new IllegalStateException("Got a negative delay to wait " + delay + " for next installation "
						+ new SimpleCalendar(nextInstallationTime) + ", it is already " + new SimpleCalendar(now));
			}
			if ( delay > 0 ) {
				LOG.info("Waiting until " + new SimpleCalendar(nextInstallationTime) );
				Thread.sleep(delay);
			}
		}
		catch ( InterruptedException ex) {
			LOG.info("Waiting for installation time interrupted.", ex);
			Thread.currentThread().interrupt();
			return;
		}

		// We must update the site because it may have waited several hours.
		updateSite();
		if ( ! canInstall() ) {
			// Se we stop installation right here.
			LOG.info("State is now " + site.getStateName() + ", installation canceled.");
			return;
		}

		// Backup the database.
		if (! updateState(InstallationStates.BACKUP) ) return;

		try {
			backupDb();
		}
		catch ( SQLException ex ) {
			LOG.warn("Backup failed", ex);
			updateState(InstallationStates.FAILED);
			return;
		}

		if ( ! updateState(InstallationStates.COMMENCED) ) return;

		installVersion();
		
		//Installation started the application is killed after this version.
	}


	/**
	 * Download the version, but in this case no check is performed that the local version can be installed.
	 * @return false if the file could not be downloaded.
	 */
	boolean downloadVersion() throws ServiceUnavailableException, MemoryLimitException {
		
		boolean success = false;
		try {

			downloadResult = downloadService.downloadVersion(site);
			success = downloadResult.success;
		}
		catch ( DownloadException ex ) {
			LOG.warn("Error downloading the version.", ex);
		}

		return success;
	}
	
	/**
	 * Install the version after being sure it has been downloaded by calling isDownloaded.
	 * <p>
	 * If the file to install is not found, then the instalaation is not started and the state is set to FAILED.
	 * </p>
	 * <p>
	 * This method throws an Error when the installer has started. {@link InstallationStartedError}.
	 * </p>
	 * @throws ServiceUnavailableException
	 */
	void installVersion() throws ServiceUnavailableException {

		assert version != null : "Should not install without the version.";
		assert isDownloaded() : "Should not install if not dowloaded, the current state is "
				+ site.getStateName();
		
		// The local file
		if ( ! isVersionDownloaded() ) {
			LOG.warn("The downloaded version " + version + "is not found, will faill.");
			updateState(InstallationStates.FAILED);
			return;
		}
		
		String localFile = downloadService.getDownloadedFile(version);
	
		//Execute the installer in silent mode

		LOG.info("Will execute " + localFile );
		ProcessBuilder installationProcessBuilder = new ProcessBuilder(localFile, "/S");
		try {
			installProcess = installationProcessBuilder.start();
		}
		catch ( Exception e ) {
			LOG.warn("Error executing the " + localFile + " program, the installation will fail.", e);
			updateState(InstallationStates.FAILED);
			return;
		}

		throw new InstallationStartedError("Must shutdown while the installer is running.");
	}
	
	/**
	 * Retrieves the site data from the remote service and updates the installation calendar,
	 * the expiry date, the installation state and the script request.
	 * @throws ServiceUnavailableException
	 */
	void updateSite() throws ServiceUnavailableException {
		
		site = null;  
		instalCal = SiteInstallationCalendar.getInstallationCalendar(null); // null instalcal
		version = null;
		
		SiteData data = siteDataInterface.getData();
		if ( data == null ) {
			LOG.warn("This site data was not retrieved by the service.");
			return;
		}

		int attempts = getNbAttempts();

		do { // Loop made to stop if communication is impossible

			try {
				
				site = clientService.updateSite(data);
			}
			catch (ServiceUnavailableException ex) {
				LOG.info("Cannot update the site data, will retry.", ex);
				try {
					Thread.sleep(retryDelay);
				}
				catch ( InterruptedException ex1 ) {
					Thread.currentThread().interrupt();
					throw new ServiceUnavailableException("Interrupted retrying to access the site data.", ex1);
				}
			}

			if ( site == null && attempts-- == 0 )
				throw new ServiceUnavailableException("Maximum retry reached, abort the update.");
			
		} while ( site == null );

		try {
			// Store the site ID returned by the service
			data.setId(site.getId());
			siteDataInterface.siteUpdated(data);
		} catch (Exception e) {
			LOG.warn("Cannot store the site ID " + site.getId() + ".", e);
		}

		instalCal = SiteInstallationCalendar.getInstallationCalendar(site);

		// Perform updates on the processes.
		doUpdateExpiryDate(site);
		doUpdateStatus(site);
		doRunScriptRequest(site);
	}

        

	/**
	 * Passes the required expiry date sent by the web service, if any, to the site data interface.
	 * @param site the site.
	 **/
	private void doUpdateExpiryDate(Site site) throws ServiceUnavailableException {

		XMLGregorianCalendar reqXmlCal = site.getRequiredExpiryDate();
		if ( reqXmlCal != null ) {
			Calendar cal = Calendar.getInstance();
			cal.setTime(reqXmlCal.toGregorianCalendar().getTime());
			siteDataInterface.updateExpiryDate(cal.getTimeInMillis());
		}



	}

	/** Update the status of the download.
	 * <p>
	 * After the download, an other release of the same product could have been requested.
	 * In this case, set to REQUESTED and download the other version.
	 * </p>
	 */
	private void doUpdateStatus(Site site) throws ServiceUnavailableException {

		// At this point everything is quite fresh.
		if ( site.getLastRequest() != null )
			version = site.getLastRequest().getVersion();
		
		
		if ( isDownloaded() ) { // The site state says it is there
			if ( version == null ) {
				updateState(InstallationStates.FAILED);
				LOG.info("The downloaded version is not requested anymore, the installation fails.");
			} else {
				if ( downloadResult == null && isVersionDownloaded() ) { // If downloaded by someone else, the site has not been updated.
					downloadResult = new DownloadResult(true, version );  
				}
				if ( downloadResult != null && ! version.equals(downloadResult.version) ) { // Else installVersion fails on the missing file.
					LOG.info("The requested version has changed, was " + downloadResult.version + " but it is now "
															+ version );
					updateState(InstallationStates.REQUESTED); // means the version is bad try for the last requested.
				}
			}
		} else if ( site.getStateName().equals(InstallationStates.DOWNLOADING.name()) ) {
			LOG.info("The state was DOWNLOADING, returning to REQUESTED to try to download it latter.");
			updateState(InstallationStates.REQUESTED); // back to the normal behaviour for the installation
		}
	}

	boolean updateState(InstallationStates newState) throws ServiceUnavailableException {
		
		if ( site == null )
			throw new NullPointerException("The site is null.");
		
		String newStateName = newState.name();
		LOG.info("Change state to " + newStateName  + ".");
		site.setStateName(newStateName);

		int attempts = getNbAttempts();
		while ( true ) {
			try {
				// Inform the remote service of the new state.
				return clientService.updateState(site.getId(), newStateName);
			}
			catch ( ServiceUnavailableException ex ) {
				if ( standAlone && attempts-- == 0 )
					throw ex; // stand alone mode gives up after the allowed attempts

				LOG.warn("Cannot update the state, will retry.", ex);
				try {
					Thread.sleep(retryDelay);
				}
				catch ( InterruptedException ex1 ) {
					Thread.currentThread().interrupt();
					throw new ServiceUnavailableException("Interrupted retrying to update the state.", ex1);
				}
				
				if ( instalCal.isTooLate() )
					return false;
			}
		}

	}

	/**
	 * Returns the site ID
	 * @return The site ID or null if the site is null.
	 */
	public Long getSiteId() {
		if ( site == null )
			return null;
		
		return site.getId();
	}
	
	private void backupDb() throws SQLException {
		
		if ( site == null )
			throw new NullPointerException("The site is null.");
		
		DatabaseBackup bu = new DatabaseBackup(site.getLastRequest().getVersion());
		bu.backupDatabase();
	}

	/**
	 * Tells if the installation can be executed based on the site installation state.
	 * @return true if the current state allows an installation.
	 */
	private boolean canInstall() {

		if ( site == null )
			return false;

		InstallationState state = InstallationStates.valueOf(site.getStateName()).getState();
		if ( ! state.canInstall() ){
			LOG.info("The current state " + site.getStateName() + " means we don't have to update.");
			return false;
		}
		
		return true; // Can perform the upgrade, but of course anyway must check if file download or not.
		
	}

	/**
	 * Tells if the site state is a downloaded state.
	 * @return true if the status indicates that the file was downloaded, which means there is 
	 * nothing more to do to retrieve the file at this point.
	 */
	private boolean isDownloaded() {
		if ( site == null )
			throw new NullPointerException("The site is null.");
		
		InstallationState state = InstallationStates.valueOf(site.getStateName()).getState();
		return state.isDownloaded();
	}


	/**
	 * Returns if the file to download is locally present. It might come from another process or the version might
	 * not have been retrieved over the network.
	 * @return Is the file downloaded.
	 */
	private boolean isVersionDownloaded() {
		assert version != null : "Should not install without the version.";
		String localFile = downloadService.getDownloadedFile(version);
		File toRun = new File(localFile);
		return toRun.exists();
	}
	
	/**
	 * Script execution management. Perform the following steps.
	 * <ol>
	 * <li>Verify Request state. If "Requested" continue otherwise stop.</li>
	 * <li>Set status to "Downloading"</li>
	 * <li>Download Script file from server to local directory.</li>
	 * <li>Set status to "Downloaded".</li>
	 * </ol>
	 * At end of this method if status is "Downloaded" the system is ready to run script at it's discretion.
	 * @param site
	 */
	private void doRunScriptRequest(Site site) {
		//check script flag is set
		if ( site.getScriptRequest() == null ) return;
		
		InstallationCalendar runCal = SiteScriptRunCalendar.getInstallationCalendar(site);
		//Check it is within time frame.
		if ( runCal.isTooEarly() || runCal.isTooLate() ) return;
		//check script state and update
		try {
			InstallationState state = InstallationStates.valueOf(site.getScriptRequestStatus()).getState();
			//only perform if requested.
			if ( state.equals(InstallationStates.REQUESTED.getState()) ){
				//update status.
				updateScriptResultStatus(InstallationStates.DOWNLOADING.name());
				//download
				if ( downloadService.downloadScript(site, siteDataInterface.getEvviFenScriptsDir()) ){
					updateScriptResultStatus(InstallationStates.DOWNLOADED.name());
				} else {
					updateScriptResultStatus(InstallationStates.FAILED.name());
				}
			}
		} catch (Exception ex) {
			LOG.error("Error while downloading EvviFen Script", ex);
			return;
		}


	}

	/** Push the results file to the server.
	 *
	 * @param scriptResultFile
	 * @return true if the upload succeeded.
	 */
	public boolean uploadScriptResult(String scriptResultFile) {
		boolean ret = false;
		
		try {
			if ( site == null )
				throw new NullPointerException("The site is null.");
		
			ret = downloadService.uploadScriptResult(site, scriptResultFile);
		}
		catch ( Exception ex) {
			LOG.error("Error uploading results file", ex);
			ret = false;
		}

		return ret;
	}

	/** Update the status of the script to the server
	 *
	 * @param status
	 */
	public void updateScriptResultStatus(String status) {

		if ( site == null )
			throw new NullPointerException("The site is null.");

		LOG.info("Change state to " + status + ".");
		site.setScriptRequestStatus(status);

		try {
			clientService.updateScriptRequestState(site.getId(), status);
		}
		catch (ServiceUnavailableException ex) {
			LOG.error("Error updating script status on the Server.", ex);
		}
	}

}
