/*
 * Runs a two-question real-question session through BasePracticeManage, as the practice screens
 * do. startSession loads a single-choice question and a judge question into the shared
 * PracticeDataCollectionUtil. It then builds the manager with a listener that records only its
 * next and finish moves. The tests call firstDisplayStrategy first, then setCurrentOption and
 * checkResult, then displayNextQuestion. They read answer records, the answer sheet and the streak
 * counters back from the same collector, which outlives each test.
 */
package com.teldara.practise

import android.app.Application
import com.google.gson.Gson
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.enums.PracticeStrategyType
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.inter.IFootResultClickListener
import com.teldara.practise.inter.IPracticeAudioPlayListener
import com.teldara.practise.manage.BasePracticeManage
import com.teldara.practise.util.PracticeCacheUtil
import com.teldara.practise.util.PracticeDataCollectionUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A real-question practice run through BasePracticeManage as the practice screens drive it: each
 * question gets the strategy its code and types select, answers are checked and recorded, the
 * answer sheet follows, and the session moves on and finishes.
 */
@RunWith(RobolectricTestRunner::class)
class PracticeSessionJobTest {

    /**
     * The collector is a single shared instance, so its lists carry over between tests unless
     * startSession resets them.
     */
    private val data = PracticeDataCollectionUtil.instance
    /**
     * Only onNextQuestion and onQuestionFinish add entries. The other listener callbacks do
     * nothing.
     */
    private val moves = mutableListOf<String>()

    private fun startSession(): BasePracticeManage {
        // q1's answer is o2 and q2's answer is j1. Type 3 and stemType 2 with text content select
        // the text-stem, text-option strategies asserted below.
        val questions = Gson().fromJson(
            """[{"id":"q1","questionCode":"single","type":3,"stemType":2,"singleType":2,"contentText":"你好",
                 "optionList":[{"id":"o1"},{"id":"o2"}],"answerList":[{"id":"a1","optionId":"o2"}]},
                {"id":"q2","questionCode":"judge","type":3,"stemType":2,"contentText":"他是老师",
                 "optionList":[{"id":"j1"},{"id":"j2"}],"answerList":[{"id":"a2","optionId":"j1"}]}]""",
            Array<PractiseBean>::class.java
        ).toList()
        data.setEnterPractiseBusinessType(PractiseBusinessType.TYPE_REAL_QUESTION_PRACTICE)
        data.setHskCourseQuestionList(emptyList()) // no set of papers left by an earlier test (the collector is one per JVM)
        data.setPractiseList(questions)
        PracticeCacheUtil.savePracticeAnswer(false)
        // initPractise returns the manager itself, so the listener is chained on.
        return BasePracticeManage().initPractise().setFootResultClickListener(object : IFootResultClickListener {
            override fun onFootResultPlayAudio(audioUrl: String?, listener: IPracticeAudioPlayListener) {}
            override fun onAnswerSheets() {}
            override fun doNotUnderstand() {}
            override fun onNextQuestion() { moves += "next" }
            override fun onQuestionFinish() { moves += "finish" }
        })
    }

    @Test
    fun answersAreCheckedRecordedOnTheSheetAndTheSessionFinishes() {
        val manage = startSession()
        manage.firstDisplayStrategy()
        assertEquals(PracticeStrategyType.TYPE_SINGLE_CHOICE_STEM_TEXT_OPTION_TEXT, manage.getCurrentPracticeStrategyType())
        // Progress is the 1-based position over the total: 1/2 on the first question.
        assertEquals("1/2", manage.getPractisePageProgressText())
        val single = manage.getCurrentPractiseBean()!!

        // Choosing o1 already writes a record with answer "0" before any check. The later choice
        // replaces it, and the list stays at one entry.
        manage.setCurrentOption(single.optionList!![0])
        assertEquals("0", data.getPracticeAnswerRecordList().single().answer)
        manage.setCurrentOption(single.optionList!![1])
        // Checking with o2 returns a correct result, rewrites the record's answer to "1" and fires
        // onNextQuestion once.
        val right = manage.checkResult()!!
        assertTrue(right.isCorrect)
        assertEquals(listOf("o2"), right.answerOptionIdList)
        assertEquals("1", data.getPracticeAnswerRecordList().single().answer)
        assertEquals(listOf("next"), moves)

        manage.displayNextQuestion()
        assertEquals(PracticeStrategyType.TYPE_JUDGE_STEM_TEXT_OPTION_TEXT, manage.getCurrentPracticeStrategyType())
        assertEquals("2/2", manage.getPractisePageProgressText())
        // With nothing chosen on the judge question, checkResult returns null and adds no record.
        assertNull(manage.checkResult())
        assertEquals(1, data.getPracticeAnswerRecordList().size)

        // doNotUnderstand on the last question records q2 with answer "2" and fires
        // onQuestionFinish. The sheet numbers questions from 1, and q2 counts as neither correct
        // nor answered.
        manage.doNotUnderstand()
        assertEquals(listOf("next", "finish"), moves)
        assertEquals(listOf("q1", "q2"), data.getPracticeAnswerRecordList().map { it.id })
        assertEquals("2", data.getPracticeAnswerRecordList()[1].answer)
        val sheet = data.getPracticeAnswerSheetList()
        assertEquals(listOf(1, 2), sheet.map { it.serialNumber })
        assertTrue(sheet[0].isCorrect && sheet[0].isAnswer)
        assertFalse(sheet[1].isCorrect || sheet[1].isAnswer)
    }

    @Test
    fun aWrongAnswerIsKeptWrongAndBreaksTheStreak() {
        val manage = startSession()
        manage.firstDisplayStrategy()
        val single = manage.getCurrentPractiseBean()!!
        // q1 is answered right first, so the wrong answer that follows has a streak to break.
        manage.setCurrentOption(single.optionList!![1])
        manage.checkResult()
        manage.displayNextQuestion()
        val judge = manage.getCurrentPractiseBean()!!
        // j2 is wrong, because q2's answer is j1.
        manage.setCurrentOption(judge.optionList!![1])
        val wrong = manage.checkResult()!!
        assertFalse(wrong.isCorrect)
        // One right answer and then one wrong one reset the correct streak to 0 and count one
        // wrong.
        assertEquals(0, data.consecutiveCorrect)
        assertEquals(1, data.consecutiveWrong)
        // Checking the last question fires finish even when its answer is wrong.
        assertEquals(listOf("next", "finish"), moves)
        assertEquals(listOf(true, false), data.getPracticeAnswerSheetList().map { it.isCorrect })
    }
}
