/*
 * Request data for a promo module: the module, its category and its index. The cache is off by
 * default.
 */
package app.request

import com.callarix.android.models.database.entities.cfgMenuModel.Modulo

data class RequestPromoData(
    val module: Modulo,
    val category: String,
    val indexModule: Int,
    val useCacheData: Boolean = false
)
