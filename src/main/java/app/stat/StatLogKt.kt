@file:JvmName("StatLogKt")

package app.stat

fun String.logAll(params: Map<String, Any?>? = null) {
    // 1073741823 sets bits 0 through 29, so every channel whose bit lies in that range receives
    // the event.
    StatManager.trackEventToChannels(1073741823, this, params)
}

fun String.logInfo(params: Map<String, Any?>? = null) {
    StatManager.trackEventToChannels(4, this, params)
}

fun String.logDebug(params: Map<String, Any?>? = null) {
    StatManager.trackEventToChannels(2, this, params)
}

fun String.logVerbose(params: Map<String, Any?>? = null) {
    StatManager.trackEventToChannels(1, this, params)
}

// The event form of the trackers (view_/click_ events go to the app's own analytics, bit 2 as
// logDebug); Java callers call logEvent(name) or logEvent(name, params).
@JvmOverloads
fun String.logEvent(params: Map<String, Any?>? = null) {
    StatManager.trackEventToChannels(2, this, params)
}
