/*
 * Runs the stem of an after-listening choice question. A tap or an auto-play call builds the stem
 * audio URL and hands it, with this holder, to the click listener; the player then drives the
 * animation and loading spinner through the callback methods. crateView must run first, because
 * every view update goes through the binding it creates, and destroy turns those updates into
 * no-ops. audioUrl is the shared state: until a request sets it, every player callback except
 * onComplete falls back to the idle look of onStop.
 */
package com.teldara.practise.ui.viewholder.basicsquestion.afterlistening

import android.view.View

import com.cyvarix.taoliapp.fx.common.util.setSafeClickListener
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.bean.YourAnswerInfo
import com.teldara.practise.databinding.LayoutAfterListeningStemBinding
import com.teldara.practise.inter.IStemClickListener
import com.teldara.practise.ui.viewholder.basicsquestion.oral.BaseOralStemViewHolder
import com.teldara.practise.util.PracticeCommonUtil

/**
 *  听后选择的题干模板
 */
class AfterListeningStemViewHolder(
    private val practiseBean: PractiseBean?,
    val yourAnswerInfo: YourAnswerInfo?
) : BaseOralStemViewHolder() {

    /**
     * Null before crateView and after destroy. Each UI method uses binding?.run, so it quietly
     * does nothing in those states.
     */
    private var binding: LayoutAfterListeningStemBinding? = null
    private var mClickListener: IStemClickListener? = null


    //题干音频
    private var audioUrl: String = ""

    //评分结果
    private var resultBean: QuestionResultBean? = null //评分的结果

    companion object {
        private const val TAG = "AfterListeningStemViewHolder"
    }

    override fun bindingView() {
    }

    /**
     * The binding is created before the listener and restore steps, so the click handler is
     * attached to a bound layout.
     */
    override fun crateView(view: View) {
        binding = LayoutAfterListeningStemBinding.bind(view)
        bindingView()
        initListener()
        restoreData()//恢复数据
    }

    /**
     * If the bean already holds a scoring result, that result is restored. Otherwise resultBean
     * stays null.
     */
    private fun restoreData() {
        val questionResultBean = practiseBean?.questionResultBean
        if (questionResultBean != null) {
            oralResultHandle(questionResultBean)
        }
    }

    /**
     * Only the binding is dropped. mClickListener and audioUrl keep their values.
     */
    override fun destroy() {
        binding = null
    }

    override fun initListener() {
        binding?.run {
            // Acts only when the bean has non-empty questionAudios. Otherwise the tap does nothing
            // and audioUrl keeps its previous value.
            stemAudioFl.setSafeClickListener {
                practiseBean?.run {
                    if (questionAudios.isNullOrEmpty() == false) {
                        audioUrl =
                            PracticeCommonUtil.getStemAudioUrl(practiseBean.questionAudios, practiseBean.content)
                        mClickListener?.onStemPlayAudio(audioUrl, this@AfterListeningStemViewHolder)
                    }
                }
            }
        }
    }

    override fun onBuffering() {
        // The player calls back only the listener that asked for this audio; a callback arriving
        // before this stem has asked for its own URL resets it to the idle state instead.
        if (audioUrl.isEmpty()) {
            onStop()
            return
        }
        binding?.run {
            // The swap from animation to spinner is handed to delayShowAudioLoad rather than done
            // inline.
            PracticeCommonUtil.delayShowAudioLoad {
                stemAudioAnimation.visibility = View.GONE
                pbStemAudioLoad.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Unlike the other callbacks, this one has no empty-URL check. It always resets to the idle
     * look.
     */
    override fun onComplete() {
        binding?.run {
            pbStemAudioLoad.visibility = View.GONE
            stemAudioAnimation.visibility = View.VISIBLE
            stemAudioAnimation.cancelAnimation()
            stemAudioAnimation.progress = 1f
        }
    }

    /**
     * The animation is paused and then set to progress 1f, so it shows its last frame rather than
     * the frame where it stopped.
     */
    override fun onPause() {
        if (audioUrl.isEmpty()) {
            onStop()
            return
        }
        binding?.run {
            pbStemAudioLoad.visibility = View.GONE
            stemAudioAnimation.visibility = View.VISIBLE
            stemAudioAnimation.pauseAnimation()
            stemAudioAnimation.progress = 1f
        }
    }

    /**
     * playAnimation starts the animation again, while onResume continues from where it paused.
     */
    override fun onPlay() {
        if (audioUrl.isEmpty()) {
            onStop()
            return
        }
        binding?.run {
            pbStemAudioLoad.visibility = View.GONE
            stemAudioAnimation.visibility = View.VISIBLE
            stemAudioAnimation.playAnimation()
        }
    }

    override fun onResume() {
        if (audioUrl.isEmpty()) {
            onStop()
            return
        }
        binding?.run {
            pbStemAudioLoad.visibility = View.GONE
            stemAudioAnimation.visibility = View.VISIBLE
            stemAudioAnimation.resumeAnimation()
        }
    }

    /**
     * Idle look: spinner hidden, animation cancelled and held on its final frame. The guarded
     * callbacks also use this when audioUrl is empty.
     */
    override fun onStop() {
        binding?.run {
            pbStemAudioLoad.visibility = View.GONE
            stemAudioAnimation.visibility = View.VISIBLE
            stemAudioAnimation.cancelAnimation()
            stemAudioAnimation.progress = 1f
        }
    }

    /**
     * 处理评分结果
     */
    fun oralResultHandle(result: QuestionResultBean) {
        // Only stores the result; no view is changed here.
        resultBean = result
    }

    /**
     * Must be set before a tap or auto-play. Otherwise audioUrl is still assigned, but no play
     * request goes out.
     */
    fun setStemClickListener(mClickListener: IStemClickListener?) {
        this.mClickListener = mClickListener
    }


    /**
     *  题干自动播放
     */
    fun stemAutoPlayAudio() {
        // Follows the same path as the tap handler, building the URL from questionAudios and
        // content, but without user input.
        practiseBean?.run {
            if (questionAudios.isNullOrEmpty() == false) {
                audioUrl =
                    PracticeCommonUtil.getStemAudioUrl(practiseBean.questionAudios,practiseBean.content)
                mClickListener?.onStemPlayAudio(audioUrl, this@AfterListeningStemViewHolder)
            }
        }
    }
}
