/*
 * Concrete binding for a vertical promo card item, extending the promo module's abstract binding.
 * It fills four slots with the root, a shimmer container, a rounded image and a title, then
 * registers on the root and schedules a first rebind. There are no expressions and no observed
 * fields, so rebinding only clears dirtyFlags under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public class PromoCardBinding extends ItemPromoVerticalModuleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only slots 2 and 3 are found by id; slot 0 (the root) and slot 1 (the shimmer container)
        // are filled from binding tags during mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_promo, 2);
        sViewsWithIds.put(R.id.title_promo, 3);
    }

    // dirty flag
    private long dirtyFlags = -1L;

    public PromoCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, shimmer container, image and title, indexes 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PromoCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent
                , root
                , 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.callarix.android.views.custom.ImageViewRoundedCorners) bindings[2]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        this.rootLayout.setTag(null);
        // The shimmer container's tag is cleared as well, since mapping located it by that tag
        // rather than by id.
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero from construction until the first executeBindings.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so false is always returned and no rebind follows.
        switch (localFieldId) {
        }
        return false;
    }
}
