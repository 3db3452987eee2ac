/*
 * Abstract binding for login_forgotten_data_fragment that exposes its back and send controls, its
 * title and subtitle texts, and a Material text input with its layout. inflate supplies the
 * default component, and inflateWithComponent inflates the layout unattached and casts it to this
 * type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import es.belbefen.yomvi.R;

public abstract class LoginForgottenDataBinding extends ViewDataBinding {

    public final TextView loginForgottenDataFragmentTextviewTitle;
    public final ImageView loginForgottenDataFragmentButtonBack;
    public final TextView loginForgottenDataFragmentTextviewSubtitle;
    public final TextInputEditText dataInput;
    public final TextInputLayout dataInputLayout;
    /**
     * The send control is a TextView, so only TextView methods are available on it without a cast.
     */
    public final TextView loginForgottenDataFragmentButtonSend;

    /**
     * Parameter order differs from field declaration order: the back ImageView comes first and the
     * title TextView last, so positional callers must follow this list, not the field order.
     */
    protected LoginForgottenDataBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
                                        final ImageView loginForgottenDataFragmentButtonBack, final TextView loginForgottenDataFragmentButtonSend, final TextInputEditText dataInput,
                                        final TextInputLayout dataInputLayout, final TextView loginForgottenDataFragmentTextviewSubtitle,
                                        final TextView loginForgottenDataFragmentTextviewTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginForgottenDataFragmentButtonBack = loginForgottenDataFragmentButtonBack;
        this.loginForgottenDataFragmentButtonSend = loginForgottenDataFragmentButtonSend;
        this.dataInput = dataInput;
        this.dataInputLayout = dataInputLayout;
        this.loginForgottenDataFragmentTextviewSubtitle = loginForgottenDataFragmentTextviewSubtitle;
        this.loginForgottenDataFragmentTextviewTitle = loginForgottenDataFragmentTextviewTitle;
    }

    public static LoginForgottenDataBinding inflate(final LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginForgottenDataBinding inflateWithComponent(final LayoutInflater inflater, final Object component) {
        // A null parent with attachToRoot false leaves the view detached, so the caller must add
        // the returned root to a hierarchy; the cast assumes the binding class generated for this
        // layout derives from this type.
        return (LoginForgottenDataBinding)ViewDataBinding.inflateInternal(inflater, R.layout.login_forgotten_data_fragment, null, false, component);
    }
}
