/*
 * Initialises ARouter at app start; in debug builds, logging and debug mode are opened before
 * init, as ARouter expects.
 */
package com.cyvarix.taoliapp.feat.router

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter

object RouterManager {
    @JvmStatic
    fun init(application: Application, debug: Boolean) {
        if (debug) {
            ARouter.openLog()
            ARouter.openDebug()
        }

        ARouter.init(application)
    }
}
