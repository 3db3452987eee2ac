/*
 * Binds the sw600dp login form: the public constructor has mapBindings collect the root and
 * seventeen id-tagged views into an eighteen-slot array. The private constructor casts each slot
 * and passes all eighteen to the superclass in its parameter order. The layout observes nothing,
 * so the dirty flag only records whether the rebind queued by invalidateAll has run.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LoginFragmentBindingSw600dpImpl extends LoginFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Each id's value is its slot in the bindings array. Slot 0 is left for the root, so the
     * highest slot, 17, sets the array size of 18 below.
     */
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(es.belbefen.yomvi.R.id.guideline, 1);
        viewIdMap.put(es.belbefen.yomvi.R.id.login_fragment_button_exit, 2);
        viewIdMap.put(es.belbefen.yomvi.R.id.login_fragment_textview_title, 3);
        viewIdMap.put(es.belbefen.yomvi.R.id.login_fragment_textview_subtitle, 4);
        viewIdMap.put(es.belbefen.yomvi.R.id.login_fragment_edittext_layout_user, 5);
        viewIdMap.put(es.belbefen.yomvi.R.id.login_fragment_edittext_user, 6);
        viewIdMap.put(es.belbefen.yomvi.R.id.login_fragment_edittext_layout_password, 7);
        viewIdMap.put(es.belbefen.yomvi.R.id.login_fragment_edittext_password, 8);
        viewIdMap.put(es.belbefen.yomvi.R.id.login_fragment_textview_forgot_links, 9);
        viewIdMap.put(es.belbefen.yomvi.R.id.login_fragment_button_login, 10);
        viewIdMap.put(es.belbefen.yomvi.R.id.login_fragment_activate_voucher_container, 11);
        viewIdMap.put(es.belbefen.yomvi.R.id.login_fragment_activate_voucher_label, 12);
        viewIdMap.put(es.belbefen.yomvi.R.id.login_fragment_textview_activate_voucher, 13);
        // Slots 14 to 17 hold the single sign-on container and button, then the loading container
        // and its progress bar.
        viewIdMap.put(es.belbefen.yomvi.R.id.layout_single_sign_on, 14);
        viewIdMap.put(es.belbefen.yomvi.R.id.button_single_sign_on, 15);
        viewIdMap.put(es.belbefen.yomvi.R.id.layout_loading, 16);
        viewIdMap.put(es.belbefen.yomvi.R.id.loading, 17);
    }

    public LoginFragmentBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 18,
                        includes, viewIdMap));
    }
    private LoginFragmentBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Order trace: the single sign-on button, slot 15, comes first and the root, slot 0, comes
        // fourteenth. Password fields precede user fields: slots 7 then 5 for the layouts, and 8
        // then 6 for the edit texts. Because each pair shares a type, a swap would compile and put
        // the user field where the password field is expected.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[15]
                , (androidx.constraintlayout.widget.Guideline) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.ProgressBar) bindings[17]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[10]
                , (com.google.android.material.textfield.TextInputLayout) bindings[7]
                , (com.google.android.material.textfield.TextInputLayout) bindings[5]
                , (com.google.android.material.textfield.TextInputEditText) bindings[8]
                , (com.google.android.material.textfield.TextInputEditText) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        // formLayout is a superclass field, so its tag can only be cleared after super has stored
        // it.
        this.formLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Non-zero while bindings are pending; starts with every flag set.
    private long dirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 overrides the initial -1; executeBindings later resets it to 0.
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
