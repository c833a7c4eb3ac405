/*
 * Restarts active terminal and printer devices listed in the database by launching an external
 * remote-shutdown command for each IP address. restartTerminals gathers addresses from two
 * queries, reads the remote-account credentials from the configuration map and issues one restart
 * per address, skipping this machine's own address. getTerminals opens a fresh connection per
 * query through the shared DatabaseConnector. It returns an empty list when the connection or
 * query fails, so a database problem leads to no restarts rather than an exception.
 */
package evvifen.client.service;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import evvifen.client.ClientUpdateWSClient;
import evvifen.client.standalone.DatabaseConnector;

public class ShutdownService {

    /**
     * Both queries return a single column of distinct IP addresses, which getTerminals reads as
     * column 1.
     */
    private static final String SELECT_WAITERMATE_TERMINALS_IP = "SELECT DISTINCT IPAddress from config_terminal WHERE system_state='ACTIVE' and type='WaiterMate'";
    private static final String SELECT_KTSMATE_TERMINALS_IP = "SELECT DISTINCT ip_address from config_printer WHERE system_state='ACTIVE' and print_device_type='KTS_PRINTER'";
    private final DatabaseConnector dbConnector = new DatabaseConnector();

    public void restartTerminals() {

        List<String> waitermateTerminals = getTerminals(SELECT_WAITERMATE_TERMINALS_IP);
        List<String> ktsTerminals = getTerminals(SELECT_KTSMATE_TERMINALS_IP);
        // The lists are concatenated without removing duplicates, so an address returned by both
        // queries gets two restart commands.
        List<String> allRebootTerminals = new ArrayList<String>(waitermateTerminals);
        allRebootTerminals.addAll(ktsTerminals);
        try {
            // restartTerminal compares against this address to leave the local machine alone; if
            // it cannot be resolved, the catch below logs and no terminal is restarted.
            String localIP = InetAddress.getLocalHost().getHostAddress();
            // Re-reads the configuration on every call; a null map means none could be opened.
            Map<String, String> dataMap = dbConnector.getInitDataMap();
            if (dataMap == null) { // No configuration, which getInitDataMap logged
                return;
            }
            // Both keys are always present when the map is non-null, because getInitDataMap fills
            // defaults for them.
            String windowsUserName = dataMap.get("WindowsUserName");
            String windowsUserPassword = dataMap.get("WindowsUserPassword");
            for (String terminal : allRebootTerminals) {
                restartTerminal(localIP, terminal, windowsUserName, windowsUserPassword);

            }
        } catch (UnknownHostException e) {
            ClientUpdateWSClient.LOG.error("Error while trying to obtain localhost IP Address ");
        }
    }

    
    /**
     * The target is passed as a UNC-style host name (two backslashes before the IP), with options
     * for a forced reboot after 5 seconds, a message and the account. start() launches the process
     * without waiting, so exit status and output are never checked; only launch failures reach the
     * catch.
     */
    private void restartTerminal(String localIP, String terminalIP, String userName, String password) {

        ClientUpdateWSClient.LOG.info("Attempting to restart terminal with IP : " + terminalIP + " Local IP : " + localIP);
        // Plain string equality, so the same host written another way, such as a loopback address,
        // is not treated as local.
        if (!terminalIP.equals(localIP)) {
            try {
                ProcessBuilder pb = new ProcessBuilder("psshutdown",
                        "\\\\" + terminalIP,
                        "-f",
                        "-r",
                        "-t",
                        "5",
                        "-m",
                        "OrderMate Shutdown",
                        "-u",
                        userName,
                        "-p",
                        password);

                pb.start();

            } catch (Exception ex) {
                ClientUpdateWSClient.LOG.error("Error while shutting down the terminal " + terminalIP + ".", ex);
            }
        } else {
            ClientUpdateWSClient.LOG.info("Restart operation for Terminal : " + terminalIP + " skipped");
        }
    }

    /**
     * The three close helpers accept null and log close failures at debug level, so cleanup in a
     * finally block never throws.
     */
    private void close(Connection toClose) {
        if (toClose != null) {
            try {
                toClose.close();
            } catch (SQLException ex) {
                ClientUpdateWSClient.LOG.debug(ex);
            }
        }
    }

    private void close(ResultSet toClose) {
        if (toClose != null) {
            try {
                toClose.close();
            } catch (SQLException ex) {
                ClientUpdateWSClient.LOG.debug(ex);
            }
        }
    }

    private void close(Statement toClose) {
        if (toClose != null) {
            try {
                toClose.close();
            } catch (SQLException ex) {
                ClientUpdateWSClient.LOG.debug(ex);
            }
        }
    }

    /**
     * The result list is created first and returned in every branch, so callers always get a list,
     * empty when there is no connection or the query fails.
     */
    private List<String> getTerminals(String query) {
        List<String> retValue = new ArrayList<String>();
        Connection con = dbConnector.getDatabaseConnection();
        Statement stmt = null;
        ResultSet rs = null;
        if (con == null) {
            ClientUpdateWSClient.LOG.info("Cannot connect to the db, the Waitermate terminals won't restart.");
        } else {
            try {
                stmt = con.createStatement();
                rs = stmt.executeQuery(query);
                while (rs.next()) {
                    retValue.add(rs.getString(1));
                }
            } catch (SQLException ex) {
                ClientUpdateWSClient.LOG.warn("Cannot get the database connection to restart Waitermate terminals.", ex);
            } finally {
                // Closed in reverse order of opening: result set, then statement, then connection.
                close(rs);
                close(stmt);
                close(con);
            }
        }
        return retValue;
    }
}
