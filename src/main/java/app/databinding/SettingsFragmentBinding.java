/*
 * Abstract binding base for settings_fragment. A subclass passes the layout's views to the
 * protected constructor, which stores each one in a public final field. The subclass also
 * implements setViewModel to attach a StreamSettingsViewModel to the protected viewModel field.
 * Callers obtain an instance through inflate, which always inflates without a parent, so the
 * returned root is not attached anywhere. Both inflate methods return whatever binding class the
 * library maps to R.layout.settings_fragment, cast to this base.
 */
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
public abstract class SettingsFragmentBinding extends ViewDataBinding {

    /**
     * Public final view fields are fixed after construction; they may be read directly but never
     * reassigned.
     */
    public final CustomCastButton castButton;
    public final Guideline constraintEnd;
    public final Guideline constraintStart;
    public final FrameLayout contentFrame;
    public final Guideline guidelineEnd;
    public final Guideline guidelineMiddle;
    public final Guideline guidelineStart;
    public final Guideline guidelineTop;
    public final ConstraintLayout settingsTopicsRow;
    public final ConstraintLayout layoutButtomDownload;
    public final ConstraintLayout layoutTop;
    public final RecyclerView recyclerView;
    public final ImageView settingsFragmentButtomQuality;
    public final ImageView settingsFragmentButtomTopics;
    public final ImageView settingsFragmentButtonBack;
    public final ImageView settingsNotificationsToggle;
    public final TextView settingsFragmentDownloadSubtitle;
    /**
     * group is a ConstraintLayout Group, which applies visibility changes to the views it
     * references in the layout.
     */
    public final Group group;
    public final TextView settingsNotificationsOff;
    public final TextView settingsNotificationsLabel;
    public final TextView settingsNotificationsOn;
    public final TextView settingsFragmentLabelIdNotifications;
    public final TextView settingsFragmentLabelIdNotificationsValue;
    public final TextView settingsFragmentLabelQuality;
    public final TextView settingsFragmentQualityDownloads;
    /**
     * The three dividers are typed as plain View, so any view subclass the layout uses for them
     * fits.
     */
    public final View firstDivider;
    public final View secondDivider;
    public final View thirdDivider;
    public final TextView settingsFragmentTextviewTitle;
    public final TextView settingsFragmentTextviewTopics;
    public final TextView settingsNotificationsHeader;

    /**
     * Holds the model bound through setViewModel. Nothing here assigns it, so it stays null until
     * a subclass does; being protected, only subclasses and classes in this package can reach it.
     */
    protected StreamSettingsViewModel viewModel;

    /**
     * Parameter order must match the subclass call exactly. Within each group of six Guideline,
     * three ConstraintLayout, four ImageView, eleven TextView and three View parameters the types
     * are shared, so a swap compiles yet wires the wrong view to a field.
     */
    protected SettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomCastButton castButton,
                                       Guideline constraintEnd, Guideline constraintStart, FrameLayout contentFrame, Guideline guidelineEnd,
                                       Guideline guidelineMiddle, Guideline guidelineStart, Guideline guidelineTop, ConstraintLayout settingsTopicsRow,
                                       ConstraintLayout layoutButtomDownload, ConstraintLayout layoutTop, RecyclerView recyclerView,
                                       ImageView settingsFragmentButtomQuality, ImageView settingsFragmentButtomTopics, ImageView settingsFragmentButtonBack, ImageView settingsNotificationsToggle,
                                       TextView settingsFragmentDownloadSubtitle, Group group, TextView settingsNotificationsOff, TextView settingsNotificationsLabel, TextView settingsNotificationsOn,
                                       TextView settingsFragmentLabelIdNotifications, TextView settingsFragmentLabelIdNotificationsValue, TextView settingsFragmentLabelQuality, TextView settingsFragmentQualityDownloads,
                                       View firstDivider, View secondDivider, View thirdDivider, TextView settingsFragmentTextviewTitle,
                                       TextView settingsFragmentTextviewTopics, TextView settingsNotificationsHeader) {
        // _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from
        // it.
        super(_bindingComponent, _root, _localFieldCount);
        this.castButton = castButton;
        this.constraintEnd = constraintEnd;
        this.constraintStart = constraintStart;
        this.contentFrame = contentFrame;
        this.guidelineEnd = guidelineEnd;
        this.guidelineMiddle = guidelineMiddle;
        this.guidelineStart = guidelineStart;
        this.guidelineTop = guidelineTop;
        this.settingsTopicsRow = settingsTopicsRow;
        this.layoutButtomDownload = layoutButtomDownload;
        this.layoutTop = layoutTop;
        this.recyclerView = recyclerView;
        this.settingsFragmentButtomQuality = settingsFragmentButtomQuality;
        this.settingsFragmentButtomTopics = settingsFragmentButtomTopics;
        this.settingsFragmentButtonBack = settingsFragmentButtonBack;
        this.settingsNotificationsToggle = settingsNotificationsToggle;
        this.settingsFragmentDownloadSubtitle = settingsFragmentDownloadSubtitle;
        this.group = group;
        this.settingsNotificationsOff = settingsNotificationsOff;
        this.settingsNotificationsLabel = settingsNotificationsLabel;
        this.settingsNotificationsOn = settingsNotificationsOn;
        this.settingsFragmentLabelIdNotifications = settingsFragmentLabelIdNotifications;
        this.settingsFragmentLabelIdNotificationsValue = settingsFragmentLabelIdNotificationsValue;
        this.settingsFragmentLabelQuality = settingsFragmentLabelQuality;
        this.settingsFragmentQualityDownloads = settingsFragmentQualityDownloads;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.settingsFragmentTextviewTitle = settingsFragmentTextviewTitle;
        this.settingsFragmentTextviewTopics = settingsFragmentTextviewTopics;
        this.settingsNotificationsHeader = settingsNotificationsHeader;
    }

    /**
     * Subclasses implement this to store the model in viewModel; whether views update at once or
     * on the next rebind depends on that subclass.
     */
    public abstract void setViewModel(StreamSettingsViewModel viewModel);

    public static SettingsFragmentBinding inflate(LayoutInflater inflater) {
        // Uses the library's default component, so callers without a custom DataBindingComponent
        // need only this overload.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingsFragmentBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        // A null parent with attachToRoot false means the inflated root is returned detached and
        // without layout parameters from a parent.
        return (SettingsFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.settings_fragment,
                null, false, component);
    }
}
