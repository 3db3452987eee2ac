package converters

import com.callarix.android.models.database.entities.initDataModel.ActivePackage

/**
 * Round-trips a List<ActivePackage> through a JSON string with gson; null maps to null.
 */
class ActivePackageListConverter {

    internal class ActivePackageListToJsonType : com.google.gson.reflect.TypeToken<List<ActivePackage>>()

    fun toJson(activePackage: List<ActivePackage>?): String? {
        if (activePackage == null) {
            return null
        }
        val gson = com.google.gson.Gson()
        val type = ActivePackageListToJsonType().type
        return gson.toJson(activePackage, type)
    }

    internal class ActivePackageListFromJsonType : com.google.gson.reflect.TypeToken<List<ActivePackage>>()

    fun fromJson(jsonActivePackage: String?): List<ActivePackage>? {
        if (jsonActivePackage == null) {
            return null
        }
        val gson = com.google.gson.Gson()
        val type = ActivePackageListFromJsonType().type
        return gson.fromJson<List<ActivePackage>>(jsonActivePackage, type)
    }
}
