/*
 * Shows a question stem image with an audio button, and mirrors audio playback state on three
 * views: the button, a loading bar and an animation. A tap or stemAutoPlayAudio resolves the stem
 * audio URL and hands it to the stem click listener along with this holder, so playback callbacks
 * can be directed back here. Each of onPlay, onPause, onResume, onStop, onComplete and onBuffering
 * advances bufferingToken. A delayed buffering display is therefore dropped once any later
 * callback has arrived.
 */
package com.teldara.practise.ui.viewholder.basicsquestion.common

import android.view.View

import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.databinding.IncludeBasicsQuestionStemAudioAndImageBinding
import com.teldara.practise.inter.IStemClickListener
import com.teldara.practise.ui.viewholder.basicsquestion.base.BaseBasicsQuestionStemViewHolder
import com.teldara.practise.util.PracticeCommonUtil

/**
 * 显示 题干mp3 + 题干图片
 */
class CommonStemAudioAndImageViewHolder(private val practiseBean: PractiseBean?) :
    BaseBasicsQuestionStemViewHolder() {
    private var binding: IncludeBasicsQuestionStemAudioAndImageBinding? = null

    /**
     * Receives play requests. While it is null, taps and auto-play do nothing.
     */
    private var mClickListener: IStemClickListener? = null

    /**
     * Advanced by every playback callback, so a delayed buffering display only applies while it is
     * still the latest state.
     */
    private var bufferingToken = 0

    /**
     * 题干播放 mp3
     */
    fun stemAutoPlayAudio() {
        // Does nothing when the bean is null or has no question audio, so no play request is made.
        practiseBean?.apply {
            if (!questionAudios.isNullOrEmpty()) {
                val stemAudioUrl =
                    PracticeCommonUtil.getStemAudioUrl(questionAudios, practiseBean.content)
                // Passes this holder so the receiver can send playback state callbacks back to
                // these views.
                mClickListener?.onStemPlayAudio(stemAudioUrl, this@CommonStemAudioAndImageViewHolder)
            }
        }
    }

    override fun crateView(view: View) {
        binding = IncludeBasicsQuestionStemAudioAndImageBinding.bind(view)
        bindingView()
        initListener()
    }

    override fun bindingView() {
        binding?.apply {
            // Loads the stem image only if a view is bound and a bean was given.
            practiseBean?.let {
                loadImage(it.imageUrl, stemImage)
            }
        }
    }

    override fun destroy() {
        binding = null
    }

    override fun initListener() {
        binding?.apply {
            // Takes the same request path as stemAutoPlayAudio, but is triggered by a tap on the
            // audio icon.
            stemAudioImage.setDebouncingClick {
                practiseBean?.apply {
                    if (!questionAudios.isNullOrEmpty()) {
                        val stemAudioUrl = PracticeCommonUtil.getStemAudioUrl(
                            questionAudios,
                            practiseBean.content
                        )
                        mClickListener?.onStemPlayAudio(
                            stemAudioUrl,
                            this@CommonStemAudioAndImageViewHolder
                        )
                    }
                }
            }
        }
    }

    fun setStemClickListener(mClickListener: IStemClickListener?) {
        this.mClickListener = mClickListener
    }

    override fun onStop() {
        // Invalidates any pending buffering display, then resets the views to the idle icon.
        bufferingToken++
        binding?.apply {
            stemAudioImage.visibility = View.VISIBLE
            pbStemAudioLoad.visibility = View.GONE
            stemAudioAnimation.visibility = View.GONE
            stemAudioAnimation.cancelAnimation()
        }
    }

    override fun onBuffering() {
        // Example: the token becomes 5 here. If onPlay runs before the delay ends, bufferingToken
        // is 6, the check fails, and the loading bar is not shown over the playing animation.
        val token = ++bufferingToken
        binding?.apply {
            PracticeCommonUtil.delayShowAudioLoad {
                if (token == bufferingToken) {
                    //缓冲中
                    stemAudioImage.visibility = View.GONE
                    stemAudioAnimation.visibility = View.GONE //动画
                    pbStemAudioLoad.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onPause() {
        bufferingToken++
        binding?.apply {
            stemAudioImage.visibility = View.VISIBLE
            pbStemAudioLoad.visibility = View.GONE
            stemAudioAnimation.visibility = View.GONE //动画
            // Pausing instead of cancelling leaves the animation in a state that onResume
            // continues with resumeAnimation.
            stemAudioAnimation.pauseAnimation()
        }
    }

    override fun onResume() {
        bufferingToken++
        binding?.apply {
            stemAudioImage.visibility = View.GONE
            pbStemAudioLoad.visibility = View.GONE
            stemAudioAnimation.visibility = View.VISIBLE //动画
            stemAudioAnimation.resumeAnimation()
        }
    }

    override fun onPlay() {
        bufferingToken++
        binding?.apply {
            stemAudioImage.visibility = View.GONE
            pbStemAudioLoad.visibility = View.GONE
            stemAudioAnimation.visibility = View.VISIBLE //动画
            stemAudioAnimation.playAnimation()
        }
    }

    override fun onComplete() {
        bufferingToken++
        binding?.apply {
            stemAudioImage.visibility = View.VISIBLE
            pbStemAudioLoad.visibility = View.GONE
            stemAudioAnimation.visibility = View.GONE //动画
            // Completion returns the views to the same idle state as onStop.
            stemAudioAnimation.cancelAnimation()
        }
    }

}
