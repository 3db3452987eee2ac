/*
 * Holds the views of the item_detail_detalles layout for data binding as eight final, non-null
 * fields. A concrete subclass sets them once through the protected constructor after inflation.
 * Callers get an instance from inflate: the one-argument form passes the default component to the
 * two-argument form, which inflates the fixed layout with no parent and does not attach it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DetailItemsBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final Guideline guidelineStart;

    /**
     * The first three arguments go to ViewDataBinding, and the remaining views are stored
     * unchanged, so each field holds whatever view the subclass passes.
     */
    protected DetailItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, ImageView imageView, NestedScrollView scrollView,
            View divider, TextView titleText, TextView subtitleText, Guideline guidelineEnd,
            Guideline guidelineStart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.scrollView = scrollView;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
    }

    @NonNull
    public static DetailItemsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates using the component DataBindingUtil currently holds as its default.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DetailItemsBinding inflate(@NonNull LayoutInflater inflater,
            Object component) {
        // With a null parent and attachToRoot false, the returned root is detached, so the caller
        // must add it to a hierarchy.
        return (DetailItemsBinding) ViewDataBinding.<DetailItemsBinding>inflateInternal(
            inflater, es.belbefen.yomvi.R.layout.item_detail_detalles, null, false, component);
    }
}
