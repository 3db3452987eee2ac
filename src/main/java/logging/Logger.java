package logging;

import android.util.Log;

import timber.log.Timber;

/**
 * The app's log: static calls by level, each with a format string and its arguments, or a
 * throwable (with or without a message). Everything goes through Timber, so nothing is written
 * until a tree is planted; {@link Sink} is the tree the app plants. {@link #log}, {@link #appLogger}
 * and {@link #instance} give the same calls on an object, for code that keeps a logger.
 */
public final class Logger {

    public static final Sink log = new Sink();
    public static final Sink appLogger = log;
    public static final Sink instance = log;

    private Logger() {
    }

    private static void write(int priority, Throwable t, String message, Object... args) {
        Timber.log(priority, t, message, args);
    }

    // debug

    public static void debug(String message, Object... args) {
        write(Log.DEBUG, null, message, args);
    }

    public static void d(String message, Object... args) {
        write(Log.DEBUG, null, message, args);
    }

    public static void d(Throwable t) {
        write(Log.DEBUG, t, null);
    }

    public static void debugFormat(String message, Object... args) {
        write(Log.DEBUG, null, message, args);
    }

    public static void logDebug(String message, Object... args) {
        write(Log.DEBUG, null, message, args);
    }

    public static void log(String message, Object... args) {
        write(Log.DEBUG, null, message, args);
    }

    // verbose

    public static void trace(String message, Object... args) {
        write(Log.VERBOSE, null, message, args);
    }

    public static void verbose(String message, Object... args) {
        write(Log.VERBOSE, null, message, args);
    }

    // info

    public static void info(String message, Object... args) {
        write(Log.INFO, null, message, args);
    }

    public static void i(String message, Object... args) {
        write(Log.INFO, null, message, args);
    }

    public static void logInfo(String message, Object... args) {
        write(Log.INFO, null, message, args);
    }

    public static void logMessage(String message, Object... args) {
        write(Log.INFO, null, message, args);
    }

    // warn

    public static void warn(String message, Object... args) {
        write(Log.WARN, null, message, args);
    }

    public static void warn(Throwable t) {
        write(Log.WARN, t, null);
    }

    public static void warn(Throwable t, String message, Object... args) {
        write(Log.WARN, t, message, args);
    }

    public static void warning(String message, Object... args) {
        write(Log.WARN, null, message, args);
    }

    public static void w(String message, Object... args) {
        write(Log.WARN, null, message, args);
    }

    // error

    public static void error(String message, Object... args) {
        write(Log.ERROR, null, message, args);
    }

    public static void error(Throwable t) {
        write(Log.ERROR, t, null);
    }

    public static void error(Throwable t, String message, Object... args) {
        write(Log.ERROR, t, message, args);
    }

    public static void e(String message, Object... args) {
        write(Log.ERROR, null, message, args);
    }

    public static void e(Throwable t) {
        write(Log.ERROR, t, null);
    }

    public static void e(Throwable t, String message, Object... args) {
        write(Log.ERROR, t, message, args);
    }

    public static void exception(Throwable t) {
        write(Log.ERROR, t, null);
    }

    public static void exceptionWithMessage(Throwable t, String message, Object... args) {
        write(Log.ERROR, t, message, args);
    }

    public static void errorWithMessage(Throwable t, String message, Object... args) {
        write(Log.ERROR, t, message, args);
    }

    public static void logException(Throwable t) {
        write(Log.ERROR, t, null);
    }

    public static void logThrowable(Throwable t) {
        write(Log.ERROR, t, null);
    }

    public static void logFailure(Throwable t) {
        write(Log.ERROR, t, null);
    }

    public static void logError(String message, Object... args) {
        write(Log.ERROR, null, message, args);
    }

    public static void logError(Throwable t) {
        write(Log.ERROR, t, null);
    }

    public static void logError(Throwable t, String message, Object... args) {
        write(Log.ERROR, t, message, args);
    }

    // fatal

    public static void f(String message, Object... args) {
        write(Log.ASSERT, null, message, args);
    }

    public static void f(Throwable t) {
        write(Log.ASSERT, t, null);
    }

    public static void fatal(String message, Object... args) {
        write(Log.ASSERT, null, message, args);
    }

    /**
     * The tree the app plants in Timber (it writes to logcat), and the object behind
     * {@link #log}, {@link #appLogger} and {@link #instance}.
     */
    public static class Sink extends Timber.DebugTree {

        public void debug(String message, Object... args) {
            Logger.debug(message, args);
        }

        public void trace(String message, Object... args) {
            Logger.trace(message, args);
        }

        public void info(String message, Object... args) {
            Logger.info(message, args);
        }

        public void warn(String message, Object... args) {
            Logger.warn(message, args);
        }

        public void error(String message, Object... args) {
            Logger.error(message, args);
        }

        public void error(Throwable t) {
            Logger.error(t);
        }

        public void error(Throwable t, String message, Object... args) {
            Logger.error(t, message, args);
        }

        public void exception(Throwable t) {
            Logger.exception(t);
        }

        public void log(String message, Object... args) {
            Logger.log(message, args);
        }

        public void logFormat(String message, Object... args) {
            Logger.log(message, args);
        }

        public void logError(Throwable t) {
            Logger.logError(t);
        }
    }
}
