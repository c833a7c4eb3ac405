/*
 * Loading a properties file that cannot be found yields empty properties rather than an error.
 */
package evvifen.properties;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class PropertiesLoaderTest {

    @Test
    void anAbsentFileGivesEmptyProperties() {
        assertTrue(PropertiesLoader.load("absent.properties").isEmpty());
    }
}
