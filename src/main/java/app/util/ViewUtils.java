/*
 * Small helpers that set a view's enabled state and visibility.
 */
package app.util;

import android.view.View;

public class ViewUtils {

    public static void setViewEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    public static void setViewVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Unlike setViewVisible, false here uses INVISIBLE, so the view keeps its layout space instead
     * of collapsing as with GONE.
     */
    public static void setViewHidden(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

}
