/*
 * Collects one or more lesson-feedback codes from 1 to 7 and reports them through callback. Each
 * option tap toggles its code in selectedOptions, and toggleOption then syncs all seven views and
 * the submit button. Submit shows the feedback group, sets submitted, passes the codes and
 * dismisses after one second; onDisappear reads the same two fields.
 */
package com.cyvarix.taoliapp.widget

import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.cyvarix.taoliapp.databinding.WidgetDialogLessonFeedbackBinding
import ui.view.ext.setOnSafeClickListener
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingBottomDialogFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LessonFeedbackDialog(
    private val callback: (options: List<Int>) -> Unit
) : ViewBindingBottomDialogFragment<WidgetDialogLessonFeedbackBinding>(
    "LessonFeedbackDialog"
) {

    /**
     * Keeps codes in tap order and holds each at most once, so tapping 3 then 1 reports [3, 1].
     */
    private val selectedOptions: MutableList<Int> = arrayListOf()

    /**
     * If options are selected but never submitted, closing invokes no callback at all.
     */
    private var submitted = false

    init {
        // Closing without any selection reports -1
        onDisappear = {
            if (!submitted && selectedOptions.isEmpty()) {
                callback(listOf(-1))
            }
        }
    }

    /**
     * Tapping 2, then 5, then 2 leaves [5].
     */
    private fun toggleOption(option: Int) {
        if (selectedOptions.contains(option)) {
            selectedOptions.remove(option)
        } else {
            selectedOptions.add(option)
        }
        // Selection state is recomputed for every option from the list, not only for the tapped
        // one.
        binding.optHard.isSelected = selectedOptions.contains(1)
        binding.optEasy.isSelected = selectedOptions.contains(2)
        binding.optBoring.isSelected = selectedOptions.contains(3)
        binding.optUseless.isSelected = selectedOptions.contains(4)
        binding.optDislike.isSelected = selectedOptions.contains(5)
        binding.optBusy.isSelected = selectedOptions.contains(6)
        binding.optOther.isSelected = selectedOptions.contains(7)
        // Removing the last selected code disables submit again.
        binding.submit.isEnabled = selectedOptions.isNotEmpty()
    }

    override fun bindingView() {
        binding.optHard.setOnSafeClickListener {
            toggleOption(1)
        }

        binding.optEasy.setOnSafeClickListener {
            toggleOption(2)
        }

        binding.optBoring.setOnSafeClickListener {
            toggleOption(3)
        }

        binding.optUseless.setOnSafeClickListener {
            toggleOption(4)
        }

        binding.optDislike.setOnSafeClickListener {
            toggleOption(5)
        }

        binding.optBusy.setOnSafeClickListener {
            toggleOption(6)
        }

        binding.optOther.setOnSafeClickListener {
            toggleOption(7)
        }

        binding.submit.setOnSafeClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                binding.feedbackStateGroup.isVisible = true
                // Passes a copy of the list and marks the dialog as submitted, so a submit never
                // also reports -1.
                submitted = true
                callback(selectedOptions.toList())
                // Keeps the feedback group visible before closing; the coroutine is tied to the
                // view lifecycle, so it stops if the view is destroyed first.
                delay(1000)
                dismissAllowingStateLoss()
            }
        }

        // Starts disabled because the list starts empty.
        binding.submit.isEnabled = false
    }

    override fun getBindingInflater(): (LayoutInflater) -> WidgetDialogLessonFeedbackBinding {
        return WidgetDialogLessonFeedbackBinding::inflate
    }
}
