/*
 * Bottom-sheet dialog that collects a lesson rating, an optional preset tag and free text, then
 * passes them to a callback. The rating bar drives the dialog: it enables submit, reveals the
 * input group and switches the two tag labels between a low set (up to 3) and a high set (above
 * 3). Tapping a tag stores a code from 1 to 4 in selectedOption, and which code it stores depends
 * on the current rating band. Submitting calls onSubmitListener inside the view lifecycle scope.
 * When autoDismiss is set, it also shows the state group and closes the dialog one second later.
 */
package com.cyvarix.taoliapp.widget

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.WidgetDialogLessonAppraiseBinding
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import ui.view.ext.setOnSafeClickListener
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingBottomDialogFragment
import rating.RatingText
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LessonAppraiseDialog @JvmOverloads constructor(
    private val autoDismiss: Boolean = false,
    var onSubmitListener: ((Float, Int, String) -> Unit)? = null
) : ViewBindingBottomDialogFragment<WidgetDialogLessonAppraiseBinding>("LessonAppraiseDialog") {

    /**
     * 0 means no tag is chosen, 1 and 2 are the low-band tags and 3 and 4 are the high-band tags;
     * the listener receives this value unchanged.
     */
    private var selectedOption: Int = 0
    /**
     * -1 marks that no rating has been seen yet, so the first change never clears a tag.
     */
    private var lastRating: Float = -1f

    override fun getBindingInflater(): (LayoutInflater) -> WidgetDialogLessonAppraiseBinding {
        return WidgetDialogLessonAppraiseBinding::inflate
    }

    override fun bindingView() {
        binding.appraiseClose.setOnSafeClickListener {
            dismissAllowingStateLoss()
        }
        binding.appraiseSubmit.isEnabled = false
        binding.appraiseRatingBar.setOnRatingChangeListener { ratingBar, rating, fromUser ->
            // Clear the chosen tag when the rating crosses the 3-star boundary
            if (lastRating >= 0f && ((rating > 3f && lastRating <= 3f) || (rating <= 3f && lastRating > 3f))) {
                // For example, a move from 3 to 3.5 resets the code, because a stored 1 or 2 would
                // no longer match the labels now shown.
                selectedOption = 0
                updateTagSelection(null)
            }
            // Whichever listener fired last sets the submit state: a rating change enables it for
            // any rating above 0, while typing sets it from whether the text is blank.
            binding.appraiseSubmit.isEnabled = rating > 0f
            if (binding.appraiseInputGroup.isVisible.not()) {
                binding.appraiseInputGroup.isVisible = true
            }
            binding.appraiseRatingText.text = RatingText.format(rating)
            if (rating > 3f) {
                binding.appraiseInputItem1.text =
                    R.string.lesson_appraise_dialog_4_to_5_input_item_1.getStringResource()
                binding.appraiseInputItem2.text =
                    R.string.lesson_appraise_dialog_4_to_5_input_item_2.getStringResource()
            } else {
                binding.appraiseInputItem1.text =
                    R.string.lesson_appraise_dialog_1_to_3_input_item_1.getStringResource()
                binding.appraiseInputItem2.text =
                    R.string.lesson_appraise_dialog_1_to_3_input_item_2.getStringResource()
            }
            lastRating = rating
        }
        binding.appraiseInputItem1.setOnSafeClickListener {
            // The rating is read at tap time, so 4 stars stores 3 and 2 stars stores 1.
            selectedOption =
                if (binding.appraiseRatingBar.rating > 3f) 3 else 1
            updateTagSelection(binding.appraiseInputItem1)
        }
        binding.appraiseInputItem2.setOnSafeClickListener {
            selectedOption =
                if (binding.appraiseRatingBar.rating > 3f) 4 else 2
            updateTagSelection(binding.appraiseInputItem2)
        }
        binding.appraiseInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // Clearing the text disables submit even when a rating is set, until the rating
                // changes again.
                binding.appraiseSubmit.isEnabled = s.isNullOrBlank().not()
            }
        })
        binding.appraiseSubmit.setOnSafeClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                if (autoDismiss) {
                    binding.appraiseStateGroup.isVisible = true
                }
                // The listener receives the raw rating, the tag code (0 if no tag was chosen) and
                // the text, which may be empty.
                onSubmitListener?.invoke(
                    binding.appraiseRatingBar.rating,
                    selectedOption,
                    binding.appraiseInput.text.toString(),
                )
                if (autoDismiss) {
                    // The pause keeps the state group visible before the dialog closes; the
                    // coroutine is cancelled if the view is destroyed first.
                    delay(1000L)
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    private fun updateTagSelection(selected: TextView?) {
        // Passing null deselects both tags.
        binding.appraiseInputItem1.isSelected = selected == binding.appraiseInputItem1
        binding.appraiseInputItem2.isSelected = selected == binding.appraiseInputItem2
    }

    /**
     * Shows the state group and closes the dialog one second later from the view lifecycle scope,
     * so it must be called while the dialog's view exists.
     */
    fun showFeedbackResult(success: Boolean) {
        binding.appraiseStateGroup.isVisible = true
        viewLifecycleOwner.lifecycleScope.launch {
            delay(1000L)
            dismissAllowingStateLoss()
        }
    }

}
