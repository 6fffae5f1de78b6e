/*
 * Puts together an essay-reading question whose parent and child stems are audio and whose child
 * options are a text list, inside the child single-choice base strategy. The base inflates the
 * three layouts returned here and hands each view to a setup override that builds its view holder
 * and adds the base listeners. A flag stored per parent id in practiceDataCollection is written by
 * the parent stem setup and read by the child stem setup, so the parent audio starts by itself on
 * the first child only and the child audio on later children.
 */
package com.teldara.practise.strategy.essayreading.father.stemaudio.childsinglechoice

import android.view.View
import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.strategy.essayreading.base.BaseEssayReadingChildSingleChoicePracticeStrategy
import com.teldara.practise.ui.viewholder.StemAudioViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildOptionListTextViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildStemAudioViewHolder

/**
 * 阅读与写作 （题干音频类、文本）
 */
class EssayReadingFatherStemAudioChildSingleChoiceStemAudioOptionTextPracticeStrategy:
    BaseEssayReadingChildSingleChoicePracticeStrategy() {

    /**
     * Null until built by the setup methods; every use is a safe call.
     */
    private var mStemAudioViewHolder: StemAudioViewHolder? = null
    private var mChildStemAudioViewHolder: ChildStemAudioViewHolder? = null
    private var mChildOptionListTextViewHolder: ChildOptionListTextViewHolder? = null

    //子题干音频布局
    override fun getChildStemLayoutResId(): Int {
        return R.layout.include_child_stem_audio
    }

    //主题干音频布局
    override fun getStemLayoutResId(): Int {
        return R.layout.include_stem_audio
    }

    //子选项布局
    override fun getChildOptionsLayoutResId(): Int {
        return R.layout.include_option_recyclerview_support_custom_spacing
    }

    //设置子题选项的viewholder
    override fun setChildOptionsViewHolder(view: View) {
        // The base setup runs before the text holder is created on the same view.
        super.setChildOptionsViewHolder(view)
        mChildOptionListTextViewHolder =  ChildOptionListTextViewHolder(
            mChildPractiseBean, mConfigBean?.mYourAnswerInfo
        )

        mChildOptionListTextViewHolder?.also {
            it.crateView(view)
            it.setOptionsClickListener(mOptionsClickListener)
            it.setOptionsCompleteListener(this)
        }
    }

    /**
     * 设置小题干的ViewHolder
     */
    override fun setChildStemViewHolder(view: View) {
        // No holder is created when the parent question is missing.
        mPractiseBean ?: return
        //阅读与写作(子题干音频)
        mChildStemAudioViewHolder = ChildStemAudioViewHolder(mChildPractiseBean)
        mChildStemAudioViewHolder?.also {
            it.crateView(view)
            it.setStemClickListener(mStemClickListener)

            val markFatherStemAudioIsPlayMap = practiceDataCollection.getMarkFatherStemAudioIsPlayMap()
            // Only child numbers above 1 can start the child stem audio here.
            val childSerialNumber = mChildPractiseBean?.childSerialNumber ?: 0
            if (markFatherStemAudioIsPlayMap.containsKey(mPractiseBean!!.id)) {
                if (childSerialNumber > 1) {
                    // A stored false starts the child audio; a stored true leaves it silent.
                    val isPlay = markFatherStemAudioIsPlayMap[mPractiseBean!!.id] as Boolean
                    if (!isPlay) {
                        it.stemAutoPlayAudio()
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
        mStemAudioViewHolder?.also {
            it.crateView(view)
            it.setStemClickListener(mStemClickListener)
            val markFatherStemAudioIsPlayMap = practiceDataCollection.getMarkFatherStemAudioIsPlayMap()
            val childSerialNumber = mChildPractiseBean?.childSerialNumber ?: 0
            // Example: on child 1 with no entry yet the flag becomes true and the parent audio
            // plays; on child 2, or child 1 seen again, the flag becomes false and nothing plays.
            if (!markFatherStemAudioIsPlayMap.containsKey(mPractiseBean!!.id) && childSerialNumber == 1) {
                practiceDataCollection.addMarkFatherStemAudioIsPlayMap(
                    mPractiseBean!!.id.toString(),
                    true
                )
                it.stemAutoPlayAudio()
            } else {
                practiceDataCollection.addMarkFatherStemAudioIsPlayMap(
                    mPractiseBean!!.id.toString(),
                    false
                )
            }
        }
    }

    //显示当前子题目的答案，所以正确错误提示
    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)
        // After the base tip, the text options mark the answer ids carried in the result.
        mChildOptionListTextViewHolder?.showAnswer(true, resultBean.answerOptionIdList)
    }

    override fun viewAnswers() {
        super.viewAnswers()
        // Marks the options with the value that handleViewAnswers supplies.
        handleViewAnswers{
            mChildOptionListTextViewHolder?.showAnswer(true, it)
        }
    }

    override fun destroy() {
        super.destroy()
        mStemAudioViewHolder?.destroy()
        mChildStemAudioViewHolder?.destroy()
        mChildOptionListTextViewHolder?.destroy()
    }


}
