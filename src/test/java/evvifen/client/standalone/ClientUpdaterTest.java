/*
 * Starts ClientUpdater in a child JVM for each test, with java.io.tmpdir set to a shared temp
 * folder, its own hosts file and a PATH with stubs/bin first, then returns its console output.
 * GreenMail catches the mail it sends, and the service records its calls. The file named by
 * PSSHUTDOWN_LOG records each restart command. Each test first loads the site state the run should
 * find.
 */
package evvifen.client.standalone;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import evvifen.client.StandIns;
import stubs.EvviFenServer;

/**
 * ClientUpdater's main(), each run in a JVM of its own as the installer starts it: it holds its
 * lock for the life of the JVM.
 */
class ClientUpdaterTest {

    @TempDir
    static Path tmp;
    private static GreenMail smtp;

    @BeforeAll
    static void startSmtp() {
        smtp = new GreenMail(new ServerSetup(3025, "127.0.0.1", "smtp")); // client.properties' mail server
        smtp.setUser("evvifen@localhost", "evvifen", "mail-pass");
        smtp.start();
    }

    @AfterAll
    static void stopSmtp() {
        smtp.stop();
    }

    @Test
    void successIsReportedAndMailedAndTheOtherTerminalsRestart() throws Exception {
        EvviFenServer service = StandIns.service(StandIns.site("COMMENCED"));

        run("SUCCESS");

        assertEquals("SUCCESS", service.site().getStateName());
        MimeMessage[] mails = smtp.getReceivedMessages();
        assertEquals(1, mails.length);
        assertEquals("Installation status for Harbour Cafe is SUCCESS", mails[0].getSubject());
        // Active WaiterMate terminals and KTS printers, but this machine (127.0.0.1).
        List<String> restarts = Files.readAllLines(tmp.resolve("psshutdown.log"));
        assertEquals(2, restarts.size(), restarts.toString());
        // The Java literal gives two backslashes, so each line opens with \\ and the host,
        // followed by the -f -r flags.
        assertTrue(restarts.get(0).startsWith("\\\\127.0.0.11 -f -r"), restarts.get(0));
        assertTrue(restarts.get(1).startsWith("\\\\127.0.0.21 -f -r"), restarts.get(1));
    }

    @Test
    void failureIsReportedWithoutRestarts() throws Exception {
        EvviFenServer service = StandIns.service(StandIns.site("COMMENCED"));

        run("FAILED");

        assertEquals("FAILED", service.site().getStateName());
        // No log file means no restart command ran at all.
        assertFalse(Files.exists(tmp.resolve("psshutdown.log")));
    }

    @Test
    void otherArgumentsGetTheUsage() throws Exception {
        assertTrue(run("INSTALL").contains("Usage: no parameter to run as installer"));
    }

    @Test
    void aSecondInstanceIsRefused() throws Exception {
        // REQUESTED gives a running instance work to do, so an empty call list proves this one
        // stopped at the lock.
        EvviFenServer service = StandIns.service(StandIns.site("REQUESTED"));
        // The lock that a running instance holds.
        try (RandomAccessFile lockFile = new RandomAccessFile(tmp.resolve("ClientUpdater.lck").toFile(), "rw");
                FileLock lock = lockFile.getChannel().lock()) {
            assertTrue(run().contains("Program is already running. Exiting."));
        }
        assertTrue(service.calls().isEmpty());
    }

    private static String run(String... args) throws Exception {
        // Clearing the mail and the restart log makes each test see only its own run.
        smtp.purgeEmailFromAllMailboxes();
        Files.deleteIfExists(tmp.resolve("psshutdown.log"));
        // The hosts file also names this machine, which ShutdownService looks up.
        String hostName = Files.readString(Paths.get("/proc/sys/kernel/hostname")).trim();
        Path stubs = Paths.get(System.getProperty("basedir"), "stubs");
        Path hosts = tmp.resolve("hosts");
        // jdk.net.hosts.file makes the child resolve names from this file alone: the stub entries
        // plus this machine's name at 127.0.0.1.
        Files.writeString(hosts, Files.readString(stubs.resolve("hosts")) + "127.0.0.1 " + hostName + "\n");
        List<String> command = new ArrayList<>(List.of(
                Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-Djava.io.tmpdir=" + tmp, "-Djdk.net.hosts.file=" + hosts,
                "-cp", System.getProperty("java.class.path"), ClientUpdater.class.getName()));
        command.addAll(List.of(args));
        // Merging stderr into stdout lets callers search one string for messages written to either
        // stream.
        ProcessBuilder builder = new ProcessBuilder(command).redirectErrorStream(true);
        builder.environment().put("PATH", stubs.resolve("bin") + File.pathSeparator + System.getenv("PATH"));
        builder.environment().put("PSSHUTDOWN_LOG", tmp.resolve("psshutdown.log").toString());
        Process process = builder.start();
        // Reading to end of stream before waiting keeps a full pipe from stalling the child; the
        // read returns once the child closes its output.
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // Fails the test if the child has not exited within 60 seconds.
        assertTrue(process.waitFor(60, TimeUnit.SECONDS));
        Thread.sleep(500); // psshutdown runs on after the JVM
        return output;
    }
}
