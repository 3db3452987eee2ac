/*
 * Connects STBVolumenDialogFragment's three button fields to the views with ids
 * button_volumen_menos, button_mute and button_volumen_mas, and clears all three on unbind.
 */
package movistar.msp.player.cast.views.dialogs;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import es.belbefen.yomvi.R;

public class STBVolumenDialogFragment_ViewBinding implements Unbinder {

    /**
     * Held until unbind and then nulled, which marks the bindings as already cleared.
     */
    private STBVolumenDialogFragment target;

    public STBVolumenDialogFragment_ViewBinding(final STBVolumenDialogFragment target, final View source) {

        this.target = target;

        // Ids map by position: button_volumen_menos, button_mute and button_volumen_mas fill
        // volumen_menos, volumen_mute and volumen_mas.
        target.volumen_menos = Utils.c(source, R.id.button_volumen_menos, "field 'volumen_menos'", ImageButton.class);
        target.volumen_mute = Utils.c(source, R.id.button_mute, "field 'volumen_mute'", ImageButton.class);
        target.volumen_mas = Utils.c(source, R.id.button_volumen_mas, "field 'volumen_mas'", ImageButton.class);
    }

    @Override
    public void unbind() {

        final STBVolumenDialogFragment target = this.target;
        // A second unbind call finds target null and throws IllegalStateException.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.volumen_menos = null;
        target.volumen_mute = null;
        target.volumen_mas = null;
    }
}
