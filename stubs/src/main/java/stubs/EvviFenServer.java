package stubs;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.jws.WebService;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.ws.Endpoint;

import evvifen.util.XmlDateUtil;
import evvifen.ws.EvviFenClient;
import evvifen.ws.HappyCustomer;
import evvifen.ws.ScriptRequest;
import evvifen.ws.Site;
import evvifen.ws.SiteData;
import evvifen.ws.UpdateRequest;

/**
 * Stand-in for the vendor's SOAP service, which can't be had here. It publishes with
 * javax.xml.ws.Endpoint on 127.0.0.1:8080 the operations that the client calls, EvviFenClient at
 * /EvviFenServer/EvviFenClient and HappyCustomer at /EvviFenServer/HappyCustomer, on one site held
 * in memory and loaded from a properties file (see stubs/site.properties). It prints each call it
 * receives and the site's state after it.
 * <p>
 * Start: java -cp 'target/classes:target/lib/*' stubs.EvviFenServer stubs/site.properties
 * </p>
 */
@WebService(endpointInterface = "evvifen.ws.EvviFenClient", serviceName = "EvviFenClientService",
        portName = "EvviFenClientPort", targetNamespace = "http://ws.evvifen/")
public class EvviFenServer implements EvviFenClient {

    public static final String ADDRESS = "http://127.0.0.1:8080/EvviFenServer/";
    private final List<String> calls = new ArrayList<>();
    private Site site;
    private String ftpHost;
    private String ftpPath;

    public EvviFenServer(Properties props) {
        load(props);
    }

    public static void main(String[] args) throws IOException {
        Properties props = new Properties();
        try (Reader in = new FileReader(args[0])) {
            props.load(in);
        }
        new EvviFenServer(props).publish();
        System.out.println("EvviFenServer: serving " + ADDRESS);
    }

    public void publish() {
        Endpoint.publish(ADDRESS + "EvviFenClient", this);
        Endpoint.publish(ADDRESS + "HappyCustomer", new Moods());
    }

    /**
     * Takes the site, its requests and the FTP location of the files from the properties.
     */
    public synchronized void load(Properties props) {
        site = new Site();
        site.setId(Long.valueOf(props.getProperty("id")));
        site.setStateName(props.getProperty("state"));
        site.setEarliestStartTime(calendar(props, "earliestStartTime", "HH:mm"));
        site.setLatestStartTime(calendar(props, "latestStartTime", "HH:mm"));
        site.setRequiredExpiryDate(calendar(props, "requiredExpiryDate", "yyyy-MM-dd"));
        if (props.getProperty("request.version") != null) {
            UpdateRequest request = new UpdateRequest();
            request.setVersion(props.getProperty("request.version"));
            request.setEarliestStartDate(calendar(props, "request.earliestStartDate", "yyyy-MM-dd"));
            request.setLatestEndDate(calendar(props, "request.latestEndDate", "yyyy-MM-dd"));
            site.setLastRequest(request);
        }
        if (props.getProperty("script") != null) {
            ScriptRequest script = new ScriptRequest();
            script.setScript(props.getProperty("script"));
            script.setEarliestStartDate(calendar(props, "script.earliestStartDate", "yyyy-MM-dd"));
            script.setLatestEndDate(calendar(props, "script.latestEndDate", "yyyy-MM-dd"));
            script.setIgnoreInstallTimes(Boolean.parseBoolean(props.getProperty("script.ignoreInstallTimes")));
            site.setScriptRequest(script);
            site.setScriptRequestStatus(props.getProperty("script.status"));
        }
        ftpHost = props.getProperty("ftp.host");
        ftpPath = props.getProperty("ftp.path");
        calls.clear();
    }

    private static XMLGregorianCalendar calendar(Properties props, String key, String pattern) {
        String value = props.getProperty(key);
        if (value == null) {
            return null;
        }
        GregorianCalendar cal = new GregorianCalendar();
        try {
            cal.setTime(new SimpleDateFormat(pattern).parse(value));
        } catch (ParseException ex) {
            throw new IllegalArgumentException(key + " is not " + pattern + ": " + value, ex);
        }
        return XmlDateUtil.cvtCalToXmlCal(cal);
    }

    public synchronized Site site() {
        return site;
    }

    /**
     * @return the calls received since the site was loaded, such as "updateState BACKUP".
     */
    public synchronized List<String> calls() {
        return new ArrayList<>(calls);
    }

    private void called(String call) {
        calls.add(call);
        System.out.println("EvviFenServer: " + call + " -> state " + site.getStateName()
                + ", script " + site.getScriptRequestStatus());
    }

    @Override
    public synchronized boolean updateState(Long id, String state) {
        boolean known = site.getId().equals(id);
        if (known) {
            site.setStateName(state);
        }
        called("updateState " + state);
        return known;
    }

    @Override
    public synchronized Boolean setDownloadCount(Long id, int count) {
        site.setDownloadCount(count);
        called("setDownloadCount " + count);
        return site.getId().equals(id) && "DOWNLOADING".equals(site.getStateName());
    }

    @Override
    public synchronized Site updateSiteData(SiteData data) {
        site.setAbn(data.getAbn());
        site.setName(data.getBusinessName());
        site.setLocation(data.getLocation());
        site.setDatabaseLevel(data.getDatabaseLevel());
        site.setFtpMenuFolder(data.getFtpMenuFolder());
        called("updateSiteData " + data.getBusinessName());
        return site;
    }

    @Override
    public synchronized String getDownloadAddress(String version) {
        called("getDownloadAddress " + version);
        return ftpHost;
    }

    @Override
    public synchronized String getDownloadPath(String version) {
        called("getDownloadPath " + version);
        return ftpPath;
    }

    @Override
    public synchronized boolean updateScriptState(Long id, String state) {
        boolean known = site.getId().equals(id);
        if (known) {
            site.setScriptRequestStatus(state);
        }
        called("updateScriptState " + state);
        return known;
    }

    /**
     * The HappyCustomer operations: the last mood of each site.
     */
    @WebService(endpointInterface = "evvifen.ws.HappyCustomer", serviceName = "HappyCustomerService",
            portName = "HappyCustomerPort", targetNamespace = "http://ws.evvifen/")
    public static class Moods implements HappyCustomer {

        private final Map<Long, String> moods = new HashMap<>();

        @Override
        public synchronized String getCurrentMood(Long id) {
            System.out.println("EvviFenServer: getCurrentMood " + id + " -> " + moods.get(id));
            return moods.get(id);
        }

        @Override
        public synchronized void updateMood(Long id, String mood, String user, String comment) {
            moods.put(id, mood);
            System.out.println("EvviFenServer: updateMood " + id + " " + mood + " by " + user + ": " + comment);
        }
    }
}
