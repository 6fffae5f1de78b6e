/*
 * Invites the user to evaluate, showing a logo and the coin reward read from IxrotorConfig. Back
 * press and outside touch are disabled, so the two buttons are the only way to answer. Skip
 * reports false and closes the dialog, while start reports true and leaves the dialog open.
 */
package com.cyvarix.taoliapp.roadmap.main.widget

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.RoadmapDialogEvaluateGuideBinding
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClicks
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingDialogFragment
import image.ImageLoader
import app.prefs.IxrotorConfig

class RoadmapEvaluateGuideDialog @JvmOverloads constructor(
    private val onResult: ((Boolean) -> Unit)? = null
) :
    ViewBindingDialogFragment<RoadmapDialogEvaluateGuideBinding>("RoadmapEvaluateGuideDialog") {

    init {
        isCancelable = false
    }

    @SuppressLint("SetTextI18n")
    override fun bindingView() {
        ImageLoader.with(this)
            .load(R.drawable.roadmap_evaluate_guide_ic_logo)
            .into(binding.evaluateGuideLogo)

        // Prefixes the configured reward with a plus, so a value of 10 shows "+10".
        binding.evaluateGuidCoin.text = "+${IxrotorConfig.evaluationGainCoin}"

        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.evaluateGuidSkip.setDebouncingClicks(onClick = ::onSkipClick)
        binding.evaluateGuidStart.setDebouncingClicks(onClick = ::onStartClick)
    }

    private fun onSkipClick(view: View) {
        onResult?.invoke(false)
        dismiss()
    }

    /**
     * Unlike skip, this does not dismiss, so the dialog stays open unless the onResult handler
     * closes it.
     */
    private fun onStartClick(view: View) {
        onResult?.invoke(true)
    }

    override fun getBindingInflater(): (LayoutInflater) -> RoadmapDialogEvaluateGuideBinding {
        return RoadmapDialogEvaluateGuideBinding::inflate
    }
}
