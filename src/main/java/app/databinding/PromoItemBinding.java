/*
 * Holds the item_promo layout's four guidelines, its ConstraintLayout root and three images as
 * final fields. The inflate methods pass the caller's parent and attach choice through to
 * inflation and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class PromoItemBinding extends ViewDataBinding {
    @NonNull
    public final Guideline constraintBottomPromoTitle;
    @NonNull
    public final Guideline bottomGuideline;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final ImageView imageView3;

    /**
     * The four guideline parameters share one type and the three image parameters share another,
     * so argument order alone decides which field each view lands in.
     */
    protected PromoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Guideline constraintBottomPromoTitle, Guideline bottomGuideline, Guideline startGuideline,
            Guideline endGuideline, ConstraintLayout rootLayout, ImageView imageView1,
            ImageView imageView2, ImageView imageView3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintBottomPromoTitle = constraintBottomPromoTitle;
        this.bottomGuideline = bottomGuideline;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.rootLayout = rootLayout;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
    }

    @NonNull
    public static PromoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root supplies layout parameters for the inflated root, and with attachToRoot
        // true the item is also added to it. With a null root the attach flag has no effect.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PromoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, Object component) {
        return (PromoItemBinding)ViewDataBinding.<PromoItemBinding>inflateInternal(inflater, es.belbefen.yomvi.R.layout.item_promo, root, attachToRoot, component);
    }
}
