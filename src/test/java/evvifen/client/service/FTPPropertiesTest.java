package evvifen.client.service;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class FTPPropertiesTest {

    @Test
    void takesTheAccountWhoseUserNamesTheHostElseTheFirst() throws Exception {
        Path dir = Files.createTempDirectory("settings");
        // The passwords "rollout-pass" and "results-pass", encrypted under FTPProperties' passphrase.
        Files.writeString(dir.resolve("client.properties"), "ftp.username=ordermate;results@files.example\n"
                + "ftp.password=rRIiH5hcl47mDGCxcPx9PA==;xShXYE8FM4A8wtP/oZs6lQ==\n");
        Thread thread = Thread.currentThread();
        ClassLoader loader = thread.getContextClassLoader();
        // A loader over the temp folder with no parent makes context-class-loader lookups find
        // only this client.properties, not the one on the test classpath.
        thread.setContextClassLoader(new URLClassLoader(new URL[] {dir.toUri().toURL()}, null));
        try {
            FTPProperties props = new FTPProperties();
            assertEquals("results@files.example", props.getUser("files.example"));
            assertEquals("results-pass", props.getPassword("files.example"));
            assertEquals("ordermate", props.getUser("other.example"));
            assertEquals("rollout-pass", props.getPassword("other.example"));
        } finally {
            // Restores the loader so later tests on this thread read the usual resources.
            thread.setContextClassLoader(loader);
        }
    }
}
