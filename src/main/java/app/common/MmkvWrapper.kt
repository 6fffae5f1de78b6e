package app.common

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cyvarix.taoliapp.fx.common.util.logDebug

/**
 * MMKV 包装器
 *
 * 提供类型安全的 MMKV 读写操作，支持 Boolean、Int、Long、Float、Double、String 和 List<Int> 类型。
 * 支持分组存储，可通过 mmkvId 参数指定存储分组。
 */
object MmkvWrapper {

    /**
     * 获取 MMKV 实例
     *
     * @param mmkvId 分组 ID，为 null 时使用默认分组
     * @return MMKV 实例，指定分组获取失败时回退到默认分组
     */
    fun getMmkv(mmkvId: String? = null): com.tencent.mmkv.MMKV? {
        // Both MMKV calls are static, so MMKV must already be initialised; a null from mmkvWithID
        // falls back to the default group rather than failing.
        return if (mmkvId != null) {
            com.tencent.mmkv.MMKV.mmkvWithID(mmkvId) ?: com.tencent.mmkv.MMKV.defaultMMKV()
        } else {
            com.tencent.mmkv.MMKV.defaultMMKV()
        }
    }

    /**
     * 从 MMKV 实例读取值
     *
     * 根据默认值的类型自动选择对应的读取方法。
     *
     * @param mmkv MMKV 实例
     * @param key 键名
     * @param defaultValue 默认值，类型决定读取方法
     * @return 读取到的值，如果不存在则返回默认值
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> readValue(mmkv: com.tencent.mmkv.MMKV?, key: String, defaultValue: T): T {
        // Starts as the default, so any decode failure or a null instance returns defaultValue
        // unchanged.
        var result: Any? = defaultValue
        mmkv?.let {
            try {
                result = when (defaultValue) {
                    is Boolean -> mmkv.decodeBool(key, defaultValue)
                    is Int -> mmkv.decodeInt(key, defaultValue)
                    is Long -> mmkv.decodeLong(key, defaultValue)
                    is Float -> mmkv.decodeFloat(key, defaultValue)
                    is Double -> mmkv.decodeDouble(key, defaultValue)
                    is String -> mmkv.decodeString(key, defaultValue) ?: ""
                    is List<*> -> {
                        val json = mmkv.decodeString(key, "")
                        if (json.isNullOrEmpty()) {
                            defaultValue
                        } else {
                            // Lists are always decoded as List<Int> whatever element type the
                            // caller's default implies; Gson yields null for an all-whitespace
                            // string, which the cast below lets through.
                            val type = object : TypeToken<List<Int>>() {}.type
                            Gson().fromJson(json, type)
                        }
                    }

                    else -> throw IllegalArgumentException() // This type can't be saved into Preferences
                }
            } catch (e: Exception) {
                logDebug("getValue: $key -> $result > occur error > ${e.message}", "MmkvWrapper")
            }
        }
        return result as T
    }

    /**
     * 从 MMKV 读取值
     *
     * @param key 键名
     * @param defaultValue 默认值
     * @param mmkvId 分组 ID，为 null 时使用默认分组
     * @return 读取到的值，如果不存在则返回默认值
     */
    fun <T : Any> getValue(key: String, defaultValue: T, mmkvId: String? = null): T {
        var result = defaultValue
        try {
            val mmkv = getMmkv(mmkvId)
            result = readValue(mmkv, key, defaultValue)
        } catch (e: Exception) {
            logDebug("getValue: $key -> $result at $mmkvId > occur error > ${e.message}", "MmkvWrapper")
        }
        return result
    }

    /**
     * 保存值到 MMKV
     *
     * 根据值的类型自动选择对应的存储方法。
     *
     * @param key 键名
     * @param value 要保存的值
     * @param mmkvId 分组 ID，为 null 时使用默认分组
     */
    fun <T : Any> setValue(key: String, value: T, mmkvId: String? = null) {
        try {
            val mmkv = getMmkv(mmkvId)

            mmkv?.run {
                when (value) {
                    is Boolean -> encode(key, value)
                    is Int -> encode(key, value)
                    is Long -> encode(key, value)
                    is Float -> encode(key, value)
                    is Double -> encode(key, value)
                    is String -> encode(key, value)
                    is List<*> -> {
                        // Non-Int elements fail require, which is caught and logged, so nothing is
                        // written; an empty list passes and is stored as "[]".
                        require(value.all { it is Int }) { "Only List<Int> can be saved" }
                        // Stored as JSON text, matching the string decode in readValue.
                        val json = Gson().toJson(value)
                        encode(key, json)
                    }
                    else -> throw IllegalArgumentException("This type can't be saved into Preferences")
                }
            }
        } catch (e: Exception) {
            logDebug("setValue: $key -> $value at $mmkvId > occur error > ${e.message}", "MmkvWrapper")
        }
    }

}
