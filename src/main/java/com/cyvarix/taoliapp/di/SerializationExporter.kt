package com.cyvarix.taoliapp.di

import android.content.Context

import com.cyvarix.taoliapp.feat.exporter.SerializationProvider

import java.lang.reflect.Type

/**
 * Every call forwards to the one shared IxrotorSerialization, so the exporter and the extension
 * functions produce the same output.
 */
class SerializationExporter : SerializationProvider {
    override fun <T : Any?> serialize(t: T): String {
        return SerializationModule.obtain().serialize(t)
    }

    override fun <T : Any?> deserializeAs(json: String, clazz: Class<T>): T {
        return SerializationModule.obtain().deserializeClazz(json, clazz)
    }

    override fun <T : Any?> deserialize(json: String, typeOfT: Type): T {
        return SerializationModule.obtain().deserializeType(json, typeOfT)
    }

    /**
     * Nothing to set up, because the serializer is built when SerializationModule is first used,
     * not here.
     */
    override fun init(context: Context) {
    }
}
