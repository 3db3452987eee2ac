/*
 * Sends leveled log messages from static entry points to the Android console, and offers a writer
 * that appends timestamped lines to a file. Each NMPC_* method checks Config.LOGGING, except
 * critical and fatal, which always log. NMPC_JAVA_LOG then finds the calling class and method,
 * logs at the matching Android level, and hands a formatted line to the one-argument logMessage of
 * the shared instance. The instance is created lazily and fixes its log file name once, at
 * construction.
 */
package dorsafen.nmp.utils;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;

import dorsafen.cpak.api.IPakCoreLogProvider;

/**
 * DESCRIPTION: Log writer
 * OVERVIEW: Writes logs to the console and to files
 *           in external storage.
 */
public class NMPCLogger implements IPakCoreLogProvider {

    // Maximum log file size is 1M bytes
    private static final int MAX_LOG_FILE_SIZE = 1 * 1024 * 1024;
    private static final String PREFIX = "log";

    /**
     * Created on the first call to instance(); the synchronized getter stops two threads from each
     * building one.
     */
    private static NMPCLogger logger = null;
    private String mLogFileName = "";

    private NMPCLogger() {
        initFilePath();
    }

    public static synchronized NMPCLogger instance() {
        if (logger == null) {
            logger = new NMPCLogger();
        }
        return logger;
    }

    /**
     * Builds the name from the external storage root, a DorsafenMediaPlayer/Logs folder made if
     * absent, and "log" followed by the yyyyMMdd-HHmmss time of construction.
     */
    private void initFilePath() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd-HHmmss");

        String logFilePath = Environment.getExternalStorageDirectory() + File.separator
                + "DorsafenMediaPlayer" + File.separator + "Logs";

        File file = new File(logFilePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        mLogFileName = logFilePath + File.separator + NMPCLogger.PREFIX + sdf.format(new Date());
    }

    /*
     * (non-Javadoc)
     * 
     * @see dorsafen.cpak.api.IPakCoreLogProvider#logMessage(java.lang.String)
     */
    @Override
    synchronized public void logMessage(String xMessage) {
    };

    /**
     * Creates missing folders and the file, then appends. A name with no parent folder makes
     * getParentFile return null, and that failure ends in the catch below; errors are printed,
     * never thrown.
     */
    public synchronized void logMessage(String xFileName, String xMessage) {
        try {
            File logFile = new File(xFileName);
            File logPath = logFile.getParentFile();
            if (!logPath.exists()) {
                logPath.mkdirs();
            }

            if (!logFile.exists()) {
                logFile.createNewFile();
            }

            writeFileToSDcard(xFileName, xMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void NMPC_JAVA_LOG(String xLevel, String xMessage) {

        // Index 0 is this method and index 1 is the NMPC_* wrapper, so index 2 is the code that
        // asked to log: NMPC_DEBUG called from Foo.bar logs with Foo's class name as tag and text
        // starting "bar: ".
        StackTraceElement[] stacks = (new Throwable()).getStackTrace();
        if (stacks != null && stacks.length >= 3) {

            String className = stacks[2].getClassName();
            String methodName = stacks[2].getMethodName();
            String consoleLogText = methodName + ": " + xMessage;

            if (xLevel.equals("INF")) {
                Log.i(className, consoleLogText);
            } else if (xLevel.equals("WAR")) {
                Log.w(className, consoleLogText);
            } else if (xLevel.equals("DBG")) {
                Log.d(className, consoleLogText);
            } else {
                // ERR, FAT and any other level fall through to the error level.
                Log.e(className, consoleLogText);
            }
            // Line layout is level, two spaces, class::method: message, as in "DBG  Foo::bar:
            // hello".
            String logText = xLevel + "  " + className + "::" + consoleLogText;
            NMPCLogger.instance().logMessage(logText);
        }
    }

    public static void NMPC_DEBUG(String xMessage) {
        if (Config.LOGGING) {
            NMPC_JAVA_LOG("DBG", xMessage);
        }
    }

    public static void NMPC_INFO(String xMessage) {
        if (Config.LOGGING) {
            NMPC_JAVA_LOG("INF", xMessage);
        }
    }

    public static void NMPC_WARNING(String xMessage) {
        if (Config.LOGGING) {
            NMPC_JAVA_LOG("WAR", xMessage);
        }
    }

    public static void NMPC_CRITICAL(String xMessage) {
        NMPC_JAVA_LOG("ERR", xMessage);
    }

    public static void NMPC_FATAL(String xMessage) {
        NMPC_JAVA_LOG("FAT", xMessage);
    }

    private void writeFileToSDcard(String xFileName, String xMessage) throws IOException {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS  ");
            RandomAccessFile raf = new RandomAccessFile(xFileName, "rw");
            try {
                String contents = sdf.format(new Date()) + xMessage + "\r\n";
                // Seeking to the current length appends after earlier lines; each line gets a
                // millisecond timestamp, ends with CRLF and is written as UTF-8.
                raf.seek(raf.length());
                raf.write(contents.getBytes("UTF-8"));
            } finally {
                raf.close();
            }
        } catch (FileNotFoundException e) {
            // Failures are printed and swallowed, so the declared IOException never reaches the
            // caller.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
