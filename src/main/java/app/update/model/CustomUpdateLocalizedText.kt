/*
 * Serializes a default string plus optional localizations to JSON; toJson always writes "default"
 * and adds a nested "localizations" object whenever the map is non-null, even empty.
 */
package app.update.model

import org.json.JSONObject

data class CustomUpdateLocalizedText(
    val default: String,
    val localizations: HashMap<String, String>? = null,
) {
    fun toJson(): JSONObject {
        return JSONObject().apply {
            put("default", default)
            localizations?.let {
                val localizationsJson = JSONObject()
                for ((key, value) in it) {
                    localizationsJson.put(key, value)
                }
                put("localizations", localizationsJson)
            }
        }
    }
}
