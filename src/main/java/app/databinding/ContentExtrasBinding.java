/*
 * Connects a layout made of a scroll view and a recycler to the fields of ItemDetailExtrasBinding.
 * The public constructor maps the view tree into a two-slot array, and the private one hands the
 * typed views to the superclass. One dirty bit drives the rebind cycle, and since nothing is
 * observed, a binding pass only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import es.belbefen.yomvi.R;

public class ContentExtrasBinding extends ItemDetailExtrasBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the recycler is found by id, into slot 1; slot 0 is kept for the root scroll view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_extras_recycler, 1);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ContentExtrasBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ContentExtrasBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (androidx.core.widget.NestedScrollView) bindings[0]
                );

        // Clearing the tag drops the marker that mapping used to find the root, leaving the tag
        // free.
        this.scrollView.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules a rebind, so hasPendingBindings reports true
        // until executeBindings runs.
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
        // The local field count is 0, so no observable is registered and no change is ever
        // claimed.
        return false ;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to push to views; clearing the flag under the lock is the
            // whole pass.
            mDirtyFlags = 0;
        }
    }
}
