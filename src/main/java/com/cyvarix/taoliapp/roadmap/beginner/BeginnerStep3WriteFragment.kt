/*
 * Runs a guided step in which the learner traces the character "一" in a web view drawn through
 * WriteRender. The page loads in onViewCreated with the three action cards hidden. Only when the
 * event bus reports the character engine ready does the fragment load the stroke data, show the
 * cards and set state 1. From there a chain runs: a successful switch clicks the writer card, and
 * finishing the writing plays audio, flashes a finish label and shows the bottom view. Two delayed
 * hide tasks on the main handler touch binding and are cancelled with the view.
 */
package com.cyvarix.taoliapp.roadmap.beginner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import app.audio.AudioPlayerListener
import app.course2.WriteRender
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ThreadUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.BeginnerStep3WriteFragmentBinding
import com.cyvarix.taoliapp.feat.player.audio.AudioPlayerManager
import com.cyvarix.taoliapp.feat.router.EventCenter
import com.cyvarix.taoliapp.fx.common.util.MainThreadUtils
import com.cyvarix.taoliapp.fx.common.util.setOnClickDelayed
import com.cyvarix.taoliapp.fx.mvi.internal.FEAT_FLAG_EVENT_BUS
import com.cyvarix.taoliapp.fx.mvi.internal.fragment.WrapperFragment2
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BeginnerStep3WriteFragment : WrapperFragment2<BeginnerStep3WriteFragmentBinding>() {
    /**
     * Scoped to the hosting activity rather than this fragment, so the instance outlives this
     * step's view.
     */
    override val viewModel: BeginnerViewModel by activityViewModels()

    /**
     * Posted with a 1500 ms delay by showTurnYouTips; it reads binding, so onDestroyView removes
     * it before the view goes away.
     */
    private val hideTurnYouTask = Runnable {
        MainThreadUtils.runOnMain {
            binding.tvTurnYou.isGone = true
        }
    }
    /**
     * Set on the first writer-card click and never reset, so the tip shows at most once per
     * fragment instance, even if the view is recreated.
     */
    private var turnYouTipsShown = false
    /**
     * Posted with a 2000 ms delay by updateWriteFinish; onDestroyView removes it for the same
     * binding reason.
     */
    private val hideFinishTask = Runnable {
        MainThreadUtils.runOnMain {
            binding.tvFinish.isGone = true
        }
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> BeginnerStep3WriteFragmentBinding {
        return BeginnerStep3WriteFragmentBinding::inflate
    }

    /**
     * Both pending hide tasks are removed and the web view destroyed before super.onDestroyView()
     * runs, while this code still reaches binding.
     */
    override fun onDestroyView() {
        ThreadUtils.getMainHandler().removeCallbacks(hideFinishTask)
        ThreadUtils.getMainHandler().removeCallbacks(hideTurnYouTask)
        binding.webView.onDestroy()
        super.onDestroyView()
    }

    /**
     * The OR keeps whatever flags the caller passed and adds FEAT_FLAG_EVENT_BUS, the bus that
     * onHanziStateUpdated subscribes to.
     */
    override fun provideFeatFlags(mask: Int) {
        super.provideFeatFlags(mask or FEAT_FLAG_EVENT_BUS)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHanziStateUpdated(hanziEvent: EventCenter.HANZI_STATE_UPDATED) {
        // Events with isReady false are ignored, so the cards stay hidden until the engine reports
        // ready; each ready event reloads the character and resets to state 1.
        if (hanziEvent.isReady) {
            switchHanzi("一", FAKE_ONE_HANZI)
            updateEntryViews(true)
            updateOperateView(1)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.start.setOnClickDelayed {
            BeginnerGuideTracker.trackGuideNext(3)
            viewModel.process(BeginnerEvent.ErrorCode(4))
        }

        // Cards start hidden; onHanziStateUpdated shows them once the page reports ready.
        updateEntryViews(false)
        binding.webView.isProgressIndicatorVisible = false
        if (DeviceUtils.isTablet()) {
            // Square web view sized to 70% of the value from ScreenUtils.getScreenWidth(), for
            // example 1000 gives a 700 by 700 view.
            val side = (ScreenUtils.getScreenWidth() * 0.7).toInt()
            binding.webView.layoutParams = binding.webView.layoutParams.apply {
                height = side
                width = side
            }
        }
        // The page loads after any tablet resize, and the card handlers are attached afterwards.
        WriteRender.loadHanziPage(binding.webView)
        initOperationView()
    }

    private fun initOperationView() {
        // Play animates the character; its completion in interactHanzi clicks the writer card, so
        // the demo flows straight into practice.
        binding.cardPlay.setOnClickDelayed {
            interactHanzi("play")
            updateOperateView(1)
        }
        binding.cardWriter.setOnClickDelayed {
            interactHanzi("write")
            updateOperateView(2)
            showTurnYouTips()
        }
        // Clear sends the same write action and state 2 as the writer card, but skips
        // showTurnYouTips.
        binding.cardClear.setOnClickDelayed {
            interactHanzi("write")
            updateOperateView(2)
        }
    }

    private fun interactHanzi(action: String) {
        // Each action's completion arrives in this lambda. Play chains into writing through a
        // writer-card click. Write completion plays the finish sound, sets state 5, flashes the
        // finish label and shows the bottom view.
        WriteRender.interactHanzi(binding.webView, action) {
            when (action) {
                "play" -> {
                    binding.cardWriter.performClick()
                }

                "write" -> {
                    playFinishAudio()
                    updateOperateView(5)
                    updateWriteFinish(5)
                    showBottomView()
                }

                "clear" -> {
                    interactHanzi("write")
                    updateOperateView(2)
                }
            }
        }
    }

    private fun showBottomView() {
        binding.viewBottom.isVisible = true
    }

    private fun showTurnYouTips() {
        if (turnYouTipsShown) return
        binding.tvTurnYou.isVisible = true
        ThreadUtils.getMainHandler().postDelayed(hideTurnYouTask, 1500)
        turnYouTipsShown = true
    }

    /**
     * onFinish defaults to null and runs only from the listener's onStop; this fragment calls it
     * without one.
     */
    fun playFinishAudio(onFinish: (() -> Unit)? = null) {
        AudioPlayerManager.playRawResource(R.raw.audio_wordbook_hanzi_finish,
            object : AudioPlayerListener {
                override fun onStop() {
                    onFinish?.invoke()
                }
            })
    }

    private fun switchHanzi(key: String, json: String) {
        WriteRender.switchHanzi(binding.webView, key, json) {
            // A null result leaves the view in state 1 without starting write mode. Any non-null
            // result clicks the writer card, which sends the write action, sets state 2 and shows
            // the tip.
            if (it != null) {
                binding.cardWriter.performClick()
            }
        }
    }

    private fun updateEntryViews(ready: Boolean) {
        val visible = if (ready) View.VISIBLE else View.GONE
        binding.cardPlay.visibility = visible
        binding.cardWriter.visibility = visible
        binding.cardClear.visibility = visible
    }

    /**
     * The same type goes to all three card binders; this fragment passes 1 after ready, 2 once
     * writing starts and 5 after writing finishes.
     */
    private fun updateOperateView(type: Int) {
        WriteRender.bindSelectedCard(type, binding.cardPlay, binding.tvPlay)
        WriteRender.bindCorrectCard(type, binding.cardWriter, binding.tvWriter)
        WriteRender.bindIconCard(
            type,
            binding.cardClear,
            binding.tvClear,
            binding.ivClear
        )
    }

    private fun updateWriteFinish(type: Int) {
        // Any type other than 5 hides the label at once. A type of 5 shows it and schedules
        // hideFinishTask for 2000 ms later.
        binding.tvFinish.isVisible = type == 5
        if (type == 5) {
            ThreadUtils.getMainHandler().postDelayed(hideFinishTask, 2000)
        }
    }

    /**
     * The single stroke has one outline path and one median line of five x,y points.
     */
    companion object {
        // Stroke and median data of the character "一"
        private const val FAKE_ONE_HANZI = """
    {
    "strokes": [
        "M 518 382 Q 572 385 623 389 Q 758 399 900 383 Q 928 379 935 390 Q 944 405 930 419 Q 896 452 845 475 Q 829 482 798 473 Q 723 460 480 434 Q 180 409 137 408 Q 130 408 124 408 Q 108 408 106 395 Q 105 380 127 363 Q 146 348 183 334 Q 195 330 216 338 Q 232 344 306 354 Q 400 373 518 382 Z"
    ],
    "medians": [
        [
            [
                121,
                393
            ],
            [
                193,
                372
            ],
            [
                417,
                402
            ],
            [
                827,
                434
            ],
            [
                920,
                401
            ]
        ]
    ]
}
"""
    }
}
