package device

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

/**
 * The analytics identity of this device: the signed-in user's id, or anonymous after a reset.
 */
object DeviceSession {

    /** [restored]: the id comes from a login kept on the device rather than a new one. */
    fun saveUserId(userId: String, restored: Boolean) {
        if (userId.isNotBlank()) {
            SensorsDataAPI.sharedInstance().login(userId)
        }
    }

    fun reset() {
        SensorsDataAPI.sharedInstance().logout()
    }
}
