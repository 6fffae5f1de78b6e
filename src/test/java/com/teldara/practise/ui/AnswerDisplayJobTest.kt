package com.teldara.practise.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.route.AppRoutes
import backend.BackendStandIn
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.WholeScreen
import com.teldara.practise.R
import com.teldara.practise.ui.activity.PractiseAnswerDisplayActivity
import com.teldara.practise.util.PracticeDataCollectionUtil
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/**
 * The answers of a practised question (/newPractise/PractiseAnswersDisplay, as the course's wrong-question record opens a
 * record's question): the backend stand-in serves the question with the user's kept answer, and the page, laid out whole
 * at a phone's size, shows the question with the chosen and the right choice marked, and under it the right answer, the
 * user's answer and the analysis.
 */
@RunWith(RobolectricTestRunner::class)
class AnswerDisplayJobTest {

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
        PracticeDataCollectionUtil.instance.destroy() // the practice data is one object for the process
    }

    /** The answers page of [question] (id q1) that the user answered [kept], opened as the record's row opens it. */
    private fun answersOf(question: String, kept: String): PractiseAnswerDisplayActivity {
        server.answer("POST", "/roadmap/app-api/v1/hsk-course/question/show-answer", StartTestSupport.ok("""{"hasParsed":true,
            "questionDetail":$question,"yourAnswerInfo":{"questionId":"q1","correct":0,"answerContent":"$kept"}}"""))
        AppRoutes.PractiseRoutes.navigateToAnswersDisplay(entityToJson = """{"courseId":"c9","questionId":"q1","type":0}""")
        val intent = StartTestSupport.started(PractiseAnswerDisplayActivity::class.java)
        return Robolectric.buildActivity(PractiseAnswerDisplayActivity::class.java, intent).setup().also { opened += it }.get()
    }

    private fun placeOfText(root: View, text: String) =
        WholeScreen.placeOf(WholeScreen.textViews(root).first { it.text.toString() == text && WholeScreen.onScreen(it) })!!

    /** Each choice card of [activity] shows its result mark: the right one's selected (right), the chosen wrong one's not. */
    private fun assertMarked(activity: PractiseAnswerDisplayActivity, right: Int, chosen: Int) {
        val cards = activity.findViewById<RecyclerView>(R.id.rvOption)!!
        fun mark(row: Int) = cards.findViewHolderForAdapterPosition(row)?.itemView?.findViewById<View>(R.id.iv_right_wrong)
        WholeScreen.assertSeenSoon(activity.window.decorView, { mark(right) }, { mark(chosen) })
        assertTrue(mark(right)!!.isSelected)
        assertFalse(mark(chosen)!!.isSelected)
    }

    @Test
    fun aJudgedSentenceShowsBothCardsMarkedAndTheRightAndTheUsersAnswerWithTheAnalysisBelow() {
        val activity = answersOf("""{"id":"q1","questionCode":"judge","type":3,"stemType":2,"contentText":"他是老师。",
            "analysisText":"他是学生。","optionList":[{"id":"t1"},{"id":"f1"}],"answerList":[{"id":"a1","optionId":"f1"}]}""", "True")
        val root = activity.window.decorView
        val right = activity.getString(R.string.practice_question_view_answers_correct) + "False"
        val yours = activity.getString(R.string.practice_question_view_answers_you) + "True"
        val analysis = activity.getString(R.string.practice_question_analysis_content_colon) + "他是学生。"

        WholeScreen.assertTextsSeen(root, "他是老师。", "True", "False", right, yours, analysis)
        assertMarked(activity, right = 1, chosen = 0)
        // the answers under the cards, the analysis under the answers
        val falseAt = placeOfText(root, "False")
        val rightAt = placeOfText(root, right)
        val yoursAt = placeOfText(root, yours)
        val analysisAt = placeOfText(root, analysis)
        assertTrue("$falseAt $rightAt $yoursAt $analysisAt\n${WholeScreen.tree(root)}",
            falseAt.bottom <= rightAt.top && rightAt.bottom <= yoursAt.top && yoursAt.bottom <= analysisAt.top)
    }

    @Test
    fun aChoiceQuestionShowsItsCardsMarkedAndTheRightAndTheUsersLetter() {
        val activity = answersOf("""{"id":"q1","questionCode":"single","type":3,"stemType":2,"singleType":2,"contentText":"我每天___去学校。",
            "analysisText":"去学校要坐车。","optionList":[{"id":"o1","contentText":"坐车"},{"id":"o2","contentText":"吃饭"}],
            "answerList":[{"id":"a1","optionId":"o1"}]}""", "B")
        val root = activity.window.decorView
        val right = activity.getString(R.string.practice_question_view_answers_correct) + "A"
        val yours = activity.getString(R.string.practice_question_view_answers_you) + "B"

        WholeScreen.assertTextsSeen(root, "我每天___去学校。", "坐车", "吃饭", right, yours,
            activity.getString(R.string.practice_question_analysis_content_colon) + "去学校要坐车。")
        assertMarked(activity, right = 0, chosen = 1)
        val lastCard = placeOfText(root, "吃饭")
        assertTrue("$lastCard ${placeOfText(root, right)}\n${WholeScreen.tree(root)}", lastCard.bottom <= placeOfText(root, right).top)
    }
}
