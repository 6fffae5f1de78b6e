/*
 * Shows a sub-question's number and image, plus an audio button whose icon, loading bar and
 * animation follow playback. A tap or stemAutoPlayAudio passes the stem audio URL and this holder
 * to the IStemClickListener. The playback callbacks then switch which of those three views is
 * visible. crateView must run first, because the view methods return early while binding is null.
 */
package com.teldara.practise.ui.viewholder.childquestion

import android.view.View
import com.cyvarix.taoliapp.fx.common.util.setThrottledClickListener
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.databinding.IncludeChildStemAudioAndImageBinding
import com.teldara.practise.inter.IStemClickListener
import com.teldara.practise.ui.viewholder.BasePracticeStrategyViewBindingViewHolder
import com.teldara.practise.util.PracticeCommonUtil

class ChildStemAudioAndImageViewHolder(private val practiseBean: PractiseBean?) :
    BasePracticeStrategyViewBindingViewHolder() {

    private var binding: IncludeChildStemAudioAndImageBinding? = null

    private var mClickListener: IStemClickListener? = null

    override fun bindingView() {
        val viewBinding = binding ?: return
        if (practiseBean == null) return

        val childSerialNumber = practiseBean.childSerialNumber

        val specialSubQuestionIndex = practiseBean.specialSubQuestionIndex

        // A positive specialSubQuestionIndex wins over childSerialNumber: index 0 with child
        // number 3 shows "3.", and index 5 shows "5.".
        val serialNumber = if (specialSubQuestionIndex > 0) {
            specialSubQuestionIndex
        } else {
            childSerialNumber
        }

        viewBinding.tvStemNumber.text = "${serialNumber}."

        val imageUrl = practiseBean.imageUrl
        loadImage(imageUrl, viewBinding.stemImage)
    }

    override fun crateView(view: View) {
        binding = IncludeChildStemAudioAndImageBinding.bind(view)
        bindingView()
        initListener()
    }

    override fun destroy() {
        binding = null
    }

    override fun initListener() {
        val viewBinding = binding ?: return
        // Throttled taps do nothing when the bean or its audio list is missing; otherwise the URL
        // is built from the audios and the content and sent with this holder.
        viewBinding.stemAudioImage.setThrottledClickListener {
            if (practiseBean == null) return@setThrottledClickListener
            if (practiseBean.questionAudios.isNullOrEmpty()) return@setThrottledClickListener
            val stemAudioUrl =
                PracticeCommonUtil.getStemAudioUrl(practiseBean.questionAudios, practiseBean.content)
            mClickListener?.onStemPlayAudio(stemAudioUrl, this)
        }
    }

    override fun onBuffering() {
        val viewBinding = binding ?: return
        // The loading bar is shown through delayShowAudioLoad rather than at once, and both the
        // icon and the animation are hidden.
        PracticeCommonUtil.delayShowAudioLoad {
            viewBinding.stemAudioImage.visibility = View.GONE
            viewBinding.stemAudioAnimation.visibility = View.GONE
            viewBinding.pbStemAudioLoad.visibility = View.VISIBLE
        }
    }

    override fun onComplete() {
        val viewBinding = binding ?: return
        viewBinding.stemAudioImage.visibility = View.VISIBLE
        viewBinding.pbStemAudioLoad.visibility = View.GONE
        viewBinding.stemAudioAnimation.visibility = View.GONE
        // Completion and stop both restore the static icon and cancel the animation instead of
        // pausing it.
        viewBinding.stemAudioAnimation.cancelAnimation()
    }

    override fun onPause() {
        val viewBinding = binding ?: return
        viewBinding.stemAudioImage.visibility = View.VISIBLE
        viewBinding.pbStemAudioLoad.visibility = View.GONE
        viewBinding.stemAudioAnimation.visibility = View.GONE
        // Pausing keeps the animation frame so that onResume can continue it with resumeAnimation
        // instead of restarting it.
        viewBinding.stemAudioAnimation.pauseAnimation()
    }

    override fun onPlay() {
        val viewBinding = binding ?: return
        viewBinding.stemAudioImage.visibility = View.GONE
        viewBinding.pbStemAudioLoad.visibility = View.GONE
        viewBinding.stemAudioAnimation.visibility = View.VISIBLE
        // The loading bar is hidden here because playback has started.
        viewBinding.stemAudioAnimation.playAnimation()
    }

    override fun onResume() {
        val viewBinding = binding ?: return
        viewBinding.stemAudioImage.visibility = View.GONE
        viewBinding.pbStemAudioLoad.visibility = View.GONE
        viewBinding.stemAudioAnimation.visibility = View.VISIBLE
        viewBinding.stemAudioAnimation.resumeAnimation()
    }

    override fun onStop() {
        val viewBinding = binding ?: return
        viewBinding.stemAudioImage.visibility = View.VISIBLE
        viewBinding.pbStemAudioLoad.visibility = View.GONE
        viewBinding.stemAudioAnimation.visibility = View.GONE
        viewBinding.stemAudioAnimation.cancelAnimation()
    }

    fun setStemClickListener(clickListener: IStemClickListener?) {
        this.mClickListener = clickListener
    }

    /**
     * Sends the same request as a tap, but without a click; nothing happens when there is no audio
     * or no listener.
     */
    fun stemAutoPlayAudio() {
        if (practiseBean == null) return
        if (practiseBean.questionAudios.isNullOrEmpty()) return
        val stemAudioUrl =
            PracticeCommonUtil.getStemAudioUrl(practiseBean.questionAudios, practiseBean.content)
        mClickListener?.onStemPlayAudio(stemAudioUrl, this)
    }
}
