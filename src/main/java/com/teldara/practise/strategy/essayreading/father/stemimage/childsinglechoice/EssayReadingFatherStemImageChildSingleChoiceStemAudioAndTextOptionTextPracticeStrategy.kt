/*
 * Presents a reading-comprehension item with the parent passage as an image and a single-choice
 * child question whose stem has audio and text and whose options are text. Layout getters name the
 * three areas, and each set*ViewHolder hook wraps one area's view in a holder stored in a field.
 * The stem image holder reads mPractiseBean, the child holders read mChildPractiseBean, and answer
 * display and destroy work through these fields.
 */
package com.teldara.practise.strategy.essayreading.father.stemimage.childsinglechoice

import android.view.View

import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.strategy.essayreading.base.BaseEssayReadingChildSingleChoicePracticeStrategy
import com.teldara.practise.ui.viewholder.StemImageViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildOptionListTextViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildStemAudioAndTextViewHolder

/**
 * 阅读理解-父题篇章阅读(配图)-子题单选题-题干音频文字-选项文字
 */
class EssayReadingFatherStemImageChildSingleChoiceStemAudioAndTextOptionTextPracticeStrategy : BaseEssayReadingChildSingleChoicePracticeStrategy() {

    private var mStemImageViewHolder: StemImageViewHolder? = null
    private var mChildStemAudioAndTextViewHolder: ChildStemAudioAndTextViewHolder? = null
    /**
     * Stays null until setChildOptionsViewHolder runs, so the answer calls below skip it before
     * then.
     */
    private var mChildOptionListTextViewHolder:ChildOptionListTextViewHolder?=null

    /**
     * Base cleanup first, then every holder that was built.
     */
    override fun destroy() {
        super.destroy()
        mStemImageViewHolder?.destroy()
        mChildStemAudioAndTextViewHolder?.destroy()
        mChildOptionListTextViewHolder?.destroy()
    }

    override fun setStemViewHolder(view: View) {
        mStemImageViewHolder = StemImageViewHolder(mPractiseBean).apply {
            crateView(view)
        }
    }

    override fun setChildStemViewHolder(view: View) {
        mChildStemAudioAndTextViewHolder = ChildStemAudioAndTextViewHolder(mChildPractiseBean).apply {
            crateView(view)
            // The child stem reports clicks to the inherited mStemClickListener.
            setStemClickListener(mStemClickListener)
        }
    }
    override fun setChildOptionsViewHolder(view: View) {
        // Base option setup runs before the text holder is built; the answer info passed on is
        // null when mConfigBean is null.
        super.setChildOptionsViewHolder(view)

        mChildOptionListTextViewHolder = ChildOptionListTextViewHolder(mChildPractiseBean
                ,mConfigBean?.mYourAnswerInfo).apply {
            crateView(view)
            setOptionsClickListener(mOptionsClickListener)
            // This strategy is registered to hear when the options are completed.
            setOptionsCompleteListener(this@EssayReadingFatherStemImageChildSingleChoiceStemAudioAndTextOptionTextPracticeStrategy)
        }

    }

    override fun getStemLayoutResId(): Int {
        return R.layout.include_stem_image
    }
    override fun getChildStemLayoutResId(): Int {
        return R.layout.include_child_stem_audio_and_text
    }

    override fun getChildOptionsLayoutResId(): Int {
        return R.layout.include_option_recyclerview_support_custom_spacing
    }

    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)
        // After the base handling, the result's answer option ids are marked in the text list.
        mChildOptionListTextViewHolder?.showAnswer(true, resultBean.answerOptionIdList)
    }


    override fun viewAnswers() {
        super.viewAnswers()
        // handleViewAnswers supplies the answer list, which is shown in the text options.
        handleViewAnswers {
            //显示答案
            mChildOptionListTextViewHolder?.showAnswer(true, it)
        }
    }

}
