package converters

import com.callarix.android.models.database.entities.signonModel.Offer

/**
 * Round-trips a List<Offer> through a JSON string with gson; null maps to null.
 */
class OfferListConverter {

    internal class OfferListToJsonType : com.google.gson.reflect.TypeToken<List<Offer>>()

    fun toJson(offer: List<Offer>?): String? {
        if (offer == null) {
            return null
        }
        val gson = com.google.gson.Gson()
        val type = OfferListToJsonType().type
        return gson.toJson(offer, type)
    }

    internal class OfferListFromJsonType : com.google.gson.reflect.TypeToken<List<Offer>>()

    fun fromJson(jsonOffer: String?): List<Offer>? {
        if (jsonOffer == null) {
            return null
        }
        val gson = com.google.gson.Gson()
        val type = OfferListFromJsonType().type
        return gson.fromJson<List<Offer>>(jsonOffer, type)
    }
}
