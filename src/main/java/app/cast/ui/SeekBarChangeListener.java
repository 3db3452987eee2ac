/*
 * Adapts CastSeekBarListener callbacks to one CastControls owner. Progress changes, with their
 * fromUser flag, and the start and stop of touch tracking are each passed unchanged to the owner's
 * method of the same name.
 */
package app.cast.ui;

import com.google.android.gms.cast.framework.media.widget.CastSeekBar;

import seekbar.CastSeekBarListener;

final class SeekBarChangeListener extends CastSeekBarListener {
    final CastControls owner;

    SeekBarChangeListener(CastControls owner) {
        this.owner = owner;
    }

    @Override
    public final void onProgressChanged(CastSeekBar seekBar, int progress, boolean fromUser) {
        owner.onProgressChanged(seekBar, progress, fromUser);
    }

    @Override
    public final void onStartTrackingTouch(CastSeekBar seekBar) {
        owner.onStartTrackingTouch(seekBar);
    }

    @Override
    public final void onStopTrackingTouch(CastSeekBar seekBar) {
        owner.onStopTrackingTouch(seekBar);
    }
}
