/*
 * Exposes the title text, the start and end icons and the ConstraintLayout root of
 * item_filter_parameter_text, which a subclass constructor assigns by position. It also inflates
 * that layout through the data binding runtime. The three-argument inflate fills in the default
 * component and delegates to the four-argument form.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public abstract class ItemFilterParameterTextBinding extends ViewDataBinding {
    public final AppCompatTextView titleText;
    public final AppCompatImageView iconStart;
    public final AppCompatImageView iconEnd;
    public final ConstraintLayout root;

    /**
     * Parameters are positional after the base arguments: text, start icon, end icon, root. Both
     * icons share one type, so swapping them still compiles.
     */
    protected ItemFilterParameterTextBinding(Object obj, View view, int i, AppCompatTextView textView,
                                             AppCompatImageView imageView, AppCompatImageView imageView2, ConstraintLayout constraintLayout) {
        super(obj, view, i);
        this.titleText = textView;
        this.iconStart = imageView;
        this.iconEnd = imageView2;
        this.root = constraintLayout;
    }

    @NonNull
    public static ItemFilterParameterTextBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemFilterParameterTextBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // With z true, the inflated root is added to viewGroup; with z false, viewGroup only
        // supplies layout params.
        return (ItemFilterParameterTextBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_filter_parameter_text, viewGroup, z, obj);
    }

}
