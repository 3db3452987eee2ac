package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout-sw600dp/item_detail_detalles: finds its views for DetailItemsBinding.
 * The layout has no expressions.
 */
public class ItemDetailDetallesBindingSw600dpImpl extends DetailItemsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(es.belbefen.yomvi.R.id.root_layout, 1);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.image_view, 2);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.scroll_view, 3);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.content_detail_separator_info, 4);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.content_detail_txt_director_staff, 5);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.content_detail_txt_sinopsis, 6);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_end, 7);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_start, 8);
    }

    private long mDirtyFlags = -1L;

    public ItemDetailDetallesBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemDetailDetallesBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]);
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
