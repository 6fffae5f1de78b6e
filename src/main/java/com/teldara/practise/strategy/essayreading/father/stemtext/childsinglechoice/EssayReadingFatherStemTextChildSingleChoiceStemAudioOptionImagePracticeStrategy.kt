/*
 * Runs an essay-reading question whose parent stem is plain text and whose single-choice child has
 * an audio stem and image options. The base class calls the three set...ViewHolder hooks with
 * inflated views and reads the layout ids from the get...LayoutResId hooks. Each hook builds one
 * view holder over mPractiseBean or mChildPractiseBean. Answer display and teardown run the base
 * version first, then pass on to these holders.
 */
package com.teldara.practise.strategy.essayreading.father.stemtext.childsinglechoice

import android.view.View

import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.strategy.essayreading.base.BaseEssayReadingChildSingleChoicePracticeStrategy
import com.teldara.practise.ui.viewholder.StemTextViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildOptionImageViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildStemAudioViewHolder

/**
 * [题目主干-纯文本] 父题组合 带有[子题选项-图片]的子单选择题[子题题干-音频] 的练习策略
 */
class EssayReadingFatherStemTextChildSingleChoiceStemAudioOptionImagePracticeStrategy :
    BaseEssayReadingChildSingleChoicePracticeStrategy() {


    /**
     * The parent stem holder stays null until setStemViewHolder runs, which is why destroy reaches
     * it with a safe call.
     */
    private var mStemTextViewHolder: StemTextViewHolder? = null
    override fun setStemViewHolder(view: View) {
        mStemTextViewHolder = StemTextViewHolder(mPractiseBean).also {
            it.crateView(view)
        }
    }

    private var mChildStemAudioViewHolder: ChildStemAudioViewHolder? = null
    override fun setChildStemViewHolder(view: View) {
        mChildStemAudioViewHolder = ChildStemAudioViewHolder(mChildPractiseBean).also {
            it.crateView(view)
            // The audio child stem is given the shared stem click listener so that taps on it
            // reach the base class.
            it.setStemClickListener(mStemClickListener)
        }
    }

    private var mChildOptionImageViewHolder: ChildOptionImageViewHolder? = null
    override fun setChildOptionsViewHolder(view: View) {
        // The base version runs on the same view first, and only then is the image option holder
        // built on top of it.
        super.setChildOptionsViewHolder(view)
        // If mConfigBean is null, the holder receives null answer info.
        mChildOptionImageViewHolder =
            ChildOptionImageViewHolder(mChildPractiseBean, mConfigBean?.mYourAnswerInfo)
        mChildOptionImageViewHolder?.crateView(view)
        mChildOptionImageViewHolder?.setOptionsClickListener(mOptionsClickListener)
        // The strategy registers itself as the completion listener, so finished option input is
        // reported back to it.
        mChildOptionImageViewHolder?.setOptionsCompleteListener(this@EssayReadingFatherStemTextChildSingleChoiceStemAudioOptionImagePracticeStrategy)
    }


    override fun getStemLayoutResId(): Int {
        return R.layout.include_stem_text
    }

    override fun getChildStemLayoutResId(): Int {
        return R.layout.include_child_stem_audio
    }

    override fun getChildOptionsLayoutResId(): Int {
        return R.layout.include_option_recyclerview_support_custom_spacing
    }

    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)
        // The image options are marked with the option id list from the result, with true as the
        // flag.
        mChildOptionImageViewHolder?.showAnswer(true, resultBean.answerOptionIdList)
    }


    override fun destroy() {
        // Base teardown runs first. Any holder whose setter never ran is still null and is
        // skipped.
        super.destroy()
        mStemTextViewHolder?.destroy()
        mChildStemAudioViewHolder?.destroy()
        mChildOptionImageViewHolder?.destroy()
    }

    override fun viewAnswers() {
        super.viewAnswers()
        // Whatever handleViewAnswers passes to this lambda goes straight to the image options,
        // with the same true flag used after submission.
        handleViewAnswers {
            mChildOptionImageViewHolder?.showAnswer(true, it)
        }
    }

}
