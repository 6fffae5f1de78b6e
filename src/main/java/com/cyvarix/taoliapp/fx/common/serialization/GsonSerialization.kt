/*
 * Implements Serialization by handing every call to one Gson instance, built once per object with
 * GsonDefaultAdapterFactory registered so both directions use that factory.
 */
package com.cyvarix.taoliapp.fx.common.serialization

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Type

internal class GsonSerialization : Serialization {

    /**
     * Gson instances can be reused across calls, so building it once here spares each call from
     * rebuilding the adapter setup.
     */
    private val gson = GsonBuilder()
        .registerTypeAdapterFactory(GsonDefaultAdapterFactory())
        .create()

    override fun <T> serialize(t: T): String = gson.toJson(t)

    override fun <T> deserializeClazz(json: String, clazz: Class<T>): T = gson.fromJson(json, clazz)

    override fun <T> deserializeType(json: String, typeOfT: Type): T = gson.fromJson(json, typeOfT)
}
