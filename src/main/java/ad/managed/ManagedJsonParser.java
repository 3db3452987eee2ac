/*
 * Static helpers for reading ad JSON and ad timing. Each JSON getter wraps one org.json accessor.
 * When the key or index is missing or has the wrong type, the getter reports a warning through the
 * shared logger and returns a sentinel instead of throwing. parseTimeOffset turns clock-style
 * offsets into seconds, and toEventType maps tracking event names onto EventType constants.
 */
package ad.managed;

import com.velmenix.pulse.Error;
import com.velmenix.pulse.Event;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ManagedJsonParser {
  /**
   * Shared by every helper. Setting it to null silences the warnings without changing the returned
   * values.
   */
  public static EventDispatcher logger = new EventDispatcher();

  /**
   * Reads colon-separated fields from the right as seconds, minutes and hours. For example,
   * "1:02:03.5" gives 3.5 + 2*60 + 1*3600 = 3723.5, and "45" gives 45.0. A null input or any field
   * that fails to parse yields NaN.
   */
  public static float parseTimeOffset(String offset) {
    if (offset == null) {
      return Float.NaN;
    }

    String[] parts = offset.split(":");
    if (parts == null || parts.length == 0) {
      return Float.NaN;
    }

    try {
      float sec;
      int min, hour;
      sec = parts.length >= 1 && !Float.isNaN(Float.parseFloat(parts[parts.length - 1])) ?
        Float.parseFloat(parts[parts.length - 1]) : 0.0f;
      // The minutes and hours fields pass the float check but are then read with Integer.parseInt.
      // So "1.5:10" throws NumberFormatException and returns NaN.
      min = parts.length >= 2 && !Float.isNaN(Float.parseFloat(parts[parts.length - 2])) ?
        Integer.parseInt(parts[parts.length - 2]) : 0;
      hour = parts.length >= 3 && !Float.isNaN(Float.parseFloat(parts[parts.length - 3])) ?
        Integer.parseInt(parts[parts.length - 3]) : 0;
      return sec + (min * 60) + (hour * 3600);
    } catch(NumberFormatException e) {
      return Float.NaN;
    }
  }

  /**
   * JSONObject.getJSONArray throws when the key is absent or not an array. That case becomes a
   * CODE_14 warning carrying parseString and a null result. A null json argument is not caught.
   */
  public static JSONArray getJsonArray(JSONObject json, String key, String parseString) {
    try {
      return json.getJSONArray(key);
    } catch (JSONException e) {
      if (logger != null) {
        Error err = new Error(Error.Category.CORE, Error.ErrorCode.CODE_14, parseString);
        logger.dispatch(new Event(Event.EventType.AD, Event.EventStatus.WARNING, err));
      }
      return null;
    }
  }

  /**
   * Same pattern for an array element: an out-of-range index or a non-object value gives a warning
   * and null.
   */
  public static JSONObject getJsonObjectAt(JSONArray jsonArray, int index, String parseString) {
    try {
      return jsonArray.getJSONObject(index);
    } catch (JSONException e) {
      if (logger != null) {
        Error err = new Error(Error.Category.CORE, Error.ErrorCode.CODE_14, parseString);
        logger.dispatch(new Event(Event.EventType.AD, Event.EventStatus.WARNING, err));
      }
      return null;
    }
  }

  /**
   * Integer.MIN_VALUE is the not-found sentinel, so callers must compare against it rather than
   * null.
   */
  public static int getIntOrDefault(JSONObject obj, String key, String parseString) {
    try {
      return obj.getInt(key);
    } catch (JSONException e) {
      if (logger != null) {
        Error err = new Error(Error.Category.CORE, Error.ErrorCode.CODE_14, parseString);
        logger.dispatch(new Event(Event.EventType.AD, Event.EventStatus.WARNING, err));
      }
      return Integer.MIN_VALUE;
    }
  }

  /**
   * A missing index or an element that is not a string gives a warning and null.
   */
  public static String getStringAt(JSONArray jsonArray, int index, String parseString) {
    try {
      return jsonArray.getString(index);
    } catch (JSONException e) {
      if (logger != null) {
        Error err = new Error(Error.Category.CORE, Error.ErrorCode.CODE_14, parseString);
        logger.dispatch(new Event(Event.EventType.AD, Event.EventStatus.WARNING, err));
      }
      return null;
    }
  }

  /**
   * The first four names are matched case-sensitively with equals, including the numeric codes
   * "10" and "100". All other names match ignoring case, so "FIRSTQUARTILE" still maps to
   * CREATIVE_FIRST_QUARTILE. The Linear variants of acceptInvitation and close share the plain
   * constant. Anything unmatched becomes CUSTOM, and a null value throws NullPointerException.
   */
  public static EventType toEventType(String value) {
    if (value.equals("contentStart")) {
      return EventType.SESSION_CONTENT_START;
    } else if (value.equals("slotStart")) {
      return EventType.SLOT_START;
    } else if (value.equals("10")) {
      return EventType.CREATIVE_INTERACTION;
    } else if (value.equals("100")) {
      return EventType.CREATIVE_TIME_SPENT;
    } else if (value.compareToIgnoreCase("creativeView") == 0) {
      return EventType.CREATIVE_VIEW;
    } else if (value.compareToIgnoreCase("start") == 0) {
      return EventType.CREATIVE_START;
    } else if (value.compareToIgnoreCase("firstQuartile") == 0) {
      return EventType.CREATIVE_FIRST_QUARTILE;
    } else if (value.compareToIgnoreCase("midpoint") == 0) {
      return EventType.CREATIVE_MID_POINT;
    } else if (value.compareToIgnoreCase("thirdQuartile") == 0) {
      return EventType.CREATIVE_THIRD_QUARTILE;
    } else if (value.compareToIgnoreCase("complete") == 0) {
      return EventType.CREATIVE_COMPLETE;
    } else if (value.compareToIgnoreCase("progress") == 0) {
      return EventType.CREATIVE_PROGRESS;
    } else if (value.compareToIgnoreCase("mute") == 0) {
      return EventType.CREATIVE_MUTE;
    } else if (value.compareToIgnoreCase("unmute") == 0) {
      return EventType.CREATIVE_UNMUTE;
    } else if (value.compareToIgnoreCase("pause") == 0) {
      return EventType.CREATIVE_PAUSE;
    } else if (value.compareToIgnoreCase("rewind") == 0) {
      return EventType.CREATIVE_REWIND;
    } else if (value.compareToIgnoreCase("resume") == 0) {
      return EventType.CREATIVE_RESUME;
    } else if (value.compareToIgnoreCase("fullscreen") == 0) {
      return EventType.CREATIVE_FULLSCREEN;
    } else if (value.compareToIgnoreCase("exitFullscreen") == 0) {
      return EventType.CREATIVE_EXIT_FULLSCREEN;
    } else if (value.compareToIgnoreCase("expand") == 0) {
      return EventType.CREATIVE_EXPAND;
    } else if (value.compareToIgnoreCase("collapse") == 0) {
      return EventType.CREATIVE_COLLAPSE;
    } else if (value.compareToIgnoreCase("acceptInvitation") == 0) {
      return EventType.CREATIVE_ACCEPT_INVITATION;
    } else if (value.compareToIgnoreCase("acceptInvitationLinear") == 0) {
      return EventType.CREATIVE_ACCEPT_INVITATION;
    } else if (value.compareToIgnoreCase("close") == 0) {
      return EventType.CREATIVE_CLOSE;
    } else if (value.compareToIgnoreCase("closeLinear") == 0) {
      return EventType.CREATIVE_CLOSE;
    } else if (value.compareToIgnoreCase("skip") == 0) {
      return EventType.CREATIVE_SKIP;
    } else if (value.compareToIgnoreCase("Viewable") == 0) {
      return EventType.AD_IMPRESSION_VIEWABLE;
    } else if (value.compareToIgnoreCase("NotViewable") == 0) {
      return EventType.AD_IMPRESSION_NOT_VIEWABLE;
    } else if (value.compareToIgnoreCase("ViewUndetermined") == 0) {
      return EventType.AD_IMPRESSION_VIEW_UNDETERMINED;
    } else if (value.compareToIgnoreCase("verificationNotExecuted") == 0) {
      return EventType.VERIFICATION_NOT_EXECUTED;
    } else {
      return EventType.CUSTOM;
    }
  }

  /**
   * Absent or non-object values give a warning and null.
   */
  public static JSONObject getJsonObject(JSONObject obj, String key, String parseString) {
    try {
      return obj.getJSONObject(key);
    } catch (JSONException e) {
      if (logger != null) {
        Error err = new Error(Error.Category.CORE, Error.ErrorCode.CODE_14, parseString);
        logger.dispatch(new Event(Event.EventType.AD, Event.EventStatus.WARNING, err));
      }
      return null;
    }
  }

  /**
   * Absent or non-string values give a warning and null.
   */
  public static String getString(JSONObject json, String key, String parseString) {
    try {
      return json.getString(key);
    } catch (JSONException e) {
      if (logger != null) {
        Error err = new Error(Error.Category.CORE, Error.ErrorCode.CODE_14, parseString);
        logger.dispatch(new Event(Event.EventType.AD, Event.EventStatus.WARNING, err));
      }
      return null;
    }
  }

}
