/*
 * Collects log text in a per-instance buffer and writes it as one Log.d entry on flush. A minimum
 * level from 1 to 4 decides which of the debug, info, warning and error calls append; it is read
 * from stored preferences when a context is given. Each appender returns the logger, so calls can
 * be chained before flush: info("a").info("b").flush() logs "ab".
 */
package app.support;

import android.content.Context;
import android.util.Log;

import app.push.data.ErrorModel;
import app.push.data.LogLevel;

public class Logger {
	private String tag;
    private String buffer = "";
    // 1 debug, 2 info, 3 warning, 4 error
    private int level = 1;
	
	public Logger(String tag) {
		this(tag, null);
	}

    public Logger(String tag, Context context) {
        this.tag = tag;
        LogLevel logLevel = context != null ? Preferences.getLogLevel(context) : null;
        int logLevelValue = logLevel != null ? logLevel.getLevel() : 1;
        // Tags are cut to 23 characters, the limit that older Android releases enforce.
        if (this.tag.length() > 23) {
            this.tag = this.tag.substring(0, 23);
        }
        if(logLevelValue >= 1 && logLevelValue <= 4)
            this.level = logLevelValue;
        // With a context, the info level is raised to warning.
        if(context != null && (logLevelValue >= 2 && logLevelValue < 4))
            this.level = 3;
    }

    /**
     * Only 2, 3 and 4 map to other levels. A 0 from a missing preference, or any other value,
     * falls to DEBUG.
     */
    public static LogLevel toLogLevel(int loglevel) {
        LogLevel logLevel = LogLevel.DEBUG;
        if (loglevel == 2){
            logLevel = LogLevel.INFO;
        } else if (loglevel == 3){
            logLevel = LogLevel.WARNING;
        } else if (loglevel == 4){
            logLevel = LogLevel.ERROR;
        }
        return logLevel;
    }

	public final Logger debug(String value) {
        if(level <= 1) {
            this.buffer += value;
            android.os.Process.myTid();
        }
		return this;
	}
	
	public final Logger info(String value) {
        if(level <= 2) {
            this.buffer += value;
            android.os.Process.myTid();
        }
		return this;
	}
	
	public final Logger warning(String value) {
        if(level <= 3) {
            this.buffer += value;
            android.os.Process.myTid();
        }
		return this;
	}

    public final Logger error(String value) {
        // The constructor keeps level between 1 and 4, so error and errorWithCode always append.
        if(level <= 4) {
            this.buffer += value;
            android.os.Process.myTid();
        }
        return this;
    }

    public final Logger errorWithCode(ErrorModel value) {
        if(level <= 4) {
            // Appends the text as "code id: message". Both value and its error code must be
            // non-null.
            this.buffer += value.getErrorCode() + " "+ value.getErrorCode().getErrorId() + ": " + value.getErrorMessage();
            android.os.Process.myTid();
        }
        return this;
    }

	public final void flush() {
		if (this.buffer.length() > 0) {
			// Every level is written through Log.d. The buffer is reset even when nothing was
			// logged.
			Log.d(tag, buffer);
		}
		this.buffer = "";
	}
}
