/*
 * Defines ad event types as named constants, each flagged as an ad event, a user action or
 * neither. Every instance registers itself by name in a shared lookup map as it is built, so
 * byName can turn a name back into its type. No constant sets both flags; the click, mute, pause,
 * fullscreen and similar player-control types are the user actions.
 */
package ad.managed;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述广告事件
 */
public final class EventType {

    /**
     * Also the key this instance is stored under in byName.
     */
    public final String name;
    public final boolean isAdEvent;
    public final boolean isUserAction;

    /**
     * Must stay declared above the constants: static fields initialize in textual order, so moving
     * it below them would leave it null when the first constructor runs, and class initialization
     * would fail with a NullPointerException.
     */
    public static final Map<String, EventType> byName = new HashMap<String, EventType>();

    /**
     * Registers itself before its fields are set. A later instance with the same name replaces the
     * earlier one in byName, including a built-in constant, since the constructor is public.
     */
    public EventType(String name, boolean isAdEvent, boolean isUserAction) {
        EventType.byName.put(name, this);
        this.name = name;
        this.isAdEvent = isAdEvent;
        this.isUserAction = isUserAction;
    }

    // 事件类型
    public static final EventType SESSION_CONTENT_START = new EventType("SESSION_CONTENT_START", true, false);
    public static final EventType AD_IMPRESSION = new EventType("AD_IMPRESSION", true, false);
    public static final EventType CREATIVE_VIEW = new EventType("CREATIVE_VIEW", true, false);
    public static final EventType CREATIVE_START = new EventType("CREATIVE_START", true, false);
    public static final EventType CREATIVE_FIRST_QUARTILE = new EventType("CREATIVE_FIRST_QUARTILE", true, false);
    public static final EventType CREATIVE_MID_POINT = new EventType("CREATIVE_MID_POINT", true, false);
    public static final EventType CREATIVE_THIRD_QUARTILE = new EventType("CREATIVE_THIRD_QUARTILE", true, false);
    public static final EventType CREATIVE_COMPLETE = new EventType("CREATIVE_COMPLETE", true, false);
    /**
     * From here through CREATIVE_SKIP, every type is a user action and not an ad event.
     */
    public static final EventType CREATIVE_CLICK_THROUGH = new EventType("CREATIVE_CLICK_THROUGH", false, true);
    public static final EventType CREATIVE_MUTE = new EventType("CREATIVE_MUTE", false, true);
    public static final EventType CREATIVE_UNMUTE = new EventType("CREATIVE_UNMUTE", false, true);
    public static final EventType CREATIVE_PAUSE = new EventType("CREATIVE_PAUSE", false, true);
    public static final EventType CREATIVE_REWIND = new EventType("CREATIVE_REWIND", false, true);
    public static final EventType CREATIVE_RESUME = new EventType("CREATIVE_RESUME", false, true);
    public static final EventType CREATIVE_FULLSCREEN = new EventType("CREATIVE_FULLSCREEN", false, true);
    public static final EventType CREATIVE_EXIT_FULLSCREEN = new EventType("CREATIVE_EXIT_FULLSCREEN", false, true);
    public static final EventType CREATIVE_EXPAND = new EventType("CREATIVE_EXPAND", false, true);
    public static final EventType CREATIVE_COLLAPSE = new EventType("CREATIVE_COLLAPSE", false, true);
    public static final EventType CREATIVE_ACCEPT_INVITATION = new EventType("CREATIVE_ACCEPT_INVITATION", false, true);
    public static final EventType CREATIVE_CLOSE = new EventType("CREATIVE_CLOSE", false, true);
    public static final EventType CREATIVE_SKIP = new EventType("CREATIVE_SKIP", false, true);
    public static final EventType AD_IMPRESSION_VIEWABLE = new EventType("AD_IMPRESSION_VIEWABLE", true, false);
    public static final EventType AD_IMPRESSION_NOT_VIEWABLE = new EventType("AD_IMPRESSION_NOT_VIEWABLE", true, false);
    public static final EventType AD_IMPRESSION_VIEW_UNDETERMINED = new EventType("AD_IMPRESSION_VIEW_UNDETERMINED", true, false);
    /**
     * Flagged as neither an ad event nor a user action, like CUSTOM, CREATIVE_TIME_SPENT and
     * CREATIVE_PROGRESS below.
     */
    public static final EventType VERIFICATION_NOT_EXECUTED = new EventType("VERIFICATION_NOT_EXECUTED", false, false);
    // Custom
    public static final EventType CUSTOM = new EventType("CUSTOM", false, false);
    public static final EventType CREATIVE_TIME_SPENT = new EventType("CREATIVE_TIME_SPENT", false, false);
    public static final EventType CREATIVE_PROGRESS = new EventType("CREATIVE_PROGRESS", false, false);
    /**
     * Unlike the other creative types after CUSTOM, this one counts as an ad event.
     */
    public static final EventType CREATIVE_INTERACTION = new EventType("CREATIVE_INTERACTION", true, false);
    public static final EventType SLOT_START = new EventType("SLOT_START", true, false);
    public static final EventType ERROR = new EventType("ERROR", true, false);
    public static final EventType REPORT = new EventType("REPORT", true, false);

}
