/*
 * Writes each table's rows as tab-separated text to dir/TABLE.txt, whereas MySQL's BACKUP TABLE
 * copied the table's .frm and .MYD files into the directory.
 */
package stubs;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for MySQL 5.1's BACKUP TABLE, which MariaDB has not: a JDBC driver for the URLs that
 * begin with jdbc:backupstub:, named by the ServermateConfig.ini in stubs/resources. It hands every
 * call to the MySQL driver and answers BACKUP TABLE t1,t2 TO 'dir/' itself: it writes each table's
 * rows, tab separated, to dir/TABLE.txt and returns a row a table (Table, Op, Msg_type, Msg_text),
 * Msg_type error for a table that it could not write.
 */
public class BackupTableDriver implements Driver {

    private static final String PREFIX = "jdbc:backupstub:";
    private static final Pattern BACKUP = Pattern.compile("\\s*BACKUP\\s+TABLE\\s+(.+?)\\s+TO\\s+'(.*)'\\s*;?\\s*",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    static {
        try {
            DriverManager.registerDriver(new BackupTableDriver());
        } catch (SQLException ex) {
            throw new ExceptionInInitializerError(ex);
        }
    }

    @Override
    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) {
            return null;
        }
        Connection con = DriverManager.getConnection("jdbc:" + url.substring(PREFIX.length()), info);
        return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class},
                (proxy, method, args) -> {
                    Object result = invoke(con, method, args);
                    return method.getName().equals("createStatement") ? backupStatement(con, (Statement) result) : result;
                });
    }

    private static Statement backupStatement(Connection con, Statement stmt) {
        return (Statement) Proxy.newProxyInstance(Statement.class.getClassLoader(), new Class<?>[] {Statement.class},
                (proxy, method, args) -> {
                    // Only executeQuery on a statement from createStatement is answered here.
                    // BACKUP TABLE sent through execute, executeUpdate or a prepared statement
                    // goes on to the server unchanged, where MySQL 5.1 would still have run it.
                    if (method.getName().equals("executeQuery")) {
                        Matcher backup = BACKUP.matcher((String) args[0]);
                        if (backup.matches()) {
                            String dir = backup.group(2).replace("\\'", "'").replace("\\\\", "\\");
                            return backup(con, backup.group(1).split(","), dir);
                        }
                    }
                    return invoke(stmt, method, args);
                });
    }

    private static Object invoke(Object target, Method method, Object[] args) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException ex) {
            throw ex.getCause();
        }
    }

    private static ResultSet backup(Connection con, String[] tables, String dir) throws SQLException {
        StringBuilder query = new StringBuilder();
        List<String> values = new ArrayList<>();
        for (String table : tables) {
            table = table.trim();
            String msgType = "status";
            String msgText = "OK";
            try {
                write(con, table, new File(dir, table + ".txt"));
            } catch (SQLException | IOException ex) {
                msgType = "error";
                msgText = ex.getMessage();
            }
            query.append(query.length() == 0 ? "SELECT " : " UNION ALL SELECT ")
                    .append("? AS `Table`, 'backup' AS Op, ? AS Msg_type, ? AS Msg_text");
            values.add(con.getCatalog() + "." + table);
            values.add(msgType);
            values.add(msgText);
        }
        PreparedStatement answer = con.prepareStatement(query.toString());
        for (int i = 0; i < values.size(); i++) {
            answer.setString(i + 1, values.get(i));
        }
        return answer.executeQuery();
    }

    private static void write(Connection con, String table, File file) throws SQLException, IOException {
        try (Statement stmt = con.createStatement();
                ResultSet rs = stmt.executeQuery("SELECT * FROM `" + table.replace("`", "``") + "`");
                PrintWriter out = new PrintWriter(file, "UTF-8")) {
            int columns = rs.getMetaData().getColumnCount();
            while (rs.next()) {
                StringBuilder row = new StringBuilder();
                for (int i = 1; i <= columns; i++) {
                    row.append(i > 1 ? "\t" : "").append(rs.getString(i));
                }
                out.println(row);
            }
        }
    }

    @Override
    public boolean acceptsURL(String url) {
        return url != null && url.startsWith(PREFIX);
    }

    @Override
    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    @Override
    public int getMajorVersion() {
        return 1;
    }

    @Override
    public int getMinorVersion() {
        return 0;
    }

    @Override
    public boolean jdbcCompliant() {
        return false;
    }

    @Override
    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }
}
