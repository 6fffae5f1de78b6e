package stat

import app.stat.StatManager

/*
 * The trackers' event calls as they write them, name first. The bits of StatManager's mask are
 * those of app.stat's String.logDebug (2, the app's own analytics, for the view_/click_ events)
 * and String.logInfo (4, Sensors, for the camel-case events).
 */

fun logDebug(name: String, params: Map<String, Any?>? = null) = StatManager.trackEventToChannels(2, name, params)

fun logInfo(name: String, params: Map<String, Any?>? = null) = StatManager.trackEventToChannels(4, name, params)

fun logEvent(name: String, params: Map<String, Any?>? = null) = logDebug(name, params)

fun trackEvent(name: String, params: Map<String, Any?>? = null) = logDebug(name, params)

fun String.track(params: Map<String, Any?>? = null) = logDebug(this, params)

fun logPageView(name: String, params: Map<String, Any?>? = null) = logInfo(name, params)

@JvmName("logEventOf")
fun String.logEvent(params: Map<String, Any?>? = null) = logDebug(this, params)
