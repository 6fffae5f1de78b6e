/*
 * Bottom-sheet dialog that collects lesson feedback in one of two modes and hands the answers to
 * its callback. In appraise mode the user picks one of three difficulty items, rates on a bar and
 * types text; otherwise the user toggles option chips. Each listener resets the submit button's
 * enabled state, and whichever fired last decides it. Submit shows the state group, calls the
 * callback, waits a second and dismisses.
 */
package com.cyvarix.taoliapp.course.oral.lesson.feedback

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.CourseOralLessonDialogFeedbackBinding
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.setDebounceClick
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingBottomDialogFragment
import course.RatingTextHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.widget.text.setDrawableStartRes

class OralLessonFeedbackDialog(
    private val isAppraiseMode: Boolean,
    var callback: (feedbackType: Int, rating: Float, feedback: String, options: List<Int>) -> Unit
) : ViewBindingBottomDialogFragment<CourseOralLessonDialogFeedbackBinding>("OralFeedbackDialog") {

    /**
     * For the fragment manager, which makes a shown dialog anew when its screen is recreated; see
     * [onCreate].
     */
    constructor() : this(false, { _, _, _, _ -> })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog made anew on recreation lost its mode and callback with the old screen, so it
        // closes instead of taking feedback that would go nowhere.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    /**
     * Difficulty item index from 0 to 2, or -1 until one is tapped, in which case -1 reaches the
     * callback.
     */
    private var selectedIndex = -1
    private var rating: Float = -1f
    /**
     * Codes of the toggled option chips, in tap order; each code appears at most once.
     */
    private var selectedOptions = mutableListOf<Int>()

    override fun getBindingInflater(): (LayoutInflater) -> CourseOralLessonDialogFeedbackBinding {
        return CourseOralLessonDialogFeedbackBinding::inflate
    }

    override fun bindingView() {
        with(binding) {
            feedbackTitle.setText(if (isAppraiseMode) R.string.course_oral_feedback_title else R.string.roadmap_channel_feedback_title)
            feedbackClose.setDebounceClick { dismissAllowingStateLoss() }
            feedbackAppraiseGroup.isVisible = isAppraiseMode
            feedbackOptGroup.isVisible = !isAppraiseMode

            setupRatingBar()
            setupInputItems()
            feedbackInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Only non-blank text enables submit, so input of just spaces disables it even if
                // a rating was set before.
                override fun afterTextChanged(s: Editable?) {
                    feedbackSubmit.isEnabled = !(s == null || s.isBlank())
                }
            })
            setupOptionClicks()

            // Stays disabled until a rating, text or option enables it.
            feedbackSubmit.isEnabled = false
            feedbackSubmit.setDebounceClick {
                // Disabled again so that further taps during the one-second wait below cannot call
                // the callback twice.
                feedbackSubmit.isEnabled = false
                // Tied to the view's lifecycle, so the delay and dismiss are dropped if the view
                // is destroyed first.
                viewLifecycleOwner.lifecycleScope.launch {
                    feedbackStateGroup.visibility = View.VISIBLE
                    // The rating is read from the bar itself at submit time; in option mode the
                    // index stays -1 because the difficulty items are hidden.
                    callback.invoke(
                        selectedIndex.toInt(),
                        feedbackRatingBar.rating,
                        feedbackInput.text.toString(),
                        selectedOptions
                    )
                    delay(1000)
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    private fun setupRatingBar() {
        with(binding) {
            // A rating above zero enables submit, a zero rating disables it, and the label text
            // follows the new value.
            feedbackRatingBar.setOnRatingChangeListener { _, rating, _ ->
                feedbackSubmit.isEnabled = rating > 0
                feedbackRatingText.setText(RatingTextHelper.getRatingText(rating))
                this@OralLessonFeedbackDialog.rating = rating
            }
        }
    }

    private fun setupInputItems() {
        with(binding) {
            setupInputItem(feedbackInputItem1, R.drawable.course_oral_feedback_ic_easy, 0)
            setupInputItem(feedbackInputItem2, R.drawable.course_oral_feedback_ic_suitable, 1)
            setupInputItem(feedbackInputItem3, R.drawable.course_oral_feedback_ic_hard, 2)
        }
    }

    /**
     * Gives the item a 32dp start icon and makes a tap select it by its index.
     */
    private fun setupInputItem(view: TextView, iconRes: Int, index: Int) {
        view.setDrawableStartRes(iconRes, dpToPx(32), dpToPx(32))
        view.setDebounceClick {
            selectInputItem(index)
        }
    }

    /**
     * Selects exactly the tapped item and clears the other two; this does not change whether
     * submit is enabled.
     */
    private fun selectInputItem(index: Int) {
        with(binding) {
            feedbackInputItem1.setSelected(index == 0)
            feedbackInputItem2.setSelected(index == 1)
            feedbackInputItem3.setSelected(index == 2)
            selectedIndex = index.toInt()
        }
    }

    /**
     * Each chip toggles a fixed code; the chips use 1 to 4, 6 and 7.
     */
    private fun setupOptionClicks() {
        with(binding) {
            optHard.setDebounceClick { toggleOption(1) }
            optEasy.setDebounceClick { toggleOption(2) }
            optLong.setDebounceClick { toggleOption(3) }
            optDislike.setDebounceClick { toggleOption(4) }
            optBusy.setDebounceClick { toggleOption(6) }
            optOther.setDebounceClick { toggleOption(7) }
        }
    }

    /**
     * Adds the code if absent or removes it if present, then re-syncs all six chips from the list.
     * For example, tapping optHard twice gives [1] then [], which disables submit again.
     */
    private fun toggleOption(option: Int) {
        with(binding) {
            if (selectedOptions.contains(option)) selectedOptions.remove(option) else selectedOptions.add(option)
            optHard.setSelected(selectedOptions.contains(1))
            optEasy.setSelected(selectedOptions.contains(2))
            optLong.setSelected(selectedOptions.contains(3))
            optDislike.setSelected(selectedOptions.contains(4))
            optBusy.setSelected(selectedOptions.contains(6))
            optOther.setSelected(selectedOptions.contains(7))
            feedbackSubmit.setEnabled(selectedOptions.isNotEmpty())
        }
    }
}
