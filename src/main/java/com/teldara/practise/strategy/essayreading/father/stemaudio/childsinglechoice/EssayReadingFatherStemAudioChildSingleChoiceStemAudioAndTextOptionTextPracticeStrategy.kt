/*
 * Runs one single-choice child question inside an essay-reading question, where the parent stem is
 * audio, the child stem is audio plus text and the options are a text list. The base class asks
 * for three layouts and calls a setter for each, and each setter binds a view holder into the view
 * it is given: one for the parent stem, one for the child stem and one for the options. Both stem
 * setters use a per-parent flag map in practiceDataCollection to decide whether the parent or the
 * child audio auto-plays. Answer display and destroy run the base version first, then act on the
 * text option holder.
 */
package com.teldara.practise.strategy.essayreading.father.stemaudio.childsinglechoice

import android.view.View
import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.strategy.essayreading.base.BaseEssayReadingChildSingleChoicePracticeStrategy
import com.teldara.practise.ui.viewholder.StemAudioViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildOptionListTextViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildStemAudioAndTextViewHolder

class EssayReadingFatherStemAudioChildSingleChoiceStemAudioAndTextOptionTextPracticeStrategy :
    BaseEssayReadingChildSingleChoicePracticeStrategy() {
    private var mStemAudioViewHolder: StemAudioViewHolder? =
        null  //父题（短文题）干部分：动态加载
    private var mChildStemAudioAndTextViewHolder: ChildStemAudioAndTextViewHolder? = null // 子题（单选题）干部分：动态加载
    private var mChildOptionListTextViewHolder: ChildOptionListTextViewHolder? = null // 子题（单选题）选项部分：动态加载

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
            // Only the first visit with child number 1 and no stored flag for this parent id
            // stores true and plays the parent audio. Every other call stores false, replacing any
            // earlier true. A null child bean gives serial 0, which stores false without playing.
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
        // The null check is on mPractiseBean, yet the holder is created with mChildPractiseBean.
        mPractiseBean?.let {
            mChildStemAudioAndTextViewHolder =
                ChildStemAudioAndTextViewHolder(mChildPractiseBean)
            mChildStemAudioAndTextViewHolder!!.crateView(view)
            mChildStemAudioAndTextViewHolder!!.setStemClickListener(mStemClickListener)

            //自动播放子题的音频
            val markFatherStemAudioIsPlayMap = practiceDataCollection.getMarkFatherStemAudioIsPlayMap()
            val map = markFatherStemAudioIsPlayMap
            val childSerialNumber = mChildPractiseBean?.childSerialNumber ?: 0
            // The child stem plays automatically only for child 2 or a later child, and only when
            // the flag for the parent exists and is false. For example, once the stem setter for
            // child 2 has stored false, child 2's audio starts. Child 1 is never auto-played here.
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
        // The base option setup must run before this holder is built. mYourAnswerInfo is passed as
        // null when mConfigBean is null.
        super.setChildOptionsViewHolder(view)
        mChildOptionListTextViewHolder = ChildOptionListTextViewHolder(
            mChildPractiseBean,
            mConfigBean?.mYourAnswerInfo
        )
        mChildOptionListTextViewHolder!!.crateView(view) // 选项
        mChildOptionListTextViewHolder!!.setOptionsClickListener(mOptionsClickListener) // 点击每个选项
        mChildOptionListTextViewHolder!!.setOptionsCompleteListener(this) // 选项对错结果出来
    }

    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        // The base handling runs first, and then the text option holder highlights
        // resultBean.answerOptionIdList.
        super.showAnswerAndTip(resultBean)

        // 高亮展示正确答案
        mChildOptionListTextViewHolder?.showAnswer(
            true,
            resultBean.answerOptionIdList
        )
    }

    override fun viewAnswers() {
        // Highlighting happens only inside the callback to handleViewAnswers, using the option ids
        // that the callback is given.
        super.viewAnswers()

        // 高亮显示开放的答案
        handleViewAnswers { viewAnswerOptionIdList ->
            mChildOptionListTextViewHolder?.showAnswer(
                true,
                viewAnswerOptionIdList
            )
        }
    }

    override fun destroy() {
        // After the base teardown, each holder is released through a null-safe call, because any
        // holder whose setter never ran is still null.
        super.destroy()
        mStemAudioViewHolder?.destroy()
        mChildStemAudioAndTextViewHolder?.destroy()
        mChildOptionListTextViewHolder?.destroy()
    }
}
