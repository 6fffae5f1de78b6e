/*
 * Shows an audio-only question stem: a tappable icon that asks the IStemClickListener to play the
 * stem audio, and controls that switch among icon, loading spinner and animation as playback
 * changes. crateView binds the layout and wires the tap but requests no playback;
 * stemAutoPlayAudio sends the same request when it is called. Each request builds its URL with
 * PracticeCommonUtil.getStemAudioUrl and passes it along with this holder. The playback callbacks
 * only change which control is visible, and destroy clears the binding so that later calls do
 * nothing.
 */
package com.teldara.practise.ui.viewholder

import android.view.View
import view.click.setThrottleClickListener
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.databinding.IncludeStemAudioBinding
import com.teldara.practise.inter.IStemClickListener
import com.teldara.practise.util.PracticeCommonUtil

class StemAudioViewHolder(private val practiseBean: PractiseBean?) : BasePracticeStrategyViewBindingViewHolder() {

    /**
     * Null before crateView and after destroy; every method that touches views returns early while
     * it is null.
     */
    private var binding: IncludeStemAudioBinding? = null
    private var mClickListener: IStemClickListener? = null

    override fun crateView(view: View) {
        binding = IncludeStemAudioBinding.bind(view)
        bindingView()
        initListener()
    }

    /**
     * No stem content is bound; the views change only through the icon tap and the playback
     * callbacks.
     */
    override fun bindingView() {

    }

    override fun destroy() {
        binding = null
    }

    override fun initListener() {
        val viewBinding = binding ?: return
        viewBinding.stemAudioImage.setThrottleClickListener {
            practiseBean?.let {
                // A missing bean or a null or empty questionAudios list sends no request, so the
                // tap has no effect.
                if (it.questionAudios.isNullOrEmpty().not()) {
                    val stemAudioUrl =
                        PracticeCommonUtil.getStemAudioUrl(it.questionAudios, it.content)
                    mClickListener?.onStemPlayAudio(stemAudioUrl, this)
                }
            }
        }
    }

    override fun onBuffering() {
        val viewBinding = binding ?: return
        // The spinner swap is handed to delayShowAudioLoad as a block instead of being applied at
        // once.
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
        viewBinding.stemAudioAnimation.cancelAnimation()
    }

    /**
     * The animation is paused here, not cancelled, so onResume can continue it; onStop and
     * onComplete cancel it instead.
     */
    override fun onPause() {
        val viewBinding = binding ?: return
        viewBinding.stemAudioImage.visibility = View.VISIBLE
        viewBinding.pbStemAudioLoad.visibility = View.GONE
        viewBinding.stemAudioAnimation.visibility = View.GONE
        viewBinding.stemAudioAnimation.pauseAnimation()
    }

    override fun onPlay() {
        val viewBinding = binding ?: return
        viewBinding.stemAudioImage.visibility = View.GONE
        viewBinding.pbStemAudioLoad.visibility = View.GONE
        viewBinding.stemAudioAnimation.visibility = View.VISIBLE
        viewBinding.stemAudioAnimation.playAnimation()
    }

    /**
     * onResume continues a paused animation, while onPlay starts it; both hide the icon and the
     * spinner.
     */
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

    fun setStemClickListener(mClickListener: IStemClickListener?) {
        this.mClickListener = mClickListener
    }

    /**
     * Sends the same request as the icon tap; it does nothing if no listener has been set or the
     * bean has no audio.
     */
    fun stemAutoPlayAudio() {
        practiseBean?.let {
            if (it.questionAudios.isNullOrEmpty().not()) {
                val stemAudioUrl =
                    PracticeCommonUtil.getStemAudioUrl(it.questionAudios, it.content)
                mClickListener?.onStemPlayAudio(stemAudioUrl, this)
            }
        }
    }
}
