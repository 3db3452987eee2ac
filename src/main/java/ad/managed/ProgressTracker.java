/*
 * Holds content playback position and the last refresh time, and answers offset queries by trigger
 * type. The session updates these fields before asking the scheduler for a break.
 */
package ad.managed;

import com.velmenix.pulse.Trigger;
import java.util.Calendar;

public class ProgressTracker {
  public float startOffset;
  public float endOffset;
  public float lastPosition;
  public long lastTimeMillis;

  public ProgressTracker() {
    // Starting 100 days back makes the elapsed-time offset large until the session stores a real
    // refresh time.
    Calendar cal = Calendar.getInstance();
    cal.add(Calendar.DATE, -100);
    lastTimeMillis = cal.getTimeInMillis();
  }

  public long getOffset(com.velmenix.pulse.Trigger.TriggerType type) {
    // selected by the position of the type in its enum
    switch(type.ordinal())
    {
      case 3:{
        return (long) startOffset;
      }
      case 4:{
        return (long) endOffset;
      }
      case 5:{
        // Whole seconds since lastTimeMillis, truncated by integer division; for example, 2500 ms
        // gives 2.
        return (Calendar.getInstance().getTimeInMillis() - lastTimeMillis) / 1000;
      }
      default:{
        return 0;
      }
    }
  }
}
