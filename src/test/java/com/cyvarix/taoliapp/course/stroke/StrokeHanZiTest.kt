package com.cyvarix.taoliapp.course.stroke

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.route.AppRoutes.CourseRoutes.StrokeCourseRoutes.StrokeIntroRoute
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.StartTestSupport.started
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.course.stroke.intro.StrokeCourseIntroActivity
import com.cyvarix.taoliapp.course.stroke.intro.StrokeHanZiDetailActivity
import com.cyvarix.taoliapp.course.stroke.intro.StrokeHanZiReportActivity
import com.cyvarix.taoliapp.course.stroke.intro.dialog.StrokeStudyModeBottomFragment
import com.cyvarix.taoliapp.course.stroke.intro.fragment.StrokeHanZiPinYinDetailFragment
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.SPUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The stroke course's character practice: the intro's second tab lists the HSK characters in groups, and a
 * group opens its characters one by one (the hanzi detail).
 */
@RunWith(RobolectricTestRunner::class)
class StrokeHanZiTest {

    @get:Rule
    val user = StartTestSupport.SignedIn()
    private val server get() = user.server
    private val hanzi = "/roadmap/app-api/v1/hsk-real-question/hanzi/list"
    private val learned = "/roadmap/app-api/v1/hsk-real-question/hanzi/learned"

    @Test
    fun thePracticeTabListsTheCharacterGroupsAndAGroupOpensItsFirstCharacter() {
        server.answer("POST", "/course/app/v1/writing-class/page", """{"code":"200","msg":"","data":{"courseKindList":[]}}""")
        server.answer("GET", "/ni.json", """{"strokes":["M 10 10 L 90 90"],"medians":[[[10,10],[90,90]]],"radStrokes":[]}""")
        server.answer("POST", hanzi, """{"code":"200","msg":"","data":[{"bookId":"b1","groupNumber":1,"wordNum":2,"hanziList":[
            {"wordId":"11","bookId":"b1","mode":1,"wordVo":{"word":"你","pinyin":"nǐ","study":0,"sliceWord":[{"pinyin":"nǐ","strokeUri":"${server.url()}ni.json","word":"你"}],
              "splitWord":[{"spell":"nǐ","word":"你"}],"assemble":[{"answers":["n","ǐ"],"splices":["ǐ","n"]}]}},
            {"wordId":"12","bookId":"b1","wordVo":{"word":"好","pinyin":"hǎo","study":0}}]}]}""")
        server.answer("POST", learned, """{"code":"200","msg":"","data":null}""")

        StrokeIntroRoute.open("stroke-course-intro")
        val intro = Robolectric.buildActivity(StrokeCourseIntroActivity::class.java, started(StrokeCourseIntroActivity::class.java)).setup().get()
        intro.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.menu_stroke_intro_practice

        assertTrue(StartTestSupport.waitUntil { server.last(hanzi) != null })
        val sent = JSONObject(server.last(hanzi)!!.body)
        assertEquals(listOf("1", "1"), listOf(sent.getString("level"), sent.getString("page")))
        val shown = listOf("HSK1", "Group 1", "你", "好")
        StartTestSupport.waitUntil { StartTestSupport.visibleTexts(intro.window.decorView).containsAll(shown) }
        val texts = StartTestSupport.visibleTexts(intro.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(shown))
        WholeScreen.assertTextsSeen(intro.window.decorView, *shown.toTypedArray())

        // a tap on the group opens its characters from the first one not studied yet
        val groups = intro.findViewById<RecyclerView>(R.id.recyclerView)!!
        groups.findViewHolderForAdapterPosition(0)!!.itemView.performClick() // the row is hanZiListCl
        StartTestSupport.advance(600)
        val detail = Robolectric.buildActivity(StrokeHanZiDetailActivity::class.java, started(StrokeHanZiDetailActivity::class.java)).setup().get()
        val progress = detail.findViewById<TextView>(R.id.pageProgressTv)!!
        assertTrue(StartTestSupport.waitUntil { progress.text.toString() == "1/2" })
        WholeScreen.assertTextsSeen(detail.window.decorView, "nǐ")
        // the writing page laid out whole: the pinyin with its sound button above the writing board
        val page = pageOf(detail.window.decorView, "nǐ")!!
        WholeScreen.assertSeenSoon(detail.window.decorView, { page.findViewById(R.id.topPinYinTv) }, { page.findViewById(R.id.topAudioFl) },
            { page.findViewById(R.id.web_view) }, { detail.findViewById(R.id.pageProgressTv) })

        // the toolbar's study mode opens its sheet, laid out whole: title, close and both modes
        WholeScreen.assertOnScreen(detail.window.decorView, detail.findViewById(R.id.materialToolbar), detail.findViewById(R.id.studyModeFl))
        detail.findViewById<View>(R.id.studyModeFl)!!.performClick()
        var sheet: StrokeStudyModeBottomFragment? = null
        assertTrue(StartTestSupport.waitUntil {
            sheet = allFragments(detail.supportFragmentManager.fragments).filterIsInstance<StrokeStudyModeBottomFragment>().firstOrNull()
            sheet?.view != null
        })
        val sheetWindow = sheet!!.dialog!!.window!!.decorView
        WholeScreen.assertTextsSeen(sheetWindow, *listOf(R.string.stroke_study_mode, R.string.stroke_paper_writing,
            R.string.stroke_computer_based_literacy).map { detail.getString(it) }.toTypedArray())
        WholeScreen.assertOnScreen(sheetWindow, sheet!!.requireView().findViewById(R.id.studyModeBottomCloseFl))
        // learning on screen chosen: the choice is kept and the sheet closes
        sheet!!.requireView().findViewById<RecyclerView>(R.id.studyModeBottomRv)!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(StartTestSupport.waitUntil { allFragments(detail.supportFragmentManager.fragments).none { it is StrokeStudyModeBottomFragment } })
        assertEquals(1, SPUtils.getInstance(StrokeStudyModeBottomFragment.TAG).getInt(StrokeStudyModeBottomFragment.SELECTED_MODE_KEY))

        // the character's page turns to its pinyin page, laid out whole: the character, the pieces to put together
        val root = detail.window.decorView
        var pinYin: View? = null
        assertTrue(StartTestSupport.waitUntil {
            WholeScreen.layOut(root)
            pinYin = allFragments(detail.supportFragmentManager.fragments).filterIsInstance<StrokeHanZiPinYinDetailFragment>()
                .mapNotNull { it.view }.firstOrNull { page -> WholeScreen.textViews(page).any { it.id == R.id.stemText && it.text.toString() == "你" } }
            pinYin != null
        })
        val pinYinPage = pinYin!!
        WholeScreen.assertSeenSoon(root, { pinYinPage.findViewById(R.id.stemText) }, { option(pinYinPage, "n") }, { option(pinYinPage, "ǐ") })
        assertFalse(pinYinPage.findViewById<View>(R.id.next)!!.isShown)
        // it covers the whole page, opaque: the character's writing page, added first, stays under it unseen
        assertEquals(WholeScreen.placeOf(pinYinPage.parent as View), WholeScreen.placeOf(pinYinPage))
        assertEquals(255, (pinYinPage.background as? ColorDrawable)?.alpha)
        // the pieces taken in the pinyin's order: "n" waits in the answer row, "ǐ" ends the syllable: its card "nǐ"
        option(pinYinPage, "n")!!.performClick()
        WholeScreen.assertSeenSoon(root, { answer(pinYinPage, "n") })
        option(pinYinPage, "ǐ")!!.performClick()
        WholeScreen.assertSeenSoon(root, { answer(pinYinPage, "nǐ") }, { pinYinPage.findViewById(R.id.next) })
        assertEquals(detail.getString(R.string.word_next), pinYinPage.findViewById<TextView>(R.id.next)!!.text.toString())
        // the character is reported learned, and Next turns to the group's second character
        assertTrue(StartTestSupport.waitUntil { server.last(learned) != null })
        val sentLearned = JSONObject(server.last(learned)!!.body)
        assertEquals("b1", sentLearned.getString("bookId"))
        assertEquals("11", sentLearned.getJSONArray("hanziList").getJSONObject(0).getString("wordId"))
        pinYinPage.findViewById<View>(R.id.next)!!.performClick()
        assertTrue(StartTestSupport.waitUntil { progress.text.toString() == "2/2" })
        listOf(intro, detail).forEach { it.finish() }
    }

    /** The piece [text] among the pinyin page's options (rebuilt at each answer). */
    private fun option(page: View, text: String): TextView? =
        WholeScreen.textViews(page.findViewById(R.id.optionFlow)!!).firstOrNull { it.text.toString() == text }

    /** The pinyin put together so far, as the answer row under the character shows it. */
    private fun answer(page: View, text: String): TextView? =
        WholeScreen.textViews(page.findViewById(R.id.stemFlow)!!).firstOrNull { it.text.toString() == text }

    private fun allFragments(fragments: List<Fragment>): List<Fragment> =
        fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager.fragments) }

    /** The chosen study mode is kept by SPUtils, which outlives a test: each test starts and ends without one. */
    @Before
    @After
    fun forgetTheStudyMode() = SPUtils.getInstance(StrokeStudyModeBottomFragment.TAG).clear(true)

    /** The writing page (the root of the write detail) that shows [pinyin]. */
    private fun pageOf(root: View, pinyin: String): ViewGroup? =
        WholeScreen.textViews(root).firstOrNull { it.id == R.id.topPinYinTv && it.text.toString() == pinyin }?.parent as? ViewGroup

    @Test
    fun finishingAGroupsLastCharacterOpensItsReportWhoseNextGroupOpensTheFollowingGroup() {
        server.answer("POST", "/course/app/v1/writing-class/page", """{"code":"200","msg":"","data":{"courseKindList":[]}}""")
        server.answer("GET", "/ni.json", """{"strokes":["M 10 10 L 90 90"],"medians":[[[10,10],[90,90]]],"radStrokes":[]}""")
        server.answer("GET", "/hao.json", """{"strokes":["M 10 90 L 90 10"],"medians":[[[10,90],[90,10]]],"radStrokes":[]}""")
        server.answer("POST", hanzi, """{"code":"200","msg":"","data":[{"bookId":"b1","groupNumber":1,"wordNum":1,"hanziList":[
            {"wordId":"11","bookId":"b1","wordVo":{"word":"你","pinyin":"nǐ","study":1,"sliceWord":[{"pinyin":"nǐ","strokeUri":"${server.url()}ni.json","word":"你"}]}}]},
            {"bookId":"b1","groupNumber":2,"wordNum":1,"hanziList":[{"wordId":"12","bookId":"b1","wordVo":{"word":"好","pinyin":"hǎo","study":0,
              "sliceWord":[{"pinyin":"hǎo","strokeUri":"${server.url()}hao.json","word":"好"}]}}]}]}""")
        StrokeIntroRoute.open("stroke-course-intro")
        val intro = Robolectric.buildActivity(StrokeCourseIntroActivity::class.java, started(StrokeCourseIntroActivity::class.java)).setup().get()
        intro.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.menu_stroke_intro_practice
        assertTrue(StartTestSupport.waitUntil { server.last(hanzi) != null })
        WholeScreen.assertTextsSeen(intro.window.decorView, "Group 1", "Group 2")
        val groups = intro.findViewById<RecyclerView>(R.id.recyclerView)!!
        groups.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        StartTestSupport.advance(600)
        val detail = Robolectric.buildActivity(StrokeHanZiDetailActivity::class.java, started(StrokeHanZiDetailActivity::class.java)).setup().get()

        // the group's only character, already written: Finish shows under the board
        val root = detail.window.decorView
        assertTrue(StartTestSupport.waitUntil { pageOf(root, "nǐ") != null })
        val finish = pageOf(root, "nǐ")!!.findViewById<Button>(R.id.nextPageBtn)!!
        WholeScreen.assertSeenSoon(root, { finish })
        assertEquals(detail.getString(R.string.action_finish), finish.text.toString())
        finish.performClick()

        // the group's report: one character mastered, take a break or go on to the next group
        val report = Robolectric.buildActivity(StrokeHanZiReportActivity::class.java, started(StrokeHanZiReportActivity::class.java)).setup().get()
        assertTrue(detail.isFinishing)
        val rest = detail.getString(R.string.stroke_han_zi_report_rest)
        val proceed = detail.getString(R.string.stroke_han_zi_report_proceed)
        WholeScreen.assertTextsSeen(report.window.decorView, detail.getString(R.string.stroke_words_mastered, "1"), rest, proceed)
        WholeScreen.assertOnScreen(report.window.decorView, report.findViewById(R.id.backFl))
        val next = report.findViewById<Button>(R.id.btn_proceed)!!
        assertTrue(next.isEnabled)
        next.performClick()
        val following = started(StrokeHanZiDetailActivity::class.java)
        val second = Robolectric.buildActivity(StrokeHanZiDetailActivity::class.java, following).setup().get()
        WholeScreen.assertTextsSeen(second.window.decorView, "hǎo", "1/1")
        assertTrue(report.isFinishing)
        listOf(intro, detail, report, second).forEach { it.finish() }
    }
}
