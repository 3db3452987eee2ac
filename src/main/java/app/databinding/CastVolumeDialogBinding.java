/*
 * Abstract holder for the two views of the cast volume dialog layout, a SeekBar and an icon, with
 * static helpers that inflate that layout and return its binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public abstract class CastVolumeDialogBinding extends ViewDataBinding {
    public final SeekBar volumeSeekBar;
    public final ImageView volumeIcon;

    protected CastVolumeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
             SeekBar volumeSeekBar, ImageView volumeIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.volumeSeekBar = volumeSeekBar;
        this.volumeIcon = volumeIcon;
    }

    /**
     * Delegates to inflateWithComponent with the default binding component.
     */
    public static CastVolumeDialogBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CastVolumeDialogBinding inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and attachToParent false, so the caller must add the returned
        // root to a view hierarchy itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.cast_volume_dialog_fragment, null, false, bindingComponent);
    }

}
