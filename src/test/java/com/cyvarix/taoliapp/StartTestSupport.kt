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
import app.prefs.UserCenter
import backend.BackendStandIn
import com.cyvarix.taoliapp.feat.domain.DomainRoutes
import com.blankj.utilcode.util.Utils
import com.tencent.mmkv.MMKV
import com.cyvarix.taoliapp.feat.domain.entity.LoginEntity
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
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
     * For tests of view models, guards and repositories on the plain Application: what IxrotorApplication starts first
     * for them (MMKV, blankj's utils, the domain's routes), and the backend stand-in with the base-URL setting pointed at
     * it. The utils start here on the main thread as in the app: left to the first log line of a route interceptor, which
     * ARouter inits on its own thread, their lifecycle class fails to initialise there and stays broken for the JVM.
     */
    fun plainAppBackend(): BackendStandIn {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        Utils.init(RuntimeEnvironment.getApplication())
        DomainRoutes.init(RuntimeEnvironment.getApplication())
        return backend()
    }

    /** The backend's answer carrying [data] (JSON), as the app's result types read it. */
    fun ok(data: String) = """{"code":"200","msg":"","data":$data}"""

    /** A user signed in as the login screen leaves one: tokens and user in the user store. */
    fun signIn() = UserCenter.saveLogin(LoginEntity(accessToken = "t-1", refreshToken = "r-1", userId = "m-7", username = "lin"))

    /** A test's backend stand-in: started (the base-URL setting pointed at it) before each test, closed after it. */
    open class Backend : ExternalResource() {
        lateinit var server: BackendStandIn

        override fun before() {
            server = backend()
        }

        override fun after() = server.close()
    }

    /**
     * A test's backend stand-in and a signed-in user: before each test ARouter is pointed at the new Application and
     * the user signs in; after it the user store (its memory outlives a test) is emptied.
     */
    class SignedIn : Backend() {
        override fun before() {
            super.before()
            rebindRouter()
            signIn()
        }

        override fun after() {
            super.after()
            UserCenter.reset()
        }
    }

    /** The intent of the next screen of [type] started (routes start screens from the router's thread: waits for it). */
    fun started(type: Class<*>): Intent {
        var intent: Intent? = null
        waitUntil {
            generateSequence { shadowOf(app).nextStartedActivity }
                .firstOrNull { it.component?.className == type.name }?.also { intent = it } != null
        }
        assertTrue("${type.simpleName} not started", intent != null)
        return intent!!
    }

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
    /** PictureSelector drops a tap within 600 ms of the last one it took; that time is a static that outlives a test,
     *  whose clock starts again at 0.1 s (a phone's long before): forget it and let 1 s pass. */
    fun readyForPictureSelectorTap() {
        com.luck.picture.lib.utils.DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        advance(1000)
    }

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

    /** Waits as [waitUntil] does, and fails the test if [done] never comes. */
    fun until(timeoutMillis: Long = 15000, done: () -> Boolean) = assertTrue("timed out", waitUntil(timeoutMillis, done))

    /** The texts a user sees in [view]: shown TextViews, depth first. */
    fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
