package app.core;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

public class IntentFactory {

    /**
     * Returns null for a null or empty name, or when the class can't be loaded. The stack trace is
     * printed and the exception is not rethrown.
     */
    private static Class loadClass(String className) {
        if (className != null && !className.equals("")) {
            try {
                return Class.forName(className);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Generate an Intent to get the Launcher Activity of the app
     * or link with an Activity
     */
    public static Intent getLaunchIntent(Context context, String defaultActivity) {
        Class cl = loadClass(defaultActivity);
        if (null != cl) {
            Intent i = new Intent(context, cl);
            // CLEAR_TASK only takes effect together with NEW_TASK. NEW_TASK also lets the intent
            // start from a non-Activity context.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return i;
        }
        // With no loadable class, the intent names no component, only this app's package, the main
        // action and the launcher category.
        Intent i = new Intent(Intent.ACTION_MAIN, null);
        i.setPackage(context.getPackageName());
        i.addCategory(Intent.CATEGORY_LAUNCHER);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return i;
    }

    /**
     * Generate an Intent for dialing a phone number
     */
    public static Intent getDialIntent(String phoneToShow) {
        // ACTION_DIAL fills in the number in the dialer and does not place the call. A null number
        // throws here.
        String uri = "tel:" + phoneToShow.trim();
        Intent i = new Intent(Intent.ACTION_DIAL);
        i.setData(Uri.parse(uri));
        return i;
    }

    /**
     * Generate an Intent to the Play Store page of an app.
     */
    public static Intent getStoreIntent(Context context, String appPackageName) {
        String url;
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            url = "market://details?id=" + appPackageName;
        } catch (Exception e) {
            url =  "https://play.google.com/store/apps/details?id=" + appPackageName;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        intent.setData(Uri.parse(url));
        return intent;
    }

    public static Intent getViewUrlIntent(String url) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setData(Uri.parse(url));
        return i;
    }

    public static int withImmutableFlag(int flag)
    {
        // From API 31 a PendingIntent must state its mutability. Below that the flags pass through
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
        {
            flag = flag | PendingIntent.FLAG_IMMUTABLE;
        }
        return flag;
    }

    public static Intent getShareTextIntent(Context context, String s) {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.putExtra(Intent.EXTRA_TEXT, s);
        i.setType("text/plain");
        return i;
    }

    public static Intent getPassbookIntent(Context context, String url) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setDataAndType(Uri.parse(url), "application/vnd.apple.pkpass");
        // No pass viewer installed: fall back to opening the plain URL
        if (context.getPackageManager().queryIntentActivities(i, 0).size() == 0) {
            // setData also clears the pkpass type set above, so the URL is resolved by its scheme
            // alone.
            i.setData(Uri.parse(url));
        }
        return i;
    }

}
