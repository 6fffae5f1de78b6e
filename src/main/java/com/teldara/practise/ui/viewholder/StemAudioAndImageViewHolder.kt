/*
 * Shows a question stem's image and a play control for its audio, and mirrors playback state onto
 * three views: the audio icon, a loading spinner and a playing animation. A tap on the icon, or
 * stemAutoPlayAudio, builds the URL with PracticeCommonUtil.getStemAudioUrl and passes it, with
 * this holder, to IStemClickListener.onStemPlayAudio. Each playback callback except onBuffering
 * clears mBuffering and leaves exactly one of the three views visible. onBuffering sets the flag,
 * and the spinner shows only once delayShowAudioLoad runs its block and no other callback has
 * cleared the flag in the meantime.
 */
package com.teldara.practise.ui.viewholder

import android.view.View
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.databinding.IncludeStemAudioAndImageBinding
import com.teldara.practise.inter.IStemClickListener
import com.teldara.practise.util.PracticeCommonUtil

/**
 *  单题播放音频 和图片
 */
class StemAudioAndImageViewHolder(private val practiseBean: PractiseBean?) :
    BasePracticeStrategyViewBindingViewHolder() {
    private var binding: IncludeStemAudioAndImageBinding? = null
    private var mClickListener: IStemClickListener? = null
    private var mBuffering = false

    override fun crateView(view: View) {
        binding = IncludeStemAudioAndImageBinding.bind(view)
        bindingView()
        initListener()
    }

    override fun bindingView() {
        binding?.apply {
            practiseBean?.let {
                // The image is loaded once, when the view is bound.
                loadImage(it.imageUrl, stemImage)
            }
        }
    }

    override fun initListener() {
        binding?.apply {
            stemAudioImage.setDebouncingClick {
                practiseBean?.apply {
                    // A stem with a null or empty audio list makes the tap do nothing, and no URL
                    // is built.
                    if (!practiseBean.questionAudios.isNullOrEmpty()) {
                        val url = PracticeCommonUtil.getStemAudioUrl(practiseBean.questionAudios, practiseBean.content)
                        mClickListener?.onStemPlayAudio(url, this@StemAudioAndImageViewHolder)
                    }
                }
            }
        }
    }

    override fun destroy() {
        binding = null
    }

    override fun onStop() {
        mBuffering = false
        binding?.apply {
            stemAudioImage.visibility = View.VISIBLE
            pbStemAudioLoad.visibility = View.GONE
            stemAudioAnimation.visibility = View.GONE
            stemAudioAnimation.cancelAnimation()
        }
    }

    override fun onPlay() {
        mBuffering = false
        binding?.apply {
            stemAudioImage.visibility = View.GONE
            pbStemAudioLoad.visibility = View.GONE
            stemAudioAnimation.visibility = View.VISIBLE
            stemAudioAnimation.playAnimation()
        }
    }

    override fun onPause() {
        mBuffering = false
        binding?.apply {
            stemAudioImage.visibility = View.VISIBLE
            pbStemAudioLoad.visibility = View.GONE
            stemAudioAnimation.visibility = View.GONE
            // Pausing rather than cancelling keeps the animation's position, so onResume's
            // resumeAnimation continues from there.
            stemAudioAnimation.pauseAnimation()
        }
    }

    override fun onResume() {
        mBuffering = false
        binding?.apply {
            stemAudioImage.visibility = View.GONE
            pbStemAudioLoad.visibility = View.GONE
            stemAudioAnimation.visibility = View.VISIBLE
            stemAudioAnimation.resumeAnimation()
        }
    }

    override fun onBuffering() {
        mBuffering = true
        binding?.apply {
            PracticeCommonUtil.delayShowAudioLoad {
                // This guard drops a stale spinner. For example, if onBuffering is followed by
                // onPlay before the delay ends, mBuffering is false and the block returns without
                // hiding the playing animation.
                if (!mBuffering) return@delayShowAudioLoad
                stemAudioImage.visibility = View.GONE
                stemAudioAnimation.visibility = View.GONE
                pbStemAudioLoad.visibility = View.VISIBLE
            }
        }
    }

    override fun onComplete() {
        mBuffering = false
        binding?.apply {
            stemAudioImage.visibility = View.VISIBLE
            pbStemAudioLoad.visibility = View.GONE
            stemAudioAnimation.visibility = View.GONE
            stemAudioAnimation.cancelAnimation()
        }
    }

    fun setStemClickListener(clickListener: IStemClickListener?) {
        mClickListener = clickListener
    }

    /**
     * This takes the same path as the tap, for starting audio without user input. It does nothing
     * while no listener is set or the stem has no audio.
     */
    fun stemAutoPlayAudio() {
        practiseBean?.apply {
            if (!practiseBean.questionAudios.isNullOrEmpty()) {
                val url = PracticeCommonUtil.getStemAudioUrl(practiseBean.questionAudios, practiseBean.content)
                mClickListener?.onStemPlayAudio(url, this@StemAudioAndImageViewHolder)
            }
        }
    }
}
