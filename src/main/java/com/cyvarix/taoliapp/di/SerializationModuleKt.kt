/*
 * Kotlin extension shortcuts onto the shared serializer from SerializationModule; the JvmName
 * annotation fixes the class name Java sees.
 */
@file:JvmName("SerializationModuleKt")

package com.cyvarix.taoliapp.di

import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

fun Any.serialize(): String {
    return SerializationModule.obtain().serialize(this)
}

fun <T> String.deserializeClazz(clazz: Class<T>): T {
    return SerializationModule.obtain().deserializeClazz(this, clazz)
}

fun <T> String.deserializeType(typeOfT: Type): T {
    return SerializationModule.obtain().deserializeType(this, typeOfT)
}

inline fun <reified T> String.deserialize(): T {
    // The anonymous TypeToken subclass records the reified T, so a generic target such as
    // List<CourseItemEntity> keeps its type argument at runtime.
    val typeOfT: Type = object : TypeToken<T>() {}.type
    return SerializationModule.obtain().deserializeType(this, typeOfT)
}
