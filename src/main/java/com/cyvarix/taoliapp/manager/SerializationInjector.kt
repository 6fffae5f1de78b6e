/*
 * Implements SerializationProvider, registered with ARouter at "/app/exporter/serialization", by
 * handing every call to the JSON helper from Formatter. It keeps no state, and init is empty.
 */
package com.cyvarix.taoliapp.manager

import android.content.Context
import app.common2.Formatter
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvarix.taoliapp.feat.exporter.SerializationProvider
import java.lang.reflect.Type

@Route(path = "/app/exporter/serialization")
class SerializationInjector : SerializationProvider {
    override fun <T> deserialize(
        json: String,
        typeOfT: Type
    ): T {
        // A reflective Type can carry generic arguments, such as a list's element type, which a
        // plain Class argument cannot.
        return Formatter.jsonHelper().decodeType(json, typeOfT)
    }

    override fun <T> deserializeAs(
        json: String,
        clazz: Class<T>
    ): T {
        return Formatter.jsonHelper().decode(json, clazz)
    }

    override fun <T> serialize(value: T): String {
        return Formatter.jsonHelper().encode(value)
    }

    override fun init(context: Context) {
    }
}
