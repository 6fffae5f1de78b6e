/*
 * Runs the redeem screen under Robolectric against a local fake backend. Every test first waits
 * for the image code's uuid to reach the view model. The redeem helper checks the Redeem button's
 * length gate and the request body, then returns the activity so each test can read the verdict
 * views. The last test sends a level choice straight to the view model.
 */
package com.cyvarix.taoliapp.user.redeem

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.WholeScreen
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Redeem code (/app/redeem): only an 8-letter-or-digit code can be sent; it goes with the image code's uuid,
 * and the screen shows the backend's verdict.
 */
@RunWith(RobolectricTestRunner::class)
class RedeemTest {

    private val server = StartTestSupport.backend()

    @Before
    fun setUp() {
        StartTestSupport.rebindRouter()
        // Registered before any activity is built, since every test waits for this uuid, img-1.
        server.answer("POST", "/message/app-api/v1/image/code", """{"code":"200","msg":"","data":{"uuid":"img-1","img":""}}""")
    }

    @After
    fun tearDown() = server.close()

    /**
     * Registers the redeem answer, types codes of several lengths, and taps Redeem. It returns
     * once redeemState leaves 0, so callers can read the verdict.
     */
    private fun redeem(answer: String): RedeemActivity {
        server.answer("POST", "/oper/app-api/v1/redemption-code/use", answer)
        val activity = Robolectric.buildActivity(RedeemActivity::class.java).setup().get()
        idleUntil { activity.viewModel.state.imgCodeEntity.uuid.isNotEmpty() }
        val input = activity.findViewById<EditText>(R.id.et_input)!!
        val post = activity.findViewById<TextView>(R.id.tv_post)!!
        // the page as a phone lays it out: back, the code's input and Redeem on screen, no verdict yet
        WholeScreen.assertOnScreen(activity.window.decorView, activity.findViewById(R.id.closeFl), input, post)
        assertFalse(activity.findViewById<View>(R.id.tv_result_post)!!.isShown)
        // The gate by length: empty and 7 characters leave Redeem disabled; 8 mixed-case letters
        // and digits enable it.
        input.setText("")
        assertFalse(post.isEnabled)
        input.setText("AB12cd3")
        assertFalse(post.isEnabled)
        input.setText("AB12cd34")
        assertTrue(post.isEnabled)
        post.performClick()
        idleUntil { activity.viewModel.state.redeemState != 0 }
        // The body must carry the typed code and the uuid from setUp.
        val sent = JSONObject(server.last("/oper/app-api/v1/redemption-code/use")!!.body)
        assertEquals("AB12cd34", sent.getString("redemptionCode"))
        assertEquals("img-1", sent.getString("uuid"))
        return activity
    }

    /**
     * Polls for up to 5000 ms, sleeping 10 ms and draining the main looper each round. On timeout
     * it returns silently and leaves the failure to the asserts that follow.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun aGoodCodeIsRedeemed() {
        // status 0 is shown as Redeemed, with the result views replacing the input.
        val activity = redeem("""{"code":"200","msg":"","data":{"status":0,"type":0,"membershipTypeCode":"VIP"}}""")
        assertEquals("Redeemed", activity.findViewById<TextView>(R.id.tv_result_desc)!!.text.toString())
        // the verdict takes the input's place
        WholeScreen.assertOnScreen(activity.window.decorView, *listOf(R.id.iv_result, R.id.tv_result_desc, R.id.tv_result_reason,
            R.id.tv_result_post).map { activity.findViewById<View>(it) }.toTypedArray())
        assertFalse(activity.findViewById<View>(R.id.et_input)!!.isShown)
    }

    @Test
    fun anExpiredCodeIsRefusedWithItsReason() {
        val activity = redeem("""{"code":"200","msg":"","data":{"status":2,"type":0}}""")
        assertEquals("Redeem failed", activity.findViewById<TextView>(R.id.tv_result_desc)!!.text.toString())
        assertEquals("This code has expired", activity.findViewById<TextView>(R.id.tv_result_reason)!!.text.toString())
    }

    @Test
    fun selectingALevelKeepsTheCodesInputOnScreen() {
        val activity = Robolectric.buildActivity(RedeemActivity::class.java).setup().get()
        idleUntil { activity.viewModel.state.imgCodeEntity.uuid.isNotEmpty() }
        // Skips typing a code: after idling, the input still shows, no result button appears and
        // position is 1.
        activity.viewModel.process(RedeemEvent.SelectLevel(1))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.findViewById<View>(R.id.et_input)!!.isShown)
        assertFalse(activity.findViewById<View>(R.id.tv_result_post)!!.isShown)
        assertEquals(1, activity.viewModel.state.position)
    }
}
