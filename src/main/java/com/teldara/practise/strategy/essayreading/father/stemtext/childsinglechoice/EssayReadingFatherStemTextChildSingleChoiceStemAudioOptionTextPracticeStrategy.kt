/*
 * Runs an essay-reading question whose parent stem is plain text and whose single-choice child has
 * an audio stem and a plain-text option list. The base class supplies the views for the three
 * set...ViewHolder hooks and inflates the layouts named by the get...LayoutResId hooks. Parent and
 * child beans are each wrapped in their own holder. Answer display and teardown defer to the base
 * class before reaching these holders.
 */
package com.teldara.practise.strategy.essayreading.father.stemtext.childsinglechoice

import android.view.View

import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.strategy.essayreading.base.BaseEssayReadingChildSingleChoicePracticeStrategy
import com.teldara.practise.ui.viewholder.StemTextViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildOptionListTextViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildStemAudioViewHolder

/**
 * [题目主干-纯文本] 父题组合 带有[子题选项-纯文本]的子单选择题[子题题干-音频] 的练习策略
 */
class EssayReadingFatherStemTextChildSingleChoiceStemAudioOptionTextPracticeStrategy :
    BaseEssayReadingChildSingleChoicePracticeStrategy() {


    /**
     * This stays null until the base class calls setStemViewHolder, so later calls reach it only
     * through safe calls.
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
            // The audio stem forwards taps through mStemClickListener, which comes from the base
            // class.
            it.setStemClickListener(mStemClickListener)
        }
    }

    private var mChildOptionListTextViewHolder: ChildOptionListTextViewHolder? = null
    override fun setChildOptionsViewHolder(view: View) {
        // The base setup on this view comes first, and then the text option holder is created.
        super.setChildOptionsViewHolder(view)
        // mYourAnswerInfo is read through a safe call, so the holder gets null when there is no
        // config bean.
        mChildOptionListTextViewHolder =
            ChildOptionListTextViewHolder(mChildPractiseBean, mConfigBean?.mYourAnswerInfo)
        mChildOptionListTextViewHolder?.crateView(view)
        mChildOptionListTextViewHolder?.setOptionsClickListener(mOptionsClickListener)
        // The strategy is passed in as its own completion listener for the text options.
        mChildOptionListTextViewHolder?.setOptionsCompleteListener(this@EssayReadingFatherStemTextChildSingleChoiceStemAudioOptionTextPracticeStrategy)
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
        // Once a result arrives, the text options show answerOptionIdList with the flag set to
        // true.
        mChildOptionListTextViewHolder?.showAnswer(true, resultBean.answerOptionIdList)
    }


    override fun destroy() {
        // The superclass is torn down before the three holders. A null holder is skipped by the
        // safe call.
        super.destroy()
        mStemTextViewHolder?.destroy()
        mChildStemAudioViewHolder?.destroy()
        mChildOptionListTextViewHolder?.destroy()
    }

    override fun viewAnswers() {
        super.viewAnswers()
        // The lambda hands the value from handleViewAnswers to the text options in the same way
        // the post-submission path does.
        handleViewAnswers {
            mChildOptionListTextViewHolder?.showAnswer(true, it)
        }
    }

}
