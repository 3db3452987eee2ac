/*
 * Shares a public link either by copying it to the clipboard with a toast or by building an
 * ACTION_SEND text intent aimed at a chosen app. The target app is found by scanning installed
 * activities that accept plain-text sends and comparing their lowercased labels against fixed
 * names for the requested ShareTarget.
 */
package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.Toast;

import es.belbefen.yomvi.R;

import app.dialog.ShareDialogFragment.ShareTarget;

import java.util.List;

public class ShareUtils {

    public static void copyToClipboard(String publicLink, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The constant is only the clip's label; the link itself is the copied text.
        ClipData clip = ClipData.newPlainText("M+", publicLink);
        clipboard.setPrimaryClip(clip);

        Toast.makeText(context, context.getString(R.string.details_copied_to_clipboard), Toast.LENGTH_SHORT).show();
    }

    public static Intent createShareIntent(String publicLink, ShareTarget shareTarget, Context context) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");

        sendIntent.putExtra(Intent.EXTRA_TEXT, publicLink);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "M+");

        // When no matching app is found, the component is null. This leaves the intent implicit,
        // so the system resolves it among all plain-text receivers.
        ComponentName component = findShareComponent(shareTarget, context);
        sendIntent.setComponent(component);

        return sendIntent;
    }

    private static ComponentName findShareComponent(ShareTarget shareTarget, Context context) {
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setType("text/plain");

        List<ResolveInfo> resInfo = context.getPackageManager().queryIntentActivities(emailIntent, 0);
        for (int i = 0; i < resInfo.size(); i++) {
            ResolveInfo ri = resInfo.get(i);
            // Matching uses each activity's visible label rather than its package name, and the
            // first exact match in query order wins.
            String name = ri.activityInfo.loadLabel(context.getPackageManager()).toString().toLowerCase();

            // A ShareTarget with no branch here never matches and ends with null.
            if (shareTarget == ShareTarget.EMAIL) {
                if ("gmail".equals(name) || "email".equals(name))
                    return new ComponentName(ri.activityInfo.applicationInfo.packageName, ri.activityInfo.name);
            } else if (shareTarget == ShareTarget.WHATS_APP) {
                if ("whatsapp".equals(name))
                    return new ComponentName(ri.activityInfo.applicationInfo.packageName, ri.activityInfo.name);
            } else if (shareTarget == ShareTarget.INSTAGRAM) {
                if ("instagram".equals(name))
                    return new ComponentName(ri.activityInfo.applicationInfo.packageName, ri.activityInfo.name);
            }
        }

        return null;
    }
}
