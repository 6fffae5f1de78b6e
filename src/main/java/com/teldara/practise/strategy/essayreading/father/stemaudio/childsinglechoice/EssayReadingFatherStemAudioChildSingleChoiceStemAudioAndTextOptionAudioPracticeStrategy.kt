/*
 * Runs one single-choice child question inside an essay-reading question, where the parent stem is
 * audio, the child stem is audio plus text and the options are audio. Each base-class hook returns
 * a layout, and its paired setter binds a view holder into the view it receives: one holder for
 * the parent stem, one for the child stem and one for the option list. Parent and child stem
 * auto-play share one per-parent flag map in practiceDataCollection, which both stem setters read
 * and write. Answer display and destroy run the base version first, then pass the work on to the
 * option holder.
 */
package com.teldara.practise.strategy.essayreading.father.stemaudio.childsinglechoice

import android.view.View
import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.strategy.essayreading.base.BaseEssayReadingChildSingleChoicePracticeStrategy
import com.teldara.practise.ui.viewholder.StemAudioViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildOptionAudioViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildStemAudioAndTextViewHolder

class EssayReadingFatherStemAudioChildSingleChoiceStemAudioAndTextOptionAudioPracticeStrategy :
    BaseEssayReadingChildSingleChoicePracticeStrategy() {
    private var mStemAudioViewHolder: StemAudioViewHolder? =
        null  //父题（短文题）干部分：动态加载
    private var mChildStemAudioAndTextViewHolder: ChildStemAudioAndTextViewHolder? = null // 子题（单选题）干部分：动态加载
    private var mChildOptionAudioViewHolder: ChildOptionAudioViewHolder? = null // 子题（单选题）选项部分：动态加载

    override fun getStemLayoutResId(): Int {
        return R.layout.include_stem_audio
    }

    override fun setStemViewHolder(view: View) {
        mPractiseBean?.let {
            mStemAudioViewHolder = StemAudioViewHolder(it)
            mStemAudioViewHolder!!.crateView(view)
            mStemAudioViewHolder!!.setStemClickListener(mStemClickListener)

            //自动播放父题的音频
            val markFatherStemAudioIsPlayMap = practiceDataCollection.getMarkFatherStemAudioIsPlayMap()
            val map = markFatherStemAudioIsPlayMap
            val childSerialNumber = mChildPractiseBean?.childSerialNumber ?: 0
            // Parent audio auto-plays only when no flag is stored yet for this parent id and the
            // child shown is number 1. Every other case writes false, even over an earlier true,
            // so going from child 1 to child 2 sets the flag to false. A null child bean gives
            // serial 0, so nothing plays and false is stored.
            if (!map.containsKey(it.id) && childSerialNumber == 1) {
                //标记一下已经播放过了，后续子题切换了不再播放
                practiceDataCollection.addMarkFatherStemAudioIsPlayMap(it.id.toString(), true)
                mStemAudioViewHolder!!.stemAutoPlayAudio()
            } else {
                //标记一下未播放过
                practiceDataCollection.addMarkFatherStemAudioIsPlayMap(it.id.toString(), false)
            }
        }
    }

    override fun getChildStemLayoutResId(): Int {
        return R.layout.include_child_stem_audio_and_text
    }

    override fun setChildStemViewHolder(view: View) {
        // The null check is on the parent bean, but the holder is built from mChildPractiseBean.
        mPractiseBean?.let {
            mChildStemAudioAndTextViewHolder =
                ChildStemAudioAndTextViewHolder(mChildPractiseBean)
            mChildStemAudioAndTextViewHolder!!.crateView(view)
            mChildStemAudioAndTextViewHolder!!.setStemClickListener(mStemClickListener)

            //自动播放子题的音频
            val markFatherStemAudioIsPlayMap = practiceDataCollection.getMarkFatherStemAudioIsPlayMap()
            val map = markFatherStemAudioIsPlayMap
            val childSerialNumber = mChildPractiseBean?.childSerialNumber ?: 0
            // The child stem auto-plays only for child 2 or later, and only when the parent's flag
            // exists and is false. For example, if the stem setter has already run for child 2, it
            // has stored false, so child 2's audio starts. Child 1 never auto-plays its own stem
            // here.
            if (map.containsKey(it.id)
                && childSerialNumber > 1
            ) {
                if ((map.get(it.id) as Boolean) == false) {
                    //父题音频未自动播放过，就自动播放子题音频
                    mChildStemAudioAndTextViewHolder!!.stemAutoPlayAudio()
                }
            }
        }
    }

    override fun getChildOptionsLayoutResId(): Int {
        return R.layout.include_option_recyclerview_support_custom_spacing
    }

    override fun setChildOptionsViewHolder(view: View) {
        // The base setup runs before this holder is created. The answer info comes from
        // mConfigBean and is null when no config is set.
        super.setChildOptionsViewHolder(view)
        mChildOptionAudioViewHolder = ChildOptionAudioViewHolder(
            mChildPractiseBean,
            mConfigBean?.mYourAnswerInfo
        )
        mChildOptionAudioViewHolder!!.crateView(view) // 选项
        mChildOptionAudioViewHolder!!.setOptionsClickListener(mOptionsClickListener) // 点击每个选项
        mChildOptionAudioViewHolder!!.setOptionsCompleteListener(this) // 选项对错结果出来
    }

    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        // The base result handling runs first. The option holder then highlights the option ids in
        // resultBean.answerOptionIdList.
        super.showAnswerAndTip(resultBean)

        // 高亮展示正确答案
        mChildOptionAudioViewHolder?.showAnswer(
            true,
            resultBean.answerOptionIdList
        )
    }

    override fun viewAnswers() {
        // The option holder highlights only inside the callback given to handleViewAnswers, using
        // the option-id list that the callback receives.
        super.viewAnswers()

        // 高亮显示开放的答案
        handleViewAnswers { viewAnswerOptionIdList ->
            mChildOptionAudioViewHolder?.showAnswer(
                true,
                viewAnswerOptionIdList
            )
        }
    }

    override fun destroy() {
        // Holders are released after the base teardown. Each call is null-safe, because a holder
        // exists only if its setter has run.
        super.destroy()
        mStemAudioViewHolder?.destroy()
        mChildStemAudioAndTextViewHolder?.destroy()
        mChildOptionAudioViewHolder?.destroy()
    }
}
