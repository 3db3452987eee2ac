/*
 * Abstract binding for the vertical collection item layout. It holds seventeen views of that
 * layout as public final fields and offers static inflate methods that build the layout through
 * the data binding library and cast the result to this type. A subclass must pass the views to the
 * protected constructor, which stores each one once. Callers then reach the views directly through
 * the fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.callarix.android.views.custom.ImageViewRoundedCorners;

import es.belbefen.yomvi.R;

public abstract class CollectionVerticalItemBinding extends ViewDataBinding {

    /**
     * Each public field below holds one view handed in by the subclass. Because the fields are
     * final, none can be replaced after construction.
     */
    public final ImageView imageView;

    public final ImageViewRoundedCorners imageCover;

    public final AppCompatTextView textTitle;

    public final ImageViewRoundedCorners imageThumbnail;

    public final Guideline guidelineStart;

    public final Guideline guidelineEnd;

    public final LinearLayout layoutFirst;

    public final LinearLayout layoutSecond;

    public final ImageViewRoundedCorners imageBadge;

    public final ProgressBar progressBar;

    public final TextView textFirst;

    public final TextView textSecond;

    public final ImageViewRoundedCorners imageLogo;

    public final TextView textThird;

    public final TextView textFourth;

    public final ShimmerFrameLayout shimmerLayout;

    public final ConstraintLayout rootLayout;

    /**
     * Parameters of the same type are told apart only by position: the four
     * ImageViewRoundedCorners, the two Guidelines, the two LinearLayouts and the four TextViews. A
     * subclass that swaps two of them gets no compile error.
     */
    protected CollectionVerticalItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            ImageView imageView, ImageViewRoundedCorners imageCover, AppCompatTextView textTitle, ImageViewRoundedCorners imageThumbnail,
                                            Guideline guidelineStart, Guideline guidelineEnd, LinearLayout layoutFirst, LinearLayout layoutSecond,
                                            ImageViewRoundedCorners imageBadge, ProgressBar progressBar, TextView textFirst, TextView textSecond,
                                            ImageViewRoundedCorners imageLogo, TextView textThird, TextView textFourth, ShimmerFrameLayout shimmerLayout,
                                            ConstraintLayout rootLayout) {
        // The parent constructor receives the component, root and local field count unchanged. The
        // final fields are assigned only after it returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.imageCover = imageCover;
        this.textTitle = textTitle;
        this.imageThumbnail = imageThumbnail;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.imageBadge = imageBadge;
        this.progressBar = progressBar;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.imageLogo = imageLogo;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.shimmerLayout = shimmerLayout;
        this.rootLayout = rootLayout;
    }

    public static CollectionVerticalItemBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                        boolean attachToRoot) {
        // Uses DataBindingUtil's default component for callers that don't supply one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CollectionVerticalItemBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                        boolean attachToRoot, Object component) {
        // Inflates collection_list_item_vertical_content. When attachToRoot is true the new view
        // is added to root; otherwise root only supplies layout params and may be null. The cast
        // throws ClassCastException if the binding made for that layout is not of this type.
        return (CollectionVerticalItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.collection_list_item_vertical_content, root, attachToRoot, component);
    }
}
