/*
 * Follows the outside link to the feedback page: the scheme intent resolves to RouterActivity,
 * whose recorded starts are drained until the StationFeedbackActivity one, and that page is then
 * built by hand. The rating dialog it shows is filled in and submitted, and the test checks the
 * JSON the backend received and that the page finishes after the thanks.
 */
package com.cyvarix.taoliapp.roadmap

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.prefs.UserCenter
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.StartTestSupport.advance
import com.cyvarix.taoliapp.StartTestSupport.app
import com.cyvarix.taoliapp.StartTestSupport.waitUntil
import com.cyvarix.taoliapp.feat.domain.entity.LoginEntity
import com.cyvarix.taoliapp.roadmap.station.feedback.StationFeedbackActivity
import com.cyvarix.taoliapp.router.RouterActivity
import com.cyvarix.taoliapp.widget.LessonAppraiseDialog
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The station feedback screen (/app/roadmap/station/feedback): nothing in the app opens it, only a link from outside that
 * carries its path (README). Opened by the scheme link, a signed-in user rates the station's lesson; the rating is
 * sent for the link's chapter, and the page closes after the thanks.
 */
@RunWith(RobolectricTestRunner::class)
class StationFeedbackTest {

    private val backend = StartTestSupport.backend()
    /**
     * Kept so tearDown can take the page down even when an assertion fails.
     */
    private var screen: ActivityController<StationFeedbackActivity>? = null

    @After
    fun tearDown() {
        // The page is taken down and the main looper idled so its pending work runs before the
        // backend closes and the saved login is cleared.
        screen?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        backend.close()
        UserCenter.reset()
    }

    @Test
    fun aRatingFromTheLinkIsSentForItsChapterAndThePageCloses() {
        backend.answer("POST", "/roadmap/app-api/v1/feedback/report", """{"code":"200","msg":"","data":null}""")
        UserCenter.saveLogin(LoginEntity(accessToken = "t-1", refreshToken = "r-1", userId = "m-7", username = "lin"))
        val link = Intent(Intent.ACTION_VIEW,
            Uri.parse("taolizhongwen://www.taolizhongwen.com/app/roadmap/station/feedback?station_id=31&chapter_id=41"))
            .setPackage(app.packageName)
        // The manifest routes the scheme link to RouterActivity, which is what the system would
        // start for it.
        assertEquals(RouterActivity::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        Robolectric.buildActivity(RouterActivity::class.java, link).setup()
        // The clock runs 2.5 s so the router's forwarding can complete.
        advance(2500)
        var intent: Intent? = null
        assertTrue(waitUntil {
            // Drains the recorded starts, dropping any for other activities; the sequence ends at
            // the first null, when nothing is left.
            generateSequence { shadowOf(app).nextStartedActivity }
                .firstOrNull { it.component?.className == StationFeedbackActivity::class.java.name }?.also { intent = it } != null
        })
        val page = Robolectric.buildActivity(StationFeedbackActivity::class.java, intent).setup().also { screen = it }.get()
        var dialog: LessonAppraiseDialog? = null
        // The dialog is a fragment; its view is used only once it is resumed.
        assertTrue(waitUntil {
            dialog = page.supportFragmentManager.fragments.filterIsInstance<LessonAppraiseDialog>().firstOrNull()
            dialog?.isResumed == true
        })

        // four stars and a word, submit: the thanks shows only once the rating is sent
        val view = dialog!!.requireView()
        val thanks = view.findViewById<TextView>(com.cyvarix.taoliapp.R.id.appraiseStateText)!!
        view.findViewById<com.willy.ratingbar.ScaleRatingBar>(com.cyvarix.taoliapp.R.id.appraiseRatingBar)!!.rating = 4f
        view.findViewById<EditText>(com.cyvarix.taoliapp.R.id.appraiseInput)!!.setText("nice")
        assertFalse(thanks.isShown)
        view.findViewById<View>(com.cyvarix.taoliapp.R.id.appraiseSubmit)!!.performClick()

        assertTrue(waitUntil { backend.last("/roadmap/app-api/v1/feedback/report") != null })
        val sent = JSONObject(backend.last("/roadmap/app-api/v1/feedback/report").body)
        // Values are compared with the types JSONObject parsed them as: chapterId the link's "41"
        // as a string, rate 4.0 as a decimal rather than 4, feeling 0, feedback the typed text and
        // type 1.
        assertEquals(listOf("41", 4.0, 0, "nice", 1), listOf("chapterId", "rate", "feeling", "feedback", "type").map { sent.get(it) })

        // the thanks shows, then the dialog and its page close
        assertTrue(waitUntil { thanks.isShown })
        assertEquals("Thanks for your feedback", thanks.text.toString())
        // The page closes some time after the thanks, so 1.5 s is run before waiting for it.
        advance(1500)
        assertTrue(waitUntil { page.isFinishing })
    }
}
