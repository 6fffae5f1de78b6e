/*
 * Binds one PracticeAnswerSheetBean at a time into a fresh PracticeAnswerSheetAdapter and checks
 * the number cell's text colour and the drawable its background was made from.
 */
package com.teldara.practise.ui

import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.teldara.practise.R
import com.teldara.practise.bean.PracticeAnswerSheetBean
import com.teldara.practise.ui.adapter.PracticeAnswerSheetAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The answer sheet's cells: number, colour and background by answered, correct, selected and view-answer. */
@RunWith(RobolectricTestRunner::class)
class PracticeAnswerSheetCellTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Builds the holder under a plain FrameLayout parent and binds position 0. It asserts that the
     * cell shows serialNumber, then returns the text colour and the resource id Robolectric
     * records for the background drawable.
     */
    private fun bind(bean: PracticeAnswerSheetBean): Pair<Int, Int> {
        val adapter = PracticeAnswerSheetAdapter()
        adapter.setList(listOf(bean))
        val holder = adapter.createViewHolder(FrameLayout(app), adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)
        assertEquals(bean.serialNumber.toString(), holder.binding.tvNumber.text.toString())
        return holder.binding.tvNumber.currentTextColor to
            shadowOf(holder.binding.flNumber.background).createdFromResId
    }

    /**
     * Resolves a colour resource to its value so it can be compared with currentTextColor.
     */
    private fun color(id: Int) = ContextCompat.getColor(app, id)

    @Test
    fun viewingAnswersShowsRightInGreenAndWrongInRed() {
        val (rightColor, rightBg) = bind(PracticeAnswerSheetBean(1, isOpenViewAnswer = true, isAnswer = true, isCorrect = true))
        assertEquals(color(R.color.color_19BE9D), rightColor)
        assertEquals(R.drawable.bg_answer_sheet_answered_correct_normal, rightBg)

        // With isSelect set and no isCorrect, the question is answered wrong and selected, so the
        // cell gets the pressed wrong background.
        val (wrongColor, wrongBg) = bind(PracticeAnswerSheetBean(2, isOpenViewAnswer = true, isAnswer = true, isSelect = true))
        assertEquals(color(R.color.color_FC5F5F), wrongColor)
        assertEquals(R.drawable.bg_answer_sheet_answered_wrong_pressed, wrongBg)
    }

    @Test
    fun anUnansweredQuestionIsNeverShownAsRight() {
        // isCorrect is set but isAnswer is not, and the not-answered look wins.
        val (textColor, bg) = bind(PracticeAnswerSheetBean(3, isOpenViewAnswer = true, isCorrect = true))
        assertEquals(color(R.color.color_1A1A32), textColor)
        assertEquals(R.drawable.bg_answer_sheet_viewanswer_not_answer_normal, bg)
    }

    @Test
    fun whileAnsweringOnlyTheStateAnsweredOrNotShows() {
        val (answeredColor, answeredBg) = bind(PracticeAnswerSheetBean(4, isAnswer = true, isCorrect = false))
        assertEquals(color(R.color.color_FFB433), answeredColor)
        assertEquals(R.drawable.bg_answer_sheet_answered_normal, answeredBg)

        // Selected but not answered: the text colour matches an answered cell, but the background
        // is the pressed not-answered one.
        val (openColor, openBg) = bind(PracticeAnswerSheetBean(5, isSelect = true))
        assertEquals(color(R.color.color_FFB433), openColor)
        assertEquals(R.drawable.bg_answer_sheet_not_answer_pressed, openBg)
    }
}
