package converters

import com.callarix.android.models.database.entities.watermark.WatermarkDates

/**
 * Stores a List<WatermarkDates> as a Gson JSON string and back; null maps to null in both
 * directions.
 */
class WatermarkDatesConverter {

    // ✅ 1. Creamos una clase para la List<WatermarkDates> donde se realiza la clase interna correspondiente
    internal class WatermarkDatesToJsonType : com.google.gson.reflect.TypeToken<List<WatermarkDates>>()

    // ✅ 2. Convertimos la lista de WatermarkDates en un Json con gson, pasándole el tipo WatermarkDatesToJsonType
    fun toJson (watermarkDates : List<WatermarkDates>?): String? {
        if (watermarkDates == null){
            return null
        }
        val gson = com.google.gson.Gson()
        val type = WatermarkDatesToJsonType().type
        return gson.toJson(watermarkDates, type)
    }

    // ✅ 3. Creamos otra clase para la List<WatermarkDates> que es la contraria al ToJsonType
    internal class WatermarkDatesFromJsonType : com.google.gson.reflect.TypeToken<List<WatermarkDates>>()

    // ✅ 4. Convertimos un Json en una lista de objetos WatermarkDates
    fun fromJson(jsonWatermarkDates: String?): List<WatermarkDates>?{
        if (jsonWatermarkDates == null){
            return null
        }
        val gson = com.google.gson.Gson()
        /**
         * The TypeToken subclass keeps List<WatermarkDates> past erasure, so Gson builds
         * WatermarkDates elements, not maps.
         */
        val type = WatermarkDatesFromJsonType().type
        /**
         * Malformed JSON throws JsonSyntaxException; it does not return null.
         */
        return gson.fromJson<List<WatermarkDates>>(jsonWatermarkDates,type)
    }
}
