/*
 * Names a receive statistic and keeps its params as a JSON object string, which is turned into a
 * map only on request.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard
import com.cyvarix.taoliapp.fx.common.util.toMap
import org.json.JSONException
import org.json.JSONObject

data class NotificationReceiveStat(
    val name: String? = null,
    val params: String? = null
) : IProguard {

    /**
     * Null for null or blank params. Otherwise, malformed JSON makes the JSONObject constructor
     * throw JSONException.
     */
    @Throws(JSONException::class)
    fun getParamsMap(): Map<String, Any?>? {
        return params
            ?.takeIf { !it.isBlank() }
            ?.let { JSONObject(it).toMap() }
    }

}
