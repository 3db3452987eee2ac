/*
 * Connects the stop-watching dialog layout to StopWatchingDialogFragmentBinding. Four views found
 * by id go into slots 1 to 4 of a five-slot array. The root ConstraintLayout at slot 0 is kept in
 * a private field because the superclass does not take it. Nothing is observed, so the rebind
 * cycle only sets and clears one dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import es.belbefen.yomvi.R;

public class StopWatchingDialogBinding extends StopWatchingDialogFragmentBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the casts in the private constructor. For example, the ko button
        // goes to slot 4 and is passed first.
        sViewsWithIds.put(R.id.stop_watching_dialog_fragment_icon, 1);
        sViewsWithIds.put(R.id.stop_watching_dialog_fragment_textview_text, 2);
        sViewsWithIds.put(R.id.stop_watching_dialog_fragment_button_ok, 3);
        sViewsWithIds.put(R.id.stop_watching_dialog_fragment_button_ko, 4);
    }
    // views
    private final ConstraintLayout rootLayout;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public StopWatchingDialogBinding(DataBindingComponent bindingComponent, View root) {
        // The array size of 5 covers the four id slots plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StopWatchingDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is slots 4, 3, 1, 2, following the superclass parameter order; the two buttons
        // and the text share a type, so a wrong index still compiles.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                );
        // The root is taken from slot 0 and its tag is cleared to drop the mapping marker.
        this.rootLayout = (ConstraintLayout) bindings[0];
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
        // The local field count is 0, so no change is ever claimed.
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
