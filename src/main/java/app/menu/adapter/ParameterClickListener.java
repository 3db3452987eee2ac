/*
 * Receives the parameter whose row was tapped in either parameter adapter.
 */
package app.menu.adapter;

import com.callarix.android.models.database.entities.cfgMenuModel.Parametro;

public interface ParameterClickListener {
    void onParameterSelected(Parametro parameter);
}
