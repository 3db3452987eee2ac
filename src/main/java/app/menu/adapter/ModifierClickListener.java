/*
 * Receives the modifier whose row was tapped in ModifierAdapter.
 */
package app.menu.adapter;

import com.callarix.android.models.database.entities.cfgMenuModel.DefinicionModificador;

public interface ModifierClickListener {
    void onModifierSelected(DefinicionModificador modifier);
}
