/*
 * Binds the login voucher fragment layout: ten views with ids are mapped into slots 1–10, slot 0
 * being the form ConstraintLayout, and all are handed to the abstract base class. There are no
 * includes and no observed fields. The state is therefore one dirty-flag word: invalidateAll()
 * sets it, executeBindings() clears it and hasPendingBindings() reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class LoginVoucherFragmentBindingImpl extends LoginVoucherFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    static {
        // There are no includes, so mapBindings receives null for this table.
        sIncludes = null;
        // Slot numbers 1–10 below must match the indices the private constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(es.belbefen.yomvi.R.id.login_voucher_fragment_button_exit, 1);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.login_voucher_fragment_textview_title, 2);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.login_voucher_fragment_textview_subtitle, 3);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.login_voucher_fragment_edittext_layout_code, 4);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.login_voucher_fragment_edittext_code, 5);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.login_voucher_fragment_button_login, 6);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.login_voucher_fragment_textview_user_label, 7);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.login_voucher_fragment_textview_user, 8);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.layout_loading, 9);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.loading, 10);
    }

    public LoginVoucherFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    @Override
    protected void executeBindings() {
        // Only clears the flags; there are no expressions or includes to run.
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
                // 0x1 is the only flag this class sets. Clearing it in executeBindings() makes hasPendingBindings() return false.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so every change notice is ignored.
        return false;
    }

    private LoginVoucherFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields. The first view argument is null because no slot maps to it, and
        // argument order differs from slot order: slot 9 comes before slot 0.
        super(bindingComponent, root, 0
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tag that mapBindings used to locate the form layout.
        this.formLayout.setTag(null);

        setRootTag(root);
        // Leaves the binding pending so the first scheduled pass runs.
        invalidateAll();
    }
}
