/*
 * Gathers this device's identity, OS, hardware and app build into one map, read anew from Build
 * and the config on each call.
 */
package com.cyvarix.taoliapp.feat.domain.remote

import android.os.Build
import com.cyvarix.taoliapp.feat.domain.local.IxrotorConfig
import app.net.IxrotorHttpHeader

/**
 * The device description that the member service registers (init/device, push binding).
 */
object IxrotorDeviceBody {
    /**
     * Build's release, brand and model go through orEmpty so that no value in the map is null, as
     * Map<String, Any> requires.
     */
    fun get(): Map<String, Any> = mapOf(
        "deviceId" to IxrotorConfig.deviceId,
        "osType" to IxrotorHttpHeader.OS_TYPE_ANDROID,
        "osVersion" to Build.VERSION.RELEASE.orEmpty(),
        "brand" to Build.BRAND.orEmpty(),
        "model" to Build.MODEL.orEmpty(),
        "appVersion" to IxrotorHttpHeader.appVersion,
        "channel" to IxrotorHttpHeader.channel,
    )
}
