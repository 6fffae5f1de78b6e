/*
 * Shows a prompt when the user picks a different grade and reports the answer through onResult.
 * bindingView first caps the chosen grade at 4, then compares it with currentGrade to choose
 * between "continue" wording with one button and "change" wording with a second button that keeps
 * gradeName. Both buttons pass a Boolean to onResult and then close the dialog.
 */
package com.cyvarix.taoliapp.roadmap.main.widget

import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.RoadmapDialogChangeGradeTipsBinding
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClicks
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingDialogFragment
import app.mapper.GradeUtils

class RoadmapChangeGradeTipsDialog @JvmOverloads constructor(
    private val gradeName: String = "",
    private val currentGrade: Int = 0,
    private val changeGradeName: String = "",
    private val changeGradeIndex: Int = 0,
    var onResult: ((Boolean) -> Unit)? = null
) : ViewBindingDialogFragment<RoadmapDialogChangeGradeTipsBinding>("RoadmapChangeGradeTipsDialog") {

    override fun bindingView() {
        // Grades above 4 are shown as grade 4
        val (index, name) = if (changeGradeIndex > 4) {
            4 to GradeUtils.getGradeName(4)
        } else {
            changeGradeIndex to changeGradeName
        }

        // Comparison uses the capped index: with currentGrade 4 and changeGradeIndex 6, index
        // becomes 4, so the continue wording is shown.
        if (currentGrade == index) {
            binding.tipsTitle.text =
                getFormattedString(R.string.roadmap_grade_continue_tips, name)
            binding.tipsNewGrade.text = getFormattedString(R.string.action_continue_go)
            // Keeping the current grade would be the same as the chosen grade, so only the confirm
            // button is offered.
            binding.tipsCurrGrade.isVisible = false
        } else {
            binding.tipsTitle.text =
                getFormattedString(R.string.roadmap_grade_change_tips, name)
            binding.tipsNewGrade.text = getFormattedString(R.string.roadmap_grade_change, name)
            binding.tipsCurrGrade.text =
                getFormattedString(R.string.roadmap_grade_keep, gradeName)
            binding.tipsCurrGrade.isVisible = true
        }

        binding.tipsNewGrade.setDebouncingClicks(onClick = ::onConfirmClick)
        binding.tipsCurrGrade.setDebouncingClicks(onClick = ::onCancelClick)
    }

    /**
     * true means go to the new grade. A null onResult still dismisses, and
     * dismissAllowingStateLoss avoids an exception if the host state is already saved.
     */
    private fun onConfirmClick(view: View) {
        onResult?.invoke(true)
        dismissAllowingStateLoss()
    }

    /**
     * false means stay on gradeName, which this button only offers when the grades differ.
     */
    private fun onCancelClick(view: View) {
        onResult?.invoke(false)
        dismissAllowingStateLoss()
    }

    override fun getBindingInflater(): (LayoutInflater) -> RoadmapDialogChangeGradeTipsBinding {
        return RoadmapDialogChangeGradeTipsBinding::inflate
    }
}
