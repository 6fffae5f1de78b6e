/*
 * Checks, under Robolectric, the helpers that pair a chosen option with its answer, build the
 * answer display list, build one submitted answer item and build the favourite request. The tests
 * share one Gson-built question whose single answer names the second option. The favourite test
 * changes that question's childQuestionId. JUnit makes a new test instance for each test method,
 * so that change never reaches the other tests.
 */
package com.teldara.practise

import com.google.gson.Gson
import com.teldara.practise.bean.PracticeProcessAnswerRecordBean
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.helper.AnswerResultHelper
import com.teldara.practise.helper.PractiseBeanHelper
import com.teldara.practise.util.PracticeRequestBodyUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules an answer is checked, shown and sent by: the answer pair, the answer display, the submit item, the favourite request. */
@RunWith(RobolectricTestRunner::class)
class PracticeAnswerRulesTest {

    /**
     * Only option o2 is right. courseId c9 is what the favourite request falls back to when no
     * course id is passed.
     */
    private val question = Gson().fromJson(
        """{"id":"q1","courseId":"c9","questionCode":"single",
            "optionList":[{"id":"o1"},{"id":"o2"}],
            "answerList":[{"id":"a1","optionId":"o2"}]}""",
        PractiseBean::class.java
    )

    @Test
    fun answerPairFindsTheAnswerOfTheChosenOptionOnly() {
        // The pair holds the answer record that names the chosen option, or null, and the list of
        // right option ids.
        val (right, ids) = PractiseBeanHelper.getAnswerPair(question, question.optionList!![1])
        assertEquals("o2", right?.optionId)
        assertEquals(listOf("o2"), ids)
        // Choosing o1, which no answer names, gives no answer record.
        assertNull(PractiseBeanHelper.getAnswerPair(question, question.optionList!![0]).first)
        // With no option chosen, the record is null and the id list is empty rather than null.
        val (none, noIds) = PractiseBeanHelper.getAnswerPair(question, null)
        assertNull(none)
        assertTrue(noIds.isEmpty())
    }

    @Test
    fun answerDisplayShowsTheRightOptionsKeyOrNothing() {
        val questions = Gson().fromJson(
            """[{"id":"s1","questionCode":"single","optionList":[{"id":"o1"},{"id":"o2"}],"answerList":[{"optionId":"o2"}]},
                {"id":"j1","questionCode":"judge","optionList":[{"id":"t"},{"id":"f"}],"answerList":[{"optionId":"f"}]},
                {"id":"n1","questionCode":"single","optionList":[{"id":"o1"}]}]""",
            Array<PractiseBean>::class.java
        ).toList()
        // yourAnswerInfo is asserted non-null for every question, even n1, which has no
        // answerList.
        val shown = AnswerResultHelper.createAnswerResultList(questions).map { it.yourAnswerInfo!! }
        // o2 is the second option, so its key is "B". The judge answer f is its second option and
        // shows "False". n1 has no answers, so content, correctness and question id all come back
        // null.
        assertEquals(listOf("B", "False", null), shown.map { it.answerContent })
        assertEquals(listOf(1, 1, null), shown.map { it.correct })
        assertEquals(listOf("s1", "j1", null), shown.map { it.questionId })
        assertTrue(shown.all { it.isHideUserAnswer })
        // Building the display list also marks the question's own questionResultBean as correct.
        assertTrue(questions[0].questionResultBean!!.isCorrect)
    }

    @Test
    fun submitItemCarriesCorrectnessUnlessSkipped() {
        val right = PracticeRequestBodyUtils.getPracticeAnswerItemMap(
            question, PracticeProcessAnswerRecordBean(answer = "1", id = "q1", skipNext = "NO", duration = 3500)
        )
        // Answer "1" maps to correct 1. The duration goes out as a Long.
        assertEquals(1, right["correct"])
        assertEquals("o1", right["optionId"])
        assertEquals(3500L, right["duration"])
        val wrong = PracticeRequestBodyUtils.getPracticeAnswerItemMap(
            question, PracticeProcessAnswerRecordBean(answer = "2", id = "q1", optionId = "o1")
        )
        // Answer "2" maps to correct 2, and the record's own optionId o1 is sent.
        assertEquals(2, wrong["correct"])
        assertEquals("o1", wrong["optionId"])
        val skipped = PracticeRequestBodyUtils.getPracticeAnswerItemMap(
            question, PracticeProcessAnswerRecordBean(answer = "3", id = "q1", skipNext = "YES")
        )
        // skipNext "YES" drops the correct key and sends answer as the Int 0, though the record
        // held "3".
        assertFalse(skipped.containsKey("correct"))
        assertEquals(0, skipped["answer"])
    }

    @Test
    fun favouriteRequestNamesTheChildQuestionUnderItsParent() {
        // With no course id passed, the question's courseId c9 is used. With no child question
        // set, pid is absent.
        val plain = PracticeRequestBodyUtils.getQuestionFavoriteMap(practiseQuestionInfo = question)
        assertEquals("c9", plain["courseId"])
        assertEquals("q1", plain["questionId"])
        assertFalse(plain.containsKey("pid"))
        question.childQuestionId = "q1-2"
        val child = PracticeRequestBodyUtils.getQuestionFavoriteMap(courseId = "c1", practiseQuestionInfo = question)
        // Once a child id is set, the explicit c1 beats c9, the question's id moves to pid and the
        // child id becomes questionId.
        assertEquals(mapOf("courseId" to "c1", "pid" to "q1", "questionId" to "q1-2"), child.toMap())
        // With no arguments at all, the map is empty.
        assertTrue(PracticeRequestBodyUtils.getQuestionFavoriteMap().isEmpty())
    }
}
