/*
 * Runs a blind-listening countdown whose length is the article audio's duration rounded to whole
 * seconds, ticking once a second through CountDownTask on a main-thread Handler. If the host
 * callback reports the audio isn't ready, the start is deferred, and handlePlaybackState starts it
 * on buffering or ready. The restart, tick and playback paths share state through currentCountdown
 * and isNeedCountDown. Once the count passes zero, the listen and replay buttons appear, and
 * replay restarts both the countdown and the host's playback.
 */
package com.cyvarix.taoliapp.course.thailandspecial.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.media3.common.Player
import com.bumptech.glide.Glide
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.listener.ListenerAndReadCallBack
import com.cyvarix.taoliapp.databinding.FragmentBlindListeningBinding
import com.cyvarix.taoliapp.feat.domain.entity.ArticleContent
import com.cyvarix.taoliapp.feat.domain.entity.LessonInfoParam
import com.cyvarix.taoliapp.fx.common.util.setOnSingleClickListener
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel

import java.lang.ref.WeakReference

import kotlin.math.round

class BlindListeningFragment :
    BaseFragment<BaseViewModel, FragmentBlindListeningBinding>() {
    /**
     * Seconds left; zero or below means no countdown is ticking or it has finished.
     */
    private var currentCountdown: Int = 0
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    private val countDownTask: CountDownTask = CountDownTask()
    /**
     * Held weakly, so every call goes through get() and is silently skipped once the host is gone.
     */
    var listenerAndReadCallBack: WeakReference<ListenerAndReadCallBack>? = null
    var lessonInfoParam: LessonInfoParam? = null
    var articleContent: ArticleContent? = null
    /**
     * Set when a restart finds the audio not ready; handlePlaybackState clears it when it starts
     * the deferred countdown.
     */
    private var isNeedCountDown = false
    var isPreview = false
    var isLearnFinish = false
    var hasPractiseBook = false
    var practiseBookParamJson: String? = ""

    companion object {
        fun newInstance(): BlindListeningFragment {
            return BlindListeningFragment()
        }

        const val TAG: String = "BlindListeningFragment"
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        Glide.with(this)
            .load(R.drawable.ic_blind_listening_holder)
            .into(binding.listeningIv)
    }

    override fun initDatas() {
        super.initDatas()
        restartCountdownUI()
    }

    override fun initEvents() {
        super.initEvents()

        binding.replayTv.setOnSingleClickListener {
            restartCountdownUI()
            restartCountDown()
            listenerAndReadCallBack?.get()?.restartBtn()
        }

        binding.listenTv.setOnSingleClickListener {
            listenerAndReadCallBack?.get()?.next("BlindListening")
        }
    }

    /**
     * 重新开启播放界面，需要reset倒计时
     */
    override fun onUserAgainVisible() {
        super.onUserAgainVisible()
        // Only a finished countdown has its buttons hidden here; ticking is not restarted.
        if (currentCountdown <= 0) {
            restartCountdownUI()
        }
    }

    override fun onDestroyView() {
        // Drops the pending tick so it cannot run against the destroyed view.
        mainHandler.removeCallbacks(countDownTask)
        super.onDestroyView()
    }

    fun closeCountDown() {
        currentCountdown = 0
        mainHandler.removeCallbacks(countDownTask)
        countdownEndUI()
    }

    fun handlePlaybackState(playbackState: Int) {
        // a pending countdown starts once playback reaches state 2 or 3
        if (playbackState == Player.STATE_BUFFERING ||
            playbackState == Player.STATE_READY
        ) {
            if (isNeedCountDown) {
                isNeedCountDown = false
                // Removing first keeps a single tick chain, since two chains would count down
                // twice a second.
                mainHandler.removeCallbacks(countDownTask)
                mainHandler.post(countDownTask)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun countdownEndUI() {
        binding.countdownTv.text = "0s..."
        binding.listenTv.visibility = View.VISIBLE
        binding.replayTv.visibility = View.VISIBLE
    }

    @SuppressLint("SetTextI18n")
    private fun restartCountdownUI() {
        binding.countdownTv.text = "0s..."
        binding.listenTv.visibility = View.GONE
        binding.replayTv.visibility = View.GONE
    }

    fun restartCountDown() {
        mainHandler.removeCallbacks(countDownTask)
        restartCountdownUI()
        articleContent?.let {
            // Duration is in milliseconds, for example 12600 gives 12.6, which rounds to 13
            // seconds.
            currentCountdown = round(it.duration * 1f / 1000.0).toInt()
            binding.countdownTv.text = String.format(
                resources.getString(R.string.listening_blind),
                currentCountdown.coerceAtLeast(0).toString()
            )
            // If the audio is ready, ticking starts now; otherwise it waits for a buffering or
            // ready playback state.
            if (listenerAndReadCallBack?.get()?.hasAudioReady() == true) {
                mainHandler.removeCallbacks(countDownTask)
                mainHandler.post(countDownTask)
            } else {
                isNeedCountDown = true
            }
        }
    }

    fun updateArticleContent(content: ArticleContent?) {
        articleContent = content
        // Zero or below means no countdown is running, so playback starts before the countdown
        // restarts.
        if (currentCountdown <= 0) {
            listenerAndReadCallBack?.get()?.playAudio()
        }
        restartCountDown()
    }

    inner class CountDownTask : Runnable {
        @SuppressLint("SetTextI18n")
        override fun run() {
            // When the binding is empty, nothing is updated or rescheduled, which ends the chain.
            if (!isInnerBindingEmpty()) {
                binding.countdownTv.text = String.format(
                    resources.getString(R.string.listening_blind),
                    currentCountdown.coerceAtLeast(0).toString()
                )
                // The value shown comes before the decrement, so starting from 3 the tick shows 3,
                // 2, 1 and 0 one second apart, and the tick that shows 0 reaches -1 and shows the
                // end buttons.
                currentCountdown--
                if (currentCountdown < 0) {
                    countdownEndUI()
                    return
                }
                // Clears any duplicate before queuing the next one-second tick.
                mainHandler.removeCallbacks(countDownTask)
                mainHandler.postDelayed(countDownTask, 1000)
            }
        }
    }
}
