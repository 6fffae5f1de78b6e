package com.cyvarix.taoliapp

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * On Android each start of the app is a new process; Robolectric keeps the app's statics from one test to the
 * next. Before it creates the next Application, what IxrotorApplication.onCreate sets once per process and may
 * not set twice (OkDownload's singleton) is cleared, as a new process would have it.
 */
class NewProcessPlugin : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        runCatching {
            Class.forName("com.liulishuo.okdownload.OkDownload", true, javaClass.classLoader)
                .getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        }
    }
}
