package evvifen.client;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import evvifen.client.standalone.DatabaseConnector;

/**
 * Class to manage backing up the application database before installing any updates.
 */
public class DatabaseBackup {
	
	static final String BACKUP_DIR = "C:/Backup/EvviFen/";

	private final DatabaseConnector dbConnector = new DatabaseConnector();
	private final DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
	private final String version;

	/**
	 * Constructor.
	 * @param versionName the version to be installed.
	 */
	public DatabaseBackup (String versionName) {
		version = versionName;
	}

	/**
	 * This method will back up the database.
	 */
	public void backupDatabase() throws SQLException {
		
		// Get the directory name: "preversion-currentdate".
		String directoryName = BACKUP_DIR + "pre" + version + "-" + df.format(new Date());

		// Create the directory.

		File file = new File(directoryName);

		//If the directory does not exist it is created,
		//otherwise its content is removed.
		if ( ! file.exists() ) {
			// Try to create the directory.
			if ( ! file.mkdirs() ) // Failed to create the backup directory.
				throw new SQLException("Backup directory " + file + "cannot be created.");
		}
		else { // The directory already exists, empty it
			if ( ! deleteDirectory(file) )
				throw new SQLException("Cannot delete the backup directory " + directoryName + "before executing the backup.");
		}

		// Get a connection to the database.
		Connection dbConnection = dbConnector.getDatabaseConnection();
		if  (dbConnection != null ) {
			// Build the query to get a list of the table names.
			String showQuery =
					"SHOW TABLES FROM " +
					dbConnection.getCatalog() +
					";";

			StringBuilder buffer = new StringBuilder("BACKUP TABLE ");

			// Get the results of the query.
			Statement stmt = null;
			ResultSet rs = null;
			try {

				stmt = dbConnection.createStatement();
				rs = stmt.executeQuery(showQuery);

				// Get the table names and add them to the StringBuilder
				// that will be used in the Backup table SQL.
				while (rs.next()) {
					buffer.append(rs.getString(1));
					if (!rs.isLast()) {
						buffer.append(",");
					}
				}
				rs.close();

				// Create the Backup Table statement, escaping the path inside the SQL string literal.
				buffer.append(" TO '" + directoryName.replace("\\", "\\\\").replace("'", "\\'") + "/';");

				// Execute the backup table statement.
				String backUpQuery = buffer.toString();
				ClientUpdateWSClient.LOG.debug(backUpQuery);

				rs = stmt.executeQuery(backUpQuery);
				int errors = 0;

				//handle results
				while (rs.next()) {
					String msgType = rs.getString("Msg_type");
					StringBuilder msg = new StringBuilder("Table Backup ");
					msg.append(rs.getString("Table"));
					msg.append(" returned ");
					msg.append(msgType);
					msg.append(" -> ");
					msg.append(rs.getString("Msg_text"));

					if ( msgType.equals("error") ) { // Must throw an exception to fail the backup
						errors++;
						ClientUpdateWSClient.LOG.warn(msg.toString());
						continue;
					}

					ClientUpdateWSClient.LOG.info(msg.toString());
				}

				rs.close();
				if ( errors > 0 )
					throw new SQLException("The backup had " + errors +" error(s).");

			} catch (SQLException ex) {
				ClientUpdateWSClient.LOG.warn("SQLException.",  ex);
				throw ex;
			} finally {
				close(rs);
				close(stmt);
				close(dbConnection);
			}
		}
		else // No connection, no backup: the update must not go on without one.
			throw new SQLException("Cannot connect to the database, the backup cannot be done.");

	}

	private void close ( Connection toClose ) {

		if ( toClose != null ) {
			try {
				toClose.close();
			}
			catch (SQLException ex) {
				ClientUpdateWSClient.LOG.debug(ex); // Should not be thrown.
			}
		}
	}

		private void close ( ResultSet toClose ) {

		if ( toClose != null ) {
			try {
				toClose.close();
			}
			catch (SQLException ex) {
				ClientUpdateWSClient.LOG.debug(ex); // Should not be thrown.
			}
		}
	}

	private void close ( Statement toClose ) {

		if ( toClose != null ) {
			try {
				toClose.close();
			}
			catch (SQLException ex) {
				ClientUpdateWSClient.LOG.debug(ex); // Should not be thrown.
			}
		}
	}
	/**
	 * Delete the content of the directory and return true if it has succeeded.
	 * @param path the directory [path]
	 * @return true if the content has been removed.
	 */
	private boolean deleteDirectory(File path) {
		boolean success = true;
		if( path.exists() ) {
			File [] files = path.listFiles();
			for (int i=0; i < files.length; i++) {
				if(files[i].isDirectory()) {
						deleteDirectory(files[i]);
						success &= files[i].delete();
				}
				else {
						success &= files[i].delete();
				}
			}
		}

		return success;
	}
}
