/*
 * Reads any JSON value into plain Kotlin values: objects become mutable maps, arrays become
 * mutable lists, and strings, numbers, booleans and null become their matching types. read picks a
 * branch from the next token, and readArray and readObject call read again for each element.
 * Because of that, nested values follow the same number rules at every depth.
 */
package com.cyvarix.taoliapp.course.thailandspecial.extension

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException

class MapTypeAdapter : TypeAdapter<Any>() {
    override fun write(out: JsonWriter, value: Any) {
        // 以下写入实现不需要
    }

    @Throws(IOException::class)
    override fun read(json: JsonReader): Any? {
        return when(json.peek()) {
            JsonToken.BEGIN_ARRAY -> readArray(json)
            JsonToken.BEGIN_OBJECT -> readObject(json)
            JsonToken.STRING -> json.nextString()
            JsonToken.NUMBER -> {
                val number = json.nextString()
                // Whole numbers become Int, or Long past Int range, and others Double: "3" gives 3, "3.5" gives 3.5.
                // Exponent forms like "1e5" and whole numbers past Long range become Double.
                number.toIntOrNull() ?: number.toLongOrNull() ?: number.toDouble()
            }
            JsonToken.BOOLEAN -> json.nextBoolean()
            JsonToken.NULL -> {
                json.nextNull()
                null
            }
            else -> throw IllegalStateException("Unexpected token: ${json.peek()}")
        }
    }

    @Throws(IOException::class)
    private fun readArray(reader: JsonReader): List<Any?> {
        val list = mutableListOf<Any?>()
        reader.beginArray()
        while (reader.hasNext()) {
            list.add(read(reader))
        }
        reader.endArray()
        return list
    }

    @Throws(IOException::class)
    private fun readObject(reader: JsonReader): Map<String, Any?> {
        val map = mutableMapOf<String, Any?>()
        reader.beginObject()
        while (reader.hasNext()) {
            val name = reader.nextName()
            // If a key repeats within one object, the last value read wins.
            map[name] = read(reader)
        }
        reader.endObject()
        return map
    }
}
