/*
 * Shares a link as plain text, either by putting it on the clipboard or by building an ACTION_SEND
 * intent aimed at a chosen app. createShareIntent asks findShareComponent for the installed
 * activity whose label fits the requested target and pins the intent to it.
 */
package app.util3;

import app.dialogs.ShareDialogFragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.Toast;

import com.callarix.android.R;

import java.util.List;
import java.util.Objects;

public class ShareUtils {

    public static void copyToClipboard(String epgLink, Context context, Boolean showToast) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // M+ is only the clip's label; the copied text is epgLink.
        ClipData clip = ClipData.newPlainText("M+", epgLink);
        clipboard.setPrimaryClip(clip);
        if(showToast)
            Toast.makeText(context, context.getString(R.string.copy_to_clipboard), Toast.LENGTH_SHORT).show();
    }

    public static Intent createShareIntent(String epgLink, ShareDialogFragment.ShareTarget target, Context context) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, epgLink);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "M+");
        ComponentName targetApp = findShareComponent(target, context);
        // When no activity matched, the component is null and the intent stays implicit, so the
        // system chooses the app.
        shareIntent.setComponent(targetApp);
        return shareIntent;
    }

    private static ComponentName findShareComponent(ShareDialogFragment.ShareTarget shareTarget, Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Returns the first listed activity whose lower-cased label equals gmail or email for
        // EMAIL, whatsapp for WHATS_APP, or instagram for INSTAGRAM. Labels are compared whole, so
        // a differently named or translated label matches nothing. Other targets give null.
        List<ResolveInfo> resInfo = context.getPackageManager().queryIntentActivities(intent, 0);
        if (!resInfo.isEmpty()) {
            for (ResolveInfo info : resInfo) {
                String application = info.activityInfo.loadLabel(context.getPackageManager()).toString().toLowerCase();
                if (shareTarget == ShareDialogFragment.ShareTarget.EMAIL && (Objects.equals(application, "gmail") || Objects.equals(application, "email")))
                    return new ComponentName(info.activityInfo.applicationInfo.packageName, info.activityInfo.name);
                else if (shareTarget == ShareDialogFragment.ShareTarget.WHATS_APP && Objects.equals(application, "whatsapp"))
                    return new ComponentName(info.activityInfo.applicationInfo.packageName, info.activityInfo.name);
                else if (shareTarget == ShareDialogFragment.ShareTarget.INSTAGRAM && Objects.equals(application, "instagram"))
                    return new ComponentName(info.activityInfo.applicationInfo.packageName, info.activityInfo.name);
            }
        }
        return null;
    }

}
