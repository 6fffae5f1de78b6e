/*
 * Shows a bottom sheet with pinyin and translation switches for word cards. Each switch change is
 * sent as an event to the activity-scoped WordTableViewModel, which writes the value to StudyPrefs
 * and updates its state.
 */
package com.cyvarix.taoliapp.wordbook.table

import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import app.prefs.StudyPrefs
import com.cyvarix.taoliapp.databinding.DialogMoreSettingWordBinding
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.setOnDebouncedClickListener
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingBottomDialogFragment

class WordTableMoreBottomDialog : ViewBindingBottomDialogFragment<DialogMoreSettingWordBinding>(TAG) {
    /**
     * Scoped to the host activity, so switch changes here reach the same state the table screen
     * observes.
     */
    private val viewModel: WordTableViewModel by activityViewModels()

    var useDefaultHeight: Boolean = false
    override fun isUseDefaultHeight(): Boolean {
        return useDefaultHeight
    }

    override fun getBindingInflater(): (LayoutInflater) -> DialogMoreSettingWordBinding =
        DialogMoreSettingWordBinding::inflate

    override fun bindingView() {
        binding.apply {
            sbTranslation.setOnCheckedChangeListener{ _, isChecked ->
                viewModel.process(WordTableEvent.ShowTranslationEvent(isChecked))
            }
            sbPinyin.setOnCheckedChangeListener{ _, isChecked ->
                viewModel.process(WordTableEvent.ShowPinyinEvent(isChecked))
            }
            // Restores the switch positions from the same StudyPrefs values that the view model
            // writes.
            sbTranslation.setCheckedNoEvent(StudyPrefs.isShowTranslationAtWordCard)
            sbPinyin.setCheckedNoEvent(StudyPrefs.isShowPinyinAtWordCard)

            ivClose.setOnDebouncedClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Fixed sheet height of 256 dp, converted to pixels.
     */
    override fun provideWindowHeight(): Int {
        return 256.dpToPx
    }

    companion object {
        const val TAG = "WordTableMoreDialog"
    }
}
