/*
 * Wraps a GsonCodec in encode and decode helpers. The OrNull variants return null, without calling
 * the codec, when the input is null or blank or the target type is null.
 */
package app.json

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class JsonHelper {
    /**
     * Each JsonHelper builds its own GsonCodec, and with it its own Gson instance.
     */
    private val codec: JsonCodec = GsonCodec()

    fun <T> encode(o: T): String = codec.serialize(o)

    /**
     * A null value gives null rather than being serialized, so it never becomes the JSON text
     * "null".
     */
    fun <T> encodeOrNull(o: T?): String? = o?.let { encode(o) }

    fun <T> decode(json: String, clazz: Class<T>): T = codec.fromJson(json, clazz)

    /** Decodes into the type named at the call, generic arguments included (a list keeps its element type). */
    inline fun <reified T> decode(json: String): T = decodeType(json, object : TypeToken<T>() {}.type)

    /**
     * Whitespace-only text such as "  " returns null without parsing, but malformed non-blank text
     * still goes to the codec, and any parse error is not caught here.
     */
    fun <T> decodeOrNull(json: String?, clazz: Class<T>?): T? =
        if (json.isNullOrBlank() || clazz == null) null else decode(json, clazz)

    fun <T> decodeType(json: String, typeOfT: Type): T = codec.fromJsonType(json, typeOfT)

    /**
     * Follows the same null and blank rules as decodeOrNull, for a Type that can carry generic
     * arguments.
     */
    fun <T> decodeTypeOrNull(json: String?, typeOfT: Type?): T? =
        if (json.isNullOrBlank() || typeOfT == null) null else decodeType(json, typeOfT)
}
