/*
 * Implements StatProvider by building a new map on each getUserParams call, holding device and app
 * identifiers, the user id and the client time; init does nothing.
 */
package com.cyvarix.taoliapp.stat

import android.content.Context
import android.util.ArrayMap

import com.cyvarix.taoliapp.feat.domain.local.IxrotorConfig
import com.cyvarix.taoliapp.feat.domain.local.UserCenter
import com.cyvarix.taoliapp.feat.exporter.StatProvider

class StatExporter : StatProvider {

    override fun init(context: Context) {
    }

    override fun getUserParams(): Map<String, Any> {
        return ArrayMap<String, Any>().apply {
            put("udid", IxrotorConfig.deviceId)
            put("uid", IxrotorConfig.appUuid)
            put("mid", UserCenter.getUserId())
            // Read on every call, so each returned map carries the time of that call in epoch
            // milliseconds.
            put("clientTime", System.currentTimeMillis())
        }
    }
}
