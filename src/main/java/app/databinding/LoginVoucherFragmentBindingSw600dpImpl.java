/*
 * Binds the voucher login layout. Eleven id-tagged views and the ConstraintLayout root are mapped
 * into a 12-slot array, and all of them, root included, are passed into the superclass, so this
 * class keeps no view field of its own. Only mDirtyFlags is local, and with no bound variables
 * every rebind pass just zeroes it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import es.belbefen.yomvi.R;

public class LoginVoucherFragmentBindingSw600dpImpl extends LoginVoucherFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 1);
        sViewsWithIds.put(R.id.login_voucher_fragment_button_exit, 2);
        sViewsWithIds.put(R.id.login_voucher_fragment_textview_title, 3);
        sViewsWithIds.put(R.id.login_voucher_fragment_textview_subtitle, 4);
        sViewsWithIds.put(R.id.login_voucher_fragment_edittext_layout_code, 5);
        sViewsWithIds.put(R.id.login_voucher_fragment_edittext_code, 6);
        sViewsWithIds.put(R.id.login_voucher_fragment_button_login, 7);
        sViewsWithIds.put(R.id.login_voucher_fragment_textview_user_label, 8);
        sViewsWithIds.put(R.id.login_voucher_fragment_textview_user, 9);
        sViewsWithIds.put(R.id.layout_loading, 10);
        // Slots run 1 to 11 and slot 0 is the root, which gives the count of 12 below.
        sViewsWithIds.put(R.id.loading, 11);
    }

    private long mDirtyFlags = -1L;



    public LoginVoucherFragmentBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LoginVoucherFragmentBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is passed as the eighth view, between the code input layout (slot 5) and the
        // subtitle (slot 4). Slots 0 and 10 are both ConstraintLayout, and slots 3, 4, 7, 8 and 9
        // are all TextView, so a wrong index among them still compiles and casts.
        super(bindingComponent, root, 0
            , (Guideline) bindings[1]
            , (ConstraintLayout) bindings[10]
            , (ProgressBar) bindings[11]
            , (ImageView) bindings[2]
            , (TextView) bindings[7]
            , (TextInputEditText) bindings[6]
            , (TextInputLayout) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            );
        // the root layout is held by the inherited field
        this.rootLayout.setTag(null);
        // Once the mapping tag is cleared, stores this binding on the root view so the binding can
        // be found from that view.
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
            // Read under the same lock that invalidateAll and executeBindings use for their
            // writes.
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
