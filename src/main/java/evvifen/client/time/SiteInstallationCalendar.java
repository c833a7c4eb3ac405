package evvifen.client.time;

import java.util.Calendar;

import evvifen.ws.Site;

/***
 * Responsible for telling when to run a site as in the current time is the next installation time
 *
 */
public class SiteInstallationCalendar implements InstallationCalendar
{
    public static final long MINUTE_TO_MILLISECONDS = 60L * 1000L;
    private Site site;

    /***
     * Gets the installation calendar for this site.
     *
     * @param site  The site to get the installation calendar for.
     * @return installation calendar for the site. Never null
     */
    public static InstallationCalendar getInstallationCalendar(Site site)
    {
        // Any missing part gives the null calendar. The instance methods below can then read the
        // last request and both site times without null checks.
        if (site == null || site.getLastRequest() == null ||
                site.getLastRequest().getEarliestStartDate() == null || site.getLastRequest().getLatestEndDate() == null ||
                site.getEarliestStartTime() == null || site.getLatestStartTime() == null)
        {
            return new NullInstallationCalendar();
        }
        else
            return new SiteInstallationCalendar(site);
    }

    SiteInstallationCalendar(Site site)
    {
        this.site = site;
    }

    @Override
    public boolean isTooEarly()
    {
        // Compares dates at 00:00, so any time on the start day counts as not too early.
        SimpleCalendar start = new SimpleCalendar(site.getLastRequest().getEarliestStartDate());
        Calendar veryStart = start.getDate(); //  ensure start is at time 00:00:00
        Calendar today = getCurrentDate().getDate();
        return today.before(veryStart);
    }

    @Override
    public boolean isTooLate()
    {
        // Also true when the window is shorter than the install duration, because that case
        // returns null as well.
        return getNextInstallationTime() == null;
    }

    @Override
    public Calendar getNextInstallationTime()
    {
        if (site == null)
            throw new NullPointerException("The site is null.");

        SimpleCalendar current = getCurrentDate();

        SimpleCalendar startCal = new SimpleCalendar(current.toCalendar());
        startCal = new SimpleCalendar(startCal.setTime(site.getEarliestStartTime()));

        SimpleCalendar endCal = new SimpleCalendar(current.toCalendar());
        endCal = new SimpleCalendar(endCal.setTime(site.getLatestStartTime()));

        // Checked before the duration is taken off. A latest start earlier than the earliest
        // start, such as 22:00 to 02:00, means the window crosses midnight.
        boolean endNextDay = endCal.before(startCal);
        // Last minute an install can begin and still end by the latest time. For example, 02:00
        // becomes 01:20.
        endCal = new SimpleCalendar(endCal.addMinute(-ESTIMATED_INSTALLATION_DURATION));
        if (endNextDay)
        {
            // Still before today's adjusted end means we are inside the window that opened
            // yesterday. At 00:30 with 22:00 to 02:00, start becomes yesterday 22:00. Otherwise
            // the end moves to tomorrow.
            if (endCal.after(current))
            {
                startCal = new SimpleCalendar(startCal.addDay(-1));
            }
            else
                endCal = new SimpleCalendar(endCal.addDay(1));
        }

        // check if enough delay exists between the two times (end and start)
        // minus some time to allow installing
        long duration = endCal.toCalendar().getTimeInMillis() - startCal.toCalendar().getTimeInMillis();
        // Negative when the window is shorter than 40 minutes. For example, 10:00 to 10:30 gives
        // an end of 09:50, which is 10 minutes before the start. Exactly 40 minutes gives 0 and is
        // still accepted.
        if (duration < 0)
        {
            LOG.error("Impossible to install, the delay is not enough. The estimated limit time is " +
                            ESTIMATED_INSTALLATION_DURATION + "minutes but the site is configured with times between " +
                            site.getEarliestStartTime() + " to " + site.getLatestStartTime());
            return null;
        }
        // Today's window is over, so the next one is tomorrow's.
        if (current.after(endCal))
        {
            // move one day ahead
            startCal = new SimpleCalendar(startCal.addDay(1));
            endCal = new SimpleCalendar(endCal.addDay(1));
        }
        Calendar retValue;
        // Inside the window, install now. Before it, wait for the start.
        if (current.after(startCal))
        {
            assert !current.after(endCal);
            retValue = current.toCalendar();
        }
        else
            retValue = startCal.toCalendar();

        // Applied after the time is chosen, so a slot after the request's last day is refused even
        // if the daily window allows it.
        if (retValue.after(getLastLimit()))
            retValue = null; // past the request's last installation limit
        return retValue;
    }

    Calendar getLastLimit()
    {
        // Only the date of latestEndDate is used. Its time is replaced by the site's times.
        SimpleCalendar endDay = new SimpleCalendar(site.getLastRequest().getLatestEndDate());
        Calendar lastLimit = endDay.setTime(site.getLatestStartTime());
        Calendar earlyLimit = endDay.setTime(site.getEarliestStartTime());
        // A window across midnight that opens on the last day ends on the day after.
        if (earlyLimit.after(lastLimit))
            lastLimit.add(Calendar.DAY_OF_MONTH,  1);

        return lastLimit;
    }

    /**
     * All reads of "now" in this class go through here, at minute precision. Overriding it fixes
     * the clock for the whole calculation.
     */
    SimpleCalendar getCurrentDate()
    {
        return new SimpleCalendar();
    }

}
