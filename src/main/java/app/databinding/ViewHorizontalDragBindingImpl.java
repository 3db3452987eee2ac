/*
 * Concrete binding for a horizontal drag view layout. It maps four slots, passes the focus view,
 * the loading progress bar and the recycler to HorizontalDragBinding, and keeps the root
 * ConstraintLayout. No variables are bound, so its rebind cycle only sets a dirty flag and clears
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public class ViewHorizontalDragBindingImpl extends HorizontalDragBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.recycler, 1);
        VIEWS_WITH_IDS.put(R.id.focus, 2);
        VIEWS_WITH_IDS.put(R.id.loading_content, 3);
    }

    private long mDirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    public ViewHorizontalDragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0, recycler at 1, focus at 2 and loading_content at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    private ViewHorizontalDragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run as slots 2, 3, 1 to match the parent's parameter order, not the slot
        // order.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[2]
                , (android.widget.ProgressBar) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                );
        // The root is slot 0 and not among the parent's arguments. Its mapping tag is cleared
        // before setRootTag stores this binding on it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass does no view work; clearing the flag makes hasPendingBindings return false.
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
        requestRebind();
    }

}
