package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

/**
 * Binding of popup_dialog_delete_profile.xml
 *
 * Dialog to delete user profile
 */

public abstract class DeleteProfileDialogBinding extends ViewDataBinding {

    public final TextView title;
    public final LinearLayout buttonsContainer;
    public final ImageView icon;
    public final TextView positiveButton;
    public final TextView negativeButton;
    public final TextView message;

    /**
     * Four TextView parameters share one type. A caller that swaps them still compiles, so this
     * order must match the subclass call.
     */
    protected DeleteProfileDialogBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
                                         final TextView title, final LinearLayout buttonsContainer, final ImageView icon,
                                         final TextView positiveButton, final TextView negativeButton,
                                         final TextView message) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.buttonsContainer = buttonsContainer;
        this.icon = icon;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.message = message;
    }

    /**
     * Uses the default binding component set through DataBindingUtil.
     */
    public static DeleteProfileDialogBinding inflate(final LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeleteProfileDialogBinding inflateWithComponent(final LayoutInflater inflater,
                                                                                    final Object component) {
        // No parent and no attach: the caller adds the root, and the root's XML layout params are
        // not applied without a parent.
        return (DeleteProfileDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.popup_dialog_delete_profile, null, false, component);
    }
}
