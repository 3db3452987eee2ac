/*
 * Abstract binding for the notification settings layout, exposing seventeen views as public final
 * fields that a subclass sets once through the protected constructor. The static inflate methods
 * build settings_detail_notifications_fragment without a parent and cast the library's binding to
 * this type. The layout id is written with its full package because the R class is not imported.
 */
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

public abstract class NotificationSettingsFragmentBinding extends ViewDataBinding {

    public final CustomCastButton buttonCast;

    public final Guideline guidelineStart;

    public final Guideline guidelineTop;

    public final ConstraintLayout layoutButtom;

    public final ConstraintLayout layoutTop;

    public final ImageView settingsFragmentArrowTopics;

    public final ImageView toggleSwitch;

    public final TextView titleText;

    /**
     * A ConstraintLayout Group: setting its visibility changes the visibility of every view it
     * references, and that overrides visibility set on those views one by one.
     */
    public final Group settingsFragmentIdGroup;

    public final TextView settingsFragmentLabelCheckNo;

    public final TextView textFirst;

    public final TextView settingsFragmentLabelCheckYes;

    public final TextView textThird;

    public final TextView statusText;

    public final View dividerFirst;

    public final View dividerSecond;

    public final TextView settingsFragmentTextviewTopics;

    /**
     * Many parameters share a type: five TextViews besides titleText, two ImageViews, two
     * ConstraintLayouts, two Guidelines and two Views. Argument order alone decides which field
     * gets which view.
     */
    protected NotificationSettingsFragmentBinding(Object _bindingComponent, View _root,
                                                  int _localFieldCount, CustomCastButton buttonCast, Guideline guidelineStart, Guideline guidelineTop, ConstraintLayout layoutButtom,
                                                  ConstraintLayout layoutTop, ImageView settingsFragmentArrowTopics, ImageView toggleSwitch, TextView titleText, Group settingsFragmentIdGroup,
                                                  TextView settingsFragmentLabelCheckNo, TextView textFirst, TextView settingsFragmentLabelCheckYes, TextView textThird, TextView statusText,
                                                  View dividerFirst, View dividerSecond, TextView settingsFragmentTextviewTopics) {
        // Seven of the arguments are TextViews. The order in which a subclass passes them alone
        // decides which label each field points at.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonCast = buttonCast;
        this.guidelineStart = guidelineStart;
        this.guidelineTop = guidelineTop;
        this.layoutButtom = layoutButtom;
        this.layoutTop = layoutTop;
        this.settingsFragmentArrowTopics = settingsFragmentArrowTopics;
        this.toggleSwitch = toggleSwitch;
        this.titleText = titleText;
        this.settingsFragmentIdGroup = settingsFragmentIdGroup;
        this.settingsFragmentLabelCheckNo = settingsFragmentLabelCheckNo;
        this.textFirst = textFirst;
        this.settingsFragmentLabelCheckYes = settingsFragmentLabelCheckYes;
        this.textThird = textThird;
        this.statusText = statusText;
        this.dividerFirst = dividerFirst;
        this.dividerSecond = dividerSecond;
        this.settingsFragmentTextviewTopics = settingsFragmentTextviewTopics;
    }

    public static NotificationSettingsFragmentBinding inflate(LayoutInflater inflater) {
        // Delegates to the deprecated overload, passing DataBindingUtil's default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NotificationSettingsFragmentBinding inflate(LayoutInflater inflater,
                                                              Object component) {
        // The null parent and false attachToRoot leave the root without container layout params
        // until the caller adds it. The cast throws ClassCastException if the layout's binding is
        // of another type.
        return (NotificationSettingsFragmentBinding)ViewDataBinding.inflateInternal(inflater, es.belbefen.yomvi.R.layout.settings_detail_notifications_fragment, null, false, component);
    }
}
