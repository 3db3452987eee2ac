/*
 * Pairs a refresh status with the init data a refresh returned.
 */
package app.refresh

import com.callarix.android.models.database.entities.initDataModel.InitDataModel

data class NeedRefreshModel(val status: RefreshStatus = RefreshStatus.Anonymous, val initDataModel : InitDataModel? = null)
