/*
 * Shows a bottom-sheet dialog listing two voice choices, AI sound and real sound, with the current
 * one highlighted. The starting choice comes from StudyPrefs.voiceTypeAtStudyWord. Tapping a row
 * or Confirm sends the chosen index to the activity-scoped WordStudyViewModel as StudyIntent.Jump
 * and closes the dialog. Cancel closes it without sending anything.
 */
package com.cyvarix.taoliapp.wordbook.study.setting

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.WordbookDialogSetVoiceBinding
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.setDebouncedClick
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingBottomDialogFragment
import com.cyvarix.taoliapp.wordbook.study.StudyIntent
import com.cyvarix.taoliapp.wordbook.study.WordStudyViewModel
import app.prefs.StudyPrefs

@SuppressLint("NotifyDataSetChanged")
class WordStudyVoiceSettingDialog : ViewBindingBottomDialogFragment<WordbookDialogSetVoiceBinding>(
    "WordStudyVoiceSettingDialog"
) {

    /**
     * Never reassigned here, so isUseDefaultHeight always returns false.
     */
    private var useDefaultHeight = false

    /**
     * Activity-scoped, so the intent reaches the same view model instance the study screen uses.
     */
    private val viewModel by activityViewModels<WordStudyViewModel>()

    /**
     * Row index in the adapter's list: 0 is AI sound and 1 is real sound.
     */
    private var selectedType = StudyPrefs.voiceTypeAtStudyWord

    private val typeAdapter by lazy {
        WordStudyVoiceTypeAdapter().apply {
            setOnItemClickListener { _, _, position ->
                if (position != selectedType) {
                    selectedType = position
                    // Rebinds every row so both the old and the new selection get new colors from
                    // getItemColor.
                    notifyDataSetChanged()
                }
                submitAndDismiss()
            }
        }
    }

    override fun getBindingInflater(): (LayoutInflater) -> WordbookDialogSetVoiceBinding {
        return WordbookDialogSetVoiceBinding::inflate
    }

    override fun bindingView() {
        binding.tvCancel.setDebouncedClick {
            dismissAllowingStateLoss()
        }
        binding.tvConfirm.setDebouncedClick {
            submitAndDismiss()
        }

        binding.rvList.run {
            layoutManager = LinearLayoutManager(context)
            adapter = typeAdapter
        }
    }


    private fun submitAndDismiss() {
        // The choice is sent as a row index, so tapping the second row sends Jump(1).
        viewModel.process(StudyIntent.Jump(selectedType))
        dismissAllowingStateLoss()
    }

    override fun isUseDefaultHeight(): Boolean {
        return useDefaultHeight
    }

    override fun provideWindowHeight(): Int {
        return 256.dpToPx
    }

    private inner class WordStudyVoiceTypeAdapter : BaseQuickAdapter<String,BaseViewHolder>(
        R.layout.wordbook_item_set_voice,
        mutableListOf(R.string.wordbook_ai_sound.getStringResource(), R.string.wordbook_real_sound.getStringResource())
    ){
        override fun convert(holder: BaseViewHolder, item: String) {
            // The color depends on whether this row's position equals selectedType.
            holder.setText(R.id.tv_voice_type, item).setTextColor(R.id.tv_voice_type, getItemColor(holder.bindingAdapterPosition))
        }

        // 根据状态返回文本颜色
        private fun getItemColor(position: Int): Int {
            return if (position == selectedType) Color.parseColor("#1A1A32") else Color.parseColor("#6C727F")
        }
    }
}
