/*
 * Gives typed access to the item_detail_similares layout: a RecyclerView, a shimmer placeholder,
 * two texts and a nested scroll view. The inflate methods build the view tree through
 * ViewDataBinding.inflateInternal and return it cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import es.belbefen.yomvi.R;

public abstract class SimilarItemsFragmentBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final NestedScrollView scrollView;

    protected SimilarItemsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , ShimmerFrameLayout shimmerLayout
        , TextView countText
        , TextView subtitleText
        , NestedScrollView scrollView
    ) {
        // The superclass is set up first, then each view is stored once in its final field.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
        this.countText = countText;
        this.subtitleText = subtitleText;
        this.scrollView = scrollView;
    }

    @NonNull
    public static SimilarItemsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates using the default component from DataBindingUtil.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SimilarItemsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The layout resource name differs from the class name, so this call is what ties the type
        // to its layout. No parent is given, so the caller must attach the root.
        return (SimilarItemsFragmentBinding)ViewDataBinding.inflateInternal(inflater,
            R.layout.item_detail_similares, null, false, component);
    }
}
