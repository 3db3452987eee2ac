package converters

import com.callarix.android.models.database.entities.initDataModel.PurchaseItem

/**
 * Round-trips a List<PurchaseItem> through a JSON string with gson; null maps to null.
 */
class PurchaseItemListConverter {

    internal class PurchaseItemListToJsonType : com.google.gson.reflect.TypeToken<List<PurchaseItem>>()

    fun toJson(purchaseItem: List<PurchaseItem>?): String? {
        if (purchaseItem == null) {
            return null
        }
        val gson = com.google.gson.Gson()
        val type = PurchaseItemListToJsonType().type
        return gson.toJson(purchaseItem, type)
    }

    internal class PurchaseItemListFromJsonType : com.google.gson.reflect.TypeToken<List<PurchaseItem>>()

    fun fromJson(jsonPurchaseItem: String?): List<PurchaseItem>? {
        if (jsonPurchaseItem == null) {
            return null
        }
        val gson = com.google.gson.Gson()
        val type = PurchaseItemListFromJsonType().type
        return gson.fromJson<List<PurchaseItem>>(jsonPurchaseItem, type)
    }
}
