package app.json

import java.lang.reflect.Type

/** Turns objects into JSON text and back. */
interface JsonCodec {
    fun <T> fromJson(json: String, clazz: Class<T>): T

    fun <T> fromJsonType(json: String, typeOfT: Type): T

    fun <T> serialize(o: T): String
}
