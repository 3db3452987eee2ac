/*
 * Accumulates log text in a per-instance string, filtered by a level from 1 to 4, and writes it to
 * Android's log as one debug entry when flush is called. All constructors reach the three-argument
 * one, which may adjust the level from a stored preference, and each log method returns this so
 * calls can be chained.
 */
package app.core;

import android.content.Context;
import android.os.Process;
import android.util.Log;

import app.push.data.ErrorModel;
import app.push.data.LogLevel;
import app.support.Preferences;

/**
 * Buffered logger. Levels: 1 debug, 2 info, 3 warning, 4 critical;
 * a message is buffered when its level is at least the configured one.
 */
public class DebugLog {
    private String tag;
    private String buffer = "";
    private int level = 1;

    public DebugLog(String tag) {
        this(tag, null);
    }

    public DebugLog(String tag, Context context){
        this(tag, 1, context);
    }

    /**
     * A null tag throws here. Longer tags keep their first 23 characters, and only a logLevel from
     * 1 to 4 replaces the default 1.
     */
    public DebugLog(String tag, Integer logLevel, Context context) {
        this.tag = tag;
        if (this.tag.length() > 23) {
            this.tag = this.tag.substring(0, 23);
        }
        if (logLevel != null && logLevel >= 1 && logLevel <= 4) {
            level = logLevel;
        }
        if (context != null) {
            // Without debug mode, info level is raised to warning
            boolean dbg = Preferences.getLogLevel(context) == LogLevel.DEBUG;
            // Without debug mode, 4 stays 4, while 1, null or out-of-range values keep the level
            // set above; in debug mode the passed level stands.
            if (!dbg && logLevel != null && logLevel >= 2 && logLevel < 4) {
                level = 3;
            } else if (!dbg && logLevel != null && logLevel == 4) {
                level = logLevel;
            } else {
                return;
            }
        }
    }

    /**
     * Level never exceeds 4, so critical text and error objects are always kept.
     */
    public final DebugLog logCritical(String text) {
        if (level <= 4) {
            buffer += text;
            Process.myTid();
        }
        return this;
    }

    public final DebugLog logInfo(String text) {
        if (this.level <= 2) {
            this.buffer += text;
            Process.myTid();
        }
        return this;
    }

    public final DebugLog logErrorObject(ErrorModel error) {
        if (this.level <= 4) {
            this.buffer += error.getErrorCode() + " " + error.getErrorCode().getErrorId() + ": " + error.getErrorMessage();
            Process.myTid();
        }
        return this;
    }

    public final DebugLog logWarning(String text) {
        if (this.level <= 3) {
            this.buffer += text;
            Process.myTid();
        }
        return this;
    }

    public final DebugLog logDebug(String text) {
        if (this.level <= 1) {
            this.buffer += text;
            Process.myTid();
        }
        return this;
    }

    /**
     * Clears the buffer even when it is empty, so each flush starts a new batch.
     */
    public final void flush() {
        if (this.buffer.length() > 0) {
            Log.d(this.tag, this.buffer);
        }
        this.buffer = "";
    }
}
