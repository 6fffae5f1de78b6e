/*
 * Builds one essay-reading question whose parent stem and child stem are audio and whose child
 * options are audio items, on top of the shared child single-choice base strategy. The base asks
 * for the three layouts, then passes each inflated view to the matching set...ViewHolder override,
 * which builds a view holder and attaches the base's listeners. The two stem setups share a flag
 * keyed by parent id in practiceDataCollection that decides which stem audio plays by itself.
 */
package com.teldara.practise.strategy.essayreading.father.stemaudio.childsinglechoice

import android.view.View
import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.strategy.essayreading.base.BaseEssayReadingChildSingleChoicePracticeStrategy
import com.teldara.practise.ui.viewholder.StemAudioViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildOptionAudioViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildStemAudioViewHolder

/**
 * 阅读与写作 （题干音频类、选项音频）
 */
class EssayReadingFatherStemAudioChildSingleChoiceStemAudioOptionAudioPracticeStrategy:
    BaseEssayReadingChildSingleChoicePracticeStrategy() {

    /**
     * Each holder stays null until its setup method builds it.
     */
    private var mStemAudioViewHolder: StemAudioViewHolder? = null
    private var mChildStemAudioViewHolder: ChildStemAudioViewHolder? = null
    private var mChildOptionAudioViewHolder: ChildOptionAudioViewHolder? = null

    override fun getChildStemLayoutResId(): Int {
        return R.layout.include_child_stem_audio
    }

    override fun getStemLayoutResId(): Int {
        return R.layout.include_stem_audio
    }

    override fun getChildOptionsLayoutResId(): Int {
        return R.layout.include_option_recyclerview_support_custom_spacing
    }

    //设置子题选项的viewholder
    override fun setChildOptionsViewHolder(view: View) {
        super.setChildOptionsViewHolder(view)
        mChildOptionAudioViewHolder = ChildOptionAudioViewHolder(
            mChildPractiseBean, mConfigBean?.mYourAnswerInfo
        )
        mChildOptionAudioViewHolder?.also {
            it.crateView(view)
            it.setOptionsClickListener(mOptionsClickListener)
            // The strategy itself takes the options' completion callback.
            it.setOptionsCompleteListener(this)
        }
    }

    /**
     * 设置小题干的ViewHolder
     */
    override fun setChildStemViewHolder(view: View) {
        // Without a parent question no child stem holder is built, so it stays null.
        mPractiseBean ?: return

        mChildStemAudioViewHolder = ChildStemAudioViewHolder(mChildPractiseBean)
        mChildStemAudioViewHolder?.run {
            crateView(view)
            setStemClickListener(mStemClickListener)

            val markFatherStemAudioIsPlayMap = practiceDataCollection.getMarkFatherStemAudioIsPlayMap()
            // A null child bean counts as 0, which fits neither the first-child nor the
            // later-child case.
            val childSerialNumber = mChildPractiseBean?.childSerialNumber?: 0
            // Plays the child stem only for child 2 or later, when the parent flag exists and is
            // false.
            if (markFatherStemAudioIsPlayMap.containsKey(mPractiseBean!!.id)) {
                if (childSerialNumber > 1) {
                    val isPlay = markFatherStemAudioIsPlayMap[mPractiseBean!!.id] as Boolean
                    if (!isPlay) {
                        stemAutoPlayAudio()
                    }
                }
            }
        }
    }

    //设置父题干的ViewHolder
    override fun setStemViewHolder(view: View) {
        mPractiseBean ?: return
        //阅读与写作(父题干音频)
        mStemAudioViewHolder = StemAudioViewHolder(mPractiseBean!!)
        mStemAudioViewHolder?.run {
            crateView(view)
            setStemClickListener(mStemClickListener)

            val markFatherStemAudioIsPlayMap = practiceDataCollection.getMarkFatherStemAudioIsPlayMap()
            val childSerialNumber = mChildPractiseBean?.childSerialNumber?: 0
            // Only a first visit to child 1 stores true and plays the parent audio; every other
            // call stores false.
            if (!markFatherStemAudioIsPlayMap.containsKey(mPractiseBean!!.id) && childSerialNumber == 1) {
                practiceDataCollection.addMarkFatherStemAudioIsPlayMap(
                    mPractiseBean!!.id.toString(), true
                )
                stemAutoPlayAudio()
            }else {
                practiceDataCollection.addMarkFatherStemAudioIsPlayMap(
                    mPractiseBean!!.id.toString(), false
                )
            }

        }
    }

    //显示当前子题目的答案，所以正确错误提示
    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)

        // Marks the answer in the option list after the base shows its tip.
        mChildOptionAudioViewHolder?.showAnswer(true, resultBean.answerOptionIdList)
    }

    override fun viewAnswers() {
        super.viewAnswers()
        // The lambda gets the value that handleViewAnswers supplies.
        handleViewAnswers {
            mChildOptionAudioViewHolder?.showAnswer(true,it)
        }
    }

    override fun destroy() {
        // Base cleanup runs first; holders never built are skipped by the safe calls.
        super.destroy()
        mStemAudioViewHolder?.destroy()
        mChildStemAudioViewHolder?.destroy()
        mChildOptionAudioViewHolder?.destroy()
    }
}
