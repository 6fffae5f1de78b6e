/*
 * Holds one JsonHelper, built when the object is first used, and hands back that same instance
 * from every property and static function, so Kotlin and Java callers share one helper whatever
 * name they use.
 */
package app.common2

import app.json.JsonHelper

/**
 * The app's one JSON helper, shared by every caller.
 */
object Formatter {

    /**
     * On the JVM this getter would be named getJsonHelper and clash with the function of that
     * name; the instance getter below is renamed for the same reason.
     */
    @get:JvmName("jsonHelperValue")
    val jsonHelper: JsonHelper = JsonHelper()

    @get:JvmName("instanceValue")
    val instance: JsonHelper get() = jsonHelper

    @JvmStatic
    fun jsonHelper(): JsonHelper = jsonHelper

    @JvmStatic
    fun getJsonHelper(): JsonHelper = jsonHelper

    @JvmStatic
    fun getInstance(): JsonHelper = jsonHelper

    @JvmStatic
    fun getDefault(): JsonHelper = jsonHelper

    @JvmStatic
    fun defaultFormatter(): JsonHelper = jsonHelper

    @JvmStatic
    fun json(): JsonHelper = jsonHelper

    @JvmStatic
    fun serializer(): JsonHelper = jsonHelper

    @JvmStatic
    fun parser(): JsonHelper = jsonHelper

    @JvmStatic
    fun get(): JsonHelper = jsonHelper
}
