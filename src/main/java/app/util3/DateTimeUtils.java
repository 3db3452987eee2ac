/*
 * Turns epoch-millisecond timestamps into display strings using the device's default locale and
 * time zone. The two relative formatters first ask getDayDifference how many calendar days lie
 * between today and the timestamp. They then choose either a localized label (today, yesterday,
 * tomorrow) followed by the time, or a pattern with a weekday or month. Finally they upper-case
 * the first letter and optionally append "h". The hour-minute helpers format only HH:mm for one or
 * two timestamps.
 */
package app.util3;

import android.util.Pair;

import com.callarix.android.App;
import com.callarix.android.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DateTimeUtils {

    /**
     * Example relative to today: offset 0 at 09:05 gives the today label plus " | 09:05", and
     * offset -1 gives the yesterday label with the same suffix. Offset 1, and offsets 2 to 7 in
     * either direction, give "EEE dd | HH:mm". Anything further away gives "dd MMM | HH:mm".
     */
    public static String formatRelativeDate(long dateTime, boolean addHourTag) {
        //Get offset day between current date and event date
        long offSetDay = getDayDifference(dateTime);
        Calendar filterDate = Calendar.getInstance();
        filterDate.setTimeInMillis(dateTime);
        SimpleDateFormat format;
        // Stays empty except for today and yesterday, where the label is put in front of the
        // time-only pattern.
        String formattedText = "";
        //Format date according to value
        if (Math.abs(offSetDay) > 7) {
            format = new SimpleDateFormat("dd MMM | HH:mm", Locale.getDefault());
        } else if (Math.abs(offSetDay) <= 1) {
            if(offSetDay < 0)
                formattedText = App.appContext.getString(R.string.date_yesterday);
            if(offSetDay == 0)
                formattedText = App.appContext.getString(R.string.date_today);
            // Tomorrow gets no label in this method, so it uses the weekday pattern like the days
            // beyond it.
            if(offSetDay > 0)
                format = new SimpleDateFormat("EEE dd | HH:mm", Locale.getDefault());
            else
                format = new SimpleDateFormat(" | HH:mm", Locale.getDefault());
        } else {
            format = new SimpleDateFormat("EEE dd | HH:mm", Locale.getDefault());
        }
        //format date
        String resultDate = format.format(filterDate.getTime());
        if(!formattedText.isEmpty())
            resultDate = formattedText+resultDate;
        //Capitalize first letter for epg date format
        return resultDate.substring(0, 1).toUpperCase() + resultDate.substring(1) + (addHourTag ? "h" : "");
    }

    /**
     * Get difference in days between current date and event start date
     */
    public static long getDayDifference(long dateTime){
        // Both calendars are cut back to local midnight so only calendar days count: now at 23:50
        // and an event at 00:10 the next day differ by 1, not 0.
        Calendar actualDate = Calendar.getInstance();
        Calendar filterDate = Calendar.getInstance();
        filterDate.setTimeInMillis(dateTime);

        // We only need to check full days that has elapsed so
        // we set hours, minutes,seconds and milliseconds to 0 in both dates
        actualDate.set(Calendar.HOUR_OF_DAY, 0);
        actualDate.set(Calendar.MINUTE, 0);
        actualDate.set(Calendar.SECOND, 0);
        actualDate.set(Calendar.MILLISECOND, 0);
        filterDate.set(Calendar.HOUR_OF_DAY, 0);
        filterDate.set(Calendar.MINUTE, 0);
        filterDate.set(Calendar.SECOND, 0);
        filterDate.set(Calendar.MILLISECOND, 0);

       // Rounding instead of truncating keeps the count whole when a daylight-saving change makes
       // a day 23 or 25 hours long. A negative result means a past day.
       return Math.round((double) (filterDate.getTimeInMillis() - actualDate.getTimeInMillis())
                / TimeUnit.DAYS.toMillis(1));
    }


    public static String formatDayWithRelative(long dateTime, boolean addHourTag) {
        //Get offset day between current date and event date
        long offSetDay = getDayDifference(dateTime);
        Calendar filterDate = Calendar.getInstance();
        filterDate.setTimeInMillis(dateTime);
        SimpleDateFormat format;
        String formattedText = "";
        //Format date according to value
        if (Math.abs(offSetDay) > 1) {
            // More than one day away in either direction shows the full weekday name. Within one
            // day the label replaces the date, e.g. tomorrow at 20:00 becomes the tomorrow label
            // plus " | 20:00".
            format = new SimpleDateFormat("EEEE dd | HH:mm",
                    Locale.getDefault());
        } else{
            // Today is the default label, replaced below for yesterday and tomorrow.
            formattedText = App.appContext.getString(R.string.date_today);
            if(offSetDay < 0)
                formattedText = App.appContext.getString(R.string.date_yesterday);
            if(offSetDay > 0)
                formattedText = App.appContext.getString(R.string.date_tomorrow);
            format = new SimpleDateFormat(" | HH:mm",
                    Locale.getDefault());
        }
        //format date
        String resultDate = format.format(filterDate.getTime());
        if(!formattedText.isEmpty())
            resultDate = formattedText+resultDate;
        //Capitalize first letter for epg date format
        return resultDate.substring(0, 1).toUpperCase() + resultDate.substring(1) + (addHourTag ? "h" : "");
    }
    /**
     * Date only, with the day, the full month name in the default locale, and a four-digit year;
     * no time part.
     */
    public static String formatLongDate(long dateTime) {
        Calendar filterDate = Calendar.getInstance();
        filterDate.setTimeInMillis(dateTime);

        return new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(filterDate.getTime());
    }

    public static String formatHourMinute(long dateTime, boolean addHourTag) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateTime);
        return dateFormat.format(calendar.getTime()).concat(addHourTag ? "h" : "");
    }

    public static Pair<String, String> formatHourMinutePair(long initDateTime, long endDateTime, boolean addHourTag) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(initDateTime);
        String initTime = dateFormat.format(calendar.getTime()).concat(addHourTag ? "h" : "");
        // The same calendar and formatter are reused for the end time, and both strings get the
        // same optional "h" suffix.
        calendar.setTimeInMillis(endDateTime);
        String endTime = dateFormat.format(calendar.getTime()).concat(addHourTag ? "h" : "");
        return new Pair<>(initTime, endTime);
    }
}
