/*
 * Pins the clock by overriding getCurrentDate in an anonymous SiteInstallationCalendar. It then
 * builds a Site whose last UpdateRequest spans given June days and whose earliest and latest start
 * times bound a daily window. Each test asks getNextInstallationTime which start it offers. The
 * window may run past midnight, a start must leave room for the install, and nothing is offered
 * after the last day's window. isTooEarly covers the time before the first day.
 */
package evvifen.client.time;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

import evvifen.util.XmlDateUtil;
import evvifen.ws.Site;
import evvifen.ws.UpdateRequest;

/**
 * The installation window rules, on a clock fixed in June 2026; the request runs from the 1st to the 30th.
 */
class SiteInstallationCalendarTest {

    @Test
    void aWindowWithinOneDay() {
        Site site = site("09:00", "17:00", 1, 30);
        // Before the window opens, the answer is that day's opening time rather than the current
        // time.
        assertEquals("2026-06-10 09:00", next(site, 10, "08:00"));
        // Inside the window, the current minute itself is the answer.
        assertEquals("2026-06-10 12:00", next(site, 10, "12:00"));
        assertEquals("2026-06-11 09:00", next(site, 10, "17:00")); // the last 40 minutes are the install's
    }

    @Test
    void aWindowAcrossMidnight() {
        Site site = site("22:00", "02:00", 1, 30);
        assertEquals("2026-06-10 00:30", next(site, 10, "00:30")); // inside the window that opened yesterday
        // In daytime, outside the night window, the next start is this evening's opening.
        assertEquals("2026-06-10 22:00", next(site, 10, "10:00"));
    }

    @Test
    void aWindowShorterThanTheInstallIsTooLate() {
        InstallationCalendar calendar = calendar(site("10:00", "10:30", 1, 30), 10, "08:00");
        assertNull(calendar.getNextInstallationTime());
        // Because no day has a possible start, the calendar counts as too late, although the
        // request runs until the 30th.
        assertTrue(calendar.isTooLate());
    }

    @Test
    void nothingAfterTheWindowOfTheLastDay() {
        Site day = site("09:00", "17:00", 1, 10);
        assertEquals("2026-06-10 09:00", next(day, 10, "08:00"));
        // The 11th is past the request's last day, the 10th, so even a morning before the day
        // window opens gives nothing.
        assertEquals(null, next(day, 11, "08:00"));
        Site night = site("22:00", "02:00", 1, 10);
        assertEquals("2026-06-10 22:00", next(night, 10, "10:00"));
        assertEquals("2026-06-11 00:30", next(night, 11, "00:30")); // the last day's window
        // By 10:00 on the 11th, the window that opened on the 10th has closed, and no later window
        // belongs to the request.
        assertEquals(null, next(night, 11, "10:00"));
    }

    @Test
    void tooEarlyBeforeTheRequestsFirstDay() {
        Site site = site("09:00", "17:00", 11, 30);
        // At 23:00 on the 10th, a request that starts on the 11th has not begun.
        assertTrue(calendar(site, 10, "23:00").isTooEarly());
        // Midnight of the first day already counts as inside the request.
        assertFalse(calendar(site, 11, "00:00").isTooEarly());
    }

    private static String next(Site site, int day, String time) {
        Calendar next = calendar(site, day, time).getNextInstallationTime();
        // The expected strings in the assertions use the yyyy-MM-dd HH:mm form, and null is passed
        // through for the cases where nothing is offered.
        return next == null ? null : new SimpleCalendar(next).toString();
    }

    private static InstallationCalendar calendar(Site site, int day, String time) {
        SimpleCalendar now = new SimpleCalendar(june(day, time));
        // The override has no modifier, so getCurrentDate is package-private, and this trick only
        // works from the same package.
        return new SiteInstallationCalendar(site) {
            @Override
            SimpleCalendar getCurrentDate() {
                return now;
            }
        };
    }

    private static Site site(String earliestStart, String latestStart, int firstDay, int lastDay) {
        UpdateRequest request = new UpdateRequest();
        request.setEarliestStartDate(XmlDateUtil.cvtCalToXmlCal(june(firstDay, "00:00")));
        request.setLatestEndDate(XmlDateUtil.cvtCalToXmlCal(june(lastDay, "00:00")));
        Site site = new Site();
        site.setLastRequest(request);
        // The start times carry the date of June 1 while the tests run on later days, so the
        // calendar has to use only their hour and minute.
        site.setEarliestStartTime(XmlDateUtil.cvtCalToXmlCal(june(1, earliestStart)));
        site.setLatestStartTime(XmlDateUtil.cvtCalToXmlCal(june(1, latestStart)));
        return site;
    }

    static GregorianCalendar june(int day, String time) {
        String[] hhmm = time.split(":");
        // Hours and minutes come from splitting on ':'. The month uses Calendar.JUNE because
        // Calendar months count from zero. Seconds and milliseconds stay zero, in the default time
        // zone.
        return new GregorianCalendar(2026, Calendar.JUNE, day, Integer.parseInt(hhmm[0]), Integer.parseInt(hhmm[1]));
    }
}
