/*
 * Sets up an essay-reading question with an audio parent stem, an audio child stem and image
 * options, reusing the child single-choice base strategy. After the base inflates each of the
 * three layouts, the set...ViewHolder overrides create the view holders and hook them to the
 * base's click listeners. Both stem setups read and write a per-parent-id entry in
 * practiceDataCollection's play map: the parent audio plays by itself on the first child and the
 * child stem audio on later ones.
 */
package com.teldara.practise.strategy.essayreading.father.stemaudio.childsinglechoice

import android.view.View
import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.strategy.essayreading.base.BaseEssayReadingChildSingleChoicePracticeStrategy
import com.teldara.practise.ui.viewholder.StemAudioViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildOptionImageViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildStemAudioViewHolder

/**
 * 阅读与写作 （题干音频类、图片）
 */
class EssayReadingFatherStemAudioChildSingleChoiceStemAudioOptionImagePracticeStrategy:
    BaseEssayReadingChildSingleChoicePracticeStrategy() {

    /**
     * Created by the setup methods below and released in destroy.
     */
    private var mStemAudioViewHolder: StemAudioViewHolder? = null
    private var mChildStemAudioViewHolder: ChildStemAudioViewHolder? = null
    private var mChildOptionImageViewHolder: ChildOptionImageViewHolder? = null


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
        // A null mConfigBean hands the holder a null mYourAnswerInfo.
        mChildOptionImageViewHolder = ChildOptionImageViewHolder(
            mChildPractiseBean,
            mConfigBean?.mYourAnswerInfo
        )
        mChildOptionImageViewHolder?.also {
            it.crateView(view)
            it.setOptionsClickListener(mOptionsClickListener)
            // Completion of the image options is reported to this strategy.
            it.setOptionsCompleteListener(this)
        }
    }

    /**
     * 设置小题干的ViewHolder
     */
    override fun setChildStemViewHolder(view: View) {
        mPractiseBean ?: return
        mChildStemAudioViewHolder = ChildStemAudioViewHolder(mChildPractiseBean)
        mChildStemAudioViewHolder?.also {
            it.crateView(view)
            it.setStemClickListener(mStemClickListener)
            val markFatherStemAudioIsPlayMap = practiceDataCollection.getMarkFatherStemAudioIsPlayMap()
            // With no child bean the number is 0, so no stem audio starts on its own.
            val childSerialNumber = mChildPractiseBean?.childSerialNumber?: 0
            // Example: for child 3 with the flag stored as false the child stem audio starts; if
            // the flag is true or missing nothing plays.
            if (markFatherStemAudioIsPlayMap.containsKey(mPractiseBean!!.id)) {
                if (childSerialNumber > 1) {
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
            val childSerialNumber = mChildPractiseBean?.childSerialNumber?: 0
            // The true flag is written only when child 1 meets this parent for the first time; the
            // else branch writes false on every other call, including a return to child 1.
            if (!markFatherStemAudioIsPlayMap.containsKey(mPractiseBean!!.id) && childSerialNumber == 1) {
                practiceDataCollection.addMarkFatherStemAudioIsPlayMap(
                    mPractiseBean!!.id.toString(), true)
                it.stemAutoPlayAudio()
            }else {
                practiceDataCollection.addMarkFatherStemAudioIsPlayMap(
                    mPractiseBean!!.id.toString(), false)
            }
        }
    }

    //显示当前子题目的答案，所以正确错误提示
    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)
        // The options show the answer ids from the result after the base tip.
        mChildOptionImageViewHolder?.showAnswer(true, resultBean.answerOptionIdList)
    }

    override fun viewAnswers() {
        super.viewAnswers()
        handleViewAnswers {
            mChildOptionImageViewHolder?.showAnswer(true,it)
        }
    }

    override fun destroy() {
        super.destroy()
        // Safe calls skip any holder not yet built.
        mStemAudioViewHolder?.destroy()
        mChildStemAudioViewHolder?.destroy()
        mChildOptionImageViewHolder?.destroy()
    }


}
