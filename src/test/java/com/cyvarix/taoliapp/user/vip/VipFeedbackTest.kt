/*
 * Checks VipFeedbackActivity against a pay-success-page answer holding one social contact and no
 * banners. One test stores an active member and checks that the end date line is shown. The other
 * waits for the contact list and lays the window out at a fixed 1080 by 1920. It then checks that
 * the heading comes before the contact and that the row's views are on screen. Finally it taps
 * Copy ID to read the clipboard, and taps the invitation to check the started intent's data.
 */
package com.cyvarix.taoliapp.user.vip

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.prefs.UserCenter
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.StartTestSupport.app
import com.cyvarix.taoliapp.StartTestSupport.waitUntil
import com.cyvarix.taoliapp.feat.domain.entity.UserEntity
import com.cyvarix.taoliapp.user.vip.feedback.VipFeedbackActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The VIP feedback page (/app/user/vip/feedback, opened after a purchase attempt): the backend's social contacts are
 * listed; copying one puts its id on the clipboard, inviting opens its link.
 */
@RunWith(RobolectricTestRunner::class)
class VipFeedbackTest {

    private val backend = StartTestSupport.backend()

    @Before
    fun setUp() {
        StartTestSupport.rebindRouter()
        // Answered in setUp because both tests open the same page. The contact's socialId is what
        // Copy ID must put on the clipboard, and its linkUrl is what the invitation must open.
        backend.answer(
            "POST", "/oper/app-api/v2/ship/type/pay-success-page",
            """{"code":"200","msg":"","data":{"bannerList":[],"socialList":[
              {"title":"Teacher Lin","tips":"","iconUrl":"","sort":"1","lang":"en","socialId":"15550100000","socialName":"WhatsApp","linkUrl":"https://wa.me/15550100000"}]}}"""
        )
    }

    @After
    fun tearDown() {
        UserCenter.reset() // the user store's memory outlives a test
        backend.close()
    }

    @Test
    fun anActiveMemberSeesTheMembershipsEndDate() {
        // No login is saved in this class; this test relies on the stored user's member state and
        // date string.
        UserCenter.updateUser(UserEntity(userId = "m-7", username = "lin", memberVipState = 1, memberVipDateStr = "2027-01-31"))
        val activity = Robolectric.buildActivity(VipFeedbackActivity::class.java, Intent(app, VipFeedbackActivity::class.java)).setup().get()
        val expiry = activity.findViewById<TextView>(R.id.expireDate)!!
        assertTrue(expiry.isShown)
        assertEquals("Valid until 2027-01-31", expiry.text.toString())
    }

    @Test
    fun theContactsAreListedAndCanBeCopiedOrOpened() {
        val intent = Intent(app, VipFeedbackActivity::class.java).putExtra("from", "vip-intro-region").putExtra("intro_from", "mine")
        val activity = Robolectric.buildActivity(VipFeedbackActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_list)!!
        // An adapter holding one item means the contact answer has been bound; 10_000 gives the
        // request a larger bound.
        assertTrue(waitUntil(10_000) { (list.adapter?.itemCount ?: 0) == 1 })
        StartTestSupport.advance(100)
        // the page as a phone lays it out: the contacts under their heading, above the page's button
        val root = activity.window.decorView
        // The window is measured and laid out by hand at exactly 1080 by 1920, so the views get
        // real sizes before their texts and places are read.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val shown = StartTestSupport.visibleTexts(root)
        assertTrue(shown.toString(), shown.containsAll(listOf(app.getString(R.string.vip_feedback_contact_title), "WhatsApp", app.getString(R.string.confirm))))
        // Comparing indexOf values in the list visibleTexts returns requires the heading to come
        // before the contact's name.
        assertTrue(shown.indexOf(app.getString(R.string.vip_feedback_contact_title)) < shown.indexOf("WhatsApp"))
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        // The row shows the id after an "ID: " prefix, while the clipboard below must receive the
        // bare id.
        assertTrue(StartTestSupport.visibleTexts(row).containsAll(listOf("WhatsApp", "ID: 15550100000")))
        // the contact as a phone lays it out: its icon, name, id, Copy ID and the invitation on screen
        com.cyvarix.taoliapp.WholeScreen.assertOnScreen(root, *listOf(R.id.iv_session_icon, R.id.tv_social_name, R.id.tv_social_id,
            R.id.tv_copy_social_id, R.id.tv_invite_session).map { row.findViewById<View>(it) }.toTypedArray())

        row.findViewById<View>(R.id.tv_copy_social_id)!!.performClick()
        StartTestSupport.advance(100)
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The first clip item's text must equal the socialId from the answer.
        assertEquals("15550100000", clipboard.primaryClip!!.getItemAt(0).text.toString())

        row.findViewById<View>(R.id.tv_invite_session)!!.performClick()
        StartTestSupport.advance(100)
        // The link may be started from the application or from the activity, so both queues are
        // checked; dataString is the started intent's URI.
        val opened = shadowOf(app).nextStartedActivity ?: shadowOf(activity).nextStartedActivity
        assertEquals("https://wa.me/15550100000", opened!!.dataString)
    }
}
