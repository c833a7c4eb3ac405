/*
 * Checks that DatabaseConnector.getInitDataMap reads the key=value lines served over HTTP by
 * StandIns.webstart. It trims the keys and values, drops the comment line and the line without
 * '=', and adds a default port and Windows user name.
 */
package evvifen.client.standalone;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

import evvifen.client.StandIns;

class DatabaseConnectorTest {

    @Test
    void readsTheIniFromTheWebstartServerAndFillsInTheDefaults() throws Exception {
        byte[] ini = ("# the POS host's settings\n"
                + "database_name=pos2\n"
                + "  database_server=db.example  \n"
                + "no setting here\n").getBytes(StandardCharsets.UTF_8);
        HttpServer server = StandIns.webstart(ini);
        try {
            Map<String, String> map = new DatabaseConnector().getInitDataMap();
            assertEquals("pos2", map.get("database_name"));
            assertEquals("db.example", map.get("database_server"));
            assertEquals("3307", map.get("database_port"));
            assertEquals("Administrator", map.get("WindowsUserName"));
            // Four keys are checked by value; the test does not name the fifth key counted here.
            assertEquals(5, map.size()); // no comment, no line without '=', nothing from the classpath copy
        } finally {
            // A delay of zero does not wait for open exchanges, so the port is freed at once.
            server.stop(0);
        }
    }
}
