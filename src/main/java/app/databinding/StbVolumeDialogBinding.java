/*
 * Abstract holder for the three buttons of the STB volume dialog layout, with static helpers that
 * inflate that layout into a concrete binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public abstract class StbVolumeDialogBinding extends ViewDataBinding {
    public final ImageButton buttonMute;
    public final ImageButton buttonVolumenMas;
    public final ImageButton buttonVolumenMenos;

    /**
     * Buttons are stored by position, so swapping buttonVolumenMas and buttonVolumenMenos would
     * compile but wire the wrong buttons.
     */
    protected StbVolumeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
             ImageButton buttonMute, ImageButton buttonVolumenMas,
             ImageButton buttonVolumenMenos) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonMute = buttonMute;
        this.buttonVolumenMas = buttonVolumenMas;
        this.buttonVolumenMenos = buttonVolumenMenos;
    }

    public static StbVolumeDialogBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StbVolumeDialogBinding inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and no attach, so the caller must add the returned root to a
        // hierarchy. The layout resource is stb_volumen_dialog, whose name differs from the class
        // name.
        return ViewDataBinding.inflateInternal(inflater, R.layout.stb_volumen_dialog, null, false, bindingComponent);
    }

}
