/*
 * Callback that receives the modifier whose row the user tapped.
 */
package app.ui.adapter;

import com.callarix.android.models.database.entities.cfgMenuModel.DefinicionModificador;

public interface ModifierClickListener {
    void onModifierSelected(DefinicionModificador definicionModificador);
}
