package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.callarix.android.views.custom.CustomCastButton;

/**
 * Holds the views of settings_detail_notifications_fragment. A concrete subclass supplies them.
 */
public abstract class NotificationSettingsFragmentBinding extends ViewDataBinding {

    public final CustomCastButton buttonCast;

    public final Guideline guidelineStart;

    public final Guideline guidelineTop;

    public final ConstraintLayout acceptButton;

    public final ConstraintLayout layoutContent;

    public final ImageView editButton;

    public final ImageView toggleSwitch;

    public final TextView titleText;

    /**
     * Setting visibility on this Group applies it to every view the Group references.
     */
    public final Group progressBar;

    public final TextView offIcon;

    public final TextView textFirst;

    public final TextView onIcon;

    public final TextView textThird;

    public final TextView statusText;

    public final View dividerFirst;

    public final View dividerSecond;

    public final TextView acceptText;

    /**
     * Many parameters share a type: five TextViews besides titleText, two ImageViews, two
     * ConstraintLayouts, two Guidelines and two Views. Argument order alone decides which field
     * gets which view.
     */
    protected NotificationSettingsFragmentBinding(Object _bindingComponent, View _root,
                                                  int _localFieldCount, CustomCastButton buttonCast, Guideline guidelineStart, Guideline guidelineTop, ConstraintLayout acceptButton,
                                                  ConstraintLayout layoutContent, ImageView editButton, ImageView toggleSwitch, TextView titleText, Group progressBar,
                                                  TextView offIcon, TextView textFirst, TextView onIcon, TextView textThird, TextView statusText,
                                                  View dividerFirst, View dividerSecond, TextView acceptText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonCast = buttonCast;
        this.guidelineStart = guidelineStart;
        this.guidelineTop = guidelineTop;
        this.acceptButton = acceptButton;
        this.layoutContent = layoutContent;
        this.editButton = editButton;
        this.toggleSwitch = toggleSwitch;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.offIcon = offIcon;
        this.textFirst = textFirst;
        this.onIcon = onIcon;
        this.textThird = textThird;
        this.statusText = statusText;
        this.dividerFirst = dividerFirst;
        this.dividerSecond = dividerSecond;
        this.acceptText = acceptText;
    }

    public static NotificationSettingsFragmentBinding inflate(LayoutInflater inflater) {
        // Delegates with the default component from DataBindingUtil.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NotificationSettingsFragmentBinding inflate(LayoutInflater inflater,
                                                              Object component) {
        // No parent is passed, so the root's layout_ attributes are not applied and the caller
        // attaches the result.
        return (NotificationSettingsFragmentBinding)ViewDataBinding.inflateInternal(inflater, es.belbefen.yomvi.R.layout.settings_detail_notifications_fragment, null, false, component);
    }
}
