package evvifen.client.time;

import java.util.Calendar;

/***
 * Calendar used when a site has no valid installation window; it never gives an installation time
 *
 */
public class NullInstallationCalendar implements InstallationCalendar
{
    @Override
    public Calendar getNextInstallationTime()
    {
        return null;
    }

    /**
     * Always true and never gives a time, so a site without a complete window is never ready to
     * install.
     */
    @Override
    public boolean isTooEarly()
    {
        return true;
    }

    @Override
    public boolean isTooLate()
    {
        return false;
    }

}
