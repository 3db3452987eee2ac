/*
 * Connects the filter item layout to ItemFilterTextBinding. Three views found by id go into slots
 * 1 to 3 of a four-slot array and the root ConstraintLayout into slot 0. The private constructor
 * passes these to the superclass. Nothing is observed, so the rebind cycle only sets and clears
 * one dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import es.belbefen.yomvi.R;

public class FilterItemBinding extends ItemFilterTextBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must agree with the indices cast in the private constructor. For example,
        // filter_text lands in slot 3 and is passed first as an AppCompatTextView.
        sViewsWithIds.put(R.id.image_filter, 1);
        sViewsWithIds.put(R.id.image_filter_circle, 2);
        sViewsWithIds.put(R.id.filter_text, 3);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    public FilterItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FilterItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order (slots 3, 1, 2, 0), not slot order.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                );

        // rootLayout is the superclass field filled from slot 0; clearing its tag removes the
        // mapping marker.
        this.rootLayout.setTag(null);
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
        // With a local field count of 0, no change is ever claimed.
        return false ;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
