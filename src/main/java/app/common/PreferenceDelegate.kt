/*
 * Maps a delegated property's reads and writes onto MmkvWrapper under a fixed key and optional
 * group, ignoring the property's owner and name.
 */
package app.common

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 基于 MMKV 实现的属性委托，用于简化偏好值的读取与保存。
 */
class PreferenceDelegate<T : Any>(
    private val key: String,
    private val defaultValue: T,
    /** 存储的 MMKV 分组名称，为 null 时使用默认分组 */
    private val mmkvId: String? = null
) : ReadWriteProperty<Any, T> {

    /**
     * Yields defaultValue when the key is absent or the read fails.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        return MmkvWrapper.getValue(key, defaultValue, mmkvId)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        MmkvWrapper.setValue(key, value, mmkvId)
    }
}
