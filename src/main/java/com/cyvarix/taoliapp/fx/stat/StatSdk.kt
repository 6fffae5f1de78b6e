/*
 * The contract each analytics backend implements. StatManager calls preInit or init, then
 * statEvent and flush, passing the stored application context.
 */
package com.cyvarix.taoliapp.fx.stat

import android.content.Context

interface StatSdk {

    fun preInit(context: Context, debug: Boolean, channel: String)

     fun init(context: Context, debug: Boolean, channel: String)

    fun statEvent(context: Context, name: String, params: Map<String, Any?>? = null)

    fun flush(context: Context)
}
