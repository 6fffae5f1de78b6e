package com.cyvarix.taoliapp.course.pager

/**
 * 映射Map中get到的属性值，若不满足条件（如转型失败）返回默认值
 *
 * @param map 要获取属性的目标map
 * @param key 要获取属性的key
 * @param defaultValue 默认值
 */
fun mapStringOrDefaultAlt(
    map: Map<String, Any?>?,
    key: String, defaultValue: Any?
): () -> Any? = {
    map?.get(key)?.let { if (it is String) it else defaultValue } ?: defaultValue
}
