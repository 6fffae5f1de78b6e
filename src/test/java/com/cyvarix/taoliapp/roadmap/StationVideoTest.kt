package com.cyvarix.taoliapp.roadmap

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.StartTestSupport.advance
import com.cyvarix.taoliapp.StartTestSupport.app
import com.cyvarix.taoliapp.StartTestSupport.waitUntil
import com.cyvarix.taoliapp.feat.player.IxrotorPlayerView
import com.cyvarix.taoliapp.feat.player.PlayerState
import com.cyvarix.taoliapp.roadmap.station.video.StationVideoActivity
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
 * The station video (/app/roadmap/station/video) opened by its route with the station's ids: it asks for its video,
 * plays the stream with the captions under it, and at the video's end offers the station's practice; back asks first.
 */
@RunWith(RobolectricTestRunner::class)
class StationVideoTest {

    private val backend = StartTestSupport.backend()

    private var screen: ActivityController<StationVideoActivity>? = null

    /** The page is closed at the end, so its player and requests don't reach the next test. */
    @After
    fun tearDown() {
        screen?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        backend.close()
    }

    private fun startedIntent(): Intent {
        var intent: Intent? = null
        waitUntil { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    private fun openVideo(): StationVideoActivity {
        backend.answer("POST", "/video/app-api/v2/video-info/dubbing-info", """{"code":"200","msg":"","data":{"id":"v7",
            "title":"Hello","streamUrl":"${backend.url()}/v7.m3u8","videoSubtitleVOList":[{"id":"s1","videoId":"v7",
            "startTime":"00:00:00.000","endTime":"00:00:02.000","pinyin":"nǐ|hǎo","chContent":"你|好","enContent":"hello"}]}}""")
        StartTestSupport.rebindRouter()
        ARouter.getInstance().build("/app/roadmap/station/video").withString("station_id", "31")
            .withInt("station_position", 2).withString("chapter_id", "41").withInt("grade", 3)
            .withString("grade_id", "5").withString("video_id", "v7").navigation(app)
        val intent = startedIntent()
        assertEquals(StationVideoActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(StationVideoActivity::class.java, intent).setup().also { screen = it }.get()
    }

    @Test
    fun theVideoPlaysWithItsCaptionsAndItsEndOffersTheStationsPractice() {
        val activity = openVideo()

        // the route's video is asked for, its captions shown (each word under its pinyin, the translation)
        assertTrue(waitUntil { backend.last("/video/app-api/v2/video-info/dubbing-info")?.body?.contains("\"v7\"") == true })
        val captions = activity.findViewById<View>(R.id.captionList)!!
        assertTrue(waitUntil {
            val texts = StartTestSupport.visibleTexts(captions)
            texts.any { it.startsWith("nǐ") && it.contains("你") } && "hello" in texts
        })
        // and the stream goes to the player
        val video = activity.findViewById<IxrotorPlayerView>(R.id.video)!!
        assertTrue(waitUntil { video.tag?.toString()?.endsWith("/v7.m3u8") == true })
        // on the laid-out page: the player above, the captions under it
        WholeScreen.assertOnScreen(activity.window.decorView, video, captions)
        assertTrue(WholeScreen.placeOf(video)!!.bottom <= WholeScreen.placeOf(captions)!!.top)
        // the sentence's page: previous, its number "1/1" and next in a row, the words under them, the translation last
        val page = (captions as androidx.recyclerview.widget.RecyclerView).getChildAt(0)!!
        val (prevArrow, index, count, nextArrow) = listOf(R.id.prev, R.id.index, R.id.count, R.id.next).map { page.findViewById<View>(it)!! }
        val (words, translation) = listOf(R.id.chSegments, R.id.translatedContent).map { page.findViewById<View>(it)!! }
        WholeScreen.assertOnScreen(activity.window.decorView, prevArrow, index, count, nextArrow, words, translation)
        val (p, i, c, n) = listOf(prevArrow, index, count, nextArrow).map { WholeScreen.placeOf(it)!! }
        val (w, t) = listOf(words, translation).map { WholeScreen.placeOf(it)!! }
        assertTrue("$p $i $c $n", p.right <= i.left && i.right <= c.left && c.right <= n.left && i.top < p.bottom)
        assertTrue("$n $w $t", maxOf(p.bottom, n.bottom) <= w.top && w.bottom <= t.top)
        assertEquals(listOf("1", "1"), listOf(index, count).map { (it as android.widget.TextView).text.toString() })

        // the player stand-in plays no media: it is put in the state a player reports at the end
        video.player.player.javaClass.getDeclaredMethod("setState", Int::class.javaPrimitiveType)
            .apply { isAccessible = true }.invoke(video.player.player, PlayerState.STATE_COMPLETED)
        assertTrue(waitUntil { activity.findViewById<View>(R.id.tvEnterPractice)?.isShown == true })
        assertFalse(captions.isShown)
        assertTrue(StartTestSupport.visibleTexts(activity.window.decorView).containsAll(listOf("Watch again", "Start practice")))
        WholeScreen.assertOnScreen(activity.window.decorView, video, activity.findViewById(R.id.cvAgain), activity.findViewById(R.id.tvEnterPractice))

        // practice opens on this station, and the video page closes
        activity.findViewById<View>(R.id.tvEnterPractice)!!.performClick()
        val next = startedIntent()
        assertEquals("type_station", next.getStringExtra("type"))
        assertEquals(listOf("31", "41", "5"), listOf("station_id", "chapter_id", "grade_id").map { next.getStringExtra(it) })
        assertEquals(2, next.getIntExtra("station_position", -1))
        assertEquals(3, next.getIntExtra("grade", -1))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theTranslationPanelShownWhenTheScreenTurnsIsShownOnce() {
        backend.answer("POST", "/behavior/app-api/v2/translate/word", """{"code":"200","msg":"","data":{"originalText":"好",
            "translationText":"good","pinyin":"hǎo","translateStatus":1}}""")
        val activity = openVideo()
        fun word(view: View, text: String): TextView? = when {
            !view.isShown -> null
            view is TextView -> view.takeIf { it.text.toString().trimEnd().endsWith(text) }
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { word(view.getChildAt(it), text) }
            else -> null
        }
        assertTrue(waitUntil { word(activity.findViewById(R.id.captionList)!!, "好") != null })
        word(activity.findViewById(R.id.captionList)!!, "好")!!.performClick()
        assertTrue(waitUntil { word(activity.findViewById(R.id.translateContainer)!!, "good") != null })

        // the phone turned, the screen comes back with the one panel on the word
        screen!!.recreate()
        val panel = screen!!.get().findViewById<ViewGroup>(R.id.translateContainer)!!
        assertTrue(waitUntil { word(panel, "good") != null })
        assertEquals(1, panel.childCount)
    }

    @Test
    fun backAsksBeforeLeavingAndKeepLearningStays() {
        val activity = openVideo()
        assertTrue(waitUntil { backend.last("/video/app-api/v2/video-info/dubbing-info") != null })

        @Suppress("DEPRECATION") activity.onBackPressed()
        advance(100)
        assertTrue(activity.findViewById<View>(R.id.cvConfirm)!!.isShown)
        assertTrue(StartTestSupport.visibleTexts(activity.window.decorView).contains("Leave the video now?"))
        WholeScreen.assertOnScreen(activity.window.decorView, activity.findViewById(R.id.cvConfirm), activity.findViewById(R.id.tvContinue))
        assertFalse(activity.isFinishing)

        // keep learning closes the question and stays
        activity.findViewById<View>(R.id.tvContinue)!!.performClick()
        advance(100)
        assertFalse(activity.findViewById<View>(R.id.cvConfirm)!!.isShown)
        assertFalse(activity.isFinishing)

        // asked again, leaving closes the video
        @Suppress("DEPRECATION") activity.onBackPressed()
        advance(100)
        activity.findViewById<View>(R.id.cvConfirm)!!.performClick()
        advance(100)
        assertTrue(activity.isFinishing)
    }
}
