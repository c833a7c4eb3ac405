/*
 * Holds one moment cut down to whole minutes and hands out changed copies of it as plain Calendar
 * objects. Each setter and adder starts from toCalendar(), changes that copy and returns it, so
 * the wrapped value never changes after construction. Callers chain steps by wrapping each result
 * in a new SimpleCalendar. Comparisons, equality and formatting all work on the minute-precision
 * value, so two readings taken in the same minute compare equal.
 */
package evvifen.client.time;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.xml.datatype.XMLGregorianCalendar;

import evvifen.util.XmlDateUtil;

/***
 * Provides a simple way to deal with date and time stuff in java
 *
 */
public class SimpleCalendar
{
    /**
     * Set once by every constructor and never handed out; toCalendar copies its time instead.
     */
    final GregorianCalendar calendar;

    /**
     * The current time, cut to the minute by the Calendar constructor.
     */
    public SimpleCalendar()
    {
        this(Calendar.getInstance());
    }
    public SimpleCalendar(Calendar calendar)
    {
        // strip out the seconds and milliseconds
        this.calendar = new GregorianCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
    }


    public SimpleCalendar(XMLGregorianCalendar calendar)
    {
        // XMLGregorianCalendar months run 1 to 12 while Calendar months start at 0, so XML month 3
        // becomes Calendar.MARCH (2). Only the fields are read, so any zone offset in the XML
        // value is not applied.
        this.calendar = new GregorianCalendar(calendar.getYear(), calendar.getMonth() -1, calendar.getDay(), calendar.getHour(), calendar.getMinute());
    }

    public SimpleCalendar(SimpleCalendar calendar)
    {
        this(calendar.toCalendar());
    }

    /****
     * Returns the simplified calendar into a regular calendar object
     *
     * @return
     */
    public Calendar toCalendar()
    {
        // A new Calendar on each call lets callers change the result without touching this object.
        Calendar retValue = Calendar.getInstance();
        retValue.setTime(calendar.getTime());
        return retValue;
    }

    public Calendar setDate(Calendar date)
    {
        Calendar retValue = toCalendar();
        // set() is lenient, so hour and minute are kept while an out-of-range day rolls over:
        // setDate(2024, 1, 30) gives March 1, because months are 0-based.
        retValue.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        return retValue;
    }

    public Calendar setDate(XMLGregorianCalendar date)
    {
        Calendar retValue = toCalendar();
        retValue.set(date.getYear(), date.getMonth() -1,date.getDay());
        return retValue;
    }

    public Calendar setDate(int year, int month, int date)
    {
        Calendar retValue = toCalendar();
        retValue.set(year, month, date);
        return retValue;
    }


    public Calendar setTime(Calendar time)
    {
        Calendar retValue = toCalendar();
        retValue.set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY));
        retValue.set(Calendar.MINUTE, time.get(Calendar.MINUTE));
        return retValue;
    }

    public Calendar setTime(XMLGregorianCalendar time)
    {
        Calendar retValue = toCalendar();
        retValue.set(Calendar.HOUR_OF_DAY, time.getHour());
        retValue.set(Calendar.MINUTE, time.getMinute());
        return retValue;
    }

    public Calendar setTime(int hours, int minutes)
    {
        Calendar retValue = toCalendar();
        // Seconds and milliseconds stay zero from the constructor; an hour of 25 rolls forward to
        // 01:00 on the next day.
        retValue.set(Calendar.HOUR_OF_DAY, hours);
        retValue.set(Calendar.MINUTE, minutes);
        return retValue;
    }

    public Calendar addDay(int days)
    {
        Calendar retValue = toCalendar();
        retValue.add(Calendar.DAY_OF_MONTH, days);
        return retValue;
    }

    public Calendar addHour(int hours)
    {
        Calendar retValue = toCalendar();
        retValue.add(Calendar.HOUR_OF_DAY, hours);
        return retValue;
    }

    public Calendar addMinute(int minutes)
    {
        Calendar retValue = toCalendar();
        // add() carries into larger fields, so addMinute(-40) at 00:10 gives 23:30 on the previous
        // day.
        retValue.add(Calendar.MINUTE, minutes);
        return retValue;
    }

    @Override
    public String toString()
    {
        // A new formatter is built on each call because SimpleDateFormat keeps state between uses.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return df.format(calendar.getTime());
    }

    public boolean before(SimpleCalendar when)
    {
        // The comparison is strict: two values in the same minute are neither before nor after
        // each other.
        return calendar.before(when.calendar);
    }

    public boolean after(SimpleCalendar when)
    {
        return calendar.after(when.calendar);
    }


    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final SimpleCalendar other = (SimpleCalendar) obj;
        // GregorianCalendar.equals also compares settings such as time zone and leniency, not only
        // the moment.
        if (this.calendar != other.calendar && (this.calendar == null || !this.calendar.equals(other.calendar))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 5;
        hash = 47 * hash + (this.calendar != null ? this.calendar.hashCode() : 0);
        return hash;
    }

    public XMLGregorianCalendar toXmlGregorianCalendar()
    {
        return XmlDateUtil.cvtCalToXmlCal(calendar);
    }

    /***
     * Returns the same value as toCalendar except with the time set to 00:00
     *
     * @return
     */
    public Calendar getDate()
    {
        // Seconds are already zero, so clearing hour and minute gives midnight at the start of the
        // same day, which the date-only checks compare against.
        Calendar retValue = toCalendar();
        retValue.set(Calendar.HOUR_OF_DAY, 0);
        retValue.set(Calendar.MINUTE, 0);
        return retValue;
    }
}
