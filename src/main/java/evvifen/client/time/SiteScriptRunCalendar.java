/*
 * Decides whether a site's script request may run now. It checks today against the request's start
 * and end dates and, unless the request sets ignoreInstallTimes, checks the current time against
 * the site's earliest and latest start times placed on today's date. getInstallationCalendar tests
 * every needed value for null first, so the instance methods use them without checks. The next run
 * time it reports is simply ten minutes from now.
 */
package evvifen.client.time;

import java.util.Calendar;

import evvifen.ws.Site;

/***
 * Responsible for telling when to run a site's script request
 *
 */
public class SiteScriptRunCalendar implements InstallationCalendar
{
    private Site site;

    /***
     * Gets the installation calendar for this site.
     *
     * @param site  The site to get the installation calendar for.
     * @return installation calendar for the site. Never null
     */
    public static InstallationCalendar getInstallationCalendar(Site site)
    {
        // If any of the six values is missing, a NullInstallationCalendar is returned instead; it
        // reports too early and gives no time.
        if ( site != null && site.getScriptRequest() != null &&
         site.getScriptRequest().getEarliestStartDate() != null && site.getScriptRequest().getLatestEndDate() != null &&
         site.getEarliestStartTime() != null && site.getLatestStartTime() != null)
            return new SiteScriptRunCalendar(site);

        return new NullInstallationCalendar();
    }

    SiteScriptRunCalendar(Site site)
    {
        this.site = site;
    }

    @Override
    public Calendar getNextInstallationTime()
    {
        // This value is not cut to the minute and does not depend on the site's window.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MINUTE, 10);
        return cal;
    }

    @Override
    public boolean isTooEarly()
    {
        SimpleCalendar now = new SimpleCalendar();
        SimpleCalendar nowDateOnly = new SimpleCalendar(now.getDate());
        nowDateOnly = new SimpleCalendar(nowDateOnly.setTime(0,0));

        // The start date at midnight, so on the start date itself nowDateOnly is not before it.
        SimpleCalendar startDateOnly = new SimpleCalendar(site.getScriptRequest().getEarliestStartDate());
        startDateOnly = new SimpleCalendar(startDateOnly.setTime(0, 0));
        SimpleCalendar startTimeAndDate = new SimpleCalendar(now.getDate());
        startTimeAndDate = new SimpleCalendar(startTimeAndDate.setTime(site.getEarliestStartTime()));
        // With start date today and earliest start time 22:00, a check at 21:30 is too early. With
        // ignoreInstallTimes set, only the date counts and the same check is not too early.
        if (!site.getScriptRequest().isIgnoreInstallTimes())
            return nowDateOnly.before(startDateOnly) || now.before(startTimeAndDate);
        else
            return nowDateOnly.before(startDateOnly);
    }

    @Override
    public boolean isTooLate()
    {
        SimpleCalendar now = new SimpleCalendar();
        SimpleCalendar nowDateOnly = new SimpleCalendar(now.getDate());
        nowDateOnly = new SimpleCalendar(nowDateOnly.setTime(0,0));

        SimpleCalendar endDateOnly = new SimpleCalendar(site.getScriptRequest().getLatestEndDate());
        endDateOnly = new SimpleCalendar(endDateOnly.setTime(0, 0));

        SimpleCalendar endTimeAndDate = new SimpleCalendar(now.getDate());
        endTimeAndDate = new SimpleCalendar(endTimeAndDate.setTime(site.getLatestStartTime()));

        // Mirrors isTooEarly. On the end date itself the date test passes, and with a latest start
        // time of 23:00 a check at 23:10 is too late unless times are ignored.
        if (!site.getScriptRequest().isIgnoreInstallTimes())
            return nowDateOnly.after(endDateOnly) || now.after(endTimeAndDate);
        else
            return nowDateOnly.after(endDateOnly);
    }
}
