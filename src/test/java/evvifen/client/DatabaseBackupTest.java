/*
 * Checks that DatabaseBackup.backupDatabase throws SQLException instead of finishing, both when
 * one object cannot be read and when the database cannot be reached at all.
 */
package evvifen.client;

import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

import evvifen.client.standalone.DatabaseConnector;

class DatabaseBackupTest {

    @Test
    void aTableThatCannotBeBackedUpFailsTheBackup() throws Exception {
        try (Connection con = new DatabaseConnector().getDatabaseConnection(); Statement stmt = con.createStatement()) {
            // A view whose table is gone: it is listed, but its rows cannot be read.
            stmt.execute("CREATE TABLE gone_source (x INT)");
            stmt.execute("CREATE VIEW broken_view AS SELECT x FROM gone_source");
            stmt.execute("DROP TABLE gone_source");
            try {
                assertThrows(SQLException.class, () -> new DatabaseBackup("rule").backupDatabase());
            } finally {
                // The view is dropped even when the assertion fails, so later backups against the
                // same database don't hit it.
                stmt.execute("DROP VIEW broken_view");
            }
        }
    }

    @Test
    void aDatabaseThatCannotBeReachedFailsTheBackup() throws Exception {
        // The POS host's settings, with a port that nothing listens on.
        byte[] ini = new String(getClass().getClassLoader().getResourceAsStream(DatabaseConnector.SERVERMATE_CONFIG_INI).readAllBytes(),
                StandardCharsets.UTF_8).replace("database_port=3306", "database_port=1").getBytes(StandardCharsets.UTF_8);
        // Served on port 80 for the length of the check, the edited settings point the backup at
        // port 1.
        HttpServer server = StandIns.webstart(ini);
        try {
            assertThrows(SQLException.class, () -> new DatabaseBackup("unreachable").backupDatabase());
        } finally {
            // stop(0) closes the server at once, freeing port 80 for any later test that starts a
            // server there.
            server.stop(0);
        }
    }
}
