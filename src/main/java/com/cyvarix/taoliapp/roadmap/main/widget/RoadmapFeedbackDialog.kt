/*
 * Bottom-sheet dialog that collects a star rating, an optional preset reason and free text, and
 * passes all three to a caller-supplied callback on submit. The rating listener shows the input
 * group, picks the description text and swaps the two preset options' labels between a 1–3 set and
 * a 4–5 set. It also clears any chosen option when the rating crosses that boundary. Tapping an
 * option stores a feeling id, and updateFeedbackResult shows a state group before dismissing the
 * dialog.
 */
package com.cyvarix.taoliapp.roadmap.main.widget

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.RoadmapDialogFeedbackBinding
import com.cyvarix.taoliapp.fx.common.util.getResStr
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingBottomDialogFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private const val TAG = "RoadmapFeedbackDialog"

class RoadmapFeedbackDialog(
    var callback: ((Float, Int, String) -> Unit)? = null
) : ViewBindingBottomDialogFragment<RoadmapDialogFeedbackBinding>(TAG) {

    /**
     * 0 means no preset option chosen; 1 or 2 are used for ratings up to 3, and 3 or 4 for ratings
     * above 3.
     */
    private var feelingId = 0
    /**
     * -1 marks that no rating has been seen yet, so the first rating change never clears the
     * selection.
     */
    private var lastRating = -1f

    override fun getBindingInflater(): (LayoutInflater) -> RoadmapDialogFeedbackBinding =
        RoadmapDialogFeedbackBinding::inflate

    override fun bindingView() {

        binding.feedbackClose.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Submit stays disabled until a rating above zero or non-blank text arrives.
        binding.feedbackSubmit.isEnabled = false
        binding.feedbackRatingBar.setOnRatingChangeListener { ratingBar, rating, fromUser ->
            // Reset the chosen item when the rating moves between the 1-3 and 4-5 groups
            if (lastRating >= 0 && ((rating > 3 && lastRating <= 3) || (rating <= 3 && lastRating > 3))) {
                feelingId = 0
                selectInputItem(null)
            }

            binding.feedbackSubmit.isEnabled = rating > 0
            binding.feedbackInputGroup.isVisible = true

            binding.feedbackRatingText.apply {
                // For example, a rating of 2.5 falls in 2.01..3.0 and shows desc_3, while 0 or 1.0
                // falls to the else branch and shows desc_1.
                text = when (rating) {
                    in 1.01f..2.0f -> getResStr(R.string.roadmap_feedback_rating_star_desc_2)
                    in 2.01f..3.0f -> getResStr(R.string.roadmap_feedback_rating_star_desc_3)
                    in 3.01f..4.0f -> getResStr(R.string.roadmap_feedback_rating_star_desc_4)
                    in 4.01f..5.0f -> getResStr(R.string.roadmap_feedback_rating_star_desc_5)
                    else -> getResStr(R.string.roadmap_feedback_rating_star_desc_1)
                }
            }

            // Exactly 3 counts as the low group, matching the > 3 checks in the option click
            // handlers.
            if (rating > 3) {
                binding.feedbackInputItem1.text =
                    getResStr(R.string.roadmap_feedback_4_to_5_input_item_1)
                binding.feedbackInputItem2.text =
                    getResStr(R.string.roadmap_feedback_4_to_5_input_item_2)
            } else {
                binding.feedbackInputItem1.text =
                    getResStr(R.string.roadmap_feedback_1_to_3_input_item_1)
                binding.feedbackInputItem2.text =
                    getResStr(R.string.roadmap_feedback_1_to_3_input_item_2)
            }

            lastRating = rating
        }
        binding.feedbackInputItem1.setOnClickListener {
            // For example, a rating of 4.5 gives id 3 and a rating of 2 gives id 1.
            feelingId = if (binding.feedbackRatingBar.rating > 3) 3 else 1
            selectInputItem(binding.feedbackInputItem1)
        }
        binding.feedbackInputItem2.setOnClickListener {
            feelingId = if (binding.feedbackRatingBar.rating > 3) 4 else 2
            selectInputItem(binding.feedbackInputItem2)
        }

        binding.feedbackInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The latest text edit sets the submit state, so clearing the text disables submit
                // even when a rating is set.
                binding.feedbackSubmit.isEnabled =
                    !(s == null || s.isBlank())
            }

        })

        // Submitting does not dismiss the dialog; it closes only through the close button or
        // updateFeedbackResult.
        binding.feedbackSubmit.setOnClickListener {
            callback?.invoke(
                binding.feedbackRatingBar.rating,
                feelingId,
                binding.feedbackInput.text.toString()
            )
        }

    }

    /**
     * Passing null deselects both options.
     */
    private fun selectInputItem(itemView: TextView?) {
        val isItem1Selected = itemView == binding.feedbackInputItem1
        val isItem2Selected = itemView == binding.feedbackInputItem2

        binding.feedbackInputItem1.isSelected = isItem1Selected
        binding.feedbackInputItem2.isSelected = isItem2Selected
    }

    /**
     * Because the delayed dismiss runs on the view lifecycle scope, it is cancelled if the view is
     * destroyed first. Calling this while no view exists throws.
     */
    fun updateFeedbackResult(success: Boolean) {
        binding.feedbackStateGroup.isVisible = true
        viewLifecycleOwner.lifecycleScope.launch {
            delay(1000)
            dismissAllowingStateLoss()
        }
    }

}
