/*
 * Shows a seek bar set up from the volume of the selected media route and forwards every progress
 * change to a VolumeListener. The listener comes from the context, or else from u1(), which must
 * be non-null and castable.
 */
package app.dialogs;

import databinding.VolumeLayoutBinding;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import java.util.Objects;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import media.MediaRouterManager;

public class VolumeDialogFragment extends DialogFragment {

    private VolumeLayoutBinding binding;

    private VolumeListener listener;
    public interface VolumeListener {
        void onVolumeChanged(int volume);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // setStyle runs before super.onCreateDialog so that the untitled style and theme apply to
        // the dialog being built.
        setStyle(STYLE_NO_TITLE, 2132017453);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        try {
            listener = (VolumeListener) context;
        } catch (Exception e) {

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (listener != null) return;

        try {
            // requireNonNull turns a null result into an exception, so once onCreate returns, the
            // listener is not null.
            listener = (VolumeListener) Objects.requireNonNull(u1());
        } catch (Exception e) {
            throw new RuntimeException("CastVolumeDialogFragment cannot act without OnCastVolumeListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = VolumeLayoutBinding.inflate(inflater);
        binding.I(O1());

        // Runs before the seek bar listener is attached, so the initial setProgress does not
        // report a volume change.
        updateVolume();

        binding.volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is forwarded whether or not the user made the change.
                listener.onVolumeChanged(progress);
            }
            @Override public void onStartTrackingTouch(SeekBar seekBar) { }
            @Override public void onStopTrackingTouch(SeekBar seekBar) { }
        });

        return binding.s();
    }

    private void updateVolume() {
        MediaRouterManager.RouteInfo route = null;
        try {
            route = MediaRouterManager.getInstance(Z0().getApplicationContext()).getSelectedRoute();
        } catch (Exception e) { }

        // setMax comes first because SeekBar clamps progress to its current maximum. A route with
        // maximum 15 and volume 7 gives a 0 to 15 bar at 7, and with no route both are 0.
        binding.volumeSeekBar.setMax(route != null ? route.getVolumeMax() : 0);
        binding.volumeSeekBar.setProgress(route != null ? route.getVolume() : 0);
    }
}
