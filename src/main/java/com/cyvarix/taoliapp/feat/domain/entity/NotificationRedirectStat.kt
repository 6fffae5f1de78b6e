/*
 * Holds a notification click action name with its raw JSON parameter string.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard
import com.cyvarix.taoliapp.fx.common.util.toMap
import org.json.JSONObject

/**
 * 通知点击后动作
 */
data class NotificationRedirectStat(
    val name: String? = null,
    val params: String? = null,
) : IProguard {
    /**
     * The map is parsed again on every read. Null or blank params give null, and malformed JSON
     * makes the JSONObject constructor throw.
     */
    val paramsMap: Map<String, Any>?
        get() = params
            ?.takeUnless(String::isBlank)
            ?.let { JSONObject(it).toMap() }
}
