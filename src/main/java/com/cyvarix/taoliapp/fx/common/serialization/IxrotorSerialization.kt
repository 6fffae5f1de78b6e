/*
 * Public facade over the internal Gson-based Serialization, adding nullable variants. These return
 * null for null or blank input instead of calling the parser. Everything else passes straight
 * through.
 */
package com.cyvarix.taoliapp.fx.common.serialization

import java.lang.reflect.Type

@Suppress("unused")
class IxrotorSerialization {

    private val serialization: Serialization = GsonSerialization()

    fun <T> serialize(t: T): String = serialization.serialize(t)

    /**
     * A null value short-circuits to null rather than being handed to the serializer.
     */
    fun <T> serializeNullable(t: T?): String? = if (t == null) null else serialize(t)

    fun <T> deserializeClazz(json: String, clazz: Class<T>): T {
        return serialization.deserializeClazz(json, clazz)
    }

    fun <T> deserializeClazzNullable(json: String?, clazz: Class<T>?): T? {
        // Blank text such as "  " also yields null here, so it never reaches the parser; malformed
        // non-blank JSON still throws whatever the parser throws.
        return if (json.isNullOrBlank() || clazz == null) null
        else deserializeClazz(json, clazz)
    }

    fun <T> deserializeType(json: String, typeOfT: Type): T {
        return serialization.deserializeType(json, typeOfT)
    }

    /**
     * Same guard as the class variant; pass a Type to keep generic arguments, e.g. for List<Foo>.
     */
    fun <T> deserializeTypeNullable(json: String?, typeOfT: Type?): T? {
        return if (json.isNullOrBlank() || typeOfT == null) null
        else deserializeType(json, typeOfT)
    }
}
