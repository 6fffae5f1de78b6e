/*
 * Reads and writes typed values in MMKV, either in a named instance or in the default one. Both
 * directions choose the MMKV call from the runtime type of the value or default, and catch and log
 * every exception instead of throwing.
 */
package com.cyvarix.taoliapp.fx.common

import com.cyvarix.taoliapp.fx.common.util.logd
import com.tencent.mmkv.MMKV

object MmkvWrapper {

    /**
     * A named file falls back to the default instance when mmkvWithID returns null; null may still
     * come back when both fail.
     */
    fun getMmkv(fileName: String? = null): MMKV? {
        return if (fileName != null) MMKV.mmkvWithID(fileName) ?: MMKV.defaultMMKV()
        else MMKV.defaultMMKV()
    }

    fun <T : Any> getValue(key: String, defaultValue: T, fileName: String? = null): T {
        var result = defaultValue

        try {
            // A null MMKV or any failure leaves result at defaultValue.
            result = getMmkv(fileName).getValue(key, defaultValue)
        } catch (e: Exception) {
            "getValue: $key -> $defaultValue at $fileName > occur error > ${e.message}".logd("MmkvWrapper")
        }

        return result
    }

    /**
     * Dispatches on the runtime type of defaultValue; a null receiver skips the block and returns
     * defaultValue.
     */
    private fun <T> MMKV?.getValue(key: String, defaultValue: T): T {
        var result = defaultValue

        this?.let {
            try {
                result = when (defaultValue) {
                    is Boolean -> it.decodeBool(key, defaultValue)
                    is String -> it.decodeString(key, defaultValue) ?: ""
                    is Int -> it.decodeInt(key, defaultValue)
                    is Long -> it.decodeLong(key, defaultValue)
                    is Float -> it.decodeFloat(key, defaultValue)
                    is Double -> it.decodeDouble(key, defaultValue)
                    else -> throw IllegalArgumentException()
                } as T
            } catch (e: Exception) {
                "getValue: $key -> $defaultValue > occur error > ${e.message}".logd("MmkvWrapper")
            }
        }

        return result
    }

    /**
     * Supports the same six types as getValue; anything else throws, is logged, and nothing is
     * written. A null MMKV makes the call a no-op.
     */
    fun <T : Any> setValue(key: String, value: T, fileName: String? = null) {
        try {
            getMmkv(fileName)?.let {
                when (value) {
                    is Boolean -> it.encode(key, value)
                    is String -> it.encode(key, value)
                    is Int -> it.encode(key, value)
                    is Long -> it.encode(key, value)
                    is Float -> it.encode(key, value)
                    is Double -> it.encode(key, value)
                    else -> throw IllegalArgumentException("This type can't be saved into Preferences")
                }

            }
        } catch (e: Exception) {
            "setValue: $key -> $value at $fileName > occur error > ${e.message}".logd("MmkvWrapper")
        }
    }
}
