/*
 * Binds a LinearLayout holding three ImageButtons, button_volumen_menos, button_mute and
 * button_volumen_mas, and hands them to the superclass in mute, mas, menos order. It binds no
 * data, so its only state is the dirty flag that invalidateAll raises and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public class VolumeControlsBinding extends StbVolumeDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_volumen_menos, 1);
        sViewsWithIds.put(R.id.button_mute, 2);
        // Slots 1 to 3 plus the root at 0 make the count of 4 below.
        sViewsWithIds.put(R.id.button_volumen_mas, 3);
    }
    // views

    private final LinearLayout mRoot;
    private long mDirtyFlags = -1L;



    public VolumeControlsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VolumeControlsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // All three are ImageButton, so only the superclass parameter order puts slot 2 first,
        // slot 3 second and slot 1 third. A swapped index would still compile and cast.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[2]
            , (ImageButton) bindings[3]
            , (ImageButton) bindings[1]
            );
        this.mRoot = (LinearLayout) bindings[0];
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
