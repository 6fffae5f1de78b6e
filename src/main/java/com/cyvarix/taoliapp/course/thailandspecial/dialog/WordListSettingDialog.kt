/*
 * Bottom sheet with two switches that toggle pinyin and explanation display in a word list. Both
 * switches start from the values in WordConfig. Each change is applied to the given adapter, if
 * there is one, and written back to WordConfig, so the choice persists.
 */
package com.cyvarix.taoliapp.course.thailandspecial.dialog

import android.view.LayoutInflater
import com.cyvarix.taoliapp.course.thailandspecial.adapter.WordListAdapter
import com.cyvarix.taoliapp.course.thailandspecial.cache.WordConfig
import com.cyvarix.taoliapp.databinding.DialogWordListSettingBinding
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClicks
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingBottomDialogFragment

class WordListSettingDialog(val wordListAdapter: WordListAdapter? = null) :
    ViewBindingBottomDialogFragment<DialogWordListSettingBinding>("WordListSettingDialog") {

    override fun bindingView() {

        // Checked states are set before the listeners below are attached, so restoring them does
        // not call the adapter or rewrite WordConfig.
        binding.pinyinSb.isChecked = WordConfig.wordListPinyinShow

        binding.explainSb.isChecked = WordConfig.wordListExplainShow

        binding.closeIv.setDebouncingClicks {
            dismissAllowingStateLoss()
        }

        binding.pinyinSb.setOnCheckedChangeListener { buttonView, isChecked ->
            wordListAdapter?.showPinyin(isChecked)
            WordConfig.wordListPinyinShow = isChecked
        }

        binding.explainSb.setOnCheckedChangeListener { buttonView, isChecked ->
            wordListAdapter?.showExplain(isChecked)
            WordConfig.wordListExplainShow = isChecked
        }
    }

    override fun getBindingInflater(): (LayoutInflater) -> DialogWordListSettingBinding = DialogWordListSettingBinding::inflate

    override fun isUseDefaultHeight() = isUseDefaultHeight

    /**
     * Fixed sheet height of 256 dp.
     */
    override fun provideWindowHeight() = dpToPx(256)

    /**
     * Never reassigned in the shown code, so isUseDefaultHeight() always returns false.
     */
    private var isUseDefaultHeight = false
}
