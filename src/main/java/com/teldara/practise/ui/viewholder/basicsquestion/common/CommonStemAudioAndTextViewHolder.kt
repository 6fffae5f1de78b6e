/*
 * Shows a question stem made of a tappable audio icon and text with an optional translation. It
 * also mirrors audio playback on three views: the icon, a playing animation and a loading bar.
 * crateView binds the layout and asks the stem listener to play the stem audio at once. It then
 * fills the text and wires the icon click, so setStemClickListener must be called before crateView
 * or the automatic play is skipped. Once destroy clears the binding, every playback callback does
 * nothing.
 */
package com.teldara.practise.ui.viewholder.basicsquestion.common

import android.view.View

import com.cyvarix.taoliapp.fx.common.util.setOnThrottledClickListener
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.databinding.IncludeBasicsQuestionStemAudioAndTextBinding
import com.teldara.practise.inter.IStemClickListener
import com.teldara.practise.ui.viewholder.basicsquestion.base.BaseBasicsQuestionStemViewHolder
import com.teldara.practise.util.PracticeCommonUtil

/**
 *  描述   : 音频+文本题干
 */

class CommonStemAudioAndTextViewHolder(private val practiseBean: PractiseBean?) :
    BaseBasicsQuestionStemViewHolder() {
    /**
     * Null before crateView and after destroy; all view access goes through binding?, so calls
     * outside that window are silently ignored.
     */
    private var binding: IncludeBasicsQuestionStemAudioAndTextBinding? = null

    /**
     * Read only when audio is requested; if it is still null then, the play request is dropped.
     */
    private var mClickListener: IStemClickListener? = null

    private var showLoadPending = false

    fun setStemClickListener(mClickListener: IStemClickListener?) {
        this.mClickListener = mClickListener
    }

    override fun bindingView() {
        binding?.let {
            practiseBean?.let { practiseBean ->
                // 文本题干显示
                val stemText = practiseBean.contentText
                val wordExplain = practiseBean.wordExplain
                val displayPinyin = practiseBean.isDisplayPinyin()
                setStemTextDisplay(
                    stemText,
                    wordExplain,
                    displayPinyin,
                    it.includeStemText.commonStemTextContainer
                )
                // Both branches set visibility explicitly, so the translation line is shown only
                // when contentTextEn is neither null nor empty.
                if (practiseBean.contentTextEn.isNullOrEmpty()) {
                    it.includeStemText.tvCommonTranslate.visibility = View.GONE
                } else {
                    it.includeStemText.tvCommonTranslate.visibility = View.VISIBLE
                    it.includeStemText.tvCommonTranslate.text = practiseBean.contentTextEn
                }
            }
        }
    }

    override fun crateView(view: View) {
        binding = IncludeBasicsQuestionStemAudioAndTextBinding.bind(view)
        // Runs before bindingView and initListener, so playback can be requested before the text
        // is filled in.
        stemAutoPlayAudio()
        bindingView()
        initListener()
    }

    override fun destroy() {
        binding = null
    }

    override fun initListener() {
        binding?.apply {
            // Nothing is sent when questionAudios is null or empty. Inside apply, a plain this
            // would be the binding, so the labelled this is needed to pass the holder itself to
            // the listener.
            stemAudioImage.setOnThrottledClickListener {
                practiseBean?.let {
                    if (!it.questionAudios.isNullOrEmpty()) {
                        val stemAudioUrl =
                            PracticeCommonUtil.getStemAudioUrl(it.questionAudios, it.content)
                        mClickListener?.onStemPlayAudio(stemAudioUrl, this@CommonStemAudioAndTextViewHolder)
                    }
                }
            }
        }
    }

    override fun onBuffering() {
        binding?.let {
            // The loading spinner is shown through delayShowAudioLoad rather than at once; onPlay,
            // onResume, onPause, onStop or onComplete set the views directly and clear
            // showLoadPending, so a block still pending then does nothing.
            showLoadPending = true
            PracticeCommonUtil.delayShowAudioLoad {
                if (!showLoadPending) return@delayShowAudioLoad
                it.stemAudioImage.visibility = View.GONE
                it.stemAudioAnimation.visibility = View.GONE
                it.pbStemAudioLoad.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Complete, pause and stop leave only the icon visible, play and resume leave only the
     * animation, and the deferred buffering block leaves only the loading bar.
     */
    override fun onComplete() {
        showLoadPending = false
        binding?.apply {
            stemAudioImage.visibility = View.VISIBLE
            pbStemAudioLoad.visibility = View.GONE
            stemAudioAnimation.visibility = View.GONE
            stemAudioAnimation.cancelAnimation()
        }
    }

    /**
     * pauseAnimation rather than cancelAnimation, so a later onResume continues the animation
     * instead of restarting it.
     */
    override fun onPause() {
        showLoadPending = false
        binding?.apply {
            stemAudioImage.visibility = View.VISIBLE
            pbStemAudioLoad.visibility = View.GONE
            stemAudioAnimation.visibility = View.GONE
            stemAudioAnimation.pauseAnimation()
        }
    }

    override fun onPlay() {
        showLoadPending = false
        binding?.apply {
            stemAudioImage.visibility = View.GONE
            pbStemAudioLoad.visibility = View.GONE
            stemAudioAnimation.visibility = View.VISIBLE
            stemAudioAnimation.playAnimation()
        }
    }

    override fun onResume() {
        showLoadPending = false
        binding?.apply {
            stemAudioImage.visibility = View.GONE
            pbStemAudioLoad.visibility = View.GONE
            stemAudioAnimation.visibility = View.VISIBLE
            stemAudioAnimation.resumeAnimation()
        }
    }

    override fun onStop() {
        showLoadPending = false
        binding?.apply {
            stemAudioImage.visibility = View.VISIBLE
            pbStemAudioLoad.visibility = View.GONE
            stemAudioAnimation.visibility = View.GONE
            stemAudioAnimation.cancelAnimation()
        }
    }

    /**
     * 题干自动播放语音
     */
    fun stemAutoPlayAudio() {
        // Does nothing when practiseBean is null, questionAudios is null or empty, or no listener
        // is set; getStemAudioUrl receives both questionAudios and content.
        practiseBean?.let {
            if (!it.questionAudios.isNullOrEmpty()) {
                val stemAudioUrl =
                    PracticeCommonUtil.getStemAudioUrl(it.questionAudios, it.content)
                mClickListener?.onStemPlayAudio(stemAudioUrl, this)
            }
        }
    }
}
