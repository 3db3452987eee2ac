package converters

import com.callarix.android.models.database.entities.acommon.Package

/**
 * Round-trips a List<Package> through a JSON string with gson; null maps to null.
 */
class PackageListConverter {

    internal class PackageListToJsonType : com.google.gson.reflect.TypeToken<List<Package>>()

    fun toJson(packageList: List<Package>?): String? {
        if (packageList == null) {
            return null
        }
        val gson = com.google.gson.Gson()
        val type = PackageListToJsonType().type
        return gson.toJson(packageList, type)
    }

    internal class PackageListFromJsonType : com.google.gson.reflect.TypeToken<List<Package>>()

    fun fromJson(jsonPackage: String?): List<Package>? {
        if (jsonPackage == null) {
            return null
        }
        val gson = com.google.gson.Gson()
        val type = PackageListFromJsonType().type
        return gson.fromJson<List<Package>>(jsonPackage, type)
    }
}
