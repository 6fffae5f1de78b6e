/*
 * Starts ARouter for the application, calling openDebug before init for debug builds.
 */
package app.route

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter

object RouterInitializer {

    fun init(application: Application, buildDebug: Boolean) {
        if (buildDebug) {
            ARouter.openDebug()
        }
        ARouter.init(application)
    }
}
