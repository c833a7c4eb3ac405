package evvifen.client;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.List;
import java.util.Properties;

import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

import com.sun.net.httpserver.HttpServer;

import evvifen.client.standalone.DatabaseConnector;
import stubs.EvviFenServer;

/**
 * The servers that the client talks to, started once a test JVM: the stand-in SOAP service on
 * 127.0.0.1:8080 and Apache FtpServer on port 21 with the account of client.properties; and, for
 * a test that stops it, the POS host's web server.
 */
public final class StandIns {

    public static final long SITE_ID = 42L;
    public static final String FTP_PATH = "/releases/";
    private static EvviFenServer service;
    private static Path ftpRoot;

    /**
     * @return the service, holding the given site from now on.
     */
    public static synchronized EvviFenServer service(Properties site) {
        if (service == null) {
            service = new EvviFenServer(site);
            service.publish();
        } else {
            service.load(site);
        }
        return service;
    }

    /**
     * @return a site in that state, with a daily window of the whole day and its files on this machine's FTP server.
     */
    public static Properties site(String state) {
        Properties site = new Properties();
        site.setProperty("id", String.valueOf(SITE_ID));
        site.setProperty("state", state);
        site.setProperty("earliestStartTime", "00:00");
        site.setProperty("latestStartTime", "23:59");
        site.setProperty("ftp.host", "127.0.0.1");
        site.setProperty("ftp.path", FTP_PATH);
        return site;
    }

    /**
     * @return the date that many days from today, as the service's properties take it.
     */
    public static String day(int fromToday) {
        return LocalDate.now().plusDays(fromToday).toString();
    }

    /**
     * @return the folder of the FTP path, on the FTP server's disk.
     */
    public static synchronized Path ftpFolder() throws Exception {
        if (ftpRoot == null) {
            ftpRoot = Files.createTempDirectory("ftp");
            FtpServerFactory factory = new FtpServerFactory();
            ListenerFactory listener = new ListenerFactory();
            listener.setServerAddress("127.0.0.1");
            listener.setPort(21);
            factory.addListener("default", listener.createListener());
            BaseUser user = new BaseUser();
            user.setName("ordermate");
            user.setPassword("rollout-pass"); // the password that client.properties holds encrypted
            user.setHomeDirectory(ftpRoot.toString());
            user.setAuthorities(List.of(new WritePermission()));
            factory.getUserManager().save(user);
            factory.createServer().start();
        }
        return Files.createDirectories(ftpRoot.resolve(FTP_PATH.substring(1)));
    }

    /**
     * @return the POS host's web server on 127.0.0.1:80, started, serving that ServermateConfig.ini under /webstart/.
     */
    public static HttpServer webstart(byte[] ini) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/webstart/" + DatabaseConnector.SERVERMATE_CONFIG_INI, exchange -> {
            exchange.sendResponseHeaders(200, ini.length);
            exchange.getResponseBody().write(ini);
            exchange.close();
        });
        server.start();
        return server;
    }

    private StandIns() {
    }
}
