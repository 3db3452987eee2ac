/*
 * Abstract typed holder for three text views of the no_partner_dialog_fragment layout. Its static
 * inflate helpers let ViewDataBinding create the concrete binding, which wires the views in
 * through the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public abstract class NoPartnerDialogBinding extends ViewDataBinding {

    // views
    @NonNull public final AppCompatTextView textPrimary;
    @NonNull public final AppCompatTextView textSecondary;
    @NonNull public final AppCompatTextView textTertiary;

    /**
     * Views are assigned in the order primary, secondary, tertiary, so subclasses must pass them
     * that way.
     */
    protected NoPartnerDialogBinding(Object obj, View view, int rId, AppCompatTextView primary,
                                     AppCompatTextView secondary, AppCompatTextView tertiary) {
        super(obj, view, rId);
        this.textPrimary = primary;
        this.textSecondary = secondary;
        this.textTertiary = tertiary;
    }

    @NonNull
    public static NoPartnerDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component registered through DataBindingUtil, which may be
        // null.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NoPartnerDialogBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                              @Nullable Object component) {
        // Inflates with no parent and attachToParent set to false. The returned root is not added
        // to any view group, so the caller must attach it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.no_partner_dialog_fragment, null, false,
                component);
    }

}
