/*
 * Concrete binding for the login voucher info screen. It extends the fragment's abstract binding
 * and fills it from a five-slot array: the root at slot 0 and four views found by id. After
 * storing the views, the constructor clears the root tag, registers this binding on the root and
 * requests a first rebind. With no expressions and no observed fields, the rebind cycle only sets
 * and clears dirtyFlags under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public class LoginVoucherInfoBinding extends LoginVoucherInfoFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 4 must stay below the array size of 5 passed to mapBindings; adding an id
        // here means raising that count too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_voucher_info_fragment_button_exit, 1);
        sViewsWithIds.put(R.id.login_voucher_info_fragment_textview_title, 2);
        sViewsWithIds.put(R.id.login_voucher_info_fragment_textview_desc, 3);
        sViewsWithIds.put(R.id.login_voucher_info_fragment_button_continue, 4);
    }

    // dirty flag
    private long dirtyFlags = -1L;

    public LoginVoucherInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LoginVoucherInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The null fills the parent's first view parameter, so that field stays null in this
        // binding; the rest follow the parent's order, for example the continue button from slot 4
        // comes before the exit image from slot 1.
        super(bindingComponent
                , root
                , 0
                , null
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        // rootLayout is the parent's field, set from slot 0 just above; its binding tag is cleared
        // now that mapping is done.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Compares only against zero, so the exact bit that invalidateAll sets does not
            // matter.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every field change is ignored, and false means no rebind.
        switch (localFieldId) {
        }
        return false;
    }
}
