package chat.bithouse.kachi.lib.utils

import com.google.gson.Gson
import org.json.JSONObject

/**
 * One shared Gson. Parsing returns null for null, empty or malformed input instead of throwing.
 */
object JSONUtils {
    @JvmStatic
    val gson = Gson()

    @JvmStatic
    val json: Gson get() = gson

    @JvmStatic
    fun <T> fromJson(clazz: Class<T>, json: String?): T? = try {
        if (json.isNullOrEmpty()) null else gson.fromJson(json, clazz)
    } catch (e: Exception) {
        null
    }

    @JvmStatic
    fun <T> parseToBean(clazz: Class<T>, json: String?): T? = fromJson(clazz, json)

    /** Every key of [json] with its value as text; null gives an empty map. */
    @JvmStatic
    fun toMap(json: JSONObject?): HashMap<String, String> {
        val map = HashMap<String, String>()
        json?.keys()?.forEach { map[it] = json.optString(it) }
        return map
    }
}
