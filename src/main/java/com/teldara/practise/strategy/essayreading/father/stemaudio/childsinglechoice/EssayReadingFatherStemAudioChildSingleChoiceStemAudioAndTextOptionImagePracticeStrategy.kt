/*
 * Runs one single-choice child question inside an essay-reading question, where the parent stem is
 * audio, the child stem is audio plus text and the options are images. Each base-class hook
 * returns a layout, and its paired setter binds a view holder into the view it receives for the
 * parent stem, the child stem and the option list. Auto-play of the parent and child stem audio is
 * coordinated through a per-parent flag map in practiceDataCollection, which both stem setters
 * read and write. Showing answers and destroy call the base version first, then forward to the
 * image option holder.
 */
package com.teldara.practise.strategy.essayreading.father.stemaudio.childsinglechoice

import android.view.View
import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.strategy.essayreading.base.BaseEssayReadingChildSingleChoicePracticeStrategy
import com.teldara.practise.ui.viewholder.StemAudioViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildOptionImageViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildStemAudioAndTextViewHolder

class EssayReadingFatherStemAudioChildSingleChoiceStemAudioAndTextOptionImagePracticeStrategy :
    BaseEssayReadingChildSingleChoicePracticeStrategy() {
    private var mStemAudioViewHolder: StemAudioViewHolder? =
        null  //父题（短文题）干部分：动态加载
    private var mChildStemAudioAndTextViewHolder: ChildStemAudioAndTextViewHolder? = null // 子题（单选题）干部分：动态加载
    private var mChildOptionImageViewHolder: ChildOptionImageViewHolder? = null // 子题（单选题）选项部分：动态加载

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
            // The parent audio starts only if this parent id has no flag yet and the current child
            // is number 1, and then true is stored. In every other case false is stored,
            // overwriting an earlier true. A missing child bean counts as serial 0, so it stores
            // false and plays nothing.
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
        // The guard checks the parent bean, while the holder itself is created from
        // mChildPractiseBean.
        mPractiseBean?.let {
            mChildStemAudioAndTextViewHolder =
                ChildStemAudioAndTextViewHolder(mChildPractiseBean)
            mChildStemAudioAndTextViewHolder!!.crateView(view)
            mChildStemAudioAndTextViewHolder!!.setStemClickListener(mStemClickListener)

            //自动播放子题的音频
            val markFatherStemAudioIsPlayMap = practiceDataCollection.getMarkFatherStemAudioIsPlayMap()
            val map = markFatherStemAudioIsPlayMap
            val childSerialNumber = mChildPractiseBean?.childSerialNumber ?: 0
            // For child 2 onward, the child stem plays by itself only when the parent's flag is
            // present and false. For example, after the stem setter runs for child 2 and stores
            // false, child 2's audio plays. Child 1 is never auto-played by this method.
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
        // Base option setup comes first. The answer info passed to the holder is null when
        // mConfigBean is null.
        super.setChildOptionsViewHolder(view)
        mChildOptionImageViewHolder = ChildOptionImageViewHolder(
            mChildPractiseBean,
            mConfigBean?.mYourAnswerInfo
        )
        mChildOptionImageViewHolder!!.crateView(view) // 选项
        mChildOptionImageViewHolder!!.setOptionsClickListener(mOptionsClickListener) // 点击每个选项
        mChildOptionImageViewHolder!!.setOptionsCompleteListener(this) // 选项对错结果出来
    }

    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        // After the base handling, the image option holder highlights the option ids listed in
        // resultBean.answerOptionIdList.
        super.showAnswerAndTip(resultBean)

        // 高亮展示正确答案
        mChildOptionImageViewHolder?.showAnswer(
            true,
            resultBean.answerOptionIdList
        )
    }

    override fun viewAnswers() {
        // The image holder highlights only when handleViewAnswers invokes this callback, using the
        // option-id list it receives.
        super.viewAnswers()

        // 高亮显示开放的答案
        handleViewAnswers { viewAnswerOptionIdList ->
            mChildOptionImageViewHolder?.showAnswer(
                true,
                viewAnswerOptionIdList
            )
        }
    }

    override fun destroy() {
        // Base teardown runs first. Each holder is released with a null-safe call, since it exists
        // only if its setter ran.
        super.destroy()
        mStemAudioViewHolder?.destroy()
        mChildStemAudioAndTextViewHolder?.destroy()
        mChildOptionImageViewHolder?.destroy()
    }
}
