/*
 * Shows a question stem made of text, an optional English translation and a playable audio icon,
 * and swaps among a static icon, a loading spinner and an animation as playback changes. crateView
 * binds the layout, asks for auto-play, renders the text and then wires the icon tap. Both
 * auto-play and the tap build one URL with PracticeCommonUtil.getStemAudioUrl and pass it, with
 * this holder, to the IStemClickListener. The onBuffering, onPlay, onPause, onResume, onStop and
 * onComplete methods only change the visible controls. oralResultHandle re-renders the same text
 * container with pronunciation scores.
 */
package com.teldara.practise.ui.viewholder

import android.text.TextUtils
import android.view.View
import view.click.setThrottleClickListener
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.databinding.IncludeStemAudioAndTextBinding
import com.teldara.practise.inter.IStemClickListener
import com.teldara.practise.util.PracticeCommonUtil

class StemAudioAndTextViewHolder(private val practiseBean: PractiseBean?) :
    BasePracticeStrategyViewBindingViewHolder() {

    /**
     * Null before crateView and after destroy; every view method returns early while it is null,
     * so calls outside that window change nothing.
     */
    private var binding: IncludeStemAudioAndTextBinding? = null
    private var mClickListener: IStemClickListener? = null
    private var resultBean: QuestionResultBean? = null

    override fun crateView(view: View) {
        binding = IncludeStemAudioAndTextBinding.bind(view)
        // Runs before initListener inside crateView, so the request reaches a listener only if
        // setStemClickListener was called before crateView; with no listener nothing is requested.
        stemAutoPlayAudio()
        bindingView()
        initListener()
    }

    override fun bindingView() {
        val viewBinding = binding ?: return
        val practiseBean = practiseBean ?: return
        val contentText = practiseBean.contentText
        // Renders contentText with wordExplain into the stem container; oralResultHandle later
        // redraws this same container with scores.
        PracticeCommonUtil.setCommStemDisplay(
            contentText,
            practiseBean.wordExplain,
            viewBinding.includeStemText.stemTextContainer
        )
        // 英文翻译
        if (TextUtils.isEmpty(practiseBean.contentTextEn)) {
            // TextUtils.isEmpty is true for both null and empty text, so either case hides the
            // translation row.
            viewBinding.includeStemText.tvTranslate.visibility = View.GONE
        } else {
            viewBinding.includeStemText.tvTranslate.visibility = View.VISIBLE
            viewBinding.includeStemText.tvTranslate.text = practiseBean.contentTextEn
        }
    }

    override fun destroy() {
        binding = null
    }

    override fun initListener() {
        val viewBinding = binding ?: return
        viewBinding.stemAudioImage.setThrottleClickListener {
            practiseBean?.let {
                // A null or empty questionAudios list sends no request; otherwise the URL is
                // derived from the audio list together with content.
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
        // The spinner swap is passed to delayShowAudioLoad as a block instead of being applied at
        // once, unlike the other state methods.
        PracticeCommonUtil.delayShowAudioLoad {
            viewBinding.stemAudioImage.visibility = View.GONE
            viewBinding.stemAudioAnimation.visibility = View.GONE
            viewBinding.pbStemAudioLoad.visibility = View.VISIBLE
        }
    }

    /**
     * onComplete and onStop restore the idle icon and cancel the animation, while onPause only
     * pauses it so that onResume can continue it.
     */
    override fun onComplete() {
        val viewBinding = binding ?: return
        viewBinding.stemAudioImage.visibility = View.VISIBLE
        viewBinding.pbStemAudioLoad.visibility = View.GONE
        viewBinding.stemAudioAnimation.visibility = View.GONE
        viewBinding.stemAudioAnimation.cancelAnimation()
    }

    override fun onPause() {
        val viewBinding = binding ?: return
        viewBinding.stemAudioImage.visibility = View.VISIBLE
        viewBinding.pbStemAudioLoad.visibility = View.GONE
        viewBinding.stemAudioAnimation.visibility = View.GONE
        viewBinding.stemAudioAnimation.pauseAnimation()
    }

    /**
     * onPlay starts the animation and onResume continues a paused one; both hide the icon and the
     * spinner.
     */
    override fun onPlay() {
        val viewBinding = binding ?: return
        viewBinding.stemAudioImage.visibility = View.GONE
        viewBinding.pbStemAudioLoad.visibility = View.GONE
        viewBinding.stemAudioAnimation.visibility = View.VISIBLE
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

    fun oralResultHandle(result: QuestionResultBean) {
        // The result is stored before the binding check, so it is kept even when the view is not
        // bound.
        resultBean = result
        val viewBinding = binding ?: return
        // Only a result carrying oralResult redraws the text using its pinYinScoreBOList;
        // practiseBean is forced non-null here and throws if it is absent.
        result.oralResult?.let {
            PracticeCommonUtil.accordingScoreSetOralStemTextDisplay(
                practiseBean!!.contentText,
                it.pinYinScoreBOList,
                viewBinding.includeStemText.stemTextContainer
            )
        }
    }

    fun setStemClickListener(mClickListener: IStemClickListener?) {
        this.mClickListener = mClickListener
    }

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
