package com.teldara.practise.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import backend.BackendStandIn
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.feat.player.audio.AudioPlayerManager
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
 * A sort question (words put in order into the sentence's blanks) in the practice the HSK course's wrong-question book
 * starts, laid out whole at a phone's size: the blanks above the word cards, a tapped card filling the next blank and
 * leaving its place behind, and after a wrong order the result with the right sentence above Next. A pinyin writing
 * question fills its sentence's blank the same way, by a character written in the cell under the blank's pinyin.
 */
@RunWith(RobolectricTestRunner::class)
class SortQuestionJobTest {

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

    /** The book's practice on [question] (one question), as the book's start button opens it. */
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

    private fun children(group: ViewGroup) = (0 until group.childCount).map { group.getChildAt(it) }

    /** The shown one of the views with [id] under [root] (the foot's Submit and the result's Next share an id). */
    private fun shown(root: View, id: Int): View? {
        fun all(v: View): List<View> = (if (v.id == id) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList())
        WholeScreen.layOut(root)
        return all(root).firstOrNull { WholeScreen.onScreen(it) }
    }

    @Test
    fun wordsTappedIntoTheBlanksInTheWrongOrderAreMarkedWrongAndTheRightSentenceShown() {
        val activity = practise("""{"id":"s1","questionCode":"sort","type":3,"stemType":2,"contentText":"○○○",
            "optionList":[{"id":"o1","wordId":"w2","word":"去"},{"id":"o2","wordId":"w1","word":"我"},{"id":"o3","wordId":"w3","word":"学校"}],
            "answerList":[{"id":"a1","answerText":"w1,w2,w3"}]}""")
        val root = activity.window.decorView

        // three blanks in a row above the three word cards in a row
        WholeScreen.assertTextsSeen(root, "去", "我", "学校")
        val question = activity.findViewById<View>(R.id.include_common_question)!!
        val stem = question.findViewById<ViewGroup>(R.id.stemTextContainer) ?: throw AssertionError(WholeScreen.tree(root))
        val options = question.findViewById<ViewGroup>(R.id.optionTextContainer)!!
        val blanks = children(stem).map { it.findViewById<View>(R.id.tv_text)!! }
        val cards = children(options).map { it.findViewById<View>(R.id.cv_normal)!! }
        assertEquals(3, blanks.size)
        WholeScreen.assertOnScreen(root, *(blanks + cards).toTypedArray())
        val blankAt = blanks.map { WholeScreen.placeOf(it)!! }
        val cardAt = cards.map { WholeScreen.placeOf(it)!! }
        assertTrue("$blankAt $cardAt", blankAt[0].right <= blankAt[1].left && blankAt[1].right <= blankAt[2].left &&
            cardAt[0].right <= cardAt[1].left && blankAt.all { b -> cardAt.all { b.bottom <= it.top } })
        val submit = shown(root, R.id.btn_submit)!!
        assertFalse(submit.isEnabled)

        // 去, 我, 学校 tapped: each fills the next blank (the sentence reads them in that order) and leaves its place
        listOf(0, 1, 2).forEach { children(options)[it].findViewById<View>(R.id.cv_normal)!!.performClick() }
        WholeScreen.layOut(root)
        assertEquals(listOf("去", "我", "学校"), children(stem).map { it.findViewById<android.widget.TextView>(R.id.tvOptionHanZi)?.text.toString() })
        WholeScreen.assertSeenSoon(root, *children(stem).map { { it.findViewById<View>(R.id.cv_option) } }.toTypedArray(),
            *children(options).map { { it.findViewById<View>(R.id.cv_press) } }.toTypedArray())

        // submitted: wrong, the right sentence shown in the result above Next
        assertTrue(StartTestSupport.waitUntil { submit.isEnabled })
        submit.performClick()
        val result = question.findViewById<View>(R.id.fl_question_result)!!
        val answer = result.findViewById<ViewGroup>(R.id.answerTextContainer)!!
        WholeScreen.assertSeenSoon(root, { result }, { answer }, { result.findViewById(R.id.btn_submit) })
        assertEquals(3, answer.childCount)
        WholeScreen.assertOnScreen(root, *children(answer).toTypedArray())
        assertTrue(WholeScreen.placeOf(answer)!!.bottom <= WholeScreen.placeOf(result.findViewById<View>(R.id.btn_submit)!!)!!.top)
    }

    @Test
    fun aCharacterWrittenUnderItsPinyinInTheSentenceIsMarkedWrongAndTheRightOneShown() {
        val activity = practise("""{"id":"p1","questionCode":"pinyin_write_word","type":3,"stemType":2,"contentText":"我{}中文。",
            "wordExplain":[{"word":"我","pinyin":"wǒ","position":0},{"word":"中文","pinyin":"zhōngwén","position":2}],
            "optionList":[{"id":"o1","pinyin":"xué"}],"answerList":[{"id":"a1","optionId":"o1","answerText":"学"}]}""")
        val root = activity.window.decorView
        val question = activity.findViewById<View>(R.id.include_common_question)!!

        // the sentence in a row, its words under their pinyin, the blank a cell to write in under its pinyin
        WholeScreen.assertTextsSeen(root, "wǒ", "我", "xué", "zhōngwén", "中文", "。")
        val cell = question.findViewById<android.widget.EditText>(R.id.et_heanzi) ?: throw AssertionError(WholeScreen.tree(root))
        val pinyin = question.findViewById<View>(R.id.tv_pinyin)!!
        WholeScreen.assertOnScreen(root, cell, pinyin)
        val wo = placeOfText(root, "我")
        val cellAt = WholeScreen.placeOf(cell)!!
        val zhongwen = placeOfText(root, "中文")
        assertTrue("$wo $cellAt $zhongwen", wo.right <= cellAt.left && cellAt.right <= zhongwen.left &&
            WholeScreen.placeOf(pinyin)!!.bottom <= cellAt.top)
        assertTrue(cell.isEnabled)
        val submit = shown(root, R.id.btn_submit)!!
        assertFalse(submit.isEnabled)

        // a character written: Submit; wrong, the written one stays in the sentence and the result shows the right one
        cell.setText("雪")
        assertTrue(StartTestSupport.waitUntil { submit.isEnabled })
        submit.performClick()
        val result = question.findViewById<View>(R.id.fl_question_result)!!
        WholeScreen.assertSeenSoon(root, { result }, { result.findViewById(R.id.btn_submit) })
        WholeScreen.assertTextsSeen(root, "雪", "（学）")
        val written = question.findViewById<View>(R.id.tv_answer_heanzi)!!
        assertTrue(WholeScreen.placeOf(written)!!.bottom <= WholeScreen.placeOf(result)!!.top)
        assertTrue(placeOfText(root, "（学）").bottom <= WholeScreen.placeOf(result.findViewById<View>(R.id.btn_submit)!!)!!.top)
    }

    @Test
    fun aSortQuestionWithItsSoundPlaysItAsItOpensAboveTheBlanksAndTheTappedWordsCanBeSubmitted() {
        val activity = practise("""{"id":"s2","questionCode":"sort","type":3,"stemType":3,"contentText":"○○",
            "questionAudios":[{"url":"http://localhost/wo-qu.mp3"}],
            "optionList":[{"id":"o1","wordId":"w2","word":"去"},{"id":"o2","wordId":"w1","word":"我"}],
            "answerList":[{"id":"a1","answerText":"w1,w2"}]}""")
        val root = activity.window.decorView
        val question = activity.findViewById<View>(R.id.include_common_question)!!

        // the question's sound plays as it opens; its control (the button, or its animation while it plays) above the two
        // blanks, the blanks above the word cards
        assertTrue(StartTestSupport.waitUntil { AudioPlayerManager.player.currentMediaItem?.uri?.toString() == "http://localhost/wo-qu.mp3" })
        WholeScreen.assertTextsSeen(root, "去", "我")
        val sound = listOfNotNull(question.findViewById<View>(R.id.stemAudioImage), question.findViewById(R.id.stemAudioAnimation)).first { it.isShown }
        val stem = question.findViewById<ViewGroup>(R.id.stemTextContainer)!!
        val options = question.findViewById<ViewGroup>(R.id.optionTextContainer)!!
        val blanks = children(stem).map { it.findViewById<View>(R.id.tv_text)!! }
        val cards = children(options).map { it.findViewById<View>(R.id.cv_normal)!! }
        WholeScreen.assertOnScreen(root, sound, *(blanks + cards).toTypedArray())
        assertTrue(WholeScreen.placeOf(sound)!!.bottom <= WholeScreen.placeOf(blanks[0])!!.top &&
            WholeScreen.placeOf(blanks[0])!!.bottom <= WholeScreen.placeOf(cards[0])!!.top)

        // 我 then 去 tapped into the blanks: the sentence can be submitted
        val submit = shown(root, R.id.btn_submit)!!
        assertFalse(submit.isEnabled)
        listOf(1, 0).forEach { children(options)[it].findViewById<View>(R.id.cv_normal)!!.performClick() }
        assertTrue(StartTestSupport.waitUntil { submit.isEnabled })
        assertEquals(listOf("我", "去"), children(stem).map { it.findViewById<android.widget.TextView>(R.id.tvOptionHanZi)?.text.toString() })
    }

    private fun placeOfText(root: View, text: String) =
        WholeScreen.placeOf(WholeScreen.textViews(root).first { it.text.toString() == text && WholeScreen.onScreen(it) })!!

    @Test
    fun piecesPutTogetherWronglyShowTheRightSyllableInTheResultAboveComplete() {
        val activity = practise("""{"id":"y1","questionCode":"assembly_options","type":3,"stemType":2,"phWordId":"w1",
            "phMode":1,"phTypes":["1"],"phWordVo":{"splitWord":[{"word":"妈","spell":"mā"}],
            "assemble":[{"answers":["m","ā"],"splices":["ā","m","b"]}]}}""")
        val root = activity.window.decorView
        WholeScreen.assertTextsSeen(root, "ā", "m", "b")
        val question = activity.findViewById<View>(R.id.include_common_question)!!
        val options = question.findViewById<ViewGroup>(R.id.optionTextContainer)!!

        // b then m put together (wrong), submitted
        val submit = shown(root, R.id.btn_submit)!!
        listOf(2, 1).forEach { children(options)[it].findViewById<View>(R.id.cv_normal)!!.performClick() }
        assertTrue(StartTestSupport.waitUntil { submit.isEnabled })
        submit.performClick()

        // the result: the right syllable's pieces above the result's Complete (the only question), which says so
        val result = question.findViewById<View>(R.id.fl_question_result)!!
        val answer = result.findViewById<ViewGroup>(R.id.answerTextContainer)!!
        val complete = result.findViewById<android.widget.TextView>(R.id.btn_submit)!!
        WholeScreen.assertSeenSoon(root, { result }, { answer }, { complete })
        WholeScreen.assertOnScreen(root, *children(answer).toTypedArray())
        assertTrue(WholeScreen.placeOf(answer)!!.bottom <= WholeScreen.placeOf(complete)!!.top)
        assertEquals(activity.getString(R.string.practice_question_complete), complete.text.toString())
    }
}
