package com.cyvarix.taoliapp.fx.common.util

import android.net.Uri

/**
 * 安全地获取URI查询参数，返回指定类型的默认值
 *
 * @param key 查询参数名
 * @param defaultValue 默认值，如果参数不存在或解析失败则返回此值
 * @param T 泛型类型参数
 * @return 解析后的参数值或默认值
 */
inline fun <reified T> Uri.getQueryParameterOrDefault(key: String, defaultValue: T): T {
    val queryParam = executeCatchableOrNull {
        this.getQueryParameter(key)
    }
    // A missing parameter returns defaultValue without trying the cast.
    if (queryParam != null) {
        return executeCatchableOrDef(def = defaultValue) {
            // The parameter is a String, so only a T that a String can be cast to can produce it.
            queryParam as T
        }
    }
    return defaultValue
}
