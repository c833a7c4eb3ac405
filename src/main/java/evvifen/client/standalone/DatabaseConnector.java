/*
 * Reads a key=value configuration file, first from the local web server and otherwise from the
 * classpath, and opens JDBC connections from it. The constructor loads the map once.
 * getDatabaseConnection builds the URL from the prefix, server, port and database name and
 * decrypts the user name and password with the Blowfish helper; it returns null on any failure.
 * getInitDataMap is public as well and re-reads the file on each call. It fills defaults for the
 * port and remote-account keys, or returns null when no configuration can be opened.
 */
package evvifen.client.standalone;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import ordermate.encryption.BlowfishEasy;

import evvifen.client.ClientUpdateWSClient;

public class DatabaseConnector {

    public static final String SERVERMATE_CONFIG_INI = "ServermateConfig.ini";
    static final String DATABASE_DRIVER_NAME_KEY = "database_driver_name";
    static final String DATABASE_NAME_KEY = "database_name";
    static final String DATABASE_PASSWORD_KEY = "database_password";
    static final String DATABASE_PREFIX_KEY = "database_prefix";
    static final String DATABASE_SERVER_KEY = "database_server";
    static final String DATABASE_USERNAME_KEY = "database_username";
    static final String DATABASE_PORT = "database_port";
    private static final String HTTP_SERVER = "http://localhost/webstart/";
    private static final String DECODER_SENTENCE = "BLOWFISH_KEY_PLACEHOLDER";
    /**
     * Null when the configuration could not be read, in which case getDatabaseConnection returns
     * null.
     */
    private final Map<String, String> map;
    private final BlowfishEasy blowfish = new BlowfishEasy(DECODER_SENTENCE);

    public DatabaseConnector() {
        map = getInitDataMap();
    }

    public Connection getDatabaseConnection() {
        Connection con = null;
        if (map == null) {
            return null;
        }
        String dbPrefix = map.get(DATABASE_PREFIX_KEY) + "://" + map.get(DATABASE_SERVER_KEY) + ":"
                + map.get(DATABASE_PORT) + "/";
        String dbName = getDatabaseName();

        String dbDriverName = map.get(DATABASE_DRIVER_NAME_KEY);
        String userName = getUserName();
        String password = getPassword();
        String characterEncoding = "utf8";

        // Passed to the driver as connection properties, together with the decrypted account.
        Properties params = new Properties();
        params.put("user", userName);
        params.put("password", password);
        params.put("characterEncoding", characterEncoding);
        params.put("useUnicode", "true");
        try {
            // Class.forName loads the named driver class before DriverManager is asked for a
            // connection; a failure in either step is logged and leaves con null.
            Class.forName(dbDriverName);  // Load the driver
            con = DriverManager.getConnection(dbPrefix + dbName, params);
        } catch (ClassNotFoundException e) {    // Driver not found
            ClientUpdateWSClient.LOG.fatal("Couldn't load MySQL driver: " + dbDriverName, e.getCause());
        } catch (SQLException e) {    // Can't connect to database

            ClientUpdateWSClient.LOG.fatal("Couldn't obtain database connection.", e.getCause());
        }

        return con;
    }

    /**
     * Declared final, so the call from the constructor always runs this implementation.
     */
    public final Map<String, String> getInitDataMap() {
        Map<String, String> initMap = null;
        InputStream is = null;
        BufferedReader reader = null;
        try {
            is = getConfigStream();
            if (is != null) {
                reader = new BufferedReader(new InputStreamReader(is));
                String theData = "";
                // The map is created only once a stream is open, so a null result means no
                // configuration was found.
                initMap = new HashMap<>();
                while ((theData = reader.readLine()) != null) {
                    theData = theData.trim();
                    // Lines are trimmed, and blank or #-prefixed lines are skipped. The key is the
                    // text before the first '=' and the value is everything after it, so
                    // 'database_port = 3306' stores key 'database_port ' with value ' 3306'. Lines
                    // with no '=' or a leading '=' are logged and skipped, and a repeated key
                    // keeps its last value.
                    if (theData.length() > 0 && theData.charAt(0) != '#') {
                        int index = theData.indexOf('=');
                        if (index > 0) {
                            String key = theData.substring(0, index);
                            String value = theData.substring(index + 1, theData.length());
                            initMap.put(key, value);
                        } else {

                            ClientUpdateWSClient.LOG.warn("Error in Config Format.." + theData);
                        }
                    }
                }
            } else {

                ClientUpdateWSClient.LOG.fatal("Config file " + SERVERMATE_CONFIG_INI + " not found. Won't be able to connect to the database.");
            }
        } catch (IOException e) {

            ClientUpdateWSClient.LOG.fatal("Cannot get the configuration file.", e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ex) {

                    ClientUpdateWSClient.LOG.debug("Got exception closing INI file the reader .", ex);
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ex) {

                    ClientUpdateWSClient.LOG.debug("Got exception closing the INI file.", ex);
                }
            }
        }
        // Defaults are applied only to absent keys, so values from the file win; setProperty skips
        // a null map, so a missing configuration still returns null.
        setProperty(initMap, DATABASE_PORT, "3307");
        setProperty(initMap, "WindowsUserName", "Administrator");
        setProperty(initMap, "WindowsUserPassword", "PASSWORD_PLACEHOLDER");
        return initMap;
    }

    private void setProperty(Map<String, String> initMap, String keyName, String defaultKeyValue) {
        // No map when the configuration could not be read
        if (initMap != null && !initMap.containsKey(keyName)) {
            initMap.put(keyName, defaultKeyValue);
        }
    }

    /**
     * An IOException from the web-server URL is logged and the classpath resource is tried
     * instead; null is returned when neither can be opened.
     */
    private InputStream getConfigStream() throws MalformedURLException {
        URL url = new URL(HTTP_SERVER + SERVERMATE_CONFIG_INI);
        InputStream is = null;
        try {

            is = url.openStream();
        } catch (IOException ex) {

            ClientUpdateWSClient.LOG.fatal("No config file on the server.", ex);
        }
        if (is == null) {

            is = DatabaseConnector.class.getClassLoader().getResourceAsStream(SERVERMATE_CONFIG_INI);
            if (is != null) {

                ClientUpdateWSClient.LOG.info("Fall back on the jar resource.");
            }
        }
        return is;
    }

    public String getDatabaseName() {
        return map.get(DATABASE_NAME_KEY);
    }

    /**
     * Both credentials are stored encrypted in the map and decrypted on every call.
     */
    public String getPassword() {
        return blowfish.decryptString(map.get(DATABASE_PASSWORD_KEY));
    }

    public String getUserName() {
        return blowfish.decryptString(map.get(DATABASE_USERNAME_KEY));
    }
}
