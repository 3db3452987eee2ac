package converters

import com.callarix.android.models.database.entities.promoModel.Promocion

/**
 * Round-trips a List<Promocion> through a JSON string with gson; null maps to null.
 */
class PromocionListConverter {

    internal class PromocionListToJsonType : com.google.gson.reflect.TypeToken<List<Promocion>>()

    fun toJson(promocion: List<Promocion>?): String? {
        if (promocion == null) {
            return null
        }
        val gson = com.google.gson.Gson()
        val type = PromocionListToJsonType().type
        return gson.toJson(promocion, type)
    }

    internal class PromocionListFromJsonType : com.google.gson.reflect.TypeToken<List<Promocion>>()

    fun fromJson(jsonPromocion: String?): List<Promocion>? {
        if (jsonPromocion == null) {
            return null
        }
        val gson = com.google.gson.Gson()
        val type = PromocionListFromJsonType().type
        return gson.fromJson<List<Promocion>>(jsonPromocion, type)
    }
}
