/*
 * Sends messages to android.util.Log under a tag that starts with TRuntime. Each method builds the
 * tag through buildTag and checks Log.isLoggable for its level, and only then formats the message,
 * so a disabled level never calls String.format.
 */
package app.log;

import android.os.Build;
import android.util.Log;

public final class RuntimeLogger {

    public static void logDebugArg(final String tag, final String message, final Object param) {
        String prefixedTag = RuntimeLogger.buildTag(tag);
        // Level 3 is Log.DEBUG; the other methods use 4, 5 and 6, matching Log.INFO, Log.WARN and
        // Log.ERROR.
        if (Log.isLoggable(prefixedTag, 3)) {
            String prefixedMessage = String.format(message, param);
            Log.d(prefixedTag, prefixedMessage);
        }
    }

    /**
     * Varargs form: params fill every format specifier in message.
     */
    public static void logDebug(final String tag, final String message, Object... params) {
        String prefixedTag = RuntimeLogger.buildTag(tag);
        if (Log.isLoggable(prefixedTag, 3)) {
            String prefixedMessage = String.format(message, params);
            Log.d(prefixedTag, prefixedMessage);
        }
    }

    public static void logError(final String tag, final String message, final Throwable throwable) {
        String prefixedTag = RuntimeLogger.buildTag(tag);
        if (Log.isLoggable(prefixedTag, 6)) {
            // The message goes to Log.e unformatted, so any % in it prints as is; Log.e appends
            // the throwable's stack trace.
            Log.e(prefixedTag, message, throwable);
        }
    }

    public static void logInfo(final String tag, final String message, final Object param) {
        String prefixedTag = RuntimeLogger.buildTag(tag);
        if (Log.isLoggable(prefixedTag, 4)) {
            String prefixMessage = String.format(message, param);
            Log.i(prefixedTag, prefixMessage);
        }
    }

    public static void logWarning(final String tag, final String message, final Object param) {
        String prefixedTag = RuntimeLogger.buildTag(tag);
        if (Log.isLoggable(prefixedTag, 5)) {
            String prefixMessage = String.format(message, param);
            Log.w(prefixedTag, prefixMessage);
        }
    }

    // Before API 26 log tags are limited to 23 characters
    private static String buildTag(String tag) {
        if (Build.VERSION.SDK_INT < 26) {
            return RuntimeLogger.truncateTag("TRuntime.", tag);
        }
        return "TRuntime." + tag;
    }

    /**
     * Example: tag "ConnectionMonitorService" gives "TRuntime.ConnectionMonitorService" (33
     * characters), which is cut to "TRuntime.ConnectionMoni" (23 characters); shorter tags pass
     * through whole.
     */
    private static String truncateTag(String module, String tag) {
        String truncatedTag = module + tag;
        int truncatedTagLength = truncatedTag.length();
        if (truncatedTagLength > 23) {
            truncatedTag = truncatedTag.substring(0, 23);
        }
        return truncatedTag;
    }
}
