/*
 * Data-binding class for the remember-login layout. It maps eight view ids to slots in a bindings
 * array and hands the typed views to its superclass. The layout has no variables or expressions,
 * so the only state is one dirty flag. Construction marks the flag and requests a rebind, and
 * executeBindings then just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public class AutologinRememberBinding extends app.databinding.AutologinRememberAkFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the bindings array. Slot 0 is kept for the root view, so
     * these ids use slots 1 to 8, which is why mapBindings is asked for 9 slots.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.autologin_guideline_start, 1);
        sViewsWithIds.put(R.id.autologin_guideline_end, 2);
        sViewsWithIds.put(R.id.autologin_guideline_start_remember, 3);
        sViewsWithIds.put(R.id.autologin_guideline_button_remember, 4);
        sViewsWithIds.put(R.id.remember_fragment_button_exit, 5);
        sViewsWithIds.put(R.id.autologin_remember_textview_title, 6);
        sViewsWithIds.put(R.id.autologin_remember_textview_subtitle, 7);
        sViewsWithIds.put(R.id.autologin_remember_button_accept, 8);
    }

    // Nonzero while a rebind is pending.
    private  long mDirtyFlags = -1;

    public AutologinRememberBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AutologinRememberBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings){
        // The superclass takes the views in its own parameter order, not in slot order. For
        // example, slot 4 (the remember-button guideline) is passed first, and the root from slot
        // 0 is passed eighth.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            );
        // Clears the root's tag once mapBindings has read it, then setRootTag links this binding
        // to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 so the first pass is scheduled even though the field already starts
        // at -1.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
}
