package com.cyvarix.taoliapp.wordbook

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.route.AppRoutes
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.feat.domain.entity.StudyWordItem
import com.cyvarix.taoliapp.feat.domain.entity.WordStrokeEntity
import com.cyvarix.taoliapp.wordbook.hanzi.WordbookHanziActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import androidx.viewpager2.widget.ViewPager2
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The hanzi screen (/app/brash-words/writer-audio) opened by its route for a word, the backend stand-in scoring it. */
@RunWith(RobolectricTestRunner::class)
class WordbookHanziJobTest {

    private val server = StartTestSupport.backend()

    @Before
    fun setUp() = StartTestSupport.rebindRouter()

    @After
    fun tearDown() = server.close()

    private fun open(studyType: Int): WordbookHanziActivity {
        val word = StudyWordItem(
            id = "1", wordId = "w1", pinyin = "nǐ hǎo", cnWord = "你好",
            wordStrokes = listOf(WordStrokeEntity(pinyin = "nǐ", strokeUri = "${server.url()}hanzi/ni.json", word = "你"),
                WordStrokeEntity(pinyin = "hǎo", word = "好")),
        )
        AppRoutes.BrashWordsRoute.WriterAudioRoute.open(studyType, word, "b1", "r1")
        var intent: Intent? = null
        StartTestSupport.waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null }
        val activity = Robolectric.buildActivity(WordbookHanziActivity::class.java, intent!!).setup().get()
        layout(activity)
        return activity
    }

    private fun layout(activity: WordbookHanziActivity) {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        StartTestSupport.advance(200)
    }

    @Test
    fun aRecordedWordIsScoredAndItsResultShown() {
        server.answer("POST", "/course/app-api/v1/repeat/word/read", """{"code":"200","msg":"","data":{"score":85,
            "fluentScore":80,"accuracyScore":90,"completeScore":88,"audioUrl":"","wordId":"w1","courseId":"b1",
            "jsonWordScoreBOList":[{"word":"你","pinyin":"nǐ","score":90},{"word":"好","pinyin":"hǎo","score":50}]}}""")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = open(0)

        // the evaluate page shows the word's characters under their pinyin
        val flexbox = activity.findViewById<ViewGroup>(R.id.flexbox)!!
        assertEquals(listOf("nǐ", "你", "hǎo", "好"), StartTestSupport.visibleTexts(flexbox))

        // record, then submit after two seconds: the recording is sent for the word of the book
        activity.findViewById<View>(R.id.record)!!.performClick()
        StartTestSupport.advance(2000)
        // while recording the submit tip counts the seconds left down from 15
        val tip = activity.findViewById<TextView>(R.id.audioSubmitTips)!!.text.toString()
        assertTrue(tip, Regex(".*\uff0c1[234]s").matches(tip))
        activity.findViewById<View>(R.id.audioSubmit)!!.performClick()
        StartTestSupport.waitUntil { activity.findViewById<TextView>(R.id.tv_score)!!.isShown }
        val sent = server.last("/course/app-api/v1/repeat/word/read")!!.body
        val parts = Regex("name=\"(\\w+)\"\\r\\n(?:[^\\r\\n]+\\r\\n)*\\r\\n([^\\r\\n]*)").findAll(sent)
            .associate { it.groupValues[1] to it.groupValues[2] }
        assertEquals(listOf("b1", "w1", "r1"), listOf(parts["coursesId"], parts["wordId"], parts["requestId"]))

        // the score, its level and the share of learners it beats; each character drawn in its score's colour
        val result = StartTestSupport.visibleTexts(activity.findViewById<View>(R.id.layout_result)!!)
        assertTrue(result.toString(), result.containsAll(listOf("85", "Excellent", "Higher than 85% of learners")))
        val pinyins = (0 until flexbox.childCount).map { ((flexbox.getChildAt(it) as ViewGroup).getChildAt(0) as TextView) }
        assertEquals(listOf(Color.parseColor("#19BE9D"), Color.parseColor("#FC5F5F")), pinyins.map { it.currentTextColor })
    }

    @Test
    fun theWriteTabOpensTheWritePageOnTheFirstCharactersStrokes() {
        server.answer("GET", "/hanzi/ni.json", """{"strokes":["M 0 0 L 1 1"],"medians":[[[0,0],[1,1]]]}""")
        val activity = open(0)
        val pager = activity.findViewById<ViewPager2>(R.id.pager)!!
        assertEquals(0, pager.currentItem)

        (activity.findViewById<ViewGroup>(R.id.segment_tab)!!.getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        layout(activity)

        // the write page lists the word's characters and asks the first one's strokes for the writing board
        assertEquals(1, pager.currentItem)
        val tabs = StartTestSupport.visibleTexts(activity.findViewById<View>(R.id.tab_layout)!!)
        assertEquals(listOf("nǐ", "你", "hǎo", "好"), tabs)
        assertTrue(StartTestSupport.waitUntil { server.last("/hanzi/ni.json") != null })
    }
}
