/*
 * Binds the sw600dp variant of the vertical promo item to ItemPromoVerticalModuleBinding. The
 * image and title are found by id in slots 2 and 3. Slot 1 is not in the id table, so the shimmer
 * container is filled from its binding tag, as is the root at slot 0. The private constructor
 * casts each slot to the superclass's view types, clears both tags and starts the one-bit dirty
 * cycle.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import es.belbefen.yomvi.R;

public class ItemPromoVerticalModuleBindingSw600dpImpl extends ItemPromoVerticalModuleBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_promo, 2);
        sViewsWithIds.put(R.id.title_promo, 3);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ItemPromoVerticalModuleBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root, the shimmer container, the image and the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPromoVerticalModuleBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are in the superclass's order: root (slot 0), image (slot 2), shimmer
        // (slot 1), title (slot 3).
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.callarix.android.views.custom.ImageViewRoundedCorners) bindings[2]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
                , (android.widget.TextView) bindings[3]
                );
        this.rootLayout.setTag(null);
        // Both tagged views have their tags cleared after mapping, so the markers don't linger.
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so changes are never claimed.
        return false ;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so a pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
}
