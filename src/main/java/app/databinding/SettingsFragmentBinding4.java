package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.content.StreamSettingsViewModel;

import com.callarix.android.views.custom.CustomCastButton;

import es.belbefen.yomvi.R;

/**
 * Binding for layout settings_fragment.xml
 */
public abstract class SettingsFragmentBinding4 extends ViewDataBinding {

    /**
     * Each field points at the view passed in at construction for the life of the binding.
     */
    public final CustomCastButton castButton;
    public final Guideline constraintEnd;
    public final Guideline constraintStart;
    public final FrameLayout contentFrame;
    public final Guideline guidelineEnd;
    public final Guideline guidelineMiddle;
    public final Guideline guidelineStart;
    public final Guideline guidelineTop;
    public final ConstraintLayout topSection;
    public final ConstraintLayout middleSection;
    public final ConstraintLayout bottomSection;
    public final RecyclerView recyclerView;
    public final ImageView avatarImage;
    public final ImageView profileIcon;
    public final ImageView cancelIcon;
    public final ImageView settingsIcon;
    public final TextView title;
    public final Group group;
    public final TextView nameText;
    public final TextView emailText;
    public final TextView phoneText;
    public final TextView languageText;
    public final TextView versionText;
    public final TextView legalText;
    public final TextView logoutText;
    public final View firstDivider;
    public final View secondDivider;
    public final View thirdDivider;
    public final TextView footerText;
    public final TextView helpText;
    public final TextView supportText;

    /**
     * Protected so the concrete binding can read it while binding. It is null until assigned, so
     * code that reads it must allow null.
     */
    protected StreamSettingsViewModel viewModel;

    /**
     * Views are assigned by position. Many parameters share the Guideline, ImageView,
     * ConstraintLayout or TextView type, so a subclass passing them out of order still compiles
     * but binds the wrong view. This order must stay in step with the subclass call.
     */
    protected SettingsFragmentBinding4(Object _bindingComponent, View _root, int _localFieldCount, CustomCastButton castButton,
                                       Guideline constraintEnd, Guideline constraintStart, FrameLayout contentFrame, Guideline guidelineEnd,
                                       Guideline guidelineMiddle, Guideline guidelineStart, Guideline guidelineTop, ConstraintLayout topSection,
                                       ConstraintLayout middleSection, ConstraintLayout bottomSection, RecyclerView recyclerView,
                                       ImageView avatarImage, ImageView profileIcon, ImageView cancelIcon, ImageView settingsIcon,
                                       TextView title, Group group, TextView nameText, TextView emailText, TextView phoneText,
                                       TextView languageText, TextView versionText, TextView legalText, TextView logoutText,
                                       View firstDivider, View secondDivider, View thirdDivider, TextView footerText,
                                       TextView helpText, TextView supportText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.castButton = castButton;
        this.constraintEnd = constraintEnd;
        this.constraintStart = constraintStart;
        this.contentFrame = contentFrame;
        this.guidelineEnd = guidelineEnd;
        this.guidelineMiddle = guidelineMiddle;
        this.guidelineStart = guidelineStart;
        this.guidelineTop = guidelineTop;
        this.topSection = topSection;
        this.middleSection = middleSection;
        this.bottomSection = bottomSection;
        this.recyclerView = recyclerView;
        this.avatarImage = avatarImage;
        this.profileIcon = profileIcon;
        this.cancelIcon = cancelIcon;
        this.settingsIcon = settingsIcon;
        this.title = title;
        this.group = group;
        this.nameText = nameText;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.languageText = languageText;
        this.versionText = versionText;
        this.legalText = legalText;
        this.logoutText = logoutText;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.footerText = footerText;
        this.helpText = helpText;
        this.supportText = supportText;
    }

    /**
     * Abstract here: the concrete binding supplies how the model is kept and when views refresh.
     */
    public abstract void setViewModel(StreamSettingsViewModel viewModel);

    /**
     * Uses the default binding component and inflates without a parent.
     */
    public static SettingsFragmentBinding4 inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingsFragmentBinding4 inflateWithComponent(LayoutInflater inflater, Object component) {
        // The root is not attached and gets no parent layout params, so the caller must add it.
        // The cast holds because settings_fragment maps to this binding type.
        return (SettingsFragmentBinding4)ViewDataBinding.inflateInternal(inflater, R.layout.settings_fragment,
                null, false, component);
    }
}
