package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Binding abstracto de un ítem.
 * <p>
 * Incluye:
 * <ul>
 *   <li>Un {@link ConstraintLayout} (`rootLayout`)</li>
 *   <li>Varios textos (`titleText`, `valueText`, `labelText`, `footerText`)</li>
 *   <li>Un icono (`iconImage`)</li>
 *   <li>Dos guidelines (`startGuideline`, `endGuideline`)</li>
 * </ul>
 */
public abstract class ItemBaseBinding extends ViewDataBinding {
    /**
     * Texto principal del ítem.
     */
    public final TextView titleText;

    public final Guideline startGuideline;
    public final Guideline endGuideline;

    public final ImageView iconImage;

    public final TextView valueText;

    public final TextView labelText;

    /**
     * A view passed by the subclass, held apart from the root given to the base constructor.
     */
    public final ConstraintLayout rootLayout;

    public final TextView footerText;

    /**
     * Constructor interno requerido por Data Binding.
     */
    protected ItemBaseBinding(Object bindingComponent, View root, int localFieldCount,
                              TextView titleText, Guideline startGuideline,
                              Guideline endGuideline, ImageView iconImage, TextView valueText,
                              TextView labelText, ConstraintLayout rootLayout, TextView footerText) {
        // The views follow a fixed parameter order in which four TextViews share a type, so
        // swapping two compiles but binds the wrong view.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.iconImage = iconImage;
        this.valueText = valueText;
        this.labelText = labelText;
        this.rootLayout = rootLayout;
        this.footerText = footerText;
    }
}
