/*
 * Holds public final references to the views of the aura terms layout: a root ConstraintLayout,
 * four text views, an icon and two guidelines. A concrete subclass resolves the views and hands
 * them to the protected constructor, which stores each one unchanged. Nothing here binds data or
 * tracks pending changes; that is left to the subclass and ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Binding abstracto de aura_terms_layout.
 * <p>
 * Incluye:
 * <ul>
 *   <li>Un {@link ConstraintLayout} (`auraTermsRoot`)</li>
 *   <li>Varios textos (`auraTermsButton`, `auraTermsText`, `auraTermsMoreInfo`, `footerText`)</li>
 *   <li>Un icono (`iconImage`)</li>
 *   <li>Dos guidelines (`startGuideline`, `endGuideline`)</li>
 * </ul>
 */
public abstract class AuraTermsLayoutBinding extends ViewDataBinding {
    /**
     * Texto principal del ítem.
     */
    public final TextView auraTermsButton;

    /**
     * The two guidelines arrive right after auraTermsButton, start before end, so a subclass must
     * pass them in that position.
     */
    public final Guideline startGuideline;
    public final Guideline endGuideline;

    public final ImageView iconImage;

    public final TextView auraTermsText;

    public final TextView auraTermsMoreInfo;

    public final ConstraintLayout auraTermsRoot;

    public final TextView footerText;

    /**
     * Constructor interno requerido por Data Binding.
     */
    protected AuraTermsLayoutBinding(Object bindingComponent, View root, int localFieldCount,
                              TextView auraTermsButton, Guideline startGuideline,
                              Guideline endGuideline, ImageView iconImage, TextView auraTermsText,
                              TextView auraTermsMoreInfo, ConstraintLayout auraTermsRoot, TextView footerText) {
        // The binding component, root view and count of observable local fields go to
        // ViewDataBinding before any view field is set; every field is final, so this constructor
        // is the only place they are assigned.
        super(bindingComponent, root, localFieldCount);
        this.auraTermsButton = auraTermsButton;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.iconImage = iconImage;
        this.auraTermsText = auraTermsText;
        this.auraTermsMoreInfo = auraTermsMoreInfo;
        this.auraTermsRoot = auraTermsRoot;
        this.footerText = footerText;
    }
}
