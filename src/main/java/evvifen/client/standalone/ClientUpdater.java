/*
 * Command-line entry point for the client updater. main first attaches a file log handler and
 * takes a single-instance lock. With no arguments it runs the web-service client. Given SUCCESS or
 * FAILED, it collects site data, records that state through the client service, mails a status
 * message and, on SUCCESS only, restarts the terminals. The lock is a file lock in the temp
 * directory, kept in a static field and released by a shutdown hook when the JVM exits.
 */
package evvifen.client.standalone;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.Arrays;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import evvifen.client.ClientUpdateWSClient;
import evvifen.client.SiteDataInterface;
import evvifen.client.service.ClientService;
import evvifen.client.service.ClientServiceFactory;
import evvifen.client.service.MailSenderService;
import evvifen.client.service.ServiceUnavailableException;
import evvifen.client.service.ShutdownService;
import evvifen.database.installationstate.InstallationStates;
import evvifen.ws.Site;
import evvifen.ws.SiteData;

public class ClientUpdater {

    /**
     * Absolute path, so the log directory sits at the root of the current filesystem or drive.
     */
    private static final String OM_LOGS = "/OM-logs";

    /**
     * Kept for the whole run so the lock stays held; the shutdown hook releases it.
     */
    private static FileLock lock;

    public static void main(String[] arg) {
        setLoggingHandler();
        // Logging is set up first so this message reaches the log file; the lock check comes
        // before any work so a second instance stops here.
        if (!setLock()) {
            ClientUpdateWSClient.LOG.fatal("Program is already running. Exiting.");
            return;
        }
        SiteDataInterface collector = new SiteDataInterfaceImpl();
        if (arg.length == 0) {
            new ClientUpdateWSClient(true, collector).run();
        } else if (arg.length == 1 && (arg[0].equalsIgnoreCase("SUCCESS") || arg[0].equalsIgnoreCase("FAILED"))) {
            // Case is ignored, so success and Success take this path too. sendMessage logs any
            // exception itself, but setStateFeedback catches only ServiceUnavailableException, so
            // any other exception from it ends main before the mail and restart steps.
            SiteData data = collector.getData();
            setStateFeedback(data, arg);
            sendMessage(data, arg);
            if (arg[0].equalsIgnoreCase("SUCCESS")) {
                onSuccess();
                
            }
        } else {
            System.out.println("Usage: no parameter to run as installer or one parameter in this list: FAILED, SUCCESS");
            ClientUpdateWSClient.LOG.fatal("Invalid arguments provided: " + Arrays.toString(arg));
        }
    }

    static void setStateFeedback(SiteData data, String[] arg) {
        try {
            ClientService ws = ClientServiceFactory.getClientService();

            Site site = ws.updateSite(data);
            // The Site returned by updateSite supplies the id the state is recorded against, so
            // the site is updated before its state.
            ws.updateState(site.getId(), checkStateName(arg[0].toUpperCase()));
            ClientUpdateWSClient.LOG.info("State set to:" + arg[0]);
        } catch (ServiceUnavailableException ex) {
            ClientUpdateWSClient.LOG.fatal("Could not access the service, state " + arg[0] + " won't be set.", ex);
        }
    }

    /**
     * FAILED in any case maps to FAILED; every other input maps to SUCCESS.
     */
    private static String checkStateName(String state) {
        if (state.equalsIgnoreCase(InstallationStates.FAILED.name())) {
            return InstallationStates.FAILED.name();
        }
        return InstallationStates.SUCCESS.name();
    }

    static void sendMessage(SiteData data, String[] arg) {
        try {
            String subject = "Installation status for " + data.getBusinessName() + " is " + arg[0];
            String content = "The installation has finished with the status "
                    + arg[0]
                    + " for " + data.getBusinessName()
                    + " - " + data.getLocation() + " (" + data.getAbn() + ")";
            // Built per call; its constructor throws on missing mail settings, which the catch-all
            // below logs instead of ending the program.
            MailSenderService instance = new MailSenderService();
            instance.send(subject, content);
            ClientUpdateWSClient.LOG.info("Message sent with state:" + arg[0]);
        } catch (Exception ex) {
            ClientUpdateWSClient.LOG.error(ex);
        }
    }

    private static void onSuccess() {
        ClientUpdateWSClient.LOG.info("Will shutdown the Waitermate POSes.");
        ShutdownService sd = new ShutdownService();
        sd.restartTerminals();
    }

    private static void setLoggingHandler() {
        try {
            File omLogs = new File(OM_LOGS);
            if (!omLogs.exists()) {
                // If the directory cannot be created, file logging is skipped without a message
                // and the program continues with the default handlers.
                if (!omLogs.mkdir()) {
                    return;
                }
            }
            // With the default generation count, %g becomes 0, giving ClientUpdater0.log; true
            // appends to an existing file, and the root logger makes every java.util.logging
            // logger write to it.
            Handler fh = new FileHandler(OM_LOGS + "/ClientUpdater%g.log", true);
            fh.setFormatter(new SimpleFormatter());
            Logger.getLogger("").addHandler(fh);
        } catch (IOException ex) {
            Logger.getLogger(ClientUpdater.class.getName()).log(Level.SEVERE, null, ex);
        } catch (SecurityException ex) {
            Logger.getLogger(ClientUpdater.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * The hook is registered before the lock attempt and acts only when lock is non-null, so a
     * failed attempt leaves another instance's lock file alone.
     */
    private static boolean setLock() {
        String tmpdir = System.getProperty("java.io.tmpdir");
        final File lockfile = new File(tmpdir + File.separatorChar + "ClientUpdater.lck");
        boolean success = false;

        // Add shutdown hook
        Runtime.getRuntime().addShutdownHook(
                new Thread() {

                    @Override
                    public void run() {
                        if (lock != null && lockfile.exists()) { // release and delete file
                            try {
                                lock.release();
                            } catch (IOException ex) {
                                ClientUpdateWSClient.LOG.info("Cannot release the lock on " + lockfile, ex);
                            }
                            if (!lockfile.delete()) {
                                ClientUpdateWSClient.LOG.debug("Could not delete the lock file " + lockfile);
                            }
                        }
                    }
                });
        try {
            if (!lockfile.exists()) {
                if (!lockfile.createNewFile()) {
                    ClientUpdateWSClient.LOG.info("Could not create the lockfile " + lockfile);
                }
            }
            // The stream and channel stay open, because closing the channel would release the
            // lock. tryLock does not block: it returns null at once when another process holds the
            // lock, and setLock then returns false.
            FileOutputStream fos = new FileOutputStream(lockfile);
            FileChannel channel = fos.getChannel();
            lock = channel.tryLock();
            if (lock != null) {
                success = true;
            }
        } catch (Exception e) {
            ClientUpdateWSClient.LOG.fatal("Got an exception acquiring the lock.", e);
        }
        return success;
    }
    
    /**
     * Prevents instantiation
     */
    private ClientUpdater() {
        
    }
}
