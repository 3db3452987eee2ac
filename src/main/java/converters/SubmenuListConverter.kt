package converters

import com.callarix.android.models.database.entities.cfgMenuModel.Submenu

/**
 * Round-trips a List<Submenu> through a JSON string with gson; null maps to null.
 */
class SubmenuListConverter {

    internal class SubmenuListToJsonType : com.google.gson.reflect.TypeToken<List<Submenu>>()

    fun toJson(submenu: List<Submenu>?): String? {
        if (submenu == null) {
            return null
        }
        val gson = com.google.gson.Gson()
        val type = SubmenuListToJsonType().type
        return gson.toJson(submenu, type)
    }

    internal class SubmenuListFromJsonType : com.google.gson.reflect.TypeToken<List<Submenu>>()

    fun fromJson(jsonSubmenu: String?): List<Submenu>? {
        if (jsonSubmenu == null) {
            return null
        }
        val gson = com.google.gson.Gson()
        val type = SubmenuListFromJsonType().type
        return gson.fromJson<List<Submenu>>(jsonSubmenu, type)
    }
}
