/*
 * Fetches an upgrade executable or a script from an FTP server and uploads script results back,
 * retrying each transfer a bounded number of times. On every attempt it asks ClientService for the
 * FTP host and directory, looks up credentials for that host in FTPProperties, connects in passive
 * binary mode, changes to the remote directory and transfers the file, then disconnects the one
 * shared FTPWrapper in a finally block. Attempts are 30 minutes apart and stop on success, on an
 * interrupt, or once nbAttempts is reached. downloadVersion also stops when the site's
 * installation calendar reports it is too late or when the server refuses the download.
 */
package evvifen.client.service;

import java.io.File;
import java.io.IOException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.commons.net.ftp.FTP;

import evvifen.client.time.InstallationCalendar;
import evvifen.client.time.SiteInstallationCalendar;
import evvifen.network.FTPWrapper;
import evvifen.ws.Site;

class DownloadServiceImpl implements DownloadService {

    /**
     * Local root for downloaded versions; getLocalDirectory appends the version and a slash.
     */
    private final static String DOWNLOAD_DIR = "/rollout/";
    private final static String EXE_FILE = "OrderMate Upgrade.exe";
    private final static Log LOG = LogFactory.getLog(DownloadServiceImpl.class);
    /**
     * 30 × 60 × 1000 = 1,800,000 ms. With the default 4 attempts there are at most 3 pauses, so up
     * to 90 minutes of waiting.
     */
    private final static long RETRY_DELAY = 30 * 60 * 1000L; // 30 minutes
    private final static int SPACE_OF_1GB = 1024*1024*1024; // 1 GB disk space
    /**
     * 4 × 1024³ = 4,294,967,296 bytes; the long literal 4L keeps the product from overflowing int.
     */
    private final static long SPACE_OF_4GB = 4L*1024*1024*1024; // 4 GB disk space
    /**
     * One FTP connection object is reused by every method and attempt of this instance, and each
     * attempt disconnects it in its finally block.
     */
    private final FTPWrapper ftpClient = new FTPWrapper();
    private final FTPProperties ftpProperties = new FTPProperties();
    private final ClientService clientService;
    /**
     * Upper bound on attempts per transfer. setNbAttempts keeps it at 1 or more, so the loop tests
     * count != nbAttempts always end.
     */
    private int nbAttempts = 4;
    private final static String GROOVY_EXTENSION = ".groovy";

    /**
     * Takes whatever ClientService the factory holds at construction time, so a custom provider
     * must be set on ClientServiceFactory before this object is built.
     */
    public DownloadServiceImpl() {
        //we require the clientService not to be null
        clientService = ClientServiceFactory.getClientService();
        assert clientService != null;
    }

    @Override
    public DownloadResult downloadVersion(Site site) throws DownloadException, MemoryLimitException {
        if (site == null) {
            throw new IllegalArgumentException("The site is null.");
        }
        if (site.getLastRequest() == null || site.getLastRequest().getVersion() == null) {
            throw new IllegalArgumentException("The site " + site + " request is null, " +
                    "cannot install a new version if not requested!");
        }
        String version = site.getLastRequest().getVersion();
        //nbAttempts bounds the loop in addition to the installation calendar check
        InstallationCalendar instalCal = SiteInstallationCalendar.getInstallationCalendar(site);

        // The directory is created and the free space checked only once, before any attempt. For
        // version "5.2" the file goes to /rollout/5.2/ plus the executable name, and a failure
        // here throws before any network call.
        String localFile = createDirectory(version) + EXE_FILE;
        LOG.info("Will download " + version + ".");
        int count = 0;
        boolean success = false;
        // The loop exits on success, when the calendar reports it is too late, when count reaches
        // nbAttempts, or through the break on an interrupt.
        while (!success && !instalCal.isTooLate() && count != getNbAttempts()) {
            if (!success && count > 0) {
                try {
                    LOG.info("Pause to retry downloading...");
                    Thread.sleep(RETRY_DELAY);
                    LOG.info("Try downloading again...");
                } catch (InterruptedException ex) {
                    LOG.warn("Download interrupted, exit", ex);
                    // Restores the interrupt flag so the caller can still see it, then leaves the
                    // loop with success false.
                    Thread.currentThread().interrupt();
                    break;
                }
            }
            // Incremented before the remote calls, so the server receives 1 on the first attempt.
            count++;
            try {
                boolean canDo = false;
                String ftpServer, ftpPath;
                try {
                    ftpServer = getFtpServer(version);
                    if(ftpServer == null) {
                        throw new DownloadException("Obtained a null FTP server from the client service.");
                    }
                    ftpPath = getFtpPath(version);
                    if(ftpPath == null) {
                        throw new DownloadException("Obtained a null FTP path from the client service.");
                    }
                    // Sends the attempt number to the server, which answers whether this download
                    // may go ahead.
                    canDo = clientService.setDownloadCount(site.getId(), count);
                } catch (ServiceUnavailableException sue) {
                    // An unreachable service uses up one attempt: continue runs the finally
                    // disconnect, goes back to the loop test and then pauses before the next try.
                    LOG.warn("Cannot access ftp information from client service.", sue);
                    continue;
                }
                // A refusal ends the method at once with a failed result and no further attempts.
                if (!canDo) {
                    LOG.info("The download is canceled.");
                    return new DownloadResult(false, version);
                }
                //ftpPath is expected to end with a "/"
                String serverDir = ftpPath + version;

                // Credentials are chosen by host, so a different server returned on a later
                // attempt can bring a different user.
                success = ftpClient.connectAndLogin(ftpServer, ftpProperties.getUser(ftpServer), ftpProperties.getPassword(ftpServer));
                if (!success) {
                    LOG.info("Cannot loggin: " + ftpClient.getReplyString());
                    continue;
                }
                // Set on each new connection after login; binary type keeps the executable's bytes
                // unchanged.
                ftpClient.setPassiveMode(true);
                ftpClient.setFileType(FTP.BINARY_FILE_TYPE);

                // For ftpPath "/public/host/" and version "5.2" this enters /public/host/5.2.
                success = ftpClient.changeWorkingDirectory(serverDir);
                if (!success) {
                    LOG.info("Cannot change to the directory " + serverDir + ": " + ftpClient.getReplyString());
                    continue;
                }

                success = ftpClient.downloadFile(EXE_FILE, localFile);
                if (!success) {
                    LOG.info("Ftp command failed, reply " + ftpClient.getReplyString());
                } else {
                    LOG.info("Version " + version + " has been downloaded.");
                }
            } catch (IOException e) {
                // An I/O failure counts as a failed attempt, and the loop retries while attempts
                // remain.
                success = false;
                LOG.warn("Error with the FTP server.", e);
            }

            finally {
                try {
                    // Runs after every attempt, including those left through continue or return; a
                    // failure to disconnect is only logged at debug level.
                    ftpClient.disconnect();
                } catch (IOException ex) {
                    LOG.debug(ex);
                }
            }
        }
        // success is false when the attempt limit, the calendar or an interrupt ended the loop.
        return new DownloadResult(success, version);
    }

    @Override
    public String getDownloadedFile(String version) {
        if(version == null)
            throw new IllegalArgumentException("The version is null, cannot retrieve the downloaded file.");
        
        // Only builds the path a download would use and does not check that the file exists.
        return getLocalDirectory(version) + EXE_FILE;
    }

    /**
     * @return the nbAttempts
     */
    public int getNbAttempts() {
        return nbAttempts;
    }

    /**
     * Sets the nb attempts. The field has a default value of 4.
     *
     * @param nbAttempts the nbAttempts to set
     */
    public void setNbAttempts(int nbAttempts) {
        // A value of 0 would skip every attempt, and a negative value would never equal the count,
        // so the retry loops would not end.
        if (nbAttempts < 1) {
            throw new IllegalArgumentException("Nb attempts " + nbAttempts + " is below 1.");
        }
        this.nbAttempts = nbAttempts;
    }

    private String getFtpServer(String version) throws ServiceUnavailableException {
        assert version != null : "The version is null, you must initialize it before getting the ftp server.";
        return clientService.getFtpServer(version);
    }

    /**
     * Obtains the FTP directory holding the given version.
     *
     * @param version the version to download
     * @return the download directory
     * @throws ServiceUnavailableException
     */
    private String getFtpPath(String version) throws ServiceUnavailableException {
        assert version != null : "The version is null, you must initialize it before getting the ftp path.";
        return clientService.getFtpPath(version);
    }

    private String createDirectory(String version) throws DownloadException, MemoryLimitException {
        assert version != null : "The version is null, you must initialize it before creating the receiving directory.";
        String localDirectory = getLocalDirectory(version);
        File rollout = new File(localDirectory);
        // Checking exists() first keeps mkdirs from reporting failure for a directory that is
        // already there.
        if (!rollout.exists() && !rollout.mkdirs()) {
            throw new DownloadException("Not able to create the download directory " + rollout.getName() + ", fail.");
        }
        // At least 4 GiB must be usable on the directory's disk; otherwise MemoryLimitException
        // stops the download before it starts.
        if (rollout.getUsableSpace() < SPACE_OF_4GB) {
            throw new MemoryLimitException("Usable space in the disk of the directory " + rollout.getName() + " is only " + rollout.getUsableSpace() + " " +
                                           ", the limit required is fixed to " + SPACE_OF_4GB + ", fail.");
        }
        assert localDirectory != null;
        return localDirectory;
    }

    /**
     * @return the local repository where the file is downloaded.
     */
    private String getLocalDirectory(String version) {
        return DOWNLOAD_DIR + version + "/";
    }

    @Override
    public boolean downloadScript(Site site, String destDir) throws DownloadException {
        if (site == null) {
            throw new IllegalArgumentException("The site is null.");
        }
        // The script name is the lookup key for the FTP host and path and also gives the remote
        // directory and file name. For example, script "check" downloads check.groovy from ftpPath
        // + "check" into destDir + "check.groovy", so destDir needs its own trailing separator.
        String script = site.getScriptRequest().getScript();
        String fileName = script + GROOVY_EXTENSION;
        String localFile = destDir + fileName;
        LOG.info("Will download script " + fileName + ".");
        int count = 0;
        boolean success = false;
        // Same retry scheme as downloadVersion, with no calendar check and no server permission
        // step.
        while (!success && count != getNbAttempts()) {
            if (!success && count > 0) {
                try {
                    LOG.info("Pause to retry downloading...");
                    Thread.sleep(RETRY_DELAY);
                    LOG.info("Try downloading again...");
                } catch (InterruptedException ex) {
                    LOG.warn("Download interrupted, exit", ex);
                    Thread.currentThread().interrupt();
                    break;
                }
            }
            count++;
            try {
                String ftpServer, ftpPath;
                try {
                    // The script name is passed as the version argument, so the service looks up
                    // the server by script name.
                    ftpServer = getFtpServer(script);
                    if(ftpServer == null) {
                        throw new DownloadException("Obtained a null FTP server from the client service.");
                    }
                    ftpPath = getFtpPath(script);
                    if(ftpPath == null) {
                        throw new DownloadException("Obtained a null FTP path from the client service.");
                    }
                } catch (ServiceUnavailableException sue) {
                    LOG.warn("Cannot access ftp information from client service.", sue);
                    continue;
                }
                //ftpPath is expected to end with a "/"
                String serverDir = ftpPath + script;

                success = ftpClient.connectAndLogin(ftpServer, ftpProperties.getUser(ftpServer), ftpProperties.getPassword(ftpServer));
                if (!success) {
                    LOG.info("Cannot loggin: " + ftpClient.getReplyString());
                    continue;
                }
                ftpClient.setPassiveMode(true);
                ftpClient.setFileType(FTP.BINARY_FILE_TYPE);

                success = ftpClient.changeWorkingDirectory(serverDir);
                if (!success) {
                    LOG.info("Cannot change to the directory " + ftpPath + ": " + ftpClient.getReplyString());
                    continue;
                }

                success = ftpClient.downloadFile(fileName, localFile);
                if (!success) {
                    LOG.info("Ftp command failed, reply " + ftpClient.getReplyString());
                } else {
                    LOG.info("Script " + script + " has been downloaded.");
                }
            } catch (IOException e) {
                success = false;
                LOG.warn("Error with the FTP server.", e);
            }

            finally {
                try {
                    ftpClient.disconnect();
                } catch (IOException ex) {
                    LOG.debug(ex);
                }
            }
        }
        return success;
    }

    @Override
    public boolean uploadScriptResult(Site site, String srcFile) throws DownloadException {
        if (site == null) {
            throw new IllegalArgumentException("The site is null.");
        }
        String script = site.getScriptRequest().getScript();
        // For site 12 and srcFile "C:\out\res.txt" this gives "12 - res.txt". With no backslash,
        // lastIndexOf returns -1, so the whole path is kept.
        String fileName = site.getId() + " - " + srcFile.substring( srcFile.lastIndexOf("\\")+1 );
        LOG.info("Will upload file " + srcFile);
        int count = 0;
        boolean success = false;
        while (!success && count != getNbAttempts()) {
            if (!success && count > 0) {
                try {
                    LOG.info("Pause to retry uploading...");
                    Thread.sleep(RETRY_DELAY);
                    LOG.info("Try uploading again...");
                } catch (InterruptedException ex) {
                    LOG.warn("Upload interrupted, exit", ex);
                    Thread.currentThread().interrupt();
                    break;
                }
            }
            count++;
            try {
                String ftpServer, ftpPath;
                try {
                    ftpServer = getFtpServer(script);
                    if(ftpServer == null) {
                        throw new DownloadException("Obtained a null FTP server from the client service.");
                    }
                    ftpPath = getFtpPath(script);
                    if(ftpPath == null) {
                        throw new DownloadException("Obtained a null FTP path from the client service.");
                    }
                } catch (ServiceUnavailableException sue) {
                    LOG.warn("Cannot access ftp information from client service.", sue);
                    continue;
                }
                //ftpPath is expected to end with a "/"
                String serverDir = ftpPath + script + "/Results/";

                success = ftpClient.connectAndLogin(ftpServer, ftpProperties.getUser(ftpServer), ftpProperties.getPassword(ftpServer));
                if (!success) {
                    LOG.info("Cannot loggin: " + ftpClient.getReplyString());
                    continue;
                }
                ftpClient.setPassiveMode(true);
                ftpClient.setFileType(FTP.BINARY_FILE_TYPE);

                success = ftpClient.changeWorkingDirectory(serverDir);
                if (!success) {
                    // If entering the Results directory fails, one makeDirectory is tried and the
                    // change is attempted again; only a second failure moves on to the next
                    // attempt.
                    ftpClient.makeDirectory(serverDir);
                    success = ftpClient.changeWorkingDirectory(serverDir);
                }
                if (!success) {
                    LOG.info("Cannot change to the directory " + serverDir + ": " + ftpClient.getReplyString());
                    continue;
                }

                success = ftpClient.uploadFile(srcFile, fileName);
                if (!success) {
                    LOG.info("Ftp command failed, reply " + ftpClient.getReplyString());
                } else {
                    LOG.info("Version " + fileName + " has been uploaded.");
                }
            } catch (IOException e) {
                success = false;
                LOG.warn("Error with the FTP server.", e);
            }

            finally {
                try {
                    ftpClient.disconnect();
                } catch (IOException ex) {
                    LOG.debug(ex);
                }
            }
        }
        return success;
    }
}
