package app.home

import com.callarix.android.models.database.entities.cfgMenuModel.Submenu

/**
 * Data to determine the next action.
 * @property action code of the next action.
 * @property submenu related submenu, if any.
 * @property goBack whether the user has to be sent back.
 */
internal data class CheckConnectionData(
    val goBack: Boolean,
    val action: Int,
    val submenu: Submenu?
)
