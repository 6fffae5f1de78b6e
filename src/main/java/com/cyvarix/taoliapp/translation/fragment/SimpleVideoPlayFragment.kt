/*
 * Plays a single video from a URL passed in the fragment arguments and shows a completion overlay
 * when playback ends. newInstance stores the URL, initDatas reads it and loads it into the
 * portrait player, and initEvents wires the back button and a player state listener. The state
 * listener drives the overlay: it is inflated from a ViewStub on first use, hidden while playback
 * is started or paused, and shown on completion. From the overlay the user can replay the video or
 * close the activity.
 */
package com.cyvarix.taoliapp.translation.fragment

import android.os.Bundle
import android.view.View
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.FragmentSimpleVideoPlayBinding
import com.cyvarix.taoliapp.databinding.RoadmapStationChannelVideoLayoutPlayCompletedBinding
import com.cyvarix.taoliapp.feat.player.PlayerState
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.common.util.showViews
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import com.ixrotor.library.mvvm.ktx.setGone
import com.ixrotor.library.mvvm.ktx.setVisible
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import app.async.Logger2
import app.strings.ResourceStrings

class SimpleVideoPlayFragment :
    BaseFragment<BaseViewModel, FragmentSimpleVideoPlayBinding>() {

    companion object {
        const val TAG = "SimpleVideoPlayFragment"
        const val ARG_URL = "url"

        fun newInstance(url: String): SimpleVideoPlayFragment {
            val args = Bundle()
            args.putString(ARG_URL, url)
            val fragment = SimpleVideoPlayFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var url: String = ""

    /**
     * Lazy because a ViewStub can be inflated only once, so every later access reuses the same
     * binding.
     */
    private val completedBinding: RoadmapStationChannelVideoLayoutPlayCompletedBinding by lazy {
        createCompletedBinding()
    }

    private fun createCompletedBinding(): RoadmapStationChannelVideoLayoutPlayCompletedBinding {
        // Inflating replaces the stub in the layout with the overlay view, and the new root is
        // then bound.
        val root = binding.vsPlayCompletedView.inflate()
        val binding = RoadmapStationChannelVideoLayoutPlayCompletedBinding.bind(root)
        binding.cvAgain.setDebouncingClick { onAgainClick(it) }
        binding.tvEnterPractice.text = ResourceStrings.get(R.string.action_continue_study)
        binding.tvEnterPractice.setDebouncingClick { onEnterPracticeClick(it) }
        return binding
    }


    private fun onBackClick(view: View) {
        mActivity.finish()
    }

    private fun onPlayerStateChanged(state: Int) {
        Logger2.log("SimpleVideoPlayFragment addStateChangedListener state:$state")
        when {
            // The first started, paused or completed state is what triggers the overlay's
            // inflation, and other states leave it as it is.
            PlayerState.isStarted(state) -> completedBinding.root.setGone()
            PlayerState.isPaused(state) -> completedBinding.root.setGone()
            PlayerState.isCompleted(state) -> completedBinding.root.setVisible()
        }
    }

    private fun onAgainClick(view: View) {
        val player = binding.portraitPlayerView.player
        // Reuses the player already attached to the view, so the replay runs on the loaded URL
        // with its current settings.
        player.restartPlayback()
    }

    private fun onEnterPracticeClick(view: View) {
        mActivity.finish()
    }

    private fun setupPlayer() {
        binding.portraitPlayerView.apply {
            observeLifecycle(this@SimpleVideoPlayFragment.lifecycle)
            player.source = TAG
            // Offers five speeds and passes the player's current speed so the menu can show it as
            // the chosen one.
            portraitController.setSpeedOptions(listOf(0.5f, 0.75f, 1.0f, 1.25f, 1.5f), player.speed)
            portraitController.setProgressBarStyle(true)
            portraitController.setCompletionBarEnable(false)
            portraitController.definitionMenu.setVisibility(View.GONE)
            portraitController.rightBar?.setVisibility(View.VISIBLE)
            portraitController.captionTypeMenu.setVisibility(View.GONE)
            portraitController.pinyinMenu.setVisibility(View.GONE)
            portraitController.loopNumMenu.setVisibility(View.GONE)
            portraitController.shareMenu.visibility = View.INVISIBLE
        }
    }


    override fun initDatas() {
        super.initDatas()
        // A missing argument becomes an empty string, and in that case nothing is loaded.
        url = arguments?.getString(ARG_URL).orEmpty()
        if (url.isNotEmpty()) {
            // The view's tag is set to the URL it is playing, alongside the load.
            binding.portraitPlayerView.tag = url
            binding.portraitPlayerView.player.loadUrl(url)
        }
    }

    override fun initEvents() {
        super.initEvents()
        binding.run {
            videoBack.setDebouncingClick { onBackClick(it) }
            // State changes from here on go to onPlayerStateChanged, which shows or hides the
            // completion overlay.
            portraitPlayerView.player.addOnStateChangedListener { onPlayerStateChanged(it) }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        activity?.showViews(binding.videoBack)
        binding.portraitPlayerView.portraitController.countDownBar?.let {
            activity?.showViews(it)
        }
        setupPlayer()
    }
}
