/*
 * Drives the login screen under Robolectric against a scripted fake backend, checking what the
 * server received, the screen's result and what UserCenter holds afterwards. setUp binds the
 * router and scripts the nation and device init answers. signIn registers the answers for the
 * code, token and profile requests before it opens the form, so they are in place when the screen
 * sends them. Each test ticks the agreement box and then either fills in the phone form or taps a
 * third-party button. Waiting is done by polling, either with idleUntil or with
 * StartTestSupport.waitUntil, because answers are delivered only as the main looper is idled.
 */
package com.cyvarix.taoliapp.user.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import app.prefs.UserCenter
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.WholeScreen
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Phone login with an SMS code, from the login screen: the landing page, the agreement, the phone form, the
 * code the backend sends and the login it answers.
 */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    /**
     * JUnit 4 makes a new instance for each test, so each test gets its own fake backend, which
     * tearDown closes.
     */
    private val server = StartTestSupport.backend()

    @Before
    fun setUp() {
        StartTestSupport.rebindRouter()
        UserCenter.reset() // a signed-out user, whatever an earlier test left
        // Both init answers are registered here so that they are ready before any test builds the
        // login activity.
        server.answer("GET", "/member/app-api/v1/init/get-nation", """{"code":"200","msg":"","data":{"phoneAreaCode":"+86","oemNo":"CN"}}""")
        server.answer("POST", "/member/app-api/v1/init/device", """{"code":"200","msg":"","data":true}""")
    }

    @After
    fun tearDown() {
        UserCenter.reset() // the user store's memory outlives a test
        server.close()
    }

    /**
     * Polls done every 10 ms for up to 5 s of wall-clock time and idles the main looper after each
     * sleep so that posted callbacks run. It returns quietly on timeout, so only the assertions
     * that follow show that a condition never became true.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * intent is null for a plain launch. The login-route test passes the Intent it captured from
     * the router.
     */
    private fun openPhoneForm(intent: Intent? = null): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        // the landing page as a phone lays it out: the third-party buttons, phone and email, the agreement text and Later (its box is hidden on Google Play)
        WholeScreen.assertOnScreen(root, *listOf(R.id.loginByFb, R.id.loginByGoogle, R.id.loginByWechat, R.id.loginByIxrotorPhone,
            R.id.loginByIxrotorEmail, R.id.protocolText, R.id.registerLater).map { activity.findViewById<View>(it) }.toTypedArray())
        activity.findViewById<CompoundButton>(R.id.protocolAgree)!!.isChecked = true
        activity.findViewById<View>(R.id.loginByIxrotorPhone)!!.performClick()
        // The phone form appears after the click rather than at once, so the wait ends when the
        // Get-code view exists; findViewById returns null until then.
        idleUntil { activity.findViewById<View>(R.id.vcodeGet) != null }
        // the phone form: the type tabs, area code and number, the code and its Get, Log in and the agreement
        WholeScreen.assertOnScreen(root, *listOf(R.id.phoneType, R.id.emailType, R.id.accountInd, R.id.accountInput, R.id.vcodeInput,
            R.id.vcodeGet, R.id.ixrotorLogin, R.id.protocolText, R.id.ixrotorLater).map { activity.findViewById<View>(it) }.toTypedArray())
        return activity
    }

    /** Signs in on the phone form of [intent]'s login screen with a good SMS code; returns the screen once it closes. */
    private fun signIn(intent: Intent? = null): LoginActivity {
        // The uuid u-1 in this answer is the value the later token request must send back as uuid.
        server.answer("POST", "/message/app-api/v1/code", """{"code":"200","msg":"","data":{"uuid":"u-1","code":""}}""")
        server.answer("POST", "/ixrotor/oauth/token",
            """{"code":"200","msg":"","data":{"access_token":"t-1","token_type":"bearer","refresh_token":"r-1","mid":"m-7","username":"8613800138000"}}""")
        server.answer("GET", "/member/app-api/v1/members/me", """{"code":"200","msg":"","data":{"mid":"m-7","nickname":"Lin"}}""")
        val activity = openPhoneForm(intent)

        activity.findViewById<EditText>(R.id.accountInput)!!.setText("13800138000")
        activity.viewModel.process(LoginIntent.ShowMessage("scene", "ticket")) // the captcha's answer
        // Both conditions are needed because the code request can be recorded at the server before
        // its answer has been stored in the view model's state.
        idleUntil { server.last("/message/app-api/v1/code") != null && activity.viewModel.state.phoneUuid.isNotEmpty() }
        activity.findViewById<EditText>(R.id.vcodeInput)!!.setText("123456")
        activity.findViewById<View>(R.id.ixrotorLogin)!!.performClick()
        // The activity finishing is the sign that login succeeded; callers then inspect its result
        // and what it started.
        idleUntil { activity.isFinishing }
        return activity
    }

    @Test
    fun aGoodCodeSignsInAndTheUserCenterHoldsTheUser() {
        val activity = signIn()

        val sent = JSONObject(server.last("/ixrotor/oauth/token")!!.body)
        // The username is the area code from the get-nation answer joined to the typed number: +86
        // and 13800138000 give +8613800138000.
        assertEquals("+8613800138000", sent.getString("username"))
        assertEquals("sms_code", sent.getString("grant_type"))
        assertEquals("u-1", sent.getString("uuid"))
        assertEquals("123456", sent.getString("code"))
        // The failure message lists every path the server saw, which shows which step of the login
        // was never reached.
        assertEquals(server.requests().map { it.path }.toString(), Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(UserCenter.isLoggedIn())
        assertEquals("Lin", UserCenter.currentUser?.nickname)
    }

    @Test
    fun aWrongNumberOrCodeIsRefusedBeforeAnythingIsSent() {
        val activity = openPhoneForm()
        val model = activity.viewModel

        // A five-digit number is in the field when the captcha answer arrives, so no code request
        // may go out. The number is then corrected, but the code 12a contains a letter, so Log in
        // must refuse as well.
        activity.findViewById<EditText>(R.id.accountInput)!!.setText("12345")
        model.process(LoginIntent.ShowMessage("scene", "ticket"))
        activity.findViewById<EditText>(R.id.accountInput)!!.setText("13800138000")
        activity.findViewById<EditText>(R.id.vcodeInput)!!.setText("12a")
        activity.findViewById<View>(R.id.ixrotorLogin)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Only the message and oauth paths are compared, so the init requests from setUp are left
        // out of the check.
        assertEquals(listOf<String>(), server.requests().map { it.path }.filter { it.startsWith("/message") || it.startsWith("/ixrotor") })
        assertFalse(activity.isFinishing)
        assertFalse(UserCenter.isLoggedIn())
    }

    @Test
    fun aThirdPartyButtonCallsItsSignInAndReportsItsAnswer() {
        // The screen is opened on its landing page without the phone form, and the Google button
        // is tapped once the agreement is ticked.
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<CompoundButton>(R.id.protocolAgree)!!.isChecked = true
        activity.findViewById<View>(R.id.loginByGoogle)!!.performClick()

        // the sign-in stand-in has no Google client: its error is reported and nobody is signed in
        assertTrue(StartTestSupport.waitUntil { StartTestSupport.advance(50); ShadowToast.getLatestToast() != null })
        // The text is read from the shadow's recorded toast text or, for a toast built with its
        // own view, from that view's message TextView.
        val toast = ShadowToast.getTextOfLatestToast()
            ?: ShadowToast.getLatestToast().view!!.findViewById<android.widget.TextView>(android.R.id.message)!!.text
        assertEquals(activity.getString(R.string.login_failed), toast.toString())
        assertNull(server.last("/ixrotor/oauth/token"))
        assertFalse(activity.isFinishing)
        assertFalse(UserCenter.isLoggedIn())
    }

    @Test
    fun aRouteThatNeedsLoginOpensTheLoginAndAfterItTheScreenThatAsked() {
        // The navigation happens while the user is signed out; the assertion below expects the
        // router to start LoginActivity in place of the clock-in screen.
        ARouter.getInstance().build("/app/clock-in").navigation(StartTestSupport.app)
        var login: Intent? = null
        assertTrue(StartTestSupport.waitUntil { shadowOf(StartTestSupport.app).nextStartedActivity?.also { login = it } != null })
        assertEquals(LoginActivity::class.java.name, login!!.component!!.className)

        val activity = signIn(login)
        var next: Intent? = null
        // The follow-up start may be recorded on the login activity's shadow or on the
        // application's, so both are polled.
        assertTrue(StartTestSupport.waitUntil { (shadowOf(activity).nextStartedActivity ?: shadowOf(StartTestSupport.app).nextStartedActivity)?.also { next = it } != null })
        // The Intent that follows login carries the original /app/clock-in route in its data.
        assertTrue(next.toString(), next!!.data.toString().contains("/app/clock-in"))
        assertTrue(UserCenter.isLoggedIn())
    }
}
