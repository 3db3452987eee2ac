/*
 * Connects the voucher info layout to LoginVoucherInfoFragmentBinding. Five views found by id go
 * into slots 1 to 5 of a six-slot array, and the root ConstraintLayout takes slot 0. The private
 * constructor passes them in the superclass's parameter order. With no observed fields, the rebind
 * cycle only sets and clears one dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import es.belbefen.yomvi.R;

public class LoginVoucherInfoBindingImpl extends LoginVoucherInfoFragmentBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the casts below. For example, the continue button lands in slot
        // 5 and is passed second as a TextView.
        sViewsWithIds.put(R.id.guideline, 1);
        sViewsWithIds.put(R.id.login_voucher_info_fragment_button_exit, 2);
        sViewsWithIds.put(R.id.login_voucher_info_fragment_textview_title, 3);
        sViewsWithIds.put(R.id.login_voucher_info_fragment_textview_desc, 4);
        sViewsWithIds.put(R.id.login_voucher_info_fragment_button_continue, 5);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    public LoginVoucherInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size of 6 is one more than the highest id slot, so slot 0 stays free for the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LoginVoucherInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here is slots 1, 5, 2, 0, 4, 3; it follows the superclass constructor, not the
        // id table.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Guideline) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                );
        // rootLayout is the superclass field from slot 0; clearing its tag removes the mapping
        // marker.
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
        // The local field count is 0, so no change is ever handled.
        return false ;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
