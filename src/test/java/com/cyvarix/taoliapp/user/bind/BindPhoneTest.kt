/*
 * Runs the bound-phone change flow against a fake backend, with a login and user stored before
 * each test and cleared after. Each code request goes through the verification dialog. passCaptcha
 * finds the showing dialog among nested fragments and locates its WebView. It then calls the
 * page's JS bridge with a passing result, as the page's script would. sent() reads the nth request
 * to a path, which tells apart the two code requests and the two bind requests. The view model's
 * step tracks the flow: 1 once the current phone's code is sent, 2 for the new phone, 3 when done.
 */
package com.cyvarix.taoliapp.user.bind

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.prefs.UserCenter
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.StartTestSupport.advance
import com.cyvarix.taoliapp.StartTestSupport.app
import com.cyvarix.taoliapp.StartTestSupport.waitUntil
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.feat.domain.entity.LoginEntity
import com.cyvarix.taoliapp.feat.domain.entity.UserEntity
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import bridge.JsBridge
import com.cyvarix.taoliapp.user.dialog.VerificationCodeDialog
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Changing the bound phone from the user info screen's phone row (/app/user/bind-phone): the current number is
 * verified by an SMS code, then the new one is bound with its own code; each code is asked for once the
 * verification dialog's captcha page has passed, its answer made as the page's script makes it.
 */
@RunWith(RobolectricTestRunner::class)
class BindPhoneTest {

    private val backend = StartTestSupport.backend()

    @Before
    fun signIn() {
        StartTestSupport.rebindRouter()
        UserCenter.saveLogin(LoginEntity(accessToken = "t-1", refreshToken = "r-1", userId = "m-7", username = "u-7"))
        UserCenter.updateUser(UserEntity(userId = "m-7", username = "u-7", phone = "13800138000"))
        // The nation answer supplies +86, which the new number carries in the code and bind
        // requests below.
        backend.answer("GET", "/member/app-api/v1/init/get-nation", """{"code":"200","msg":"","data":{"phoneAreaCode":"+86","oemNo":"CN"}}""")
        backend.answer("POST", "/message/app-api/v1/code", """{"code":"200","msg":"","data":{"uuid":"u","code":""}}""")
        // Code and bind requests are always answered with success, so each step can move on.
        backend.answer("POST", "/member/app-api/v1/members/bind-mobile", """{"code":"200","msg":"","data":true}""")
    }

    @After
    fun tearDown() {
        UserCenter.reset() // the user store's memory outlives a test
        backend.close()
    }

    private fun open(): BindPhoneActivity {
        val intent = Intent(app, BindPhoneActivity::class.java).putExtra("phone", "13800138000")
        // The intent carries the current phone as an extra; advance(200) runs time on after setup
        // so work posted during creation has run before the screen is read.
        return Robolectric.buildActivity(BindPhoneActivity::class.java, intent).setup().get().also { advance(200) }
    }

    /**
     * Collects each fragment and, recursively, its child fragments, so a dialog added under a
     * child fragment manager is also found.
     */
    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * Depth-first search of the view tree that returns the first WebView found, or null if there
     * is none.
     */
    private fun webViewIn(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewIn(view.getChildAt(it)) }
        else -> null
    }

    /**
     * The captcha page of the verification dialog the screen opened passes: what its script does with its result
     * (window.jxn.requestNative); the dialog reports the ticket a second later.
     */
    private fun passCaptcha(activity: BindPhoneActivity) {
        // Only a dialog that is added, not being removed and showing counts, so a dialog left from
        // the first code request is skipped on the second.
        var dialog: VerificationCodeDialog? = null
        assertTrue(waitUntil {
            dialog = fragments(activity.supportFragmentManager).filterIsInstance<VerificationCodeDialog>()
                .firstOrNull { it.isAdded && !it.isRemoving && it.dialog?.isShowing == true }
            dialog != null
        })
        advance(200)
        // the dialog as a phone lays it out: close and the captcha's page on screen
        WholeScreen.assertOnScreen(dialog!!.requireDialog().window!!.decorView, dialog!!.binding.ivClose, dialog!!.binding.webLayout)
        val page = webViewIn(dialog!!.requireDialog().window!!.decorView)!!
        // The page must be the local captcha asset opened with a sceneId query.
        assertTrue(shadowOf(page).lastLoadedUrl.startsWith("file:///android_asset/smsCodeVerifyIndex.html?sceneId="))
        val jxn = shadowOf(page).getJavascriptInterface("jxn") as JsBridge
        // A passing result with ticket t-9; the first code request is later checked to carry that
        // ticket.
        val result = """{"sceneId":"s-1","captchaResult":{"verifyResult":true,"ticketId":"t-9"}}"""
        val request = JSONObject().put("model", "smsCodeVerify").put("action", "result").put("args", result)
        // Each layer is passed as text: args holds the result string and the outer message holds
        // the request string, with a callback id.
        jxn.requestNative(JSONObject().put("command", "request").put("callback_id", "cb-1").put("request", request.toString()).toString())
        // 1100 ms covers the dialog's one-second delay before it reports the ticket.
        advance(1100)
    }

    /**
     * count is 1-based: the method waits for at least count requests to path and returns the body
     * of the count-th; if the wait runs out first, the index throws.
     */
    private fun sent(path: String, count: Int): JSONObject {
        val all = { backend.requests().filter { it.path == path } }
        waitUntil { all().size >= count }
        return JSONObject(all()[count - 1].body)
    }

    /**
     * !! fails if the view model has not yet published a state.
     */
    private fun BindPhoneActivity.step() = viewModel.viewState.value!!.step

    /** The step's page as a phone lays it out, with the views of [ids] on screen. */
    private fun BindPhoneActivity.assertOnScreen(vararg ids: Int) =
        WholeScreen.assertOnScreen(window.decorView, *ids.map { findViewById<View>(it) }.toTypedArray())

    @Test
    fun theCurrentPhoneIsVerifiedThenTheNewOneIsBound() {
        val activity = open()
        // The stored phone is shown masked, keeping its first three and last four digits.
        assertEquals("138****8000", activity.findViewById<TextView>(R.id.phone)!!.text.toString())
        activity.assertOnScreen(R.id.logo, R.id.phone, R.id.change)

        activity.findViewById<View>(R.id.change)!!.performClick()
        passCaptcha(activity)
        val unbind = sent("/message/app-api/v1/code", 1)
        // The first code request is for the current number, as stored without an area code, with
        // bizType UNBIND_MOBILE and the captcha's ticket.
        assertEquals("UNBIND_MOBILE", unbind.getString("bizType"))
        assertEquals("13800138000", unbind.getString("mobile"))
        assertEquals("t-9", unbind.getString("ticketId"))
        assertTrue(waitUntil { activity.step() == 1 })

        activity.assertOnScreen(R.id.phone, R.id.codeInput, R.id.codeAction, R.id.verify)
        Thread.sleep(700) // the step buttons ignore a second tap within 600 ms
        activity.findViewById<EditText>(R.id.codeInput)!!.setText("1234")
        activity.findViewById<View>(R.id.verify)!!.performClick()
        // Verifying the current number posts the typed code to bind-mobile; this is the first of
        // two bind-mobile requests.
        assertEquals("1234", sent("/member/app-api/v1/members/bind-mobile", 1).getString("code"))
        assertTrue(waitUntil { activity.step() == 2 })
        advance(200)
        activity.assertOnScreen(R.id.phoneInd, R.id.phoneInput, R.id.codeInput, R.id.codeAction, R.id.bind)

        activity.findViewById<EditText>(R.id.phoneInput)!!.setText("13900139000")
        activity.findViewById<View>(R.id.codeAction)!!.performClick()
        passCaptcha(activity)
        val bind = sent("/message/app-api/v1/code", 2)
        assertEquals("BIND_MOBILE", bind.getString("bizType"))
        // The new number is sent with the +86 area code from the nation answer.
        assertEquals("+8613900139000", bind.getString("mobile"))

        Thread.sleep(700)
        activity.findViewById<EditText>(R.id.codeInput)!!.setText("5678")
        activity.findViewById<View>(R.id.bind)!!.performClick()
        val bound = sent("/member/app-api/v1/members/bind-mobile", 2)
        assertEquals("+8613900139000", bound.getString("mobile"))
        assertEquals(2, bound.getInt("type")) // a change, not a first bind
        assertTrue(waitUntil { activity.step() == 3 })
        advance(200)
        // The bound number is written back to the stored user with its area code, and the screen
        // masks only its digits after the code.
        assertEquals("+8613900139000", UserCenter.currentUser!!.phone)
        assertEquals("139****9000", activity.findViewById<TextView>(R.id.phone)!!.text.toString())
        activity.assertOnScreen(R.id.logo, R.id.phone, R.id.complete)
    }

    @Test
    fun aMalformedNewPhoneGetsNoCode() {
        UserCenter.updateUser(UserEntity(userId = "m-7", username = "u-7", phone = "")) // no phone yet: the bind page comes first
        val activity = open()
        assertEquals(2, activity.step())
        // Seven digits, too short for a phone number; the captcha is still passed, so only the
        // number check can stop the request.
        activity.findViewById<EditText>(R.id.phoneInput)!!.setText("1390013")
        activity.findViewById<View>(R.id.codeAction)!!.performClick()
        passCaptcha(activity)
        advance(300)
        // No code request reaches the backend at all.
        assertNull(backend.last("/message/app-api/v1/code"))
    }
}
