package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import es.belbefen.yomvi.R;

public class ThemeUtils {
    private static final int[] THEME_ATTRS = new int[] {
            android.R.attr.theme, R.attr.theme
    };

    private static final int[] STYLE_ATTRS = new int[] {
            R.attr.materialThemeOverlay
    };

    /**
     * Prefers android:theme over the app theme attribute. Returns 0 when neither is set.
     */
    private static int getThemeStyleResId(Context context, AttributeSet attrs) {
        final TypedArray array = context.obtainStyledAttributes(attrs, THEME_ATTRS);
        final int themeResId = array.getResourceId(0, 0);
        final int fallbackThemeResId = array.getResourceId(1, 0);
        // TypedArrays are pooled, so each one is recycled before the method returns.
        array.recycle();

        return themeResId != 0 ? themeResId : fallbackThemeResId;
    }

    /**
     * Looks up the overlay in the view attributes, then the default style attribute, then the
     * default style resource. 0 means none.
     */
    private static int getStyleResId(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        final TypedArray array = context.obtainStyledAttributes(attrs, STYLE_ATTRS, defStyleAttr, defStyleRes);
        final int styleResId = array.getResourceId(0, 0);
        array.recycle();

        return styleResId;
    }

    /**
     * Returns the original context when there is no overlay or it is already applied. Otherwise
     * returns a new themed wrapper.
     */
    public static Context wrapContext(Context context, AttributeSet attrs,
                                      int defStyleAttr, int defStyleRes) {
        final int styleResId = getStyleResId(context, attrs, defStyleAttr, defStyleRes);

        // Check to see if the Context already has the same theme,
        // we don't need to wrap again
        final boolean wrapped = context instanceof ContextThemeWrapper
                && ((ContextThemeWrapper) context).getThemeResId() == styleResId;

        if (styleResId != 0 && !wrapped) {
            // Wrap the context with the style as its theme
            final Context themedContext = new ContextThemeWrapper(context, styleResId);

            // Read the theme attributes from the original context
            final int themeStyleResId = getThemeStyleResId(context, attrs);
            // The theme style is read from the original context's attributes, not the wrapped one.
            if (themeStyleResId != 0) {
                // If we have a specific theme style set, we need to
                // apply it to the Theme of the wrapped context
                themedContext.getTheme().applyStyle(themeStyleResId, true);
            }
            return themedContext;
        }

        return context;
    }

}
