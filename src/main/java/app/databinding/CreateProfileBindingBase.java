package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import com.callarix.android.views.custom.CustomSwitch;
import com.callarix.android.views.profiles.customViews.ProfileAvatarWithNameView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of profile_creation_fragment, the form to create or edit a profile. A
 * subclass finds them; the fields are named after the views' ids.
 */
public abstract class CreateProfileBindingBase extends ViewDataBinding {

    public final ImageView buttonBack;

    public final TextView buttonCancel;

    public final TextView buttonCreate;

    public final TextInputEditText editText;

    public final Guideline guidelineHorizontal10;

    public final Guideline guidelineVertical16;

    public final Guideline guidelineVertical26;

    public final Guideline guidelineVertical74;

    public final Guideline guidelineVertical86;

    public final ConstraintLayout layoutAgeRestriction;

    public final TextInputLayout layoutEditText;

    public final LinearLayoutCompat layoutTextAgeRestriction;

    public final ProfileAvatarWithNameView profile;

    public final ConstraintLayout root;

    public final CustomSwitch switchAge;

    public final TextView textAge;

    public final AppCompatTextView textAgeRestriction;

    public final TextView textTitle;

    protected CreateProfileBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView buttonBack,
            TextView buttonCancel,
            TextView buttonCreate,
            TextInputEditText editText,
            Guideline guidelineHorizontal10,
            Guideline guidelineVertical16,
            Guideline guidelineVertical26,
            Guideline guidelineVertical74,
            Guideline guidelineVertical86,
            ConstraintLayout layoutAgeRestriction,
            TextInputLayout layoutEditText,
            LinearLayoutCompat layoutTextAgeRestriction,
            ProfileAvatarWithNameView profile,
            ConstraintLayout root,
            CustomSwitch switchAge,
            TextView textAge,
            AppCompatTextView textAgeRestriction,
            TextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonBack = buttonBack;
        this.buttonCancel = buttonCancel;
        this.buttonCreate = buttonCreate;
        this.editText = editText;
        this.guidelineHorizontal10 = guidelineHorizontal10;
        this.guidelineVertical16 = guidelineVertical16;
        this.guidelineVertical26 = guidelineVertical26;
        this.guidelineVertical74 = guidelineVertical74;
        this.guidelineVertical86 = guidelineVertical86;
        this.layoutAgeRestriction = layoutAgeRestriction;
        this.layoutEditText = layoutEditText;
        this.layoutTextAgeRestriction = layoutTextAgeRestriction;
        this.profile = profile;
        this.root = root;
        this.switchAge = switchAge;
        this.textAge = textAge;
        this.textAgeRestriction = textAgeRestriction;
        this.textTitle = textTitle;
    }
}
