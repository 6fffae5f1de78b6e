/*
 * Fills a child question's stem layout from a PractiseBean and drives its audio button through
 * playback callbacks. crateView binds the view, writes the text, then hooks the click. A click
 * calls stemAutoPlayAudio, which forwards the stem audio URL and this holder to the
 * IStemClickListener. The playback overrides then switch between the icon, loading and animation
 * states through showAudioState. destroy drops the binding, after which the view-updating methods
 * do nothing.
 */
package com.teldara.practise.ui.viewholder.childquestion

import android.view.View
import com.cyvarix.taoliapp.fx.common.util.setThrottledClickListener
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.databinding.IncludeChildStemAudioAndTextBinding
import com.teldara.practise.inter.IStemClickListener
import com.teldara.practise.ui.viewholder.BasePracticeStrategyViewBindingViewHolder
import com.teldara.practise.util.PracticeCommonUtil

/**
 * Shows a child question's stem as a play button plus its number, text and English translation.
 */
class ChildStemAudioAndTextViewHolder(private val practiseBean: PractiseBean?) :
    BasePracticeStrategyViewBindingViewHolder() {

    /**
     * Null until crateView and again after destroy. Each method that touches views checks it
     * first, so calls outside that window are ignored.
     */
    private var binding: IncludeChildStemAudioAndTextBinding? = null

    private var mClickListener: IStemClickListener? = null

    override fun crateView(view: View) {
        binding = IncludeChildStemAudioAndTextBinding.bind(view)
        bindingView()
        initListener()
    }

    override fun bindingView() {
        val textBinding = binding?.includeStemText ?: return
        val bean = practiseBean ?: return
        // A positive specialSubQuestionIndex overrides the serial number. With
        // specialSubQuestionIndex 0 and childSerialNumber 3 the label reads "3."; with
        // specialSubQuestionIndex 2 it reads "2.".
        val special = bean.specialSubQuestionIndex
        textBinding.tvStemNumber.text = "${if (special > 0) special else bean.childSerialNumber}."
        PracticeCommonUtil.setCommChildStemDisplay(bean.contentText, bean.wordExplain, textBinding.stemTextContainer)
        // Null and empty English text both hide the translation view with GONE, so it takes no
        // space.
        if (bean.contentTextEn.isNullOrEmpty()) {
            textBinding.tvTranslate.visibility = View.GONE
        } else {
            textBinding.tvTranslate.visibility = View.VISIBLE
            textBinding.tvTranslate.text = bean.contentTextEn
        }
    }

    override fun initListener() {
        binding?.stemAudioImage?.setThrottledClickListener { stemAutoPlayAudio() }
    }

    fun setStemClickListener(mClickListener: IStemClickListener?) {
        this.mClickListener = mClickListener
    }

    /**
     * Asks the listener to play the stem audio; nothing happens without audio or listener.
     */
    fun stemAutoPlayAudio() {
        val bean = practiseBean ?: return
        if (bean.questionAudios.isNullOrEmpty()) return
        mClickListener?.onStemPlayAudio(PracticeCommonUtil.getStemAudioUrl(bean.questionAudios, bean.content), this)
    }

    /**
     * Every caller below passes exactly one true flag, so after any of these callbacks just one of
     * the button, loading bar and animation is visible.
     */
    private fun showAudioState(icon: Boolean, loading: Boolean, animation: Boolean) {
        val viewBinding = binding ?: return
        viewBinding.stemAudioImage.visibility = if (icon) View.VISIBLE else View.GONE
        viewBinding.pbStemAudioLoad.visibility = if (loading) View.VISIBLE else View.GONE
        viewBinding.stemAudioAnimation.visibility = if (animation) View.VISIBLE else View.GONE
    }

    override fun onBuffering() {
        if (binding == null) return
        // The lambda handed to delayShowAudioLoad goes through showAudioState, which checks
        // binding again when it runs.
        PracticeCommonUtil.delayShowAudioLoad { showAudioState(icon = false, loading = true, animation = false) }
    }

    override fun onPlay() {
        showAudioState(icon = false, loading = false, animation = true)
        binding?.stemAudioAnimation?.playAnimation()
    }

    override fun onPause() {
        showAudioState(icon = true, loading = false, animation = false)
        binding?.stemAudioAnimation?.pauseAnimation()
    }

    override fun onResume() {
        showAudioState(icon = false, loading = false, animation = true)
        binding?.stemAudioAnimation?.resumeAnimation()
    }

    override fun onStop() {
        showAudioState(icon = true, loading = false, animation = false)
        binding?.stemAudioAnimation?.cancelAnimation()
    }

    /**
     * Completion resets the button exactly as a stop does: icon shown, animation cancelled.
     */
    override fun onComplete() = onStop()

    override fun destroy() {
        binding = null
    }
}
