/*
 * Shows a single-choice question with a text stem and image options. Two layout ids go to the base
 * strategy, and each inflated view gets a holder. The stem holder is built from the question bean
 * alone. The option holder also uses any earlier answer in the config, and is wired to the shared
 * click listener and to this strategy for completion. When answers are shown, the ids are copied
 * into a mutable list before they reach the image holder.
 */
package com.teldara.practise.strategy.singlechoice

import android.view.View
import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.ui.viewholder.basicsquestion.common.CommonOptionImageViewHolder
import com.teldara.practise.ui.viewholder.basicsquestion.common.CommonStemTextViewHolder

/**
 * 试题类型 :单选
 * 题干样式 :文字
 * 选项样式 :图片
 */
class SingleChoiceStemTextOptionImageIPracticeStrategy : BaseSingleChoicePracticeStrategy() {

    /**
     * 题干拼音
     */
    private var mSingleChoiceStemPinyinTextViewHolder: CommonStemTextViewHolder? = null

    /**
     * 选项
     */
    private var mSingleChoiceOptionImageViewHolder: CommonOptionImageViewHolder? = null

    override fun getStemLayoutResId(): Int {
        return R.layout.include_basics_question_stem_text
    }

    override fun getOptionsLayoutResId(): Int {
        return R.layout.include_basics_question_option_recyclerview
    }

    override fun setStemViewHolder(view: View) {
        // Uses the text stem holder with no long-text flag, unlike the text-option variant.
        mSingleChoiceStemPinyinTextViewHolder = CommonStemTextViewHolder(mPractiseBean).also {
            it.crateView(view)
        }
    }

    override fun setOptionsViewHolder(view: View) {
        super.setOptionsViewHolder(view)
        // When no config is set, mConfigBean?.mYourAnswerInfo yields null and that null is passed
        // in.
        mSingleChoiceOptionImageViewHolder = CommonOptionImageViewHolder(
            mPractiseBean,
            mConfigBean?.mYourAnswerInfo
        ).also {
            it.crateView(view)
            it.setOptionsClickListener(mOptionsClickListener)
            it.setOptionsCompleteListener(this)
        }
    }

    override fun viewAnswers() {
        super.viewAnswers()
        handleViewAnswers {
            // Copies the list with toMutableList, the same form the image holder gets in
            // showAnswerAndTip.
            mSingleChoiceOptionImageViewHolder?.showAnswer(true, it.toMutableList())
        }
    }

    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)
        // A null answerOptionIdList yields null, not an empty list.
        mSingleChoiceOptionImageViewHolder?.showAnswer(
            true,
            resultBean.answerOptionIdList?.toMutableList()
        )
    }

    /**
     * 页面销毁 释放资源
     */
    override fun destroy() {
        super.destroy()
        // Each holder that was never created is skipped.
        mSingleChoiceStemPinyinTextViewHolder?.destroy()
        mSingleChoiceOptionImageViewHolder?.destroy()
    }

}
