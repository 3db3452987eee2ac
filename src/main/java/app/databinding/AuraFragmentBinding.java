package app.databinding;

/**
 * Base for aura_fragment bindings. It holds plain views plus three nested bindings for included
 * layouts.
 */
public abstract class AuraFragmentBinding
        extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final android.view.View backgroundView;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    @androidx.annotation.NonNull
    public final ItemBaseBinding footerBinding;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @androidx.annotation.NonNull
    public final ContentInfoBinding searchBinding;
    @androidx.annotation.NonNull
    public final SearchFragmentBinding headerBinding;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Guideline topGuideline;
    @androidx.annotation.NonNull
    public final android.widget.ImageView logoImage;

    /**
     * The parameter order differs from the field order above. Subclasses pass views by position,
     * so reordering parameters here breaks them.
     */
    protected AuraFragmentBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
            , android.view.View backgroundView
            , android.widget.ImageView logoImage
            , androidx.constraintlayout.widget.ConstraintLayout contentLayout
            , SearchFragmentBinding headerBinding
            , androidx.constraintlayout.widget.ConstraintLayout footerLayout
            , ItemBaseBinding footerBinding, ContentInfoBinding searchBinding
            , androidx.constraintlayout.widget.Guideline topGuideline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.logoImage = logoImage;
        this.contentLayout = contentLayout;
        this.headerBinding = headerBinding;
        this.footerLayout = footerLayout;
        this.footerBinding = footerBinding;
        this.searchBinding = searchBinding;
        this.topGuideline = topGuideline;
    }

    @androidx.annotation.NonNull
    public static AuraFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Uses the default component set through DataBindingUtil.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static AuraFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the root view,
        // and parent layout params are not applied.
        return (AuraFragmentBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, es.belbefen.yomvi.R.layout.aura_fragment, null, false, component);
    }
}
