/*
 * A bottom-sheet dialog collects lesson feedback and passes it to the caller's callback. It has a
 * star rating with a text label, three single-choice items, a text input and six toggleable
 * options. The mode decides whether the rating group or the option group is shown. The click,
 * rating and text listeners set up in bindingView fill the dialog's state and enable the submit
 * button. Submit reads that state when tapped, shows a state group, calls the callback, then
 * dismisses after one second.
 */
package com.cyvarix.taoliapp.course.region.lesson.feedback

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.lifecycle.lifecycleScope
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.CourseRegionLessonDialogFeedbackBinding
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.setThrottledClickListener
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingBottomDialogFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.widget.text.setDrawableStartRes
import course.RatingTextHelper

/**
 * appraiseMode picks the title and which group is visible. The callback gets the chosen item
 * index, the rating bar's current value, the input text and the toggled option list.
 */
class RegionLessonFeedbackDialog(
    private val appraiseMode: Boolean,
    // 选项, 评分, 输入反馈, 已选选项
    var callback: (Int, Float, String, List<Int>) -> Unit
) :
    ViewBindingBottomDialogFragment<CourseRegionLessonDialogFeedbackBinding>("RegionLessonFeedbackDialog") {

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
     * -1 means no input item was chosen, and it is passed to the callback unchanged if the user
     * submits without picking one.
     */
    private var selectedIndex: Int = -1
    /**
     * Stays -1 until the rating bar first reports a change; submit reads the bar itself, not this
     * field.
     */
    private var rating: Float = -1f
    /**
     * Holds option codes 1, 2, 3, 4, 6 and 7, without duplicates, in the order they were toggled
     * on; this same list object is handed to the callback.
     */
    private var selectedOptions: MutableList<Int> = mutableListOf()

    override fun bindingView() {
        binding.feedbackTitle.setText(
            if (appraiseMode)
                R.string.course_oral_feedback_title
            else
                R.string.roadmap_channel_feedback_title
        )
        binding.feedbackClose.setThrottledClickListener {
            dismissAllowingStateLoss()
        }
        // Views in the hidden group can't be tapped, so in appraise mode the options stay empty,
        // and otherwise the item index stays -1.
        binding.feedbackAppraiseGroup.visibility = if (appraiseMode) View.VISIBLE else View.GONE
        binding.feedbackOptGroup.visibility = if (appraiseMode) View.GONE else View.VISIBLE
        setupRatingBar()
        setupInputItems()
        binding.feedbackInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Text, rating and options each set the button from their own input only, so the
            // latest change decides: clearing the text disables submit even when a rating is set.
            override fun afterTextChanged(editable: Editable?) {
                binding.feedbackSubmit.isEnabled = !editable.isNullOrBlank()
            }
        })
        setupOptionViews()
        // Starts disabled until one of the text, rating or option listeners enables it.
        binding.feedbackSubmit.isEnabled = false
        binding.feedbackSubmit.setThrottledClickListener {
            // Tied to the view's lifecycle, so if the view is destroyed during the one-second
            // wait, the coroutine is cancelled before the dismiss call.
            viewLifecycleOwner.lifecycleScope.launch {
                binding.feedbackStateGroup.visibility = View.VISIBLE
                callback(
                    selectedIndex,
                    binding.feedbackRatingBar.rating,
                    binding.feedbackInput.text.toString(),
                    selectedOptions
                )
                delay(1000)
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Single choice: afterwards only the item at position index is selected, e.g. index 1 selects
     * just the second item.
     */
    private fun selectInputItem(index: Int) {
        binding.feedbackInputItem1.isSelected = index == 0
        binding.feedbackInputItem2.isSelected = index == 1
        binding.feedbackInputItem3.isSelected = index == 2
        selectedIndex = index
    }

    private fun toggleOption(index: Int) {
        if (selectedOptions.contains(index)) {
            selectedOptions.remove(index)
        } else {
            selectedOptions.add(index)
        }
        // Each option's selected state is recomputed from the list, so the views mirror it after
        // every toggle; code 5 has no view.
        binding.optHard.isSelected = selectedOptions.contains(1)
        binding.optEasy.isSelected = selectedOptions.contains(2)
        binding.optLong.isSelected = selectedOptions.contains(3)
        binding.optDislike.isSelected = selectedOptions.contains(4)
        binding.optBusy.isSelected = selectedOptions.contains(6)
        binding.optOther.isSelected = selectedOptions.contains(7)
        // Submit is enabled while at least one option is toggled on.
        binding.feedbackSubmit.isEnabled = selectedOptions.isNotEmpty()
    }

    private fun setupInputItems() {
        binding.feedbackInputItem1.also { setupInputItem(it, R.drawable.course_oral_feedback_ic_easy, 0) }
        binding.feedbackInputItem2.also { setupInputItem(it, R.drawable.course_oral_feedback_ic_suitable, 1) }
        binding.feedbackInputItem3.also { setupInputItem(it, R.drawable.course_oral_feedback_ic_hard, 2) }
    }

    private fun setupInputItem(view: TextView, @DrawableRes iconRes: Int, index: Int) {
        // Draws the icon at the start of the text, sized 32 dp by 32 dp.
        view.setDrawableStartRes(iconRes, 32.dpToPx, 32.dpToPx)
        view.setThrottledClickListener {
            selectInputItem(index)
        }
    }

    private fun setupOptionViews() {
        binding.optHard.setThrottledClickListener {
            toggleOption(1)
        }
        binding.optEasy.setThrottledClickListener {
            toggleOption(2)
        }
        binding.optLong.setThrottledClickListener {
            toggleOption(3)
        }
        binding.optDislike.setThrottledClickListener {
            toggleOption(4)
        }
        binding.optBusy.setThrottledClickListener {
            toggleOption(6)
        }
        binding.optOther.setThrottledClickListener {
            toggleOption(7)
        }
    }

    private fun setupRatingBar() {
        // A rating of 0 disables submit, and any positive value enables it; each change also
        // updates the label text.
        binding.feedbackRatingBar.setOnRatingChangeListener { _, rating, _ ->
            binding.feedbackSubmit.isEnabled = rating > 0
            binding.feedbackRatingText.setText(RatingTextHelper.getRatingText(rating))
            this.rating = rating
        }
    }

    override fun getBindingInflater(): (LayoutInflater) -> CourseRegionLessonDialogFeedbackBinding =
        FeedbackBindingInflater

    /**
     * A single stateless object serves as the inflater function the base class asks for.
     */
    private object FeedbackBindingInflater : (LayoutInflater) -> CourseRegionLessonDialogFeedbackBinding {
        override fun invoke(inflater: LayoutInflater): CourseRegionLessonDialogFeedbackBinding =
            CourseRegionLessonDialogFeedbackBinding.inflate(inflater)
    }

}
