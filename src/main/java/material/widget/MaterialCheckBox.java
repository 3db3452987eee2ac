/*
 * A checkbox that reads its styling from a wrapped theme context. The constructor applies
 * buttonTint when the attribute is present and stores the useMaterialThemeColors flag. When the
 * flag is on, a four-state ColorStateList is built once from the theme's primary, surface and
 * on-surface colours and passed to d_2.d. onAttachedToWindow applies it only when d_2.b returns
 * null for this view. Passing false to setUseMaterialThemeColors passes null to d_2.d instead.
 */
package material.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.s_2;
import androidx.core.widget.d_2;

import com.google.android.material.internal.ThemeEnforcement;

import app.theme.ThemeUtils;
import app.ui.resources.StyleRes;
import app.ui.resources.StyleableIds;
import app.ui.resources.ThemeAttrs;

import color.MaterialColors;

import resourceutils.MaterialResources;

public class MaterialCheckBox extends s_2 {

    private static final int DEF_STYLE_RES = StyleRes.checkBoxWidget;
    /**
     * ColorStateList uses the first row that matches, so the order matters. A negative attribute
     * means that state must be absent. Each row pairs with the entry at the same index in colors.
     */
    private static final int[][] MATERIAL_THEME_STATES = {
            new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };

    /**
     * Built lazily and cached, so theme colours are read only on the first request.
     */
    private ColorStateList materialThemeTintList;
    private boolean useMaterialThemeColors;

    public MaterialCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, ThemeAttrs.checkboxStyle);
    }

    public MaterialCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        // The context is wrapped before super runs. getContext() then returns the wrapped context,
        // which all the attribute reads below use.
        super(
                ThemeUtils.wrapContext(
                        context,
                        attrs,
                        defStyleAttr,
                        DEF_STYLE_RES
                ),
                attrs,
                defStyleAttr);
        Context materialContext = getContext();
        TypedArray attributes =
                ThemeEnforcement.obtainStyledAttributes(
                        materialContext,
                        attrs,
                        StyleableIds.MaterialCheckBox,
                        defStyleAttr,
                        DEF_STYLE_RES);
        // The tint is set only when the attribute is present; otherwise the tint from super stays.
        if (attributes.hasValue(StyleableIds.MaterialCheckBox_buttonTint)) {
            d_2.d(
                    this,
                    MaterialResources.getColorStateList(materialContext, attributes, StyleableIds.MaterialCheckBox_buttonTint)
            );
        }
        useMaterialThemeColors = attributes.getBoolean(
                StyleableIds.MaterialCheckBox_useMaterialThemeColors,
                false
        );
        // The TypedArray must be recycled once its values have been read.
        attributes.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (materialThemeTintList == null) {

            // Colours are resolved from this view's theme attributes at the moment the list is
            // first built.
            int colorPrimary = MaterialColors.getColor(this, ThemeAttrs.colorPrimary);
            int colorSurface = MaterialColors.getColor(this, ThemeAttrs.colorSurface);
            int colorOnSurface = MaterialColors.getColor(this, ThemeAttrs.colorOnSurface);

            int[][] states = MATERIAL_THEME_STATES;
            int[] colors = new int[states.length];
            // Checked and enabled uses colorPrimary at 1. Unchecked and enabled uses colorOnSurface
            // at 0.54, and both disabled rows use 0.38. Those three are layered over colorSurface.
            colors[0] = MaterialColors.layer(colorOnSurface, colorPrimary, 1f);
            // Index 0 combines colorPrimary with colorOnSurface at alpha 1. Index 1 uses alpha
            // 0.54, and both disabled rows share the same value.
            colors[1] = MaterialColors.layer(colorSurface, colorOnSurface, 0.54f);
            colors[2] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
            colors[3] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);

            materialThemeTintList = new ColorStateList(states, colors);
        }
        return materialThemeTintList;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The tint is applied on attach only when the flag is set and d_2.b returns null for this
        // view.
        if (useMaterialThemeColors && d_2.b(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        // Passing true installs the cached list. Passing false passes null to d_2.d.
        if (useMaterialThemeColors) {
            d_2.d(this, getMaterialThemeColorsTintList());
        } else {
            d_2.d(this, null);
        }
    }
}
