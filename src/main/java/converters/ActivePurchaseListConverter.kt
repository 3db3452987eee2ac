package converters

import com.callarix.android.models.database.entities.initDataModel.ActivePurchase

/**
 * Round-trips a List<ActivePurchase> through a JSON string with gson; null maps to null.
 */
class ActivePurchaseListConverter {

    internal class ActivePurchaseListToJsonType : com.google.gson.reflect.TypeToken<List<ActivePurchase>>()

    fun toJson(activePurchase: List<ActivePurchase>?): String? {
        if (activePurchase == null) {
            return null
        }
        val gson = com.google.gson.Gson()
        val type = ActivePurchaseListToJsonType().type
        return gson.toJson(activePurchase, type)
    }

    internal class ActivePurchaseListFromJsonType : com.google.gson.reflect.TypeToken<List<ActivePurchase>>()

    fun fromJson(jsonActivePurchase: String?): List<ActivePurchase>? {
        if (jsonActivePurchase == null) {
            return null
        }
        val gson = com.google.gson.Gson()
        val type = ActivePurchaseListFromJsonType().type
        return gson.fromJson<List<ActivePurchase>>(jsonActivePurchase, type)
    }
}
