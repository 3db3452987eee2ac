package converters

import com.callarix.android.models.database.entities.acommon.AudioDescription

/**
 * Round-trips a AudioDescription through a JSON string with gson; null maps to null.
 */
class AudioDescriptionConverter {

    internal class AudioDescriptionToJsonType : com.google.gson.reflect.TypeToken<AudioDescription>()

    fun toJson(audioDescription: AudioDescription?): String? {
        if (audioDescription == null) {
            return null
        }
        val gson = com.google.gson.Gson()
        val type = AudioDescriptionToJsonType().type
        return gson.toJson(audioDescription, type)
    }

    internal class AudioDescriptionFromJsonType : com.google.gson.reflect.TypeToken<AudioDescription>()

    fun fromJson(jsonAudioDescription: String?): AudioDescription? {
        if (jsonAudioDescription == null) {
            return null
        }
        val gson = com.google.gson.Gson()
        val type = AudioDescriptionFromJsonType().type
        return gson.fromJson<AudioDescription>(jsonAudioDescription, type)
    }
}
