/*
 * Gives typed access to the views of the settings_detail_download_fragment layout: a cast button,
 * three guidelines, two constraint layouts, an icon and three texts. The static inflate methods
 * build the view tree with ViewDataBinding.inflateInternal and return the binding cast to this
 * type. The one-argument form supplies the default component from DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.callarix.android.views.custom.CustomCastButton;

import es.belbefen.yomvi.R;

public abstract class SettingsDetailDownloadFragmentBinding extends ViewDataBinding {

    // views
    @NonNull
    public final CustomCastButton buttonCast;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final Guideline guidelineTop;
    @NonNull
    public final ConstraintLayout layoutDownload;
    @NonNull
    public final ConstraintLayout layoutDownloadAlt;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView qualityText;
    @NonNull
    public final TextView labelThree;

    /**
     * Arguments are stored in their declared order, and the concrete binding maps its view slots
     * onto them.
     */
    protected SettingsDetailDownloadFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomCastButton buttonCast
        , Guideline guidelineEnd
        , Guideline guidelineStart
        , Guideline guidelineTop
        , ConstraintLayout layoutDownload
        , ConstraintLayout layoutDownloadAlt
        , ImageView iconImage
        , TextView title
        , TextView qualityText
        , TextView labelThree
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonCast = buttonCast;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.guidelineTop = guidelineTop;
        this.layoutDownload = layoutDownload;
        this.layoutDownloadAlt = layoutDownloadAlt;
        this.iconImage = iconImage;
        this.title = title;
        this.qualityText = qualityText;
        this.labelThree = labelThree;
    }

    @NonNull
    public static SettingsDetailDownloadFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates using the default component, so callers need not pass one.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SettingsDetailDownloadFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and attachToRoot set to false, so the caller must add the
        // returned root to a parent itself.
        return (SettingsDetailDownloadFragmentBinding)ViewDataBinding.inflateInternal(inflater,
            R.layout.settings_detail_download_fragment, null, false, component);
    }
}
