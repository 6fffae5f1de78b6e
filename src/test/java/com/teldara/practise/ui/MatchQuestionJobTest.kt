package com.teldara.practise.ui

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.WholeScreen
import com.teldara.practise.R
import com.teldara.practise.ui.activity.WrongQuestionBookActivity
import com.teldara.practise.ui.activity.WrongQuestionPracticeActivity
import com.teldara.practise.util.PracticeDataCollectionUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * A match question (pairs: each left choice to be paired with a right one) in the practice the HSK course's wrong-question
 * book starts, laid out whole at a phone's size: each row's left choice beside its right one, a tapped pair joined in
 * one card, and after the check each pair marked, the wrong ones listed under the result.
 */
@RunWith(RobolectricTestRunner::class)
class MatchQuestionJobTest {

    private lateinit var server: BackendStandIn
    private val opened = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        server = StartTestSupport.backend()
        StartTestSupport.rebindRouter()
    }

    @After
    fun tearDown() {
        opened.reversed().forEach { it.pause().stop().destroy() }
        server.close()
        // the practice data is one object for the process
        PracticeDataCollectionUtil.instance.destroy()
    }

    private fun practise(question: String): WrongQuestionPracticeActivity {
        server.answer("GET", "/roadmap/app-api/v1/hsk-course/wrong-question-book/page", """{"code":"200","msg":"","data":
            {"total":1,"solvedNum":0,"everyNum":10,"setMode":1,"subjectCode":""}}""")
        server.answer("GET", "/roadmap/app-api/v1/hsk-course/wrong-question/start-practice", """{"code":"200","msg":"","data":[$question]}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), WrongQuestionBookActivity::class.java).putExtra("courseId", "c9")
        val book = Robolectric.buildActivity(WrongQuestionBookActivity::class.java, intent).setup().also { opened += it }
        book.get().findViewById<View>(R.id.btn_submit)!!.performClick()
        var next: Intent? = null
        assertTrue(StartTestSupport.waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { next = it } != null })
        return Robolectric.buildActivity(WrongQuestionPracticeActivity::class.java, next!!).setup().also { opened += it }.get()
    }

    /** The on-screen TextView showing [text]. */
    private fun label(root: View, text: String): View {
        WholeScreen.layOut(root)
        return WholeScreen.textViews(root).first { it.text.toString() == text && WholeScreen.onScreen(it) }
    }

    /** The nearest view with [id] holding [view]. */
    private fun holder(view: View, id: Int): View {
        var v = view
        while (v.id != id) v = v.parent as View
        return v
    }

    private fun tap(root: View, text: String, id: Int) {
        holder(label(root, text), id).performClick()
        StartTestSupport.advance(20)
    }

    @Test
    fun eachLeftChoiceStandsBesideItsRightOneAndTappedPairsAreJoinedThenMarked() {
        val activity = practise("""{"id":"m1","questionCode":"match","type":3,"leftOptType":2,"rightOptType":2,
            "leftOptList":[{"id":"l1","contentText":"苹果","leftRight":1},{"id":"l2","contentText":"书","leftRight":1}],
            "rightOptList":[{"id":"r1","contentText":"apple","leftRight":2},{"id":"r2","contentText":"book","leftRight":2}],
            "answerList":[{"id":"a1","optionId":"","answerText":"l1,r1"},{"id":"a2","optionId":"","answerText":"l2,r2"}]}""")
        val root = activity.window.decorView
        WholeScreen.assertTextsSeen(root, "苹果", "书", "apple", "book")

        // a row: its left card beside its right card; the next row below it
        val apple = holder(label(root, "苹果"), R.id.ll_option_left)
        val appleEn = holder(label(root, "apple"), R.id.ll_option_right)
        val book = holder(label(root, "书"), R.id.ll_option_left)
        WholeScreen.assertOnScreen(root, apple, appleEn, book)
        val left = WholeScreen.placeOf(apple)!!
        val right = WholeScreen.placeOf(appleEn)!!
        assertTrue("$left $right", left.right <= right.left && left.top < right.bottom && right.top < left.bottom)
        assertTrue("$left ${WholeScreen.placeOf(book)}", left.bottom <= WholeScreen.placeOf(book)!!.top)
        val submit = activity.findViewById<View>(R.id.btn_submit)!!
        assertFalse(submit.isEnabled)

        // 苹果 with book, then 书 with apple: each pair joins in one card, the left beside the right
        tap(root, "苹果", R.id.ll_option_left)
        tap(root, "book", R.id.ll_option_right)
        val pair = holder(label(root, "苹果"), R.id.ll_option_matched)
        WholeScreen.assertOnScreen(root, pair, label(root, "book"))
        assertTrue(WholeScreen.placeOf(label(root, "苹果"))!!.right <= WholeScreen.placeOf(label(root, "book"))!!.left)
        tap(root, "书", R.id.ll_option_left)
        tap(root, "apple", R.id.ll_option_right)
        assertTrue(StartTestSupport.waitUntil { submit.isEnabled })
        // the foot's Submit says what it does
        WholeScreen.assertOnScreen(root, submit)
        assertEquals(activity.getString(R.string.practise_question_submit), (submit as android.widget.TextView).text.toString())

        // checked: both pairs wrong, each shown in its card with its mark; the result lists the wrong pairs
        submit.performClick()
        WholeScreen.assertTextsSeen(root, activity.getString(R.string.practice_question_result_incorrect_tip))
        val checked = holder(label(root, "苹果"), R.id.ll_option_answer)
        WholeScreen.assertOnScreen(root, checked, checked.findViewById(R.id.iv_right_wrong))
        val answers = activity.findViewById<RecyclerView>(R.id.rv_answer)!!
        WholeScreen.assertSeenSoon(root, { answers.findViewHolderForAdapterPosition(0)?.itemView?.findViewById(R.id.ll_option_left) },
            { answers.findViewHolderForAdapterPosition(0)?.itemView?.findViewById(R.id.ll_option_right) })
        val row = answers.findViewHolderForAdapterPosition(0)!!.itemView
        val wrongLeft = WholeScreen.placeOf(row.findViewById<View>(R.id.ll_option_left)!!)!!
        val wrongRight = WholeScreen.placeOf(row.findViewById<View>(R.id.ll_option_right)!!)!!
        assertTrue("$wrongLeft $wrongRight", wrongLeft.right <= wrongRight.left)
    }
}
