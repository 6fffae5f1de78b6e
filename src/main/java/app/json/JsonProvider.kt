package app.json

import app.common2.Formatter
import com.cyvarix.taoliapp.fx.common.serialization.GsonDefaultAdapterFactory
import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * The app's JSON helpers as the screens ask for them: the shared [JsonHelper] of [Formatter], and a Gson set up as
 * GsonCodec's (the default adapter factory registered) for callers that hand Gson a Type.
 */
object JsonProvider {
    private val gson: Gson by lazy { GsonBuilder().registerTypeAdapterFactory(GsonDefaultAdapterFactory()).create() }

    @JvmStatic
    val serializer: JsonHelper get() = Formatter.jsonHelper

    @JvmStatic
    val formatter: JsonHelper get() = Formatter.jsonHelper

    @JvmStatic
    fun jsonHelper(): JsonHelper = Formatter.jsonHelper

    @JvmStatic
    fun get(): Gson = gson
}
