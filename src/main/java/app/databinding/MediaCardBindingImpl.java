package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/item_module_content_horizontal: finds its views for MediaCardBinding.
 * The layout has no expressions.
 */
public class MediaCardBindingImpl extends MediaCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(es.belbefen.yomvi.R.id.image, 1);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.poster, 2);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.title, 3);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_start, 4);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_end, 5);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.backdrop, 6);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.first_row, 7);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.second_row, 8);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.thumbnail, 9);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.progress, 10);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.duration_text, 11);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.rating_text, 12);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.cover, 13);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.title_text, 14);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.subtitle_text, 15);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.shimmer, 16);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.root_layout, 17);
    }

    private long mDirtyFlags = -1L;

    public MediaCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private MediaCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.callarix.android.views.custom.ImageViewRoundedCorners) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (com.callarix.android.views.custom.ImageViewRoundedCorners) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (com.callarix.android.views.custom.ImageViewRoundedCorners) bindings[9]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.callarix.android.views.custom.ImageViewRoundedCorners) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
