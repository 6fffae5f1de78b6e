/*
 * Shows a sub-question's number and an audio button, asks the registered IStemClickListener to
 * play the stem audio on a tap or a stemAutoPlayAudio call, and switches between the icon, the
 * loading bar and the animation as playback callbacks arrive. crateView binds the layout, then
 * fills in the number and attaches the click handler. A play request reaches someone only after
 * setStemClickListener has supplied a listener. Every callback reads the shared binding field, so
 * once destroy clears it they change nothing.
 */
package com.teldara.practise.ui.viewholder.childquestion

import android.view.View

import com.cyvarix.taoliapp.fx.common.util.setDebouncedClickListener
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.databinding.IncludeChildStemAudioBinding
import com.teldara.practise.inter.IStemClickListener
import com.teldara.practise.ui.viewholder.BasePracticeStrategyViewBindingViewHolder
import com.teldara.practise.util.PracticeCommonUtil

class ChildStemAudioViewHolder(
    /**
     * 题目对象数据类
     */
    private val practiseBean: PractiseBean?
) : BasePracticeStrategyViewBindingViewHolder() {

    /**
     * Set in crateView and cleared in destroy, and read only through safe calls, so calls made
     * before crateView or after destroy touch no views.
     */
    private var binding: IncludeChildStemAudioBinding? = null

    /**
     * Stays null until setStemClickListener is called, and a null listener silently drops every
     * play request.
     */
    private var mClickListener: IStemClickListener? = null


    override fun crateView(view: View) {
        binding = IncludeChildStemAudioBinding.bind(view)
        bindingView()
        initListener()
    }


    override fun bindingView() {
        binding?.apply {
            practiseBean?.apply {
                // The shown number is specialSubQuestionIndex when it is positive, otherwise
                // childSerialNumber: with childSerialNumber 3 and special 0 the label reads "3.",
                // and with special 5 it reads "5.".
                var stemIndex = childSerialNumber
                val special = specialSubQuestionIndex
                if (special > 0) {
                    stemIndex = special
                }
                tvStemNumber.text = stemIndex.toString() + "."
            }
        }
    }

    override fun initListener() {
        binding?.apply {
            stemAudioImage.setDebouncedClickListener {
                practiseBean?.apply {
                    // A null or empty audio list ends the click here, so the listener is never
                    // asked to play.
                    if (this.questionAudios.isNullOrEmpty()) {
                        // 没有获取到题目音频信息
                        return@setDebouncedClickListener;
                    }

                    // 获取音频播放地址
                    val stemAudioUrl = PracticeCommonUtil.getStemAudioUrl(
                        practiseBean.questionAudios,
                        practiseBean.content
                    )
                    // The holder passes itself along with the URL, so the receiver knows which
                    // stem the request came from.
                    mClickListener?.onStemPlayAudio(stemAudioUrl, this@ChildStemAudioViewHolder)
                }
            }
        }
    }

    fun setStemClickListener(mClickListener: IStemClickListener?) {
        this.mClickListener = mClickListener;
    }

    /**
     * Follows the same path as a tap without needing user input, and keeps the same rule that a
     * missing audio list means no request.
     */
    fun stemAutoPlayAudio() {
        practiseBean?.apply {
            if (this.questionAudios.isNullOrEmpty()) {
                // 没有获取到题目音频信息
                return
            }

            // 获取音频播放地址
            val stemAudioUrl = PracticeCommonUtil.getStemAudioUrl(
                practiseBean.questionAudios,
                practiseBean.content
            )

            mClickListener?.onStemPlayAudio(stemAudioUrl, this@ChildStemAudioViewHolder)
        }
    }

    override fun onBuffering() {
        binding?.apply {
            // The visibility changes run only when delayShowAudioLoad runs this block. They act on
            // the binding captured by apply, not on the field, so a later destroy does not stop
            // them.
            PracticeCommonUtil.delayShowAudioLoad {
                stemAudioImage.visibility = View.GONE
                stemAudioAnimation.visibility = View.GONE
                pbStemAudioLoad.visibility = View.VISIBLE
            }
        }
    }

    override fun onPlay() {
        binding?.apply {
            stemAudioImage.visibility = View.GONE
            pbStemAudioLoad.visibility = View.GONE
            stemAudioAnimation.visibility = View.VISIBLE
            // Only the animation stays visible, and it is started from the beginning here.
            stemAudioAnimation.playAnimation()
        }
    }

    override fun onPause() {
        binding?.apply {
            stemAudioImage.visibility = View.VISIBLE
            pbStemAudioLoad.visibility = View.GONE
            stemAudioAnimation.visibility = View.GONE
            // pauseAnimation keeps the current frame, so a later onResume can continue from it
            // with resumeAnimation.
            stemAudioAnimation.pauseAnimation()
        }
    }

    override fun onResume() {
        binding?.apply {
            stemAudioImage.visibility = View.GONE
            pbStemAudioLoad.visibility = View.GONE
            stemAudioAnimation.visibility = View.VISIBLE
            stemAudioAnimation.resumeAnimation()
        }
    }

    override fun onStop() {
        binding?.apply {
            stemAudioImage.visibility = View.VISIBLE
            pbStemAudioLoad.visibility = View.GONE
            stemAudioAnimation.visibility = View.GONE
            // Cancelling resets the animation, so the next onPlay starts it afresh with the icon
            // restored in the meantime.
            stemAudioAnimation.cancelAnimation()
        }
    }

    override fun onComplete() {
        binding?.apply {
            stemAudioImage.visibility = View.VISIBLE
            pbStemAudioLoad.visibility = View.GONE
            stemAudioAnimation.visibility = View.GONE
            // Finishing leaves the view in the same state as onStop.
            stemAudioAnimation.cancelAnimation()
        }
    }


    override fun destroy() {
        // Only the binding is dropped; the listener and practiseBean stay referenced.
        binding = null
    }

}
