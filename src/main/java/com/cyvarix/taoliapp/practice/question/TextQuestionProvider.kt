/*
 * Binds text-type questions (view type 1): the audio control, the segmented sentence with its
 * evaluation results in textContainer, and a translation line that is hidden when blank.
 */
package com.cyvarix.taoliapp.practice.question

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R

class TextQuestionProvider : QuestionProvider() {

    override val itemViewType: Int
        get() = 1
    override val layoutId: Int
        get() = R.layout.practice_item_question_text

    override fun convert(helper: BaseViewHolder, item: PracticeQuestionWrapper) {
        bindAudio(helper, item)
        addSegments(helper, R.id.textContainer, item.segments, item.evaluateScoreGrade, item.evaluateResults)
        // setGone hides the translation view completely when the text is blank.
        helper.setText(R.id.translateText, item.translateText).setGone(R.id.translateText, item.translateText.isBlank())
    }

}
