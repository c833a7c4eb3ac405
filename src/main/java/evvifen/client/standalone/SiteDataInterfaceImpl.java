/*
 * Collects site details from the database for the updater: ABN, business name, location and menu
 * folder from the business-detail table, plus the database revision. getData opens one connection,
 * stores it in the con field for the helper queries and closes it at the end, so getBusinessInfo
 * and getDbLevel work only while getData holds it open. getEvviFenScriptsDir opens and closes its
 * own connection. Query failures are logged and leave the affected field null, or the scripts
 * directory empty.
 */
package evvifen.client.standalone;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;

import evvifen.client.ClientUpdateWSClient;
import evvifen.client.SiteDataInterface;
import evvifen.ws.SiteData;

public class SiteDataInterfaceImpl implements SiteDataInterface {

    /**
     * Static, so it holds the time this class was first initialised and is shared by every
     * instance.
     */
    public static final Date startDate = new Date();
    private static final String QRY_BUSINESS = "SELECT value FROM config_business_detail WHERE Name=?;";
    private static final String QRY_DBLEVEL = "select Database_Revision from system_current_info";
    private final DatabaseConnector dbConnector = new DatabaseConnector();
    /**
     * Shared by the query helpers and reassigned by getData and getEvviFenScriptsDir, so
     * concurrent calls on one instance would overwrite each other's connection.
     */
    Connection con = null;
    private static final String QRY_SCRIPTS_DIR = "SELECT evvifen_script_dir FROM config_system_property";

    @Override
    public SiteData getData() {
        // A new connection per call; when it is null the caller gets null instead of partly filled
        // data.
        con = dbConnector.getDatabaseConnection();
        if (con == null) {

            ClientUpdateWSClient.LOG.fatal("Cannot connect to the database, unable to collect data.");
            return null;
        }
        SiteData siteData = new SiteData();
        siteData.setAbn(getBusinessInfo("ABN"));
        siteData.setBusinessName(getBusinessInfo("Name"));
        siteData.setLocation(getBusinessInfo("Location"));
        siteData.setFtpMenuFolder(getBusinessInfo("menu_import_FTP_folder"));
        siteData.setDatabaseLevel(getDbLevel());
        // Version and expiry are not read from the database: version is sent as an empty string
        // and the expiry date as null.
        siteData.setVersion("");
        siteData.setExpiryDate(null);
        try {
            con.close();
        } catch (SQLException ex) {

            ClientUpdateWSClient.LOG.debug(ex.getLocalizedMessage());
        }
        return siteData;
    }

    /**
     * Parameterised lookup by Name that returns the first matching value, or null when no row
     * matches or the query fails.
     */
    String getBusinessInfo(String key) {
        String retValue = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try {
            stmt = con.prepareStatement(QRY_BUSINESS);
            stmt.setString(1, key);
            rs = stmt.executeQuery();
            if (rs.next()) {
                retValue = rs.getString(1);
            }
        } catch (SQLException ex) {

            ClientUpdateWSClient.LOG.error("Cannot get the business info.", ex);
        } finally {
            closeOff(rs, stmt);
        }
        return retValue;
    }

    private void closeOff(ResultSet rs, Statement st) {
        try {
            if (rs != null) {
                rs.close();
            }
            if (st != null) {
                st.close();
            }
        } catch (SQLException ex) {

            ClientUpdateWSClient.LOG.debug(ex.getLocalizedMessage());
        }
    }

    Integer getDbLevel() {
        Integer retValue = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try {
            stmt = con.prepareStatement(QRY_DBLEVEL);
            rs = stmt.executeQuery();
            if (rs.next()) {
                // getInt gives 0 for an SQL NULL, so a null revision is reported as 0, while a
                // missing row leaves the result null.
                retValue = rs.getInt(1);
            }
        } catch (SQLException ex) {

            ClientUpdateWSClient.LOG.error("Cannot get the system current info.", ex);
        } finally {
            closeOff(rs, stmt);
        }
        return retValue;
    }

    @Override
    public void updateExpiryDate(long value) {

        ClientUpdateWSClient.LOG.error("Update of expiry no performed from standalone evvifen.");
    }

    @Override
    public String getEvviFenScriptsDir() {
        // Starts as an empty string, so a missing row or a failed query returns empty rather than
        // null.
        String retValue = "";
        PreparedStatement stmt = null;
        ResultSet rs = null;
        con = dbConnector.getDatabaseConnection(); // getData closed its connection
        try {
            stmt = con.prepareStatement(QRY_SCRIPTS_DIR);
            rs = stmt.executeQuery();
            if (rs.next()) {
                retValue = rs.getString(1);
            }
        } catch (SQLException ex) {

            ClientUpdateWSClient.LOG.error("Cannot get the scripts dir.", ex);
        } finally {
            closeOff(rs, stmt);
            try {
                // Closed here, after the statement and result set, because this method opened the
                // connection itself.
                con.close();
            } catch (SQLException ex) {

                ClientUpdateWSClient.LOG.debug(ex.getLocalizedMessage());
            }
        }
        return retValue;
    }

    /**
     * Does nothing in this implementation.
     */
    @Override
    public void siteUpdated(SiteData sd) {
    }
}
