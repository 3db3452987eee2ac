/*
 * Toggles a View: setViewVisible hides with GONE, which frees its layout space; setViewInvisible
 * hides with INVISIBLE, which keeps that space.
 */
package app.util3;

import android.view.View;

public class ViewVisibility {

    public static void setViewEnabled(View view, boolean value) {
        view.setEnabled(value);
    }

    public static void setViewVisible(View view, boolean value) {
        view.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    public static void setViewInvisible(View view, boolean value) {
        view.setVisibility(value ? View.VISIBLE : View.INVISIBLE);
    }

}
