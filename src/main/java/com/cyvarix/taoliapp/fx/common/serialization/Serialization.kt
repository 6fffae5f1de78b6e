/*
 * Contract for turning objects into JSON strings and back, by Class or by generic Type.
 */
package com.cyvarix.taoliapp.fx.common.serialization

import java.lang.reflect.Type

@Suppress("unused")
interface Serialization {

    fun <T> serialize(t: T): String

    fun <T> deserializeClazz(json: String, clazz: Class<T>): T

    fun <T> deserializeType(json: String, typeOfT: Type): T
}
