/*
 * Collects the views of a login form layout: the root plus sixteen id-mapped views. These include
 * the user and password inputs, a single sign-on block, a voucher block and a loading overlay. The
 * private constructor hands them to the superclass in its parameter order, which differs from slot
 * order, and passes null in one position. There are no variables or observables, so a pass only
 * clears dirtyFlags. The class serves as a typed view holder that takes part in the
 * ViewDataBinding rebind cycle.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import es.belbefen.yomvi.R;

public class LoginFragmentBindingImpl extends LoginFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    /**
     * All bits set, so hasPendingBindings returns true until the first executeBindings.
     */
    private long dirtyFlags = -1;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Slot numbers here are what the constructor casts from the objects array. Changing one
        // means changing the matching cast below.
        viewsWithIds.put(R.id.login_fragment_button_exit, 1);
        viewsWithIds.put(R.id.login_fragment_textview_title, 2);
        viewsWithIds.put(R.id.login_fragment_textview_subtitle, 3);
        viewsWithIds.put(R.id.login_fragment_edittext_layout_user, 4);
        viewsWithIds.put(R.id.login_fragment_edittext_user, 5);
        viewsWithIds.put(R.id.login_fragment_edittext_layout_password, 6);
        viewsWithIds.put(R.id.login_fragment_edittext_password, 7);
        viewsWithIds.put(R.id.login_fragment_textview_forgot_links, 8);
        viewsWithIds.put(R.id.login_fragment_button_login, 9);
        viewsWithIds.put(R.id.login_fragment_activate_voucher_container, 10);
        viewsWithIds.put(R.id.login_fragment_activate_voucher_label, 11);
        viewsWithIds.put(R.id.login_fragment_textview_activate_voucher, 12);
        viewsWithIds.put(R.id.layout_single_sign_on, 13);
        viewsWithIds.put(R.id.button_single_sign_on, 14);
        viewsWithIds.put(R.id.layout_loading, 15);
        viewsWithIds.put(R.id.loading, 16);
    }

    public LoginFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The size 17 is root slot 0 plus sixteen mapped ids, 1 to 16.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, includes, viewsWithIds));
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing is observed, so input typed into the fields never causes a rebind through this
        // method.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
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
        synchronized(this) {
                // Sets bit 0x1 and requests a pass, which resets the flags to 0.
                dirtyFlags = 0x1;
        }
        requestRebind();
    }

    private LoginFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] objects) {
        // Arguments follow the superclass order, not slot order. For example, the first is slot 14
        // (button_single_sign_on) and the second is null, so whichever superclass field takes the
        // second parameter holds null for this layout. The root, slot 0, is passed near the end.
        super(bindingComponent, view, 0
                , (TextView) objects[14] // single sign-on button
                , null
                , (ConstraintLayout) objects[15] // loading layout
                , (LinearLayout) objects[13] // single sign-on layout
                , (ProgressBar) objects[16] // loading
                , (LinearLayout) objects[10] // activate voucher layout
                , (TextView) objects[11] // activate voucher label
                , (ImageView) objects[1] // close fragment button
                , (TextView) objects[9] // login button
                , (TextInputLayout) objects[6] // textinput password
                , (TextInputLayout) objects[4] // textinput user
                , (TextInputEditText) objects[7] // password field
                , (TextInputEditText) objects[5] // user field
                , (ConstraintLayout) objects[0] // root form layout
                , (TextView) objects[12] // activate voucher button
                , (TextView) objects[8] // forgot links
                , (TextView) objects[3] // subtitle
                , (TextView) objects[2] // title
        );

        // Clears the tag on the superclass formLayout view before setRootTag stores this binding
        // on the root.
        this.formLayout.setTag(null);
        setRootTag(view);
        // Runs last, after every view is assigned, to schedule the first pass.
        invalidateAll();
    }

}
