package evvifen.client.time;

import java.util.Calendar;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evvifen.client.ClientUpdateWSClient;

/***
 * Defines an interface for knowing when to install
 *
 */
public interface InstallationCalendar
{
    /**
     * Minutes reserved for one install. SiteInstallationCalendar takes it off the end of the daily
     * window, so a window must be at least this long to be usable.
     */
    public final static int ESTIMATED_INSTALLATION_DURATION = 40;  // 40 minute estimated time to perform install
    /**
     * Interface fields are implicitly static and final, so every implementation shares this one
     * logger under the ClientUpdateWSClient category.
     */
    public static final Log LOG = LogFactory.getLog(ClientUpdateWSClient.class);

    /***
     * Has this site already past its install deadline
     * 
     * @return true if this site is refusing to install until it gets checked (it is too late to instal this time).
     */
    public boolean isTooLate();

    /***
     * Has this site not yet reached its install start
     *
     * @return true if this site is refusing to install until it gets checked because it is too early to install
     */
    public boolean isTooEarly();

    /***
     * When is the next time we should be installing this.
     *
     * @return The time when the install should be running next. If time already past or it is an invalid time then returns null
     */
    public Calendar getNextInstallationTime();
}
