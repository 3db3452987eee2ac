/*
 * Binding for a layout whose root is a RecyclerView and which has no other mapped views and no
 * expressions, so a single slot is enough. The constructor maps the root, passes it and a null
 * second view to the parent, registers on the root and schedules one rebind, whose only effect is
 * to clear dirtyFlags.
 */
package app.databinding;

import android.view.View;

public class ItemDetailExtrasBindingImpl extends ItemDetailExtrasBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemDetailExtrasBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // With both tables null, only the tagged root is located, and it fills the single slot.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemDetailExtrasBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The second parent argument receives null because no slot in this layout holds a view for
        // it.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[0]
                , null
        );
        this.recyclerView.setTag(null);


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
            // Only this binding's flags are consulted; there is no nested binding to ask.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    private long dirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so every call returns false and causes no rebind.
        switch (localFieldId) {
        }
        return false;
    }
}
