/*
 * Binds ordering questions (PRACTICE_QUESTION_ORDER). It sets the audio button icon, reuses the
 * shared audio binding, shows the optional translation, then renders the segment list as cards in
 * textContainer.
 */
package com.cyvarix.taoliapp.practice.question

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R

/**
 * 排列题目展示Provider
 */
class OrderQuestionProvider : QuestionProvider() {
    override val layoutId: Int = R.layout.practice_item_question_order
    override val itemViewType: Int = PRACTICE_QUESTION_ORDER

    override fun convert(helper: BaseViewHolder, item: PracticeQuestionWrapper) {
        // 使用音频播放按钮(纯音频图标)
        helper.setImageResource(R.id.audioQuestion, R.drawable.ic_audio_play_circle)
        bindAudio(helper, item)

        helper.setText(R.id.translateText, item.translateText)
        // Blank text hides the view. For example, "" or "  " gives setGone(true), while any
        // visible character keeps the view shown.
        helper.setGone(R.id.translateText, item.translateText.isBlank())

        // 渲染段落卡片到 textContainer 中
        addSegmentCards(helper, R.id.textContainer, item.segments)
    }
}
