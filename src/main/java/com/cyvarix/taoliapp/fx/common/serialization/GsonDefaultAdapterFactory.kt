package com.cyvarix.taoliapp.fx.common.serialization

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Reads a JSON null as the empty value of its type, "" for a String and an empty list for a list,
 * so that server answers with null fields give no null where the app's entities expect none.
 * Every other type is left to Gson.
 */
class GsonDefaultAdapterFactory : TypeAdapterFactory {

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val raw = type.rawType
        val empty: () -> Any = when {
            raw == String::class.java -> { { "" } }
            Collection::class.java.isAssignableFrom(raw) && raw.isAssignableFrom(ArrayList::class.java) -> { { ArrayList<Any>() } }
            else -> return null
        }
        val delegate = gson.getDelegateAdapter(this, type)
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T?) = delegate.write(out, value)

            @Suppress("UNCHECKED_CAST")
            override fun read(reader: JsonReader): T? {
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull()
                    return empty() as T
                }
                return delegate.read(reader)
            }
        }
    }
}
