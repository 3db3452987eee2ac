package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout-sw600dp/item_promo: finds its views for PromoItemBinding.
 * The layout has no expressions.
 */
public class ImagePromoBinding extends PromoItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(es.belbefen.yomvi.R.id.constraint_bottom_promo_title, 1);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.bottom_guideline, 2);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.start_guideline, 3);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.end_guideline, 4);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.root_layout, 5);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.image_promo, 6);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.image_promo_title, 7);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.sombra, 8);
    }

    private long mDirtyFlags = -1L;

    public ImagePromoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ImagePromoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]);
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
