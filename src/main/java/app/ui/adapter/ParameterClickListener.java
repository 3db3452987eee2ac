/*
 * Callback that receives the parameter whose row the user tapped.
 */
package app.ui.adapter;

import com.callarix.android.models.database.entities.cfgMenuModel.Parametro;

public interface ParameterClickListener {
    void onParameterSelected(Parametro parametro);
}
