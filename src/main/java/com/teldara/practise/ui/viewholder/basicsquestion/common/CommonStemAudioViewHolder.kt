/*
 * Shows an audio-only question stem: a tappable icon whose taps ask the stem listener to play the
 * stem audio. Playback callbacks switch between three views, the icon, a playing animation and a
 * loading bar. crateView does not start playback, so callers invoke stemAutoPlayAudio themselves
 * after setStemClickListener. loadStateVersion ties each deferred loading block to the buffering
 * call that scheduled it, so a state change made in the meantime wins. After destroy the binding
 * is null and every callback is a no-op.
 */
package com.teldara.practise.ui.viewholder.basicsquestion.common

import android.view.View

import com.cyvarix.taoliapp.fx.common.util.setOnThrottledClickListener
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.databinding.IncludeBasicsQuestionStemAudioBinding
import com.teldara.practise.inter.IStemClickListener
import com.teldara.practise.ui.viewholder.basicsquestion.base.BaseBasicsQuestionStemViewHolder
import com.teldara.practise.util.PracticeCommonUtil

/**
 *  描述   : 音频题干
 */

class CommonStemAudioViewHolder(private val practiseBean: PractiseBean?) :
    BaseBasicsQuestionStemViewHolder() {
    /**
     * Set in crateView and cleared in destroy; all view access goes through binding?.
     */
    private var binding: IncludeBasicsQuestionStemAudioBinding? = null

    private var mClickListener: IStemClickListener? = null

    /** Bumped on every playback state change so a pending loading block can tell it is stale. */
    private var loadStateVersion = 0

    fun setStemClickListener(mClickListener: IStemClickListener?) {
        this.mClickListener = mClickListener
    }

    override fun crateView(view: View) {
        binding = IncludeBasicsQuestionStemAudioBinding.bind(view)
        bindingView()
        initListener()
    }

    override fun destroy() {
        binding = null
    }

    override fun bindingView() {
        // 无文本需要展示
    }

    override fun initListener() {
        binding?.apply {
            stemAudioImage.setOnThrottledClickListener {
                practiseBean?.let {
                    if (!it.questionAudios.isNullOrEmpty()) {
                        val stemAudioUrl =
                            PracticeCommonUtil.getStemAudioUrl(it.questionAudios, it.content)
                        // The label is needed because a plain this inside apply would be the
                        // binding, not the holder.
                        mClickListener?.onStemPlayAudio(stemAudioUrl, this@CommonStemAudioViewHolder)
                    }
                }
            }
        }
    }

    override fun onBuffering() {
        binding?.let {
            // Example: onBuffering takes version 1, then onPlay bumps the counter to 2, so the
            // block sees 1 != 2 and leaves the animation shown. Two onBuffering calls in a row
            // take versions 1 and 2, so only the second block changes the views.
            val version = ++loadStateVersion
            PracticeCommonUtil.delayShowAudioLoad {
                if (version == loadStateVersion) {
                    it.stemAudioImage.visibility = View.GONE
                    it.stemAudioAnimation.visibility = View.GONE
                    it.pbStemAudioLoad.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onComplete() {
        // The counter is incremented before the binding check, so any pending loading block is
        // made stale even when there are no views to update.
        loadStateVersion++
        binding?.apply {
            stemAudioImage.visibility = View.VISIBLE
            pbStemAudioLoad.visibility = View.GONE
            stemAudioAnimation.visibility = View.GONE
            stemAudioAnimation.cancelAnimation()
        }
    }

    override fun onPause() {
        loadStateVersion++
        binding?.apply {
            stemAudioImage.visibility = View.VISIBLE
            pbStemAudioLoad.visibility = View.GONE
            stemAudioAnimation.visibility = View.GONE
            // Pausing rather than cancelling lets onResume continue the animation from where it
            // stopped.
            stemAudioAnimation.pauseAnimation()
        }
    }

    override fun onPlay() {
        loadStateVersion++
        binding?.apply {
            stemAudioImage.visibility = View.GONE
            pbStemAudioLoad.visibility = View.GONE
            stemAudioAnimation.visibility = View.VISIBLE
            stemAudioAnimation.playAnimation()
        }
    }

    override fun onResume() {
        loadStateVersion++
        binding?.apply {
            stemAudioImage.visibility = View.GONE
            pbStemAudioLoad.visibility = View.GONE
            stemAudioAnimation.visibility = View.VISIBLE
            stemAudioAnimation.resumeAnimation()
        }
    }

    override fun onStop() {
        loadStateVersion++
        binding?.apply {
            stemAudioImage.visibility = View.VISIBLE
            pbStemAudioLoad.visibility = View.GONE
            stemAudioAnimation.visibility = View.GONE
            // Cancelling resets the animation, so the next onPlay starts it fresh.
            stemAudioAnimation.cancelAnimation()
        }
    }

    /**
     * 题干自动播放语音
     */
    fun stemAutoPlayAudio() {
        // Does nothing when practiseBean is null, questionAudios is null or empty, or no listener
        // has been set yet.
        practiseBean?.let {
            if (!it.questionAudios.isNullOrEmpty()) {
                val stemAudioUrl =
                    PracticeCommonUtil.getStemAudioUrl(it.questionAudios, it.content)
                mClickListener?.onStemPlayAudio(stemAudioUrl, this)
            }
        }
    }
}
