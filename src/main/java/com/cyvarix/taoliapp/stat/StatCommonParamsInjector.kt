/*
 * Supplies shared statistics parameters and forwards login and logout events to StatManager, and
 * is registered under an ARouter path. getCommonParams builds a new map on each call with device
 * id, app id, user id and a timestamp. mergeCommonParams dispatches "login" and
 * replaceCommonParams dispatches "logout", passing params unchanged.
 */
package com.cyvarix.taoliapp.stat

import app.stat.StatManager
import android.content.Context
import android.util.ArrayMap
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvarix.taoliapp.feat.exporter.StatCommonParamsProvider
import app.prefs.IxrotorUuid
import app.prefs.UserCenter

@Route(path = "/app/exporter/stat-common-params")
class StatCommonParamsInjector : StatCommonParamsProvider {
    override fun getCommonParams(): Map<String, Any?> {
        val map = ArrayMap<String, Any?>()
        map["udid"] = IxrotorUuid.ensureAndGetDeviceId()

        map["uid"] = IxrotorUuid.getOrCreateAppUuid()

        map["mid"] = UserCenter.userIdOrEmpty
        // Wall-clock milliseconds read at call time, so each map carries its own timestamp.
        map["clientTime"] = System.currentTimeMillis()
        return map
    }

    override fun mergeCommonParams(userId: String, params: Map<String, *>) {
        StatManager.dispatchAction("login", params)
    }

    override fun replaceCommonParams(userId: String, params: Map<String, *>) {
        StatManager.dispatchAction("logout", params)
    }

    override fun init(context: Context?) {
    }
}
