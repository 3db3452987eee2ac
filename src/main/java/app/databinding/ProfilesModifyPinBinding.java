/*
 * Abstract binding for the profiles modify-PIN screen. It holds the screen's buttons, guideline,
 * PIN container, two PIN entry layouts of the same type, text views and root as final fields, set
 * once by the protected constructor. The static inflate methods inflate
 * profiles_modify_pin_fragment with no parent and return the concrete binding cast to this type.
 * The one-argument form supplies the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callarix.android.views.profiles.views.profileIdentification.custom.ProfilesPinLayout;

import es.belbefen.yomvi.R;

public abstract class ProfilesModifyPinBinding extends ViewDataBinding {

    public final AppCompatImageView backButton;
    public final TextView buttonModify;

    /**
     * Same type as pinLayout; the two are told apart only by which constructor argument fills
     * each, so swapping those two arguments swaps the fields.
     */
    public final ProfilesPinLayout confirmPinLayout;
    public final AppCompatTextView errorText;
    public final Guideline guideline;
    public final AppCompatTextView textTitle;
    public final LinearLayout pinContainer;
    public final ProfilesPinLayout pinLayout;

    public final ConstraintLayout rootLayout;
    public final AppCompatTextView subtitleText;

    public final AppCompatTextView textNewPin;

    protected ProfilesModifyPinBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatImageView backButton
            , TextView buttonModify
            , Guideline guideline
            , LinearLayout pinContainer
            , ConstraintLayout rootLayout
            , ProfilesPinLayout pinLayout
            , ProfilesPinLayout confirmPinLayout
            , AppCompatTextView textNewPin
            , AppCompatTextView subtitleText
            , AppCompatTextView errorText
            , AppCompatTextView textTitle
    ) {
        // The base class gets the number of observed fields to track; each view is then stored as
        // passed, including any null.
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.buttonModify = buttonModify;
        this.guideline = guideline;
        this.pinContainer = pinContainer;
        this.rootLayout = rootLayout;
        this.pinLayout = pinLayout;
        this.confirmPinLayout = confirmPinLayout;
        this.textNewPin = textNewPin;
        this.subtitleText = subtitleText;
        this.errorText = errorText;
        this.textTitle = textTitle;
    }

    @NonNull
    public static ProfilesModifyPinBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, so callers need only an inflater.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProfilesModifyPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the root comes back detached and
        // without parent layout params.
        return (ProfilesModifyPinBinding) ViewDataBinding.inflateInternal(inflater, R.layout.profiles_modify_pin_fragment, null, false, bindingComponent);
    }
}
