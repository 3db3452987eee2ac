/*
 * Builds a binding over a RelativeLayout root that holds a volume icon and a seek bar, which are
 * found by id and passed up to the superclass. No variables are bound, so mDirtyFlags is the only
 * state. It starts non-zero, invalidateAll sets it to 1, and executeBindings resets it to 0
 * without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public class CastVolumeFragmentBinding extends CastVolumeDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cast_volume_fragment_icon, 1);
        // Slot 0 of the mapped array is the root, so these two ids take slots 1 and 2, and the
        // count passed to mapBindings is 3.
        sViewsWithIds.put(R.id.cast_volume_fragment_bar, 2);
    }
    // views

    private final RelativeLayout mRoot;
    private long mDirtyFlags = -1L;



    public CastVolumeFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CastVolumeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, bar before icon, not the slot order.
        super(bindingComponent, root, 0
            , (SeekBar) bindings[2]
            , (ImageView) bindings[1]
            );
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

}
