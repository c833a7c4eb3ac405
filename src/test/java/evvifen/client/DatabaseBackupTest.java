package evvifen.client;

import static org.junit.jupiter.api.Assertions.assertThrows;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import org.junit.jupiter.api.Test;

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
                stmt.execute("DROP VIEW broken_view");
            }
        }
    }
}
