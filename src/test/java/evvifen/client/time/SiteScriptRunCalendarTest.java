/*
 * Builds a Site carrying a ScriptRequest whose date range is given in days relative to today. It
 * checks isTooEarly and isTooLate on the calendar returned by
 * SiteScriptRunCalendar.getInstallationCalendar. The real clock is used, so the dates move with
 * the day the test runs. When ignoreInstallTimes is false, the site's daily start times also
 * decide the result.
 */
package evvifen.client.time;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

import evvifen.util.XmlDateUtil;
import evvifen.ws.ScriptRequest;
import evvifen.ws.Site;

/**
 * The script request's window, around today's date.
 */
class SiteScriptRunCalendarTest {

    @Test
    void tooEarlyAndTooLateByDate() {
        // A range from tomorrow to the day after has not begun yet.
        assertTrue(calendar(1, 2, "00:00", "23:59", true).isTooEarly());
        // A range that ended yesterday has passed.
        assertTrue(calendar(-2, -1, "00:00", "23:59", true).isTooLate());
        InstallationCalendar today = calendar(0, 0, "00:00", "23:59", true);
        assertFalse(today.isTooEarly());
        assertFalse(today.isTooLate());
    }

    @Test
    void byTheSiteTimesUnlessIgnored() {
        // The site's times allow no minute of the day (but 23:59 and 00:00).
        InstallationCalendar bySiteTimes = calendar(-1, 1, "23:59", "00:00", false);
        // With no usable window today, the calendar reports both too early and too late, even
        // though today lies inside the date range.
        assertTrue(bySiteTimes.isTooEarly());
        assertTrue(bySiteTimes.isTooLate());
        InstallationCalendar ignoringThem = calendar(-1, 1, "23:59", "00:00", true);
        // Once the site times are ignored, only the dates count, and today lies between yesterday
        // and tomorrow.
        assertFalse(ignoringThem.isTooEarly());
        assertFalse(ignoringThem.isTooLate());
    }

    private static InstallationCalendar calendar(int firstDay, int lastDay, String earliestStart, String latestStart,
            boolean ignoreInstallTimes) {
        ScriptRequest request = new ScriptRequest();
        request.setEarliestStartDate(XmlDateUtil.cvtCalToXmlCal(today(firstDay)));
        request.setLatestEndDate(XmlDateUtil.cvtCalToXmlCal(today(lastDay)));
        request.setIgnoreInstallTimes(ignoreInstallTimes);
        Site site = new Site();
        site.setScriptRequest(request);
        site.setEarliestStartTime(XmlDateUtil.cvtCalToXmlCal(SiteInstallationCalendarTest.june(1, earliestStart)));
        site.setLatestStartTime(XmlDateUtil.cvtCalToXmlCal(SiteInstallationCalendarTest.june(1, latestStart)));
        return SiteScriptRunCalendar.getInstallationCalendar(site);
    }

    private static GregorianCalendar today(int days) {
        GregorianCalendar day = new GregorianCalendar();
        // add rolls over month and year ends, so an offset of -1 on the 1st still gives yesterday.
        // Each date keeps the current time of day, not midnight.
        day.add(GregorianCalendar.DAY_OF_MONTH, days);
        return day;
    }
}
