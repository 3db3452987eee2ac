/*
 * Formats times for display: a seconds count as a two-field duration, and an epoch-millisecond
 * instant as a local wall-clock time.
 */
package app.cast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class TimeFormat {

  /**
   * Shows hours and minutes when at least one hour remains, otherwise minutes and seconds; 3725
   * gives hour 1, minute 62 - 60 = 2, so "01:02", while 125 gives "02:05".
   */
  public static String formatDuration(int seconds) {
    long hour = TimeUnit.SECONDS.toHours(seconds);
    long minute = TimeUnit.SECONDS.toMinutes(seconds) - TimeUnit.HOURS.toMinutes(TimeUnit.SECONDS.toHours(seconds));
    long second = TimeUnit.SECONDS.toSeconds(seconds) - TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(seconds));
    if (hour > 0) {
      return String.format("%02d:%02d", hour, minute);
    } else {
      return String.format("%02d:%02d", minute, second);
    }
  }

  public static String formatClock(long milliseconds){

    // Returned unchanged if formatting throws.
    String hours = "--:--";

    try {
      SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
      dateFormat.setTimeZone(java.util.TimeZone.getDefault());
      hours = dateFormat.format(new Date(milliseconds));
    } catch (Exception ignored) { }

    return hours;
  }

}
