/*
 * Bottom sheet with two switches for showing pinyin and auto-playing audio in word study. Each
 * switch starts from the value stored in WordConfig. Each change is first passed to the caller's
 * callback and then written back to WordConfig. The close icon dismisses the sheet, whose height
 * is set to 256 dp.
 */
package com.cyvarix.taoliapp.course.thailandspecial.dialog

import android.view.LayoutInflater
import com.cyvarix.taoliapp.course.thailandspecial.cache.WordConfig
import com.cyvarix.taoliapp.databinding.DialogWordStudySettingBinding
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingBottomDialogFragment

class WordStudySettingDialog(
    val pinYinChecked: (Boolean) -> Unit,
    val autoPlayChecked: (Boolean) -> Unit,
) : ViewBindingBottomDialogFragment<DialogWordStudySettingBinding>("WordListSettingDialog") {
    override fun getBindingInflater(): (LayoutInflater) -> DialogWordStudySettingBinding =
        DialogWordStudySettingBinding::inflate

    override fun bindingView() {
        // Both states are applied before the listeners below are attached, so restoring them does
        // not fire the callbacks or rewrite WordConfig.
        binding.pinyinSb.isChecked = WordConfig.wordStudysPinyinShow
        binding.autoPlaySb.isChecked = WordConfig.autoPlayAudio

        binding.pinyinSb.setOnCheckedChangeListener { _, isChecked ->
            pinYinChecked(isChecked)
            WordConfig.wordStudysPinyinShow = isChecked
        }

        binding.autoPlaySb.setOnCheckedChangeListener { _, isChecked ->
            autoPlayChecked(isChecked)
            WordConfig.autoPlayAudio = isChecked
        }

        binding.closeIv.setDebouncingClick {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Replaces the default height because isUseDefaultHeight returns false.
     */
    override fun provideWindowHeight(): Int {
        return dpToPx(256)
    }

    override fun isUseDefaultHeight(): Boolean = false
}
