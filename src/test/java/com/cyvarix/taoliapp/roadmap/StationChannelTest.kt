package com.cyvarix.taoliapp.roadmap

import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.StartTestSupport.advance
import com.cyvarix.taoliapp.StartTestSupport.app
import com.cyvarix.taoliapp.StartTestSupport.waitUntil
import com.cyvarix.taoliapp.roadmap.station.channel.StationChannelActivity
import com.cyvarix.taoliapp.roadmap.station.channel.shuffle.ChannelShuffleFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The station channel (/app/roadmap/station/channel) as a station opens it: the first word's splash gives way to
 * its first merge step (no video), with the word's place in the station shown; back on that first step leaves the
 * channel at once (later steps ask first).
 */
@RunWith(RobolectricTestRunner::class)
class StationChannelTest {

    private val backend = StartTestSupport.backend()

    @After
    fun tearDown() = backend.close()

    private val episodes = """[
        {"id":1,"introduce":"","gradeId":2,"stationId":31,"chapterId":41,"types":["1"],
         "wordVo":{"word":"你","pinyin":"nǐ","explanationEn":"you","splices":["n","ǐ"],"sortedSplices":["ǐ","n"]}},
        {"id":2,"introduce":"","gradeId":2,"stationId":31,"chapterId":41,"types":["1"],
         "wordVo":{"word":"好","pinyin":"hǎo","explanationEn":"good","splices":["h","ǎo"],"sortedSplices":["ǎo","h"]}}
    ]"""

    @Test
    fun theFirstWordOpensOnItsMergeStepAndBackLeavesFromTheFirstStep() {
        StartTestSupport.rebindRouter()
        ARouter.getInstance().build("/app/roadmap/station/channel").withString("episodes_json", episodes)
            .withString("station_id", "31").withString("chapter_id", "41").withString("grade_id", "2")
            .navigation(app)
        // the router hands the start to the main thread after its interceptors ran
        StartTestSupport.waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(StationChannelActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(StationChannelActivity::class.java, intent).setup().get()
        // the splash counts 3, 2, 1 before the first step
        advance(3500)

        assertTrue(waitUntil(15_000) { activity.supportFragmentManager.findFragmentById(R.id.container) is ChannelShuffleFragment })
        assertEquals("1/2", activity.findViewById<TextView>(R.id.progressText)!!.text.toString())

        @Suppress("DEPRECATION") activity.onBackPressed()
        advance(100)
        assertFalse(activity.findViewById<View>(R.id.cvConfirm)?.isShown == true)
        assertTrue(activity.isFinishing)
    }
}
