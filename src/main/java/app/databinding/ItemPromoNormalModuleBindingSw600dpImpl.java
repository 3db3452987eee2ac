/*
 * Wraps an included item_promo_vertical_module binding inside a ConstraintLayout root. All four
 * superclass views receive null, and the include is kept in its own field and linked as a
 * contained binding. invalidateAll, hasPendingBindings and executeBindings each forward to that
 * child, so the outer binding stays pending until both its own flag and the child's are clear.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public class ItemPromoNormalModuleBindingSw600dpImpl extends ItemPromoNormalModuleBinding {

    private final ItemPromoVerticalModuleBinding includedModule;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(2);
        // Declares one include inside the view at slot 0 (the root) and places it into slot 1.
        // There are no id-only views, so 2 slots suffice.
        sIncludes.setIncludes(0, new String[]{"item_promo_vertical_module"}, new int[]{1}, new int[]{R.layout.item_promo_vertical_module});

        sViewsWithIds = null;
    }

    // views
    private final ConstraintLayout mRoot;
    private long mDirtyFlags = -1L;


    public ItemPromoNormalModuleBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemPromoNormalModuleBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , null
                , null
                , null
                , null
        );
        this.includedModule = (ItemPromoVerticalModuleBinding) bindings[1];
        // Makes this binding the include's container, so a rebind that the child requests is
        // forwarded to this binding.
        setContainedBinding(this.includedModule);
        // views
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings within the same pass, after this binding's own flags
        // are cleared.
        ViewDataBinding.executeBindingsOn(includedModule);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedModule.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // The child is invalidated first, so it also counts as pending when the requested pass
        // runs.
        includedModule.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

}
