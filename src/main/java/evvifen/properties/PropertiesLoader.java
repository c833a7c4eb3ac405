package evvifen.properties;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import evvifen.client.ClientUpdateWSClient;

/**
 * Loads the properties files found on the classpath.
 */
public class PropertiesLoader {

    /**
     * @param name the name of the resource.
     * @return its properties, empty when the resource is not found.
     */
    public static Properties load(String name) {
        Properties props = new Properties();
        InputStream is = Thread.currentThread().getContextClassLoader().getResourceAsStream(name);
        if (is == null) {
            ClientUpdateWSClient.LOG.warn("No " + name + " on the classpath.");
            return props;
        }
        try {
            props.load(is);
        } catch (IOException ex) {
            ClientUpdateWSClient.LOG.error("Cannot read " + name + ".", ex);
        } finally {
            try {
                is.close();
            } catch (IOException ex) {
                ClientUpdateWSClient.LOG.debug(ex);
            }
        }
        return props;
    }

    private PropertiesLoader() {
    }
}
