/*
 * Final phone-binding screen: it shows the new phone number masked, may play a coin reward, and
 * then moves to the next step. The view-state observers decide the reward from whether a current
 * phone exists. A coroutine counts down three seconds on the complete button and then navigates.
 * Tapping the button navigates at once.
 */
package com.cyvarix.taoliapp.user.bind

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.UserBindPhoneStep4CompleteFragmentBinding
import com.cyvarix.taoliapp.feat.player.audio.AudioPlayerManager
import com.cyvarix.taoliapp.fx.common.util.PhoneUtils
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClicks
import com.cyvarix.taoliapp.fx.mvi.observeMapped
import app.prefs.IxrotorConfig
import image.loadFragmentImage
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.github.florent37.viewanimator.ViewAnimator

/**
 * 绑定手机号-完成界面
 */
class BindPhoneStep4CompleteFragment :
    BindPhonePageFragment<UserBindPhoneStep4CompleteFragmentBinding>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> UserBindPhoneStep4CompleteFragmentBinding =
        UserBindPhoneStep4CompleteFragmentBinding::inflate

    /**
     * Kept so the 3 s fade can be cancelled in onStop or replaced when the reward is shown again;
     * null when no fade is running.
     */
    private var coinAnimator: ViewAnimator? = null

    override fun onStop() {
        super.onStop()
        // Stops the fade when the fragment stops, and the helper also drops the reference.
        cancelCoinAnimation()
    }

    private fun cancelCoinAnimation() {
        coinAnimator?.cancel()
        coinAnimator = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadFragmentImage(R.drawable.user_bind_phone_img_success, binding.logo)
        binding.complete.setDebouncingClicks {
            navToNextStep()
        }
        loadFragmentImage(R.drawable.ic_ixrotor_coin_28, binding.coinIcon)

        observeNewPhone()
        observeCurrPhone()

        countDown()
    }

    @SuppressLint("SetTextI18n")
    private fun observeCurrPhone() {
        // A null or blank current phone counts as a first binding, which is the only case where
        // the reward can play.
        viewModel.viewState.observeMapped(viewLifecycleOwner, BindPhoneState::currPhone) { oldPhone ->
            showCoinReward(oldPhone.isNullOrBlank())
        }
    }

    @SuppressLint("SetTextI18n")
    fun countDown() {
        // Launched in the view lifecycle scope, so the countdown and its navToNextStep call are
        // cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // With index 0, 1 and 2, the label reads 3s, 2s and then 1s, each for one second, and
            // navigation follows.
            repeat(3) { index ->
                binding.complete.text = "${R.string.user_bind_phone_complete.getStringResource().trim()} ${3 - index}s"
                delay(1000)
            }
            navToNextStep()
        }
    }

    private fun showCoinReward(isNewUser: Boolean) {
        val coinCount = IxrotorConfig.bindPhoneCoinCount

        // The text is set even when the reward is hidden below.
        binding.coinText.text = getFormattedString(R.string.coin_plus, "$coinCount")

        // Both conditions must hold. For example, a coin count of 0 hides the reward even for a
        // new user.
        if (coinCount > 0 && isNewUser) {
            AudioPlayerManager.playRawResource(R.raw.audio_obtain_ixrotor_coin)

            // The observer can fire again, so any earlier fade is cancelled first.
            coinAnimator?.cancel()
            // The alpha keyframes 1, 1, 1, 0 over 3000 ms keep all five views visible and fade
            // them out at the end.
            coinAnimator = ViewAnimator.animate(
                binding.coinStart1, binding.coinStart2, binding.coinStart3, binding.coinIcon, binding.coinText
            ).duration(3000).alpha(1f, 1f, 1f, 0f).start()

        } else {
            binding.coinStart1.alpha = 0f
            binding.coinStart2.alpha = 0f
            binding.coinStart3.alpha = 0f
            binding.coinIcon.alpha = 0f
            binding.coinText.alpha = 0f
        }
    }

    fun observeNewPhone() {
        viewModel.viewState.observeMapped(viewLifecycleOwner, BindPhoneState::newPhone) { phone ->
            showMaskedPhone(phone = phone)
        }
    }

    private fun showMaskedPhone(phone: String) {
        binding.phone.text = PhoneUtils.maskPhone(phone)
    }

}
