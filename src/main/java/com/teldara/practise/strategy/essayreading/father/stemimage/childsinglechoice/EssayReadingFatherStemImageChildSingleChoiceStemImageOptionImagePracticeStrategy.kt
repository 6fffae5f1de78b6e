/*
 * Sets up a single-choice child question under an essay-reading question whose shared stem is an
 * image, with an image child stem and image options. The overrides give the base strategy three
 * layout resource ids. For each view handed back, they build a view holder: the stem holder uses
 * mPractiseBean, and the child stem and option holders use mChildPractiseBean. The option holder
 * is the only one tied to click and completion listeners and to answer display. destroy runs the
 * base cleanup, then releases all three holders.
 */
package com.teldara.practise.strategy.essayreading.father.stemimage.childsinglechoice

import android.view.View

import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.strategy.essayreading.base.BaseEssayReadingChildSingleChoicePracticeStrategy
import com.teldara.practise.ui.viewholder.StemImageViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildOptionImageViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildStemImageViewHolder

/**
 * 单选，文章阅读-图片
 * 子题：题干图片，选项图片
 */
class EssayReadingFatherStemImageChildSingleChoiceStemImageOptionImagePracticeStrategy : BaseEssayReadingChildSingleChoicePracticeStrategy() {

    //题干
    private var mStemImageViewHolder: StemImageViewHolder? = null

    //子题题干
    private var mChildStemImageViewHolder: ChildStemImageViewHolder? = null

    //子题选项
    private var mChildOptionImageViewHolder: ChildOptionImageViewHolder? = null

    override fun getStemLayoutResId(): Int {
        return R.layout.include_stem_image
    }

    override fun getChildStemLayoutResId(): Int {
        return R.layout.include_child_stem_image
    }

    override fun getChildOptionsLayoutResId(): Int {
        return R.layout.include_option_recyclerview_support_custom_spacing
    }

    override fun setStemViewHolder(view: View) {
        // The stem holder reads mPractiseBean, while both child holders below read
        // mChildPractiseBean.
        mStemImageViewHolder = StemImageViewHolder(mPractiseBean)
        mStemImageViewHolder?.crateView(view)
    }

    override fun setChildStemViewHolder(view: View) {
        mChildStemImageViewHolder = ChildStemImageViewHolder(mChildPractiseBean)
        mChildStemImageViewHolder?.crateView(view)
    }

    override fun setChildOptionsViewHolder(view: View) {
        // The base logic runs before this holder is created and given its listeners.
        super.setChildOptionsViewHolder(view)
        // mConfigBean is nullable, so the holder can receive null answer info.
        mChildOptionImageViewHolder = ChildOptionImageViewHolder(mChildPractiseBean, mConfigBean?.mYourAnswerInfo)
        mChildOptionImageViewHolder?.crateView(view)
        mChildOptionImageViewHolder?.setOptionsClickListener(mOptionsClickListener)
        // This strategy registers itself as the completion listener.
        mChildOptionImageViewHolder?.setOptionsCompleteListener(this)
    }

    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)
        // The base shows its own answer and tip first, then the holder gets the true flag and the
        // result's option ids.
        mChildOptionImageViewHolder?.showAnswer(true, resultBean.answerOptionIdList)
    }

    override fun viewAnswers() {
        super.viewAnswers()
        // The option ids come from handleViewAnswers; the safe call does nothing if
        // setChildOptionsViewHolder never ran.
        handleViewAnswers { answerOptionIdList ->
            mChildOptionImageViewHolder?.showAnswer(true, answerOptionIdList)
        }
    }

    override fun destroy() {
        // Safe calls skip any holder whose setter was never called.
        super.destroy()
        mStemImageViewHolder?.destroy()
        mChildStemImageViewHolder?.destroy()
        mChildOptionImageViewHolder?.destroy()
    }

}
