package com.cyvarix.taoliapp

import android.app.Application
import org.robolectric.annotation.Config
import org.robolectric.config.ConfigurationRegistry
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * On Android each start of the app is a new process; Robolectric keeps the app's statics from one test to the
 * next. Before it creates the next Application, what IxrotorApplication sets once per process is cleared, as a
 * new process would have it: OkDownload's singleton (set in onCreate, may not be set twice); ARouter's state
 * (attachBaseContext registers the index and inits ARouter, which a second time kept the first test's
 * Application, providers and interceptors, so screens opened by route started on a dead Application); the
 * process lifecycle that the app's observer watches (androidx.startup's initializer kept the first Application,
 * so the lifecycle of the next app's activities reached no observer, and old observers stayed registered).
 * ARouter is left as it is for a test on the plain Application (it inits ARouter once per JVM itself).
 */
class NewProcessPlugin : TestEnvironmentLifecyclePlugin {
    private val loader = javaClass.classLoader

    override fun onSetupApplicationState() {
        runCatching { set("com.liulishuo.okdownload.OkDownload", null, "singleton", null) }
        set("androidx.startup.AppInitializer", null, "sInstance", null)
        newProcessLifecycle()
        // blankj's in-memory state of a process: the debounce deadlines (on SystemClock, which starts again with each
        // test, so an earlier test's deadline would block a later call) and the memory cache (e.g. the banner shown this run)
        listOf("com.blankj.utilcode.util.DebouncingUtils" to "KEY_MILLIS_MAP", "com.blankj.utilcode.util.CacheMemoryUtils" to "CACHE_MAP")
            .forEach { (type, name) -> (get(type, name) as MutableMap<*, *>).clear() }
        // the app's own "safe click" stamp (ui.view.ext, one for all views, on the same clock): an earlier test's last tap
        // made the next test's first tap on such a view (e.g. the word list's settings) be dropped as a double tap
        set("ui.view.ext.ViewExtensionsKt", null, "lastClickTime", 0L)
        // the start's routing flags, raised by a link through RouterActivity or a tapped push and read by the next launch,
        // which takes them for a routed start and goes straight to the main screen: an earlier test's deep link left the
        // next test's launch without its splash
        set("com.cyvarix.taoliapp.router.RouterActivity", null, "enabled", false)
        set("app.push.PushManager", null, "refreshing", false)
        // the default EventBus: an earlier test's screens, never destroyed, stayed subscribed and took the next app's events
        set("org.greenrobot.eventbus.EventBus", null, "defaultInstance", null)
        // services a process builds once on first use, on the server of that run (the practice content, the oral lesson's
        // practice step): back to not built, so this test's app builds it on its own server
        unbuilt(get("app.api2.PracticeRemoteDataSource", "apiHolder")) { app.api2.PracticeRemoteDataSource.createApi() }
        // the volume watch (AudioVolumeController, an object): its "registered" flag and the Application and AudioManager it
        // took on first use. Left as they were, a screen of the next test skipped registering (the flag said so) and its
        // onDestroy unregistered from an earlier test's Application: "Receiver not registered"
        val volume = "com.cyvarix.taoliapp.fx.common.AudioVolumeController"
        set(volume, null, "filter", null)
        unbuilt(get(volume, "application\$delegate")) { com.blankj.utilcode.util.Utils.getApp() }
        unbuilt(get(volume, "audioManager\$delegate")) {
            com.blankj.utilcode.util.Utils.getApp().getSystemService(android.content.Context.AUDIO_SERVICE)
        }
        // the test's Config is read outside the sandbox: its classes are compared by name
        if (ConfigurationRegistry.get(Config::class.java).application.java.name != Application::class.java.name) newRouter()
    }

    private fun newRouter() {
        listOf("com.alibaba.android.arouter.launcher.ARouter", "com.alibaba.android.arouter.launcher._ARouter")
            .forEach { set(it, null, "hasInit", false) }
        set("com.alibaba.android.arouter.launcher._ARouter", null, "mContext", null)
        set("com.alibaba.android.arouter.launcher._ARouter", null, "interceptorService", null)
        set("com.alibaba.android.arouter.core.InterceptorServiceImpl", null, "interceptorHasInit", false)
        Class.forName("com.alibaba.android.arouter.core.Warehouse", true, loader).getDeclaredMethod("clear")
            .apply { isAccessible = true }.invoke(null)
    }

    private fun newProcessLifecycle() {
        val type = Class.forName("androidx.lifecycle.ProcessLifecycleOwner", true, loader)
        val owner = type.getDeclaredField("newInstance").apply { isAccessible = true }.get(null)
        val registry = Class.forName("androidx.lifecycle.LifecycleRegistry", true, loader)
            .getConstructor(Class.forName("androidx.lifecycle.LifecycleOwner", true, loader)).newInstance(owner)
        mapOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true, "registry" to registry)
            .forEach { (name, value) -> set(type.name, owner, name, value) }
    }

    /**
     * A `lazy {}` value (kotlin's SynchronizedLazyImpl) made lazy again, as before its first use. The lazy drops its
     * initializer once it has built the value, so the initializer is given back with the unbuilt value (without it the
     * next use would throw a NullPointerException and the service would never be built).
     */
    private fun unbuilt(lazy: Any?, initializer: () -> Any?) {
        val none = Class.forName("kotlin.UNINITIALIZED_VALUE", true, loader).getField("INSTANCE").get(null)
        mapOf("initializer" to initializer, "_value" to none)
            .forEach { (name, value) -> lazy!!.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(lazy, value) }
    }

    private fun get(type: String, name: String): Any? =
        Class.forName(type, true, loader).getDeclaredField(name).apply { isAccessible = true }.get(null)

    private fun set(type: String, target: Any?, name: String, value: Any?) {
        Class.forName(type, true, loader).getDeclaredField(name).apply { isAccessible = true }.set(target, value)
    }
}
