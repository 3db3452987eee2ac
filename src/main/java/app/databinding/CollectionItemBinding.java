/*
 * Concrete binding for a collection item layout, filling the view set declared by
 * CollectionHorizontalItemBinding. The constructor maps 17 slots, casts each to the type the
 * parent expects and passes them in the parent's parameter order. It then clears the binding tags
 * on the shimmer and root views. There are no variables or observed fields, so invalidateAll,
 * executeBindings and hasPendingBindings only set, clear and test a single dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public class CollectionItemBinding extends CollectionHorizontalItemBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // No included layouts, so every slot holds a plain view.
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.collection_guide_start, 2);
        VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.collection_guide_end, 3);
        VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.collection_content_image, 4);
        VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.collection_texts_shadow, 5);
        VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.collection_info_layout, 6);
        VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.collection_cita, 7);
        VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.collection_title, 8);
        VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.collection_subtitle, 9);
        VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.collection_progressbar, 10);
        VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.collection_inner_icon, 11);
        VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.collection_channel_inner_icon, 12);
        VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.collection_button_play, 13);
        VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.collection_info_layout_outer, 14);
        VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.collection_title_outer, 15);
        VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.collection_subtitle_outer, 16);
    }

    private long mDirtyFlags = -1L;

    public CollectionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Slots 2 to 16 are found by id. Slot 0 is the root and slot 1 the shimmer layout; neither
        // has an id entry, so both are located through their binding tags instead.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, INCLUDES, VIEWS_WITH_IDS));
    }

    private CollectionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor, not the slot order: the first is slot 13
        // (collection_button_play) and the last two are slot 1 and the root. Same-typed
        // neighbours, such as the four ImageViewRoundedCorners or the four TextViews, would still
        // compile if swapped, yet bind the wrong views.
        super(bindingComponent, root, 0
                , (ImageView) bindings[13]
                , (com.callarix.android.views.custom.ImageViewRoundedCorners) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (com.callarix.android.views.custom.ImageViewRoundedCorners) bindings[4]
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[14]
                , (com.callarix.android.views.custom.ImageViewRoundedCorners) bindings[11]
                , (android.widget.ProgressBar) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[16]
                , (com.callarix.android.views.custom.ImageViewRoundedCorners) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[15]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                );
        // Both views carried the tags that mapBindings read. Clearing them leaves only the root
        // tag that setRootTag sets next.
        this.shimmerLayout.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so returning false means no property change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        // Schedules a later executeBindings pass; until it runs, hasPendingBindings returns true
        // because the flag is 1.
        requestRebind();
    }
}
