/*
 * Fragment that shows a practice countdown. Data setup asks the view model to start counting, and
 * processEvents observes countdownLiveData to display each value and call onCountdownFinished once
 * a value is zero or below. View setup loads the start background and checks the device volume. It
 * shows a low-volume toast only when the flag shared through BasePractiseFragment is still unset.
 */
package com.cyvarix.taoliapp.evaluate

import android.os.Bundle
import com.cyvarix.taoliapp.databinding.FragmentEvaluatePracticeCountdownBinding
import com.cyvarix.taoliapp.fx.common.AudioVolumeController
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.showToastMessageLong
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import com.teldara.practise.R
import com.teldara.practise.ui.fragment.BasePractiseFragment
import com.teldara.practise.viewmodel.EvaluatePracticeCountdownViewModel
import image.ImageLoader

class EvaluatePracticeCountdownFragment :
    BaseFragment<EvaluatePracticeCountdownViewModel, FragmentEvaluatePracticeCountdownBinding>() {
    /**
     * The host sets this. If it stays null, the countdown ending triggers nothing.
     */
    var onCountdownFinished: (() -> Unit)? = null

    companion object {
        const val TAG = "EvaluatePracticeCountdownFragment"
        fun newInstance(): EvaluatePracticeCountdownFragment {
            return EvaluatePracticeCountdownFragment()
        }
    }

    override fun initDatas() {
        super.initDatas()
        mViewModel.startCountDown()
    }

    override fun initViews(saveInstanceState: Bundle?) {
        super.initViews(saveInstanceState)
        ImageLoader.with(this)
            .load(R.drawable.bg_practise_countdown_start).into(binding.bgPractiseStartIv)

        val curVolume = AudioVolumeController.refreshVolume()
        // Example: at volume 1 with the flag unset, the toast shows and the flag is set, so a
        // later countdown with the same low volume stays silent.
        if (curVolume <= 1 && !BasePractiseFragment.isVolumeLowPrompt) {
            R.string.practice_question_phone_volume_low.getStringResource().showToastMessageLong()
            BasePractiseFragment.isVolumeLowPrompt = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun processEvents() {
        super.processEvents()
        // Shows the remaining count and fires the finish callback once it reaches zero
        mViewModel.countdownLiveData.observe(this) { countdown ->
            countdown?.let { count ->
                binding.splashCountDown.text = count.toString()
                // This runs on each delivered value at or below zero, so a redelivered 0 invokes
                // the callback again.
                if (count <= 0) onCountdownFinished?.invoke()
            }
        }
    }
}
