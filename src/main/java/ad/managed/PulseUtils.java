/*
 * Static helpers for building tracking request URLs, making random cache-busting IDs, running work
 * on the Android main thread and debug logging. The append helpers add a query parameter only when
 * the value is present and non-empty or non-zero, so absent values leave the URL unchanged. The
 * list variants join with a separator and then pass through appendString.
 */
package ad.managed;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.velmenix.pulse.Pulse;

import java.util.List;
import java.util.UUID;

/**
 * 工具类。
 */
public class PulseUtils {

    /**
     * 随机生成的 ID
     * @return UUID 低位绝对值的字符串
     */
    public static String randomId() {
        // Math.abs leaves Long.MIN_VALUE negative, so in that one case the string starts with a
        // minus sign.
        return String.valueOf(Math.abs(UUID.randomUUID().getLeastSignificantBits()));
    }

    public static String formatNumber(float n) {
        // Whole values print without a decimal: 3.0f gives "3", 2.5f gives "2.5". Values beyond
        // int range cast to the int limit, compare unequal and print in float form.
        return n == (int) n ? String.valueOf((int) n) : String.valueOf(n);
    }

    public static void appendDouble(Uri.Builder builder, String name, Double value) {
        // Unboxes value, so a null Double throws NullPointerException; zero counts as absent and
        // is skipped.
        if (value != 0.0)
            builder.appendQueryParameter(name, value.toString());
    }

    public static <T extends Object> void appendObject(Uri.Builder builder, String name, T value) {
        if (value != null)
            builder.appendQueryParameter(name, value.toString());
    }

    public static <T extends Object> void appendList(Uri.Builder builder, String name, List<T> values, String sep) {
        if (values != null && values.size() > 0) {
            StringBuilder sb = new StringBuilder();
            int last = values.size() - 1;
            int i = 0;
            for (T value : values) {
                sb.append(value);
                // The counter advances on every element but the last, so separators go only
                // between items: [1, 2, 3] with "," gives "1,2,3".
                if (i < last) {
                    sb.append(sep);
                    i++;
                }
            }
            appendString(builder, name, sb.toString());
        }
    }

    public static void appendInt(Uri.Builder builder, String name, int value) {
        // Zero counts as absent and is not sent.
        if (value != 0)
            builder.appendQueryParameter(name, String.valueOf(value));
    }

    /**
     * Uri.Builder extension
     * 空串("")不会被添加进URL中
     *
     * @param builder 构造器
     * @param name    名
     * @param value   值
     */
    public static void appendString(Uri.Builder builder, String name, String value) {
        if (value != null && value.length() > 0)
            builder.appendQueryParameter(name, value);
    }

    public static void appendFloatList(Uri.Builder builder, String name, List<Float> values, String sep) {
        if (values != null && values.size() > 0) {
            StringBuilder sb = new StringBuilder();
            int last = values.size() - 1;
            int i = 0;
            // Unboxes each element, so a null entry throws NullPointerException.
            for (float value : values) {
                sb.append(PulseUtils.formatNumber(value));
                if (i < last) {
                    sb.append(sep);
                    i++;
                }
            }
            appendString(builder, name, sb.toString());
        }
    }

    /**
     * Runs a Runnable on the main thread
     * 在主线程执行 Runnable
     *
     * @param task 要执行的任务
     */
    public static void runOnMainThread(Runnable task) {
        // Off the main thread the task is queued and runs later, so callers must not assume it has
        // finished on return.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(task);
        } else {
            task.run();
        }
    }

    public static void logDebug(String message) {
        com.velmenix.pulse.Pulse pulse = com.velmenix.pulse.Pulse.SingletonHolder.INSTANCE;
        if (com.velmenix.pulse.Pulse.isDebugEnabled()) {
            Log.d("PulseSDK", message);
        }
    }
}
