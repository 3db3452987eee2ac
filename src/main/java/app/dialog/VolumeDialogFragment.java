/*
 * Reads the selected media route's volume into a seek bar when the view is created. Each later bar
 * position is forwarded to a VolumeChangeListener. The listener comes from the host context in
 * onAttach or, failing that, from the parent fragment in onCreate.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import java.util.Objects;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.databinding.CastVolumeDialogBinding;

import es.belbefen.yomvi.R;

import androidx.mediarouter.media.MediaRouter;

/**
 * Cast volume slider. Every progress change goes to a VolumeChangeListener, taken from the host
 * context or, failing that, from getParentFragment().
 */
public class VolumeDialogFragment extends DialogFragment {


    private VolumeChangeListener volumeListener;
    private CastVolumeDialogBinding binding;

    //-------------------------------
    //          PRIVATE METHODS
    //-------------------------------

    private void updateVolumeBar() {
        MediaRouter.RouteInfo sessionVolume;
        // Any failure here, such as a missing activity, leaves the route null and the bar at 0 of
        // 0.
        try {
            sessionVolume = MediaRouter.getInstance(getActivity().getApplicationContext()).getSelectedRoute();
        } catch (Exception e){
            sessionVolume = null;
        }

        // The maximum is set before the progress so the progress is not clamped to an older
        // maximum. Example: a maximum of 15 and a volume of 6 put the thumb at 6 of 15.
        binding.volumeSeekBar.setMax(sessionVolume != null ? sessionVolume.getVolumeMax() : 0);
        binding.volumeSeekBar.setProgress(sessionVolume != null ? sessionVolume.getVolume() : 0);
    }

    //-------------------------------
    //      METODOS DEL CICLO DE VIDA DEL FRAGMENT
    //-------------------------------


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // setStyle runs before super.onCreateDialog so the no-title style and the
        // CastThemeVolumeDialog theme are used when the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.CastThemeVolumeDialog);

        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        try {
            // A context that does not implement VolumeChangeListener throws here and is ignored;
            // onCreate then tries getParentFragment().
            volumeListener = (VolumeChangeListener) context;
        } catch (Exception e){
            //do nothing
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A listener already found in onAttach takes priority over getParentFragment().
        if (volumeListener != null){
            return;
        }
        try {
            // requireNonNull turns a missing parent into an exception, so unlike a plain cast, a
            // null parent also makes creation fail.
            volumeListener = (VolumeChangeListener) Objects.requireNonNull(getParentFragment());
        } catch (Exception e){
            throw new RuntimeException("CastVolumeDialogFragment cannot act without OnCastVolumeListener");
        }
    }

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = CastVolumeDialogBinding.inflate(inflater);
        binding.setLifecycleOwner(getViewLifecycleOwner());


        // The bar is filled before the change listener is attached, so the initial setProgress
        // sends nothing to volumeListener.
        updateVolumeBar();


        binding.volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every change is forwarded, including changes the user did not make, because
                // fromUser is not checked.
                volumeListener.onVolumeChanged(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                return;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                return;
            }
        });
        return binding.getRoot();
    }

    //-------------------------------
    //          CALLBACK INTERFACES
    //-------------------------------

    public interface VolumeChangeListener{
        /**
         * Receives the raw bar position, from 0 up to the route's maximum volume.
         */
        void onVolumeChanged(int volume);
    }

}
