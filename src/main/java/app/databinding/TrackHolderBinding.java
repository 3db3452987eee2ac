/*
 * Gives typed access to the track_holder layout: a root ConstraintLayout, an image and a text. The
 * inflate methods take a parent and an attachToRoot flag and pass them to
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public abstract class TrackHolderBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView imageTrack;
    @NonNull
    public final TextView textTrack;

    protected TrackHolderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , ImageView imageTrack
        , TextView textTrack
    ) {
        // The superclass is set up first; then the three views are stored once each.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.imageTrack = imageTrack;
        this.textTrack = textTrack;
    }

    @NonNull
    public static TrackHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards the parent and the flag unchanged, adding the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TrackHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a parent and attachToRoot set to false, the root gets layout parameters from the
        // parent but is not added to it.
        return (TrackHolderBinding)ViewDataBinding.inflateInternal(inflater,
            R.layout.track_holder, root, attachToRoot, component);
    }
}
