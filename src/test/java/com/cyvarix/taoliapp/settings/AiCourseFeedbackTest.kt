/*
 * Signs a user in, follows the route to the feedback screen, and builds that activity by hand one
 * lifecycle step at a time, so the URL its web view was given during create can be read before
 * start and resume run. The test then calls the web view's chrome client the way the page would
 * when it asks for a file. The screen must start a pick for a result, and the result fed back
 * through the shadow must reach the callback the page handed in.
 */
package com.cyvarix.taoliapp.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.prefs.IxrotorConfig
import app.prefs.UserCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport.app
import com.cyvarix.taoliapp.StartTestSupport.waitUntil
import com.cyvarix.taoliapp.feat.domain.entity.LoginEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The AI course feedback page (/app/settings/ai-course-feedback): the feedback site in the user's language,
 * and a file the page asks for is picked from the gallery and handed back to the page.
 */
@RunWith(RobolectricTestRunner::class)
class AiCourseFeedbackTest {

    @After
    fun tearDown() = UserCenter.reset() // the user store's memory outlives a test

    @Test
    fun thePageLoadsTheFeedbackSiteAndGetsThePickedImage() {
        UserCenter.saveLogin(LoginEntity(accessToken = "t-1", tokenType = "bearer", refreshToken = "r-1", userId = "m-7", username = "lin"))
        ARouter.getInstance().build("/app/settings/ai-course-feedback").navigation()
        // Navigation may hand the start over later, so the test waits until an intent is queued;
        // peek leaves it in place for nextStartedActivity to take on the next line.
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        // Only create runs here, so the first load is still the last loaded URL when it is read.
        val controller = Robolectric.buildActivity(OralCourseFeedbackActivity::class.java, shadowOf(app).nextStartedActivity).create()
        val web = controller.get().findViewById<WebView>(R.id.ixrotorWebView)!!
        val loaded = Uri.parse(shadowOf(web).lastLoadedUrl) // before resume tells the page's script
        val screen = controller.start().resume().visible().get()
        assertTrue(loaded.toString(), loaded.toString().startsWith(IxrotorConfig.oralCourseFeedbackUrl))
        assertEquals("1", loaded.getQueryParameter("platform"))

        val picked = mutableListOf<Uri>()
        // The callback collects whatever URIs reach it, and a null delivery adds nothing.
        shadowOf(web).webChromeClient!!.onShowFileChooser(web, ValueCallback { picked += it.orEmpty() }, ImageChooser)
        val picker = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, picker.intent.action)
        val image = Uri.parse("content://media/external/images/media/7")
        // Feeding the result back through the shadow routes it into the screen's result handling,
        // which must pass the picked URI on to the stored callback.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(image))

        assertEquals(listOf(image), picked)
    }

    /**
     * Fixed chooser parameters for a single image without capture; createIntent gives GET_CONTENT,
     * yet the test expects ACTION_PICK from the screen.
     */
    private object ImageChooser : WebChromeClient.FileChooserParams() {
        override fun getMode() = MODE_OPEN
        override fun getAcceptTypes() = arrayOf("image/*")
        override fun isCaptureEnabled() = false
        override fun getTitle(): CharSequence? = null
        override fun getFilenameHint(): String? = null
        override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT)
    }
}
