/*
 * Shows a three-button volume dialog whose buttons forward to the host's VolumenDialogListener.
 * The host passed to a(Context) must implement that interface, otherwise a ClassCastException is
 * thrown. n() inflates the layout, binds the buttons with ButterKnife and attaches one click
 * listener per button. W() undoes the bindings.
 */
package movistar.msp.player.cast.views.dialogs;

import a.b.g.a.i;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import es.belbefen.yomvi.R;

public class STBVolumenDialogFragment extends i {


    // region Attributes

    private Unbinder unbinder;

    // endregion Attributes

    // region Bindings

    ImageButton volumen_menos;

    /**
     * Like the other two buttons, this field is filled by the generated _ViewBinding class and is
     * null before n() runs or after W() runs.
     */
    ImageButton volumen_mute;

    ImageButton volumen_mas;

    // endregion Bindings

    // region Listeners

    private VolumenDialogListener listener;

    /**
     * Interface
     */
    public interface VolumenDialogListener {

        void onVolumeUp();

        void onMuteToggled();

        void onVolumeDown();

    }

    // endregion Listeners

    // region Override public methods


    @Override
    public void W() {

        super.W();
        // unbinder is set only in n(), so this relies on the dialog having been created.
        unbinder.unbind();
    }

    @Override
    public View a(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        // Clears the window background so that only the inflated layout shows.
        n0().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));


        return super.a(inflater, container, savedInstanceState);
    }

    @Override
    public void a(final Context context) {
        super.a(context);

        try {

            // A host that does not implement VolumenDialogListener causes a ClassCastException
            // whose message names the context.
            listener = (VolumenDialogListener) context;

        } catch (final ClassCastException e) {

            throw new ClassCastException(context.toString() + "must implement VolumenDialogListener");
        }
    }

    @Override
    public void c(final Bundle savedInstanceState) {
        super.c(savedInstanceState);
    }

    @Override
    public Dialog n(final Bundle savedInstanceState) {

        final android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(k(), R.style.CastThemeVolumenDialog);
        final LayoutInflater inflater = k().getLayoutInflater();
        final View view = inflater.inflate(R.layout.frament_stb_volumen_dialog, null);
        // The click listeners below dereference the button fields, which are set only by this bind
        // call.
        unbinder = ButterKnife.bind(this, view);

        builder.b(view);


        // asignar los listener
        volumen_menos.setOnClickListener(new View.OnClickListener() {
                                             @Override
                                             public void onClick(final View v) {
                                                 // The listener is read at click time, so a(Context)
                                                 // must have stored it before the user can press a
                                                 // button.
                                                 listener.onVolumeDown();
                                             }
                                         });

        volumen_mute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                listener.onMuteToggled();
            }
        });

        volumen_mas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Each press sends exactly one call; repeated steps come from repeated presses.
                listener.onVolumeUp();
            }
        });

        return builder.a();
    }

    // endregion Override public methods

}
