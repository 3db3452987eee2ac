/*
 * Connects ChromecastVolumeDialogFragment's two bound fields to the views with ids imgRing and
 * volumeSeekBar in the inflated layout, and clears them again on unbind.
 */
package movistar.msp.player.cast.views.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import es.belbefen.yomvi.R;

public class ChromecastVolumeDialogFragment_ViewBinding implements Unbinder {

    /**
     * Held until unbind and nulled there, so a second unbind call throws.
     */
    private ChromecastVolumeDialogFragment target;

    public ChromecastVolumeDialogFragment_ViewBinding(final ChromecastVolumeDialogFragment target, final View source) {

        this.target = target;

        target.volumeRing = Utils.c(source, R.id.imgRing, "field 'volumeRing'", ImageView.class);
        target.volumeSeekBar = Utils.c(source, R.id.volumeSeekBar, "field 'volumeSeekBar'", SeekBar.class);
    }

    @Override
    public void unbind() {

        final ChromecastVolumeDialogFragment target = this.target;
        // A repeated unbind throws IllegalStateException instead of silently doing nothing.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.volumeRing = null;
        target.volumeSeekBar = null;
    }
}
