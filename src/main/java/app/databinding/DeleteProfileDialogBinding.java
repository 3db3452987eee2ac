/*
 * Abstract binding for popup_dialog_delete_profile that holds its title texts, icon and two
 * buttons. inflate supplies the default component, and inflateWithComponent inflates the layout
 * with no parent, so the caller must place the returned root view itself.
 */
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

    public final TextView buttonCancel;
    /**
     * The delete control is a LinearLayout container, unlike the cancel control, which is a
     * TextView.
     */
    public final LinearLayout buttonDelete;
    public final ImageView icon;
    public final TextView subtitle;
    public final TextView textViewYouSure;
    public final TextView title;

    /**
     * The local field count is passed through to ViewDataBinding for any observables a subclass
     * may register.
     */
    protected DeleteProfileDialogBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
                                         final TextView buttonCancel, final LinearLayout buttonDelete, final ImageView icon,
                                         final TextView subtitle, final TextView textViewYouSure,
                                         final TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonCancel = buttonCancel;
        this.buttonDelete = buttonDelete;
        this.icon = icon;
        this.subtitle = subtitle;
        this.textViewYouSure = textViewYouSure;
        this.title = title;
    }

    public static DeleteProfileDialogBinding inflate(final LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeleteProfileDialogBinding inflateWithComponent(final LayoutInflater inflater,
                                                                                    final Object component) {
        // With a null parent and attachToRoot false, the view stays detached, and LayoutInflater
        // does not turn the root element's layout attributes into layout parameters.
        return (DeleteProfileDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.popup_dialog_delete_profile, null, false, component);
    }
}
