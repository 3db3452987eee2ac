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

    public final CustomCastButton castButton;

    public final Guideline guidelineStart;

    public final Guideline guidelineEnd;

    public final ConstraintLayout layoutHeader;

    public final ConstraintLayout layoutContent;

    public final ImageView imageFirst;

    public final ImageView imageSecond;

    public final TextView textTitle;

    /**
     * Setting visibility on this Group applies it to every view the Group references.
     */
    public final Group groupSettings;

    public final TextView textSubtitle;

    public final TextView textFirst;

    public final TextView textSecond;

    public final TextView textThird;

    public final TextView textFourth;

    public final View dividerFirst;

    public final View dividerSecond;

    public final TextView textFooter;

    /**
     * Many parameters share a type: five TextViews besides textTitle, two ImageViews, two
     * ConstraintLayouts, two Guidelines and two Views. Argument order alone decides which field
     * gets which view.
     */
    protected NotificationSettingsFragmentBinding(Object _bindingComponent, View _root,
                                                  int _localFieldCount, CustomCastButton castButton, Guideline guidelineStart, Guideline guidelineEnd, ConstraintLayout layoutHeader,
                                                  ConstraintLayout layoutContent, ImageView imageFirst, ImageView imageSecond, TextView textTitle, Group groupSettings,
                                                  TextView textSubtitle, TextView textFirst, TextView textSecond, TextView textThird, TextView textFourth,
                                                  View dividerFirst, View dividerSecond, TextView textFooter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.castButton = castButton;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.layoutHeader = layoutHeader;
        this.layoutContent = layoutContent;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.textTitle = textTitle;
        this.groupSettings = groupSettings;
        this.textSubtitle = textSubtitle;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.dividerFirst = dividerFirst;
        this.dividerSecond = dividerSecond;
        this.textFooter = textFooter;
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
