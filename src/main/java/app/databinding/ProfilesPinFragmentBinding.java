/*
 * Declares the views of the profile PIN screen as final fields and offers static inflate helpers
 * that create the concrete binding from profiles_pin_fragment. inflate(inflater) supplies the
 * default component and delegates to the two-argument form. That form inflates through
 * ViewDataBinding and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.callarix.android.views.profiles.views.profileIdentification.custom.ProfilesPinLayout;

import es.belbefen.yomvi.R;

public abstract class ProfilesPinFragmentBinding extends ViewDataBinding {

    public final AppCompatImageView imageBack;

    public final Guideline guidelineStart;

    public final Guideline guidelineEnd;

    public final Guideline guidelineTop;

    public final LinearLayout layoutError;

    public final ConstraintLayout layoutContainer;

    /**
     * Typed as the custom ProfilesPinLayout, so its own API is available without a cast.
     */
    public final ProfilesPinLayout pinLayout;

    public final AppCompatTextView textForgot;

    public final AppCompatTextView textInsertPass;

    public final AppCompatTextView textSubtitle;

    public final AppCompatTextView textTitle;

    /**
     * The last four parameters are all AppCompatTextView, so a subclass must pass them in exactly
     * this order or the wrong texts get bound.
     */
    protected ProfilesPinFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imageBack, Guideline guidelineStart, Guideline guidelineEnd, Guideline guidelineTop, LinearLayout layoutError, ConstraintLayout layoutContainer, ProfilesPinLayout pinLayout, AppCompatTextView textForgot, AppCompatTextView textInsertPass, AppCompatTextView textSubtitle, AppCompatTextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageBack = imageBack;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.guidelineTop = guidelineTop;
        this.layoutError = layoutError;
        this.layoutContainer = layoutContainer;
        this.pinLayout = pinLayout;
        this.textForgot = textForgot;
        this.textInsertPass = textInsertPass;
        this.textSubtitle = textSubtitle;
        this.textTitle = textTitle;
    }

    public static ProfilesPinFragmentBinding inflate(LayoutInflater inflater) {
        // Delegates with the global default component, which is null when none was set.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProfilesPinFragmentBinding inflate(LayoutInflater inflater,
            Object component) {
        // Inflates with no parent and attachToRoot false. The root therefore gets no layout params
        // from a container, and the caller must add the returned root to one itself. The cast
        // assumes the library returns a binding for this layout.
        return (ProfilesPinFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.profiles_pin_fragment, null, false, component);
    }

}
