/*
 * Binds the promo item layout to PromoItemBinding. The layout has a ConstraintLayout root, and a
 * guideline and three images are mapped by id. The public constructor collects the views into five
 * slots, and the private one hands them to the superclass, then marks the binding dirty and
 * requests a rebind. With nothing bound, executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public class ItemPromoBindingImpl extends PromoItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    // Binding indices of the views with ids; index 0 is the root
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.constraint_bottom_promo_title, 1);
        viewsWithIds.put(R.id.image_promo, 2);
        viewsWithIds.put(R.id.sombra, 3);
        viewsWithIds.put(R.id.image_promo_title, 4);
    }

    private long dirtyFlags = -1;
    public ItemPromoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at index 0 and the four ids registered above at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private ItemPromoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three superclass views are passed as null because no id above maps them, so those fields
        // stay null for this layout. In the superclass order, slot 4 (image_promo_title) comes
        // before slot 3 (sombra).
        super(bindingComponent, root, 0
            , (Guideline) bindings[1]
            , null
            , null
            , null
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            );
        this.rootLayout.setTag(null);
        
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll()  {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() { synchronized(this) {
            dirtyFlags = 0;
    }
    }
}
