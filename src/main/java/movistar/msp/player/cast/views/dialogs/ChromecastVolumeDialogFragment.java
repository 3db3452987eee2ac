/*
 * Shows a volume slider dialog and reports each slider change to the host context. The host passed
 * to a(Context) must implement VolumeSliderListener or a ClassCastException is thrown. n()
 * inflates the layout, binds the views with ButterKnife, then sets the slider's range and position
 * from the route returned by the g_2 object before wiring the slider listener. W() undoes the
 * bindings, so it relies on n() having run.
 */
package movistar.msp.player.cast.views.dialogs;

import a.b.g.a.i;
import a.b.h.d.g_2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import es.belbefen.yomvi.R;

public class ChromecastVolumeDialogFragment extends i {

    // region Attributes

    private Unbinder unbinder;

    // endregion Attributes

    // region Bindings

    ImageView volumeRing;

    /**
     * Set by the generated _ViewBinding class during n() and set back to null when W() unbinds.
     */
    SeekBar volumeSeekBar;

    // endregion Bindings

    // region Listeners

    private VolumeSliderListener listener;

    /**
     * Interface
     */
    public interface VolumeSliderListener {

        void onVolumeChanged(final int value);

        void onTrackingStopped();

    }

    // endregion Listeners

    // region Override public methods

    @Override
    public void c(final Bundle savedInstanceState) {
        super.c(savedInstanceState);
    }

    @Override
    public void W() {

        super.W();
        // unbinder is assigned only in n(), so this call needs n() to have run first.
        unbinder.unbind();
    }

    @Override
    public View a(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        // Makes the window background transparent so that only the inflated layout's own drawing
        // shows around the dialog.
        n0().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        return super.a(inflater, container, savedInstanceState);
    }

    @Override
    public void a(final Context context) {
        super.a(context);

        try {

            // When the host does not implement the interface, the cast fails and is rethrown with
            // a message naming the context.
            listener = (VolumeSliderListener) context;

        } catch (final ClassCastException e) {

            throw new ClassCastException(context.toString() + "must implement OnSomeActionVolumeSlider");
        }
    }

    @Override
    public Dialog n(final Bundle savedInstanceState) {

        final android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(k(), R.style.CastThemeVolumenDialog);
        final LayoutInflater inflater = k().getLayoutInflater();
        final View view = inflater.inflate(R.layout.chromecast_expanded_volume_fragment, null);
        // Binding must happen before populateVolume, which reads volumeSeekBar.
        unbinder = ButterKnife.bind(this, view);

        builder.b(view);
        populateVolume();

        return builder.a();
    }

    // endregion Override public methods

    // region Private methods

    /**
     * populateVolume
     */
    private void populateVolume() {

        final g_2 mediaRouter = g_2.a(k().getApplicationContext());
        final g_2.h routeInfo = mediaRouter.d();

        // Max is set before progress because a SeekBar clamps progress to its current max. If the
        // route reported 150 out of 200, setting progress first would clamp it to the default max
        // of 100.
        volumeSeekBar.setMax(routeInfo.q());
        volumeSeekBar.setProgress(routeInfo.o());
        // The listener is attached only after the initial setProgress call, so that call does not
        // send onVolumeChanged to the host.
        bindSeekBarListener();
    }

    /**
     * bindSeekBarListener
     */
    private void bindSeekBarListener() {

        volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            int progress = 0;

            @Override
            public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
                this.progress = progress;
                listener.onVolumeChanged(this.progress);
            }

            @Override
            public void onStartTrackingTouch(final SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(final SeekBar seekBar) {

                listener.onTrackingStopped();
            }
        });
    }

    // endregion Private methods

}
