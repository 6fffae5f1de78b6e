/*
 * Builds a question screen with a text-and-image parent stem, an image child stem and image
 * options, on top of the child single-choice base strategy. Layout getters name the three
 * resources, and each set*ViewHolder method creates its holder from the parent or child question
 * bean and binds it with crateView. The image option holder alone receives mOptionsClickListener
 * and this strategy as completion listener. Answers from a checked result or from viewAnswers are
 * marked only on the option holder.
 */
package com.teldara.practise.strategy.essayreading.father.stemtextandimage.childsinglechoice

import android.view.View
import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.strategy.essayreading.base.BaseEssayReadingChildSingleChoicePracticeStrategy
import com.teldara.practise.ui.viewholder.StemTextAndImageViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildOptionImageViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildStemImageViewHolder

/**
 * 模板：“单选题多子题，图文大Stem，子题Stem是图片，选项是图片”
 */
class EssayReadingFatherStemTextAndImageChildSingleChoiceStemImageOptionImagePracticeStrategy :
    BaseEssayReadingChildSingleChoicePracticeStrategy() {
    /**
     * Each holder is null until its set*ViewHolder method runs; later calls use ?. and do nothing
     * for a holder that was never built.
     */
    private var mStemTextAndImageViewHolder: StemTextAndImageViewHolder? = null
    private var mChildStemImageViewHolder: ChildStemImageViewHolder? = null
    private var mChildOptionImageViewHolder: ChildOptionImageViewHolder? = null


    /**
     * The base is torn down first, then any holders that exist.
     */
    override fun destroy() {
        super.destroy()
        mStemTextAndImageViewHolder?.destroy()
        mChildStemImageViewHolder?.destroy()
        mChildOptionImageViewHolder?.destroy()
    }

    override fun getStemLayoutResId(): Int {
        return R.layout.include_stem_text_and_image
    }

    override fun getChildStemLayoutResId(): Int {
        return R.layout.include_child_stem_image
    }

    override fun getChildOptionsLayoutResId(): Int {
        return R.layout.include_option_recyclerview_support_custom_spacing
    }

    override fun setStemViewHolder(view: View) {
        mStemTextAndImageViewHolder = StemTextAndImageViewHolder(mPractiseBean)
        mStemTextAndImageViewHolder?.crateView(view)
    }

    override fun setChildOptionsViewHolder(view: View) {
        // The base's options setup runs before the holder exists; mYourAnswerInfo is null whenever
        // mConfigBean is null.
        super.setChildOptionsViewHolder(view)
        mChildOptionImageViewHolder = ChildOptionImageViewHolder(
            mChildPractiseBean,
            mConfigBean?.mYourAnswerInfo
        )
        mChildOptionImageViewHolder?.let {
            it.crateView(view)
            it.setOptionsClickListener(mOptionsClickListener)
            // Registers this strategy to be told when the image options report completion.
            it.setOptionsCompleteListener(this)
        }
    }

    override fun setChildStemViewHolder(view: View) {
        // The child image stem is bound without any click listener.
        mChildStemImageViewHolder = ChildStemImageViewHolder(mChildPractiseBean)
        mChildStemImageViewHolder?.crateView(view)
    }

    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)
        // Once the base has handled the result, resultBean.answerOptionIdList is marked on the
        // image options.
        mChildOptionImageViewHolder?.showAnswer(true, resultBean.answerOptionIdList)
    }

    override fun viewAnswers() {
        super.viewAnswers()
        // The lambda passes the value from handleViewAnswers to the same showAnswer call used
        // after a checked result.
        handleViewAnswers {
            mChildOptionImageViewHolder?.showAnswer(true, it)
        }
    }
}
