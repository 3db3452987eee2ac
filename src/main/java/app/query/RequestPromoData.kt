/*
 * Carries the module, category, index and cache flag for a promo request.
 */
package app.query

import com.callarix.android.models.database.entities.cfgMenuModel.Modulo

data class RequestPromoData(val module: Modulo, val category: String, val indexModule: Int, val useCacheData: Boolean = false)
