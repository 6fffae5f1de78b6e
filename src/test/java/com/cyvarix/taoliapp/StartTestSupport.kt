package com.cyvarix.taoliapp

import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.net.ServerEnv
import backend.BackendStandIn
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** What the start tests share: the backend stand-in, the launcher intent, time, and what the screen shows. */
object StartTestSupport {

    val app: IxrotorApplication get() = RuntimeEnvironment.getApplication() as IxrotorApplication

    /** The backend stand-in, and the app's base-URL setting pointed at it. */
    fun backend(): BackendStandIn = BackendStandIn.start().also { ServerEnv.baseUrl = it.url() }

    /**
     * ARouter keeps its state in statics for the JVM; each test is a new process with a new
     * Application, so ARouter is pointed at it. Not needed on the manifest's application any more
     * (NewProcessPlugin clears ARouter before each one); kept for the tests written against it.
     */
    fun rebindRouter() {
        val field = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
        field.isAccessible = true
        field.set(null, app)
        // a test before this one may have initialised ARouter without its own index (no interceptor service):
        // what ARouter.init does after its index is loaded, done once the app's index is there
        val router = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
        val interceptors = router.getDeclaredField("interceptorService").apply { isAccessible = true }
        if (interceptors.get(null) == null) {
            router.getDeclaredMethod("afterInit").apply { isAccessible = true }.invoke(null)
        }
    }

    /** The launcher intent as Android builds it, resolved from the manifest. */
    fun launcherIntent(): Intent {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(intent, 0).single().activityInfo
        return intent.setClassName(info.packageName, info.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    /**
     * What Android does at a process start and Robolectric leaves out: it creates the content providers of the
     * manifest (the Facebook SDK's init provider, androidx.startup's initializers).
     */
    @Suppress("UNCHECKED_CAST")
    fun installProviders() {
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
        info.providers.orEmpty().forEach {
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun launch(): ActivityController<Activity> {
        installProviders()
        val intent = launcherIntent()
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup()
    }

    /** Lets [millis] of app time pass, running what falls due and what other threads post back. */
    fun advance(millis: Long) {
        val step = 100L
        var left = millis
        while (left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(minOf(step, left)))
            Thread.sleep(5)
            left -= step
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits (app time stands still) until [done], for network answers and router threads. */
    fun waitUntil(timeoutMillis: Long = 15000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(10)
        }
        return done()
    }

    /** The texts a user sees in [view]: shown TextViews, depth first. */
    fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
