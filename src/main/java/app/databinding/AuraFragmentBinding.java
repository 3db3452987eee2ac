/*
 * Abstract binding for the aura_fragment layout. It holds final references to the layout's views
 * and to three nested bindings, for the terms, unlogged and normal sub-layouts, all set once by
 * the protected constructor. The static inflate methods build the view tree with no parent and
 * return the concrete binding that the data binding library picks for the layout, cast to this
 * type. Callers usually use the one-argument inflate, which passes on the default binding
 * component.
 */
package app.databinding;

public abstract class AuraFragmentBinding
        extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final android.view.View auraFragmentAuxView;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout auraFragmentContainer;
    /**
     * A nested binding for an included sub-layout; that layout's own views are reached through it,
     * not through fields of this class.
     */
    @androidx.annotation.NonNull
    public final AuraTermsLayoutBinding auraFragmentTermsLayout;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout auraFragmentContent;
    @androidx.annotation.NonNull
    public final AuraUnloggedLayoutBinding auraFragmentUnloggedLayout;
    @androidx.annotation.NonNull
    public final AuraNormalLayoutBinding auraFragmentNormalLayout;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Guideline auraFragmentTopAnchor;
    @androidx.annotation.NonNull
    public final android.widget.ImageView auraFragmentCloseArrow;

    /**
     * Only subclasses call this, passing views they have already found in the inflated tree;
     * _localFieldCount tells the base class how many observable fields to track, and each view
     * argument is stored unchanged.
     */
    protected AuraFragmentBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
            , android.view.View auraFragmentAuxView
            , android.widget.ImageView auraFragmentCloseArrow
            , androidx.constraintlayout.widget.ConstraintLayout auraFragmentContent
            , AuraNormalLayoutBinding auraFragmentNormalLayout
            , androidx.constraintlayout.widget.ConstraintLayout auraFragmentContainer
            , AuraTermsLayoutBinding auraFragmentTermsLayout, AuraUnloggedLayoutBinding auraFragmentUnloggedLayout
            , androidx.constraintlayout.widget.Guideline auraFragmentTopAnchor) {
        super(_bindingComponent, _root, _localFieldCount);
        this.auraFragmentAuxView = auraFragmentAuxView;
        this.auraFragmentCloseArrow = auraFragmentCloseArrow;
        this.auraFragmentContent = auraFragmentContent;
        this.auraFragmentNormalLayout = auraFragmentNormalLayout;
        this.auraFragmentContainer = auraFragmentContainer;
        this.auraFragmentTermsLayout = auraFragmentTermsLayout;
        this.auraFragmentUnloggedLayout = auraFragmentUnloggedLayout;
        this.auraFragmentTopAnchor = auraFragmentTopAnchor;
    }

    @androidx.annotation.NonNull
    public static AuraFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static AuraFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // Inflates with a null parent and attachToRoot false, so the returned root is detached and
        // has no layout params from a container until the caller adds it; inflateInternal returns
        // the binding registered for this layout id, which the cast then narrows.
        return (AuraFragmentBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, es.belbefen.yomvi.R.layout.aura_fragment, null, false, component);
    }
}
