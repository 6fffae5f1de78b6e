package app.route

import android.app.Application
import launcher.ServiceLocator

object RouterInitializer {

    fun init(application: Application, buildDebug: Boolean) {
        // Debug mode must be turned on before init for it to take effect.
        if (buildDebug) {
            ServiceLocator.openDebug()
        }
        ServiceLocator.init(application)
    }
}
