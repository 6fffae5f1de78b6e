/*
 * Implements JsonCodec with one Gson per codec, built with GsonDefaultAdapterFactory registered so
 * Gson consults it for the types it handles; every method delegates directly to that instance.
 */
package app.json

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.cyvarix.taoliapp.fx.common.serialization.GsonDefaultAdapterFactory
import java.lang.reflect.Type

class GsonCodec : JsonCodec {
    private val gson: Gson = GsonBuilder().registerTypeAdapterFactory(GsonDefaultAdapterFactory()).create()

    override fun <T> fromJson(json: String, clazz: Class<T>): T = gson.fromJson(json, clazz)

    override fun <T> fromJsonType(json: String, typeOfT: Type): T = gson.fromJson(json, typeOfT)

    override fun <T> serialize(o: T): String = gson.toJson(o)
}
