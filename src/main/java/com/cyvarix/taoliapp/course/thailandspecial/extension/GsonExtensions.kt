/*
 * Converts between beans, maps and JSON strings with Gson by writing the source to JSON and
 * reading it back as the target type. Only jsonToMap registers MapTypeAdapter, so only it keeps
 * whole numbers as Int or Long. The other map conversions get Gson's default of Double for every
 * number.
 */
package com.cyvarix.taoliapp.course.thailandspecial.extension

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

/**
 * bean 转 map
 */
fun <T> beanToMap(bean: T): Map<String, Any?> {
    val gson = Gson()
    // A bean field holding 3 comes back here as 3.0.
    return gson.fromJson(gson.toJson(bean), object : TypeToken<Map<String, Any?>>() {}.type)
}

/**
 * The form the screens call (`param.beanToMap()`): Gson leaves null fields out, so no value is null.
 */
@JvmName("beanToObjectMap")
fun <T> T.beanToMap(): Map<String, Any> {
    val gson = Gson()
    return gson.fromJson(gson.toJson(this), object : TypeToken<Map<String, Any>>() {}.type)
}

fun String.jsonToMap(): Map<String, Any> {
    val gson = GsonBuilder().registerTypeAdapter(object : TypeToken<Map<String, Any?>>() {}.type, MapTypeAdapter()).create()
    return gson.fromJson(this, object : TypeToken<Map<String, Any?>>() {}.type)
}

fun <K, V> Map<K, V>.mapToJson(): String {
    val gson = Gson()
    return gson.toJson(this)
}
inline fun <reified T> Map<String, Any?>.toObject(): T {
    val gson = Gson()
    val json = gson.toJson(this)
    return gson.fromJson(json, T::class.java)
}
