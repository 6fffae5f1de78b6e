package app.net

import app.prefs.IxrotorUuid

/**
 * Who is asking: the device and app values that the device registration and the push binding send,
 * the same ones the request headers carry.
 */
object AppIdentity {
    fun params(): Map<String, Any> = mapOf(
        IxrotorHttpHeader.UUID_HEADER to IxrotorUuid.ensureAndGetDeviceId(),
        IxrotorHttpHeader.OS_TYPE_KEY to IxrotorHttpHeader.OS_TYPE_ANDROID,
        IxrotorHttpHeader.VERSION_HEADER to IxrotorHttpHeader.appVersion,
        IxrotorHttpHeader.CHANNEL_KEY to IxrotorHttpHeader.channel,
    )
}
