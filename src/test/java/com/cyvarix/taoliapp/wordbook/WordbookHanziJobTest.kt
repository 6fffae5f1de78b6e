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
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.HanziPage
import com.cyvarix.taoliapp.ScriptRecordingWebView
import org.robolectric.annotation.Config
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

    private fun open(studyType: Int, word: StudyWordItem = StudyWordItem(
            id = "1", wordId = "w1", pinyin = "nǐ hǎo", cnWord = "你好",
            wordStrokes = listOf(WordStrokeEntity(pinyin = "nǐ", strokeUri = "${server.url()}hanzi/ni.json", word = "你"),
                WordStrokeEntity(pinyin = "hǎo", word = "好")),
        )): WordbookHanziActivity {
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
        // laid out whole: the word with its sound above, the record button with its hint at the bottom
        val root = activity.window.decorView
        val page = flexbox.parent as View
        WholeScreen.assertOnScreen(root, flexbox, page.findViewById(R.id.lav_audio), page.findViewById(R.id.record),
            page.findViewById(R.id.audioClickTips))

        // record, then submit after two seconds: the recording is sent for the word of the book
        activity.findViewById<View>(R.id.record)!!.performClick()
        StartTestSupport.advance(2000)
        // while recording the submit tip counts the seconds left down from 15
        val tip = activity.findViewById<TextView>(R.id.audioSubmitTips)!!.text.toString()
        assertTrue(tip, Regex(".*\uff0c1[234]s").matches(tip))
        WholeScreen.assertOnScreen(root, page.findViewById(R.id.audioSubmit), page.findViewById(R.id.audioSubmitTips))
        activity.findViewById<View>(R.id.audioSubmit)!!.performClick()
        StartTestSupport.waitUntil { activity.findViewById<TextView>(R.id.tv_score)!!.isShown }
        val sent = server.last("/course/app-api/v1/repeat/word/read")!!.body
        val parts = Regex("name=\"(\\w+)\"\\r\\n(?:[^\\r\\n]+\\r\\n)*\\r\\n([^\\r\\n]*)").findAll(sent)
            .associate { it.groupValues[1] to it.groupValues[2] }
        assertEquals(listOf("b1", "w1", "r1"), listOf(parts["coursesId"], parts["wordId"], parts["requestId"]))

        // the score, its level and the share of learners it beats; each character drawn in its score's colour
        val result = StartTestSupport.visibleTexts(activity.findViewById<View>(R.id.layout_result)!!)
        assertTrue(result.toString(), result.containsAll(listOf("85", "Excellent", "Higher than 85% of learners")))
        WholeScreen.assertOnScreen(root, page.findViewById(R.id.tv_score), page.findViewById(R.id.tv_exceed))
        val pinyins = (0 until flexbox.childCount).map { ((flexbox.getChildAt(it) as ViewGroup).getChildAt(0) as TextView) }
        assertEquals(listOf(Color.parseColor("#19BE9D"), Color.parseColor("#FC5F5F")), pinyins.map { it.currentTextColor })
    }

    @Test
    fun theWriteTabOpensTheWritePageOnTheFirstCharactersStrokes() {
        server.answer("GET", "/hanzi/ni.json", """{"strokes":["M 0 0 L 1 1"],"medians":[[[0,0],[1,1]]]}""")
        val activity = open(0)
        val pager = activity.findViewById<ViewPager2>(R.id.pager)!!
        assertEquals(0, pager.currentItem)

        // the page switch stands on the screen as laid out (above the pages, not below them)
        layout(activity)
        val switch = activity.findViewById<ViewGroup>(R.id.segment_tab)!!
        assertTrue("${switch.top}..${switch.bottom}", switch.isShown && switch.height > 0 && switch.bottom <= activity.findViewById<View>(R.id.pager)!!.top)
        (switch.getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        layout(activity)

        // the write page lists the word's characters and asks the first one's strokes for the writing board
        assertEquals(1, pager.currentItem)
        val tabs = StartTestSupport.visibleTexts(activity.findViewById<View>(R.id.tab_layout)!!)
        assertEquals(listOf("nǐ", "你", "hǎo", "好"), tabs)
        assertTrue(StartTestSupport.waitUntil { server.last("/hanzi/ni.json") != null })
    }

    @Test
    @Config(shadows = [ScriptRecordingWebView::class])
    fun aCharacterWrittenThroughOnTheHanziPageIsReportedAndTheNextOneComes() {
        val strokes = """{"strokes":["M 0 0 L 1 1"],"medians":[[[0,0],[1,1]]]}"""
        server.answer("GET", "/hanzi/ni.json", strokes).answer("GET", "/hanzi/hao.json", strokes)
        server.answer("POST", "/course/app-api/v1/books/word/edit", """{"code":"200","msg":"","data":null}""")
        // the study card's "write" choice opens the hanzi screen on its write page
        val activity = open(1, StudyWordItem(id = "7", wordId = "w1", pinyin = "nǐ hǎo", cnWord = "你好",
            wordStrokes = listOf(WordStrokeEntity(pinyin = "nǐ", strokeUri = "${server.url()}hanzi/ni.json", word = "你"),
                WordStrokeEntity(pinyin = "hǎo", strokeUri = "${server.url()}hanzi/hao.json", word = "好"))))
        assertEquals(1, activity.findViewById<ViewPager2>(R.id.pager)!!.currentItem)
        val page = HanziPage.shownIn(activity.window.decorView)
        assertTrue(StartTestSupport.waitUntil { server.last("/hanzi/ni.json") != null })

        // the page is ready: the app hands it the first character with its strokes, and asks for the writing
        page.ready()
        val (switch, switched) = page.awaitRequest("switch")
        assertEquals("你", switch.getJSONObject("args").getString("char"))
        val finish = activity.findViewById<TextView>(R.id.tv_finish)!!
        assertTrue(!finish.isShown)
        page.answer(switched)
        val (_, writing) = page.awaitRequest("write")

        // written through: "Well done!" and the character reported for the word
        page.answer(writing)
        assertTrue(StartTestSupport.waitUntil { finish.isShown })
        assertEquals("Well done!", finish.text.toString())
        assertTrue(StartTestSupport.waitUntil { server.last("/course/app-api/v1/books/word/edit") != null })
        val sent = org.json.JSONObject(server.last("/course/app-api/v1/books/word/edit")!!.body)
        assertEquals(listOf(7, "你"), listOf(sent.getInt("id"), sent.getString("word")))

        // two seconds later the second character is selected, its strokes asked and handed to the page
        StartTestSupport.advance(2000)
        assertTrue(!finish.isShown)
        assertTrue(StartTestSupport.waitUntil { server.last("/hanzi/hao.json") != null })
        assertEquals("好", page.awaitRequest("switch").first.getJSONObject("args").getString("char"))
        assertEquals(1, activity.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout)!!.selectedTabPosition)
    }
}
