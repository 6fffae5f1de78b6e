package app.device

import app.prefs.UserCenter

/**
 * Ties the device to the current user in the statistics' common parameters.
 */
object DeviceTracker {

    fun track() {
        StatCommonParamsExporter.putUserParams(
            UserCenter.userIdOrEmpty,
            mapOf("device_id" to DeviceIdProvider.getUniqueId())
        )
    }
}
