/*
 * Sets up the audio question card (PRACTICE_QUESTION_AUDIO) with its own layout and passes all
 * binding to the shared QuestionProvider helper bindAudio.
 */
package com.cyvarix.taoliapp.practice.question

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R

/**
 * 音频题目展示Provider
 */
class AudioQuestionProvider : QuestionProvider() {
    override val layoutId: Int = R.layout.practice_item_question_audio
    override val itemViewType: Int = PRACTICE_QUESTION_AUDIO

    override fun convert(helper: BaseViewHolder, item: PracticeQuestionWrapper) {
        // Unlike the image and order providers, this one passes an explicit true as the third
        // bindAudio argument.
        bindAudio(helper, item, true)
    }
}
