/*
 * Binds the unlogged header layout's nine views, none of them tied to a variable. The public
 * constructor maps ids to slots 1 to 8 with the root at slot 0. The private constructor passes all
 * nine to the base class, and the dirty-flag methods only note whether an empty rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public class LoginHeaderBinding extends LayoutHeaderUnloggedBinding  {

    @SuppressWarnings("unused")
    final private static ViewDataBinding.IncludedLayouts
            includedLayouts = null;
    final private static SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.guideline_top, 1);
        viewIdToIndex.put(R.id.guideline_start, 2);
        viewIdToIndex.put(R.id.guideline_end, 3);
        viewIdToIndex.put(R.id.layout_header_unlogged_textview_login, 4);
        viewIdToIndex.put(R.id.layout_header_unlogged_button_login, 5);
        viewIdToIndex.put(R.id.layout_header_unlogged_textview_signup_voucher_container, 6);
        viewIdToIndex.put(R.id.layout_header_unlogged_textview_signup_code, 7);
        // The largest index here is 8, so mapBindings is given 9 slots.
        viewIdToIndex.put(R.id.layout_header_unlogged_textview_activate_account_voucher, 8);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, a single flag is enough to record that a pass is owed.
                mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on data, so the pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public LoginHeaderBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdToIndex));
    }
    private LoginHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each of the nine slots is used once and none is kept in this class. The guidelines are
        // passed in reverse slot order (3, 2, 1) and the texts as 5, 8, 4, 7, so which field gets
        // which view depends on the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (Guideline) bindings[3]
            , (Guideline) bindings[2]
            , (Guideline) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[6]
            , (ConstraintLayout) bindings[0]
            );
        // guestLayout is the base field set by super from bindings[0].
        this.guestLayout.setTag(null);
        // Stores this binding on the root so it can be looked up from the view.
        setRootTag(root);
            // The field initializer has set every dirty bit by this point. This call narrows them
            // to the single flag 1 and schedules the first pass.
            invalidateAll();
    }

}
