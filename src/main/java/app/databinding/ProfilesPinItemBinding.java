package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

/**
 * Esta clase abstracta envuelve el binding para el editText del PIN de los perfiles.
 * <p>
 * Los elementos incluidos son:
 *  - [pinEditText]: EditText del PIN.
 *  - [visibilityIcon]: icono que acompaña al EditText.
 */

public abstract class ProfilesPinItemBinding extends ViewDataBinding {

    public final AppCompatEditText pinEditText;
    public final AppCompatImageView visibilityIcon;


    /**
     * Fields are set once; the EditText and icon are taken by position.
     */
    protected ProfilesPinItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatEditText pinEditText, AppCompatImageView visibilityIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pinEditText = pinEditText;
        this.visibilityIcon = visibilityIcon;
    }

    /**
     * Construccion del binding del PIN
     *
     * @param inflater       Inflador de vistas.
     * @param container      Container en el que se inflará el binding.
     * @param attachToParent True si se va a añadir al contenedor padre.
     *
     * @return devuelve el binding del PIN.
     */

    public static ProfilesPinItemBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        // Passes the default component set through DataBindingUtil, which is null when none was
        // set.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Método de apoyo para la construcción del binding.
     *
     * @param inflater          Inflador de vistas.
     * @param container         Container en el que se inflará el binding.
     * @param attachToParent    True si se va a añadir al contenedor padre.
     * @param bindingComponent  Componente del binding a inflar.
     *
     * @return devuelve el binding del PIN.
     */
    @Deprecated
    public static ProfilesPinItemBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent, Object bindingComponent) {
        // Inflates profiles_pin_layout_item; the binding returned is the class registered for that
        // layout, and the implicit cast throws ClassCastException if it is not a subclass of this
        // type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.profiles_pin_layout_item, container, attachToParent, bindingComponent);
    }
}
