/*
 * Builds ready-to-start Intents for launching this app, dialing, opening a store listing or a URL,
 * sharing text and viewing a pkpass file. It also has a helper that adds the immutability flag
 * that PendingIntent flags need on newer releases. No method keeps state. The launch, store and
 * pass methods consult the system, through reflection or the PackageManager.
 */
package app.support;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import java.util.List;

public class Intents
{
    /**
     * Returns null for a null or empty name and whenever Class.forName fails, so the caller falls
     * back instead of crashing.
     */
    private static Class loadClass(String activity){
        Class newClass = null;
        if (activity != null && !activity.equals("")) {
            try {
                newClass = Class.forName(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return newClass;
    }
	
	public static Intent getAppLaunchIntent(Context mContext, String defaultActivity) {
        Class custom = loadClass(defaultActivity);
        // CLEAR_TASK only takes effect together with NEW_TASK, and the pair starts the target as
        // the root of a fresh task.
        if(custom != null){
            Intent intent = new Intent(mContext, custom);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return intent;
        }
		// Without a loadable defaultActivity, the launcher entry of this app's own package is
		// started with the same task flags.
		Intent mIntent = new Intent(Intent.ACTION_MAIN, null);
		mIntent.setPackage(mContext.getPackageName());
		mIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return mIntent;
	}
	
	public static Intent getDialIntent(String number) {
		// The number is trimmed and then prefixed, so " 555 0100 " becomes tel:555 0100.
		// ACTION_DIAL only fills in the dialer, and a null number throws here.
		number = number.trim();
		number = "tel:" + number;
		Intent mIntent = new Intent(Intent.ACTION_DIAL);
		mIntent.setData(Uri.parse(number));
		return mIntent;
	}
	
	public static Intent getStoreIntent(Context mContext, String androidAppId) {
		String url = "";
		try {
			mContext.getPackageManager().getPackageInfo("com.android.vending", 0);
			url = "market://details?id=" + androidAppId;
		} catch (Exception e) {
			url = "https://play.google.com/store/apps/details?id=" + androidAppId;
		}
		Intent mIntent = new Intent(Intent.ACTION_VIEW);
		mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
		mIntent.setData(Uri.parse(url));
		return mIntent;
	}
	
	public static Intent getViewIntent(String url) {
		Intent mIntent = new Intent(Intent.ACTION_VIEW);
		mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mIntent.setData(Uri.parse(url));
		return mIntent;
	}

	public static int addImmutableFlag(int flag) {
		// From API 31, PendingIntents must declare their mutability. On older levels the flag is
		// returned unchanged.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			flag = flag | PendingIntent.FLAG_IMMUTABLE;
		}
		return flag;
	}
	
	public static Intent getShareTextIntent(Context mContext, String text) {
		// No chooser wraps this intent and no task flags are set, so the caller decides how to
		// start it.
		Intent mIntent = new Intent(Intent.ACTION_SEND);
		mIntent.putExtra(Intent.EXTRA_TEXT, text);
		mIntent.setType("text/plain");
		return mIntent;
	}
	
	public static Intent getPassbookIntent(Context mContext, String urlString) {
		Intent mIntent = new Intent(Intent.ACTION_VIEW);
		mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mIntent.setDataAndType(Uri.parse(urlString), "application/vnd.apple.pkpass");
		PackageManager pacman = mContext.getPackageManager();
		List<ResolveInfo> list = pacman.queryIntentActivities(mIntent, 0);
		// setData clears the type set above. When no activity accepts the pkpass type, the URL is
		// therefore opened untyped, for example in a browser.
		if (list.size() == 0) {
			mIntent.setData(Uri.parse(urlString));
		}
		return mIntent;
	}
}
