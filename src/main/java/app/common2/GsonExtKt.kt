/*
 * Extensions that decode a JSON string through the shared Formatter JSON helper, by reified
 * generic type, Class or reflective Type.
 */
package app.common2

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

inline fun <reified T> String.fromJson(): T {
    // The anonymous TypeToken subclass keeps the full generic type, so List<Foo> decodes as Foo
    // items and not as raw maps.
    return Formatter.jsonHelper().decodeType(this, object : TypeToken<T>() {}.type)
}

fun <T> String.fromJsonClass(clazz: Class<T>): T {
    return Formatter.jsonHelper().decode(this, clazz)
}

fun <T> String.fromJsonType(typeOfT: Type): T {
    return Formatter.jsonHelper().decodeType(this, typeOfT)
}
