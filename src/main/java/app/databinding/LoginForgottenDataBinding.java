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

/**
 * Binding of login_forgotten_data_fragment.xml. Its fields are the views that the concrete
 * subclass passes in.
 */
public abstract class LoginForgottenDataBinding extends ViewDataBinding {

    public final TextView actionText;
    public final ImageView logo;
    public final TextView message;
    public final TextInputEditText dataInput;
    public final TextInputLayout dataInputLayout;
    public final TextView title;

    /**
     * Views are assigned by position. Three share the TextView type, so a subclass passing them in
     * the wrong order still compiles and binds the wrong view.
     */
    protected LoginForgottenDataBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
                                        final ImageView logo, final TextView title, final TextInputEditText dataInput,
                                        final TextInputLayout dataInputLayout, final TextView message,
                                        final TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logo = logo;
        this.title = title;
        this.dataInput = dataInput;
        this.dataInputLayout = dataInputLayout;
        this.message = message;
        this.actionText = actionText;
    }

    public static LoginForgottenDataBinding inflate(final LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginForgottenDataBinding inflateWithComponent(final LayoutInflater inflater, final Object component) {
        // Inflated with no parent and not attached. The caller adds the root view itself, and the
        // root's XML layout params are not applied.
        return (LoginForgottenDataBinding)ViewDataBinding.inflateInternal(inflater, R.layout.login_forgotten_data_fragment, null, false, component);
    }
}
