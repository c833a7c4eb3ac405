/*
 * Each test loads a site into the shared SOAP service through StandIns, builds a client and calls
 * updateSite, then performUpgrade or the script-result methods. It then checks the files written,
 * plus the service's recorded calls and site state. Downloads come from the version or script
 * subfolder of the FTP folder; installers are read from /rollout/<version>/, and scripts land in
 * SCRIPTS_DIR. Each recorded call is the method name, a space and its argument, and the ordering
 * checks compare these by index.
 */
package evvifen.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import evvifen.client.standalone.SiteDataInterfaceImpl;
import evvifen.ws.SiteData;
import stubs.EvviFenServer;

/**
 * What ClientUpdateWSClient does, as run() drives it, against the stand-in service, FtpServer and MariaDB.
 */
class ClientUpdateWSClientTest {

    /**
     * File name of the installer, both under the version folder on the FTP server and under
     * /rollout/<version>/ locally.
     */
    private static final String EXE = "OrderMate Upgrade.exe";
    private static final String SCRIPTS_DIR = "/tmp/evvifen-scripts/"; // config_system_property in stubs/pos.sql

    @Test
    void reportsTheSiteFromThePosDatabase() throws Exception {
        EvviFenServer service = StandIns.service(StandIns.site("SUCCESS"));
        ClientUpdateWSClient client = new ClientUpdateWSClient(true, new SiteDataInterfaceImpl());

        client.updateSite();

        // None of the values asserted below are set by StandIns.site, so they reach the service
        // only from the POS database the client read.
        assertEquals(StandIns.SITE_ID, client.getSiteId());
        assertEquals("Harbour Cafe", service.site().getName());
        assertEquals("51 824 753 556", service.site().getAbn());
        assertEquals(512, service.site().getDatabaseLevel());
    }

    @Test
    void runsInTheCallersThreadAndHandsOnTheExpiryDate() throws Exception {
        Properties site = StandIns.site("SUCCESS");
        site.setProperty("requiredExpiryDate", StandIns.day(30));
        StandIns.service(site);
        // A thread-safe queue, since updateExpiryDate is called on the client's thread while the
        // test waits in poll.
        BlockingQueue<Long> expiryDates = new LinkedBlockingQueue<>();
        SiteDataInterface caller = new SiteDataInterface() {
            public SiteData getData() {
                SiteData data = new SiteData();
                data.setBusinessName("Caller Cafe");
                return data;
            }
            public void updateExpiryDate(long dt) {
                expiryDates.add(dt);
            }
            public void siteUpdated(SiteData data) {
            }
            public String getEvviFenScriptsDir() {
                return SCRIPTS_DIR;
            }
        };
        ClientUpdateWSClient client = new ClientUpdateWSClient(false, caller);
        // 100 ms between polls lets two rounds finish well within the 20 s waits below.
        client.setPollDelay(100);
        Thread thread = new Thread(client);
        thread.start();

        // Expected value: that date's local midnight in epoch milliseconds, as SimpleDateFormat
        // parses a bare date in the default zone.
        long expected = new SimpleDateFormat("yyyy-MM-dd").parse(StandIns.day(30)).getTime();
        // poll gives null when no value arrives within 20 s, which fails the comparison.
        assertEquals(expected, expiryDates.poll(20, TimeUnit.SECONDS));
        assertEquals(expected, expiryDates.poll(20, TimeUnit.SECONDS)); // it polls again
        // Interrupting must end run(); the join and the isAlive check prove it stopped within 20
        // s.
        thread.interrupt();
        thread.join(20000);
        assertFalse(thread.isAlive());
    }

    @Test
    void downloadsTheRequestedVersion() throws Exception {
        String version = "7.2.1-download";
        Path remote = Files.createDirectories(StandIns.ftpFolder().resolve(version)).resolve(EXE);
        // A nanoTime stamp makes the content unique, so a file left by an earlier run cannot
        // match.
        Files.writeString(remote, "installer " + System.nanoTime());
        Properties site = StandIns.site("REQUESTED");
        site.setProperty("request.version", version);
        site.setProperty("request.earliestStartDate", StandIns.day(1));
        site.setProperty("request.latestEndDate", StandIns.day(5));
        EvviFenServer service = StandIns.service(site);
        ClientUpdateWSClient client = new ClientUpdateWSClient(true, new SiteDataInterfaceImpl());

        client.updateSite();
        client.performUpgrade(); // returns: the window opens tomorrow

        // The downloaded copy must sit at /rollout/<version>/ under the EXE name, with the remote
        // file's text.
        assertEquals(Files.readString(remote), Files.readString(Paths.get("/rollout", version, EXE)));
        List<String> calls = service.calls();
        // DOWNLOADING must be reported before DOWNLOADED; the call list is printed if not.
        assertTrue(calls.indexOf("updateState DOWNLOADING") < calls.indexOf("updateState DOWNLOADED"), calls.toString());
        assertEquals("DOWNLOADED", service.site().getStateName());
    }

    @Test
    void backsUpAndStartsTheInstallerInTheWindow() throws Exception {
        String version = "7.2.1-install";
        Path installer = Files.createDirectories(Paths.get("/rollout", version)).resolve(EXE);
        // The installer file is a copy of stubs/installer.sh, found through the basedir system
        // property and made executable so the client can start it.
        Files.copy(Paths.get(System.getProperty("basedir"), "stubs", "installer.sh"), installer,
                StandardCopyOption.REPLACE_EXISTING);
        installer.toFile().setExecutable(true);
        Path installerLog = Paths.get(installer + ".log");
        // A log left by an earlier run would let the check below pass without the installer having
        // run.
        Files.deleteIfExists(installerLog);
        EvviFenServer service = StandIns.service(inTheWindow("DOWNLOADED", version));
        ClientUpdateWSClient client = new ClientUpdateWSClient(true, new SiteDataInterfaceImpl());

        client.updateSite();
        // performUpgrade signals a started installer by throwing InstallationStartedError rather
        // than returning.
        assertThrows(InstallationStartedError.class, client::performUpgrade);

        // installProcess stays reachable after the throw, so the test can wait for the installer
        // and require exit code 0.
        assertEquals(0, client.installProcess.waitFor());
        assertEquals("/S", Files.readString(installerLog).trim());
        List<String> calls = service.calls();
        // The database backup is reported as BACKUP before the installer is reported as COMMENCED.
        assertTrue(calls.indexOf("updateState BACKUP") < calls.indexOf("updateState COMMENCED"), calls.toString());
        // Backup folder name: BACKUP_DIR, then pre, the version, a hyphen and today's ISO date,
        // for example pre7.2.1-install- followed by yyyy-MM-dd.
        File backup = new File(DatabaseBackup.BACKUP_DIR + "pre" + version + "-" + LocalDate.now());
        // config_terminal.txt must hold a tab-separated row from the POS database for terminal
        // 127.0.0.11.
        assertTrue(Files.readString(new File(backup, "config_terminal.txt").toPath()).contains("127.0.0.11\tACTIVE\tWaiterMate"));
    }

    @Test
    void aDownloadedStateWithoutTheFileEndsFailed() throws Exception {
        String version = "7.2.1-absent";
        EvviFenServer service = StandIns.service(inTheWindow("DOWNLOADED", version));
        ClientUpdateWSClient client = new ClientUpdateWSClient(true, new SiteDataInterfaceImpl());

        client.updateSite();
        // With the state DOWNLOADED but no file under /rollout, performUpgrade returns instead of
        // throwing InstallationStartedError.
        client.performUpgrade();

        assertFalse(Files.exists(Paths.get("/rollout", version, EXE)));
        assertEquals("FAILED", service.site().getStateName());
    }

    @Test
    void fetchesTheRequestedScriptIntoTheScriptsDir() throws Exception {
        Path remote = Files.createDirectories(StandIns.ftpFolder().resolve("fix_menu")).resolve("fix_menu.groovy");
        Files.writeString(remote, "println 'menu fixed " + System.nanoTime() + "'");
        // Created here so the download's target folder exists whatever earlier tests did.
        Files.createDirectories(Paths.get(SCRIPTS_DIR));
        EvviFenServer service = StandIns.service(scriptSite("fix_menu", "REQUESTED"));
        ClientUpdateWSClient client = new ClientUpdateWSClient(true, new SiteDataInterfaceImpl());

        // updateSite alone fetches the script, because scriptSite's dates and ignoreInstallTimes
        // put it inside its window.
        client.updateSite();

        // Remote fix_menu/fix_menu.groovy must arrive as SCRIPTS_DIR/fix_menu.groovy with the same
        // text.
        assertEquals(Files.readString(remote), Files.readString(Paths.get(SCRIPTS_DIR, "fix_menu.groovy")));
        assertTrue(service.calls().contains("updateScriptState DOWNLOADING"));
        assertEquals("DOWNLOADED", service.site().getScriptRequestStatus());
    }

    @Test
    void aScriptMissingOnTheServerEndsFailed() throws Exception {
        // Starts the FTP server and creates the release folder, but no missing_script folder under
        // it.
        StandIns.ftpFolder();
        EvviFenServer service = StandIns.service(scriptSite("missing_script", "REQUESTED"));
        ClientUpdateWSClient client = new ClientUpdateWSClient(true, new SiteDataInterfaceImpl());
        // Runs on another thread so the test can interrupt it once the first fetch has failed.
        Thread thread = new Thread(() -> {
            try {
                client.updateSite();
            } catch (Exception ex) {
                throw new IllegalStateException(ex);
            }
        });
        thread.start();
        // The first attempt fails; an interrupt ends the pause before the next one.
        while (thread.isAlive() && !service.calls().contains("getDownloadPath missing_script")) {
            Thread.sleep(50);
        }
        thread.interrupt();
        thread.join(20000);

        // The failed fetch is reported as FAILED, and no file is left in the scripts directory.
        assertEquals("FAILED", service.site().getScriptRequestStatus());
        assertFalse(new File(SCRIPTS_DIR, "missing_script.groovy").exists());
    }

    @Test
    void uploadsTheScriptResultIntoResults() throws Exception {
        Path scriptFolder = Files.createDirectories(StandIns.ftpFolder().resolve("fix_menu"));
        EvviFenServer service = StandIns.service(scriptSite("fix_menu", "DOWNLOADED"));
        ClientUpdateWSClient client = new ClientUpdateWSClient(true, new SiteDataInterfaceImpl());
        client.updateSite();
        // result.txt is written after updateSite, in the working directory, which is where its
        // relative name resolves.
        Files.writeString(Paths.get("result.txt"), "12 menus fixed");

        assertTrue(client.uploadScriptResult("result.txt"));
        client.updateScriptResultStatus("SUCCESS");

        // The upload is stored under fix_menu/Results as the site id, a spaced hyphen and the file
        // name: for site 42, "42 - result.txt".
        assertEquals("12 menus fixed", Files.readString(scriptFolder.resolve("Results").resolve(StandIns.SITE_ID + " - result.txt")));
        assertEquals("SUCCESS", service.site().getScriptRequestStatus());
    }

    /**
     * @return a site whose version is requested today, with a daily window open from an hour ago.
     */
    private static Properties inTheWindow(String state, String version) {
        DateTimeFormatter hhmm = DateTimeFormatter.ofPattern("HH:mm");
        Properties site = StandIns.site(state);
        // The daily window starts an hour back and its latest start is two hours ahead, so the
        // current time lies inside it.
        site.setProperty("earliestStartTime", LocalTime.now().minusHours(1).format(hhmm));
        site.setProperty("latestStartTime", LocalTime.now().plusHours(2).format(hhmm));
        site.setProperty("request.version", version);
        // Dates from yesterday to tomorrow put today inside the request's range.
        site.setProperty("request.earliestStartDate", StandIns.day(-1));
        site.setProperty("request.latestEndDate", StandIns.day(1));
        return site;
    }

    /**
     * A SUCCESS site with the given script and status, its dates covering today and
     * ignoreInstallTimes set to true.
     */
    private static Properties scriptSite(String script, String status) {
        Properties site = StandIns.site("SUCCESS");
        site.setProperty("script", script);
        site.setProperty("script.status", status);
        site.setProperty("script.earliestStartDate", StandIns.day(-1));
        site.setProperty("script.latestEndDate", StandIns.day(1));
        site.setProperty("script.ignoreInstallTimes", "true");
        return site;
    }
}
