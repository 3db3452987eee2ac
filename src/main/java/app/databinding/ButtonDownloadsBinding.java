/*
 * Holds typed references to the four views of the button_downloads layout: a constraint container,
 * a title, an image and a circular progress bar. A subclass constructor supplies the views, and
 * the static inflate methods create the layout and return it as this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callarix.android.views.custom.CircleProgressBar;

public abstract class ButtonDownloadsBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final CircleProgressBar progressBar;

    /**
     * Each field is final and set once here from the positional arguments, so a subclass must pass
     * the views in exactly this order.
     */
    protected ButtonDownloadsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, TextView titleText, ImageView imageView,
            CircleProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.imageView = imageView;
        this.progressBar = progressBar;
    }

    @NonNull
    public static ButtonDownloadsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ButtonDownloadsBinding inflate(@NonNull LayoutInflater inflater,
            Object component) {
        // The layout is inflated with no parent and is not attached, so the caller must add the
        // returned root to a container itself.
        return (ButtonDownloadsBinding) ViewDataBinding.<ButtonDownloadsBinding>inflateInternal(
            inflater, es.belbefen.yomvi.R.layout.button_downloads, null, false, component);
    }
}
