/*
 * Abstract holder for a dialog with three text views. Its static inflate methods inflate
 * R.layout.popup_profiles_dialog_fragment through ViewDataBinding and cast the result to this
 * type; the one-argument form uses the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public abstract class PopupProfilesDialogFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView descriptionText;

    @NonNull
    public final AppCompatTextView partnerButton;

    @NonNull
    public final AppCompatTextView titleText;

    protected PopupProfilesDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                 AppCompatTextView descriptionText, AppCompatTextView partnerButton, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionText = descriptionText;
        this.partnerButton = partnerButton;
        this.titleText = titleText;
    }

    @NonNull
    public static PopupProfilesDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupProfilesDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // With a null parent and attachToParent false, the root is returned detached for the
        // caller to place. The cast fails with ClassCastException if the binding created for this
        // layout is not of this type.
        return (PopupProfilesDialogFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.popup_profiles_dialog_fragment,
                null, false, component);
    }
}
