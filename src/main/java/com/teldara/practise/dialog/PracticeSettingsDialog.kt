/*
 * Bottom dialog with a view-answers switch and a report-errors row. The switch starts from the
 * cached preference, and each tap flips its selected state, tells the caller, then saves the new
 * value. The report row dismisses before calling back, while the close icon only dismisses.
 */
package com.teldara.practise.dialog

import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingBottomDialogFragment
import com.teldara.practise.databinding.DialogPracticeSettingsBinding
import com.teldara.practise.util.PracticeCacheUtil

class PracticeSettingsDialog(
    private val isVisibleViewAnswers: Boolean = true,
    private val onViewAnswersClick: (Boolean) -> Unit,
    private val onReportErrorsClick: () -> Unit,
) : ViewBindingBottomDialogFragment<DialogPracticeSettingsBinding>(
    "PracticeSettingsDialog"
) {

    override fun getBindingInflater(): (LayoutInflater) -> DialogPracticeSettingsBinding {
        return DialogPracticeSettingsBinding::inflate
    }

    override fun bindingView() {
        setViewDisplay()
        setViewListener()
    }

    private fun setViewDisplay() {
        // Hiding the row does not change the switch, whose state is still read from the cache.
        binding.llViewAnswers.isVisible = isVisibleViewAnswers
        val practiceAnswer = PracticeCacheUtil.isPracticeAnswer()
        binding.ivSettingSwitch.isSelected = practiceAnswer
    }

    private fun setViewListener() {
        binding.ivClose.setDebouncingClick {
            dismissAllowingStateLoss()
        }

        binding.llReportErrors.setDebouncingClick {
            dismissAllowingStateLoss()
            // 报告错题
            onReportErrorsClick()
        }

        // Passes 0L to setDebouncingClick, unlike the other clicks, which use its default.
        binding.ivSettingSwitch.setDebouncingClick(0L) {
            // The view's selected state is the switch's only in-dialog record; for example,
            // selected true becomes false, and false is both sent and cached.
            val settingSwitchSelected = !binding.ivSettingSwitch.isSelected
            binding.ivSettingSwitch.isSelected = settingSwitchSelected
            // 看答案
            onViewAnswersClick(settingSwitchSelected)
            // 缓存 看答案
            PracticeCacheUtil.savePracticeAnswer(settingSwitchSelected)
        }
    }

}
