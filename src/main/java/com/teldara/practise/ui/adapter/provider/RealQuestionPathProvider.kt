/*
 * Binds one practice-part row of a multi-type list: convert styles the row's background and
 * divider from the path's type, then fills the title, done/total count, progress bar and accuracy
 * text from its part. The click listener is attached only once, when a holder is created, so
 * convert records each bound item by layout position in a sparse array. When the row is tapped,
 * the listener looks up the item at the holder's current position and passes the view, position
 * and item to the constructor callback.
 */
package com.teldara.practise.ui.adapter.provider

import android.util.SparseArray
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.ContentLoadingProgressBar
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.fx.common.util.setOnDebouncedClickListener
import com.teldara.practise.R
import com.teldara.practise.ui.adapter.model.RealQuestionPath
import com.teldara.practise.util.LocalizedUtils
import java.math.RoundingMode
import java.text.DecimalFormat
import app.strings.ResourceStrings

/**
 * The callback receives the clicked row view, its layout position and the item last bound at that
 * position.
 */
class RealQuestionPathProvider(private val innerPathClickListener: (View, Int, RealQuestionPath) -> Unit) :
    BaseItemProvider<Any>() {

    /**
     * A multi-type adapter sends items with this view type to this provider.
     */
    override val itemViewType: Int = 1005
    override val layoutId: Int = R.layout.practice_item_real_question_path
    /**
     * Formats the accuracy percentage with exactly one decimal and rounds halves up, so 85.67
     * becomes 85.7 and 12 becomes 12.0.
     */
    private val decimalFormat = DecimalFormat("0.0").apply {
        roundingMode = RoundingMode.HALF_UP
    }
    /**
     * Maps a layout position to the last item bound there; put overwrites on rebind, so each
     * position holds only its latest item.
     */
    private val pathSparseArray = SparseArray<RealQuestionPath>()

    // Background shape and divider visibility depend on the path's type
    private fun updatePathType(holder: BaseViewHolder, path: RealQuestionPath) {
        val context = holder.itemView.context
        // Every branch sets both the background and the divider, so a recycled holder never keeps
        // styling from its previous item; 1 rounds only the top corners, 3 only the bottom and 4
        // all corners, and only 1 and 2 show the divider.
        when (path.type) {
            1 -> {
                holder.getView<View>(R.id.pathRootCl).background =
                    ContextCompat.getDrawable(context, R.drawable.bg_white_corners_top_12)

                holder.getView<View>(R.id.splitLineView).visibility = View.VISIBLE
            }

            2 -> {
                holder.getView<View>(R.id.pathRootCl)
                    .setBackgroundColor(ContextCompat.getColor(context, R.color.white))

                holder.getView<View>(R.id.splitLineView).visibility = View.VISIBLE
            }

            3 -> {
                holder.getView<View>(R.id.pathRootCl).background =
                    ContextCompat.getDrawable(context, R.drawable.bg_white_corners_bottom_12)

                holder.getView<View>(R.id.splitLineView).visibility = View.INVISIBLE
            }

            4 -> {
                holder.getView<View>(R.id.pathRootCl).background =
                    ContextCompat.getDrawable(context, R.drawable.bg_white_corner_12)

                holder.getView<View>(R.id.splitLineView).visibility = View.INVISIBLE
            }

            else -> {
                holder.getView<View>(R.id.pathRootCl)
                    .setBackgroundColor(ContextCompat.getColor(context, R.color.white))

                holder.getView<View>(R.id.splitLineView).visibility = View.INVISIBLE
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: Any) {
        if (item is RealQuestionPath) {
            // Recorded so the click listener set in onViewHolderCreated, which holds no item of
            // its own, can find this item by position.
            pathSparseArray.put(helper.layoutPosition, item)
            updatePathType(helper, item)

            val number = item.index
            val part = item.part
            if (part != null) {
                val name = part.name

                // The displayed number is one-based and never below zero: index 0 shows 1, index 4
                // shows 5, and index -3 gives -2, which is raised to 0.
                val partDesc = ResourceStrings.getStringFormat(
                    R.string.practise_part_certain_tips,
                    LocalizedUtils.getLocalizedNum((number + 1).coerceAtLeast(0))
                )

                helper.setText(R.id.titleTv, "$partDesc：$name")

                // Missing counts are read as zero, so a part with no totals shows 0/0.
                val total = part.totalQuantity ?: 0
                val done = part.completedCount ?: 0
                helper.setText(R.id.valueTv, "$done/$total")

                // Checking total first keeps the division from running on zero; otherwise the bar
                // shows the truncated percent done, capped at 100, so 7 of 20 gives 35.
                if (total > 0) {
                    helper.getView<ContentLoadingProgressBar>(R.id.bottomPb)
                        .progress = (done.toDouble() / total.toDouble() * 100).coerceAtMost(100.0).toInt()
                } else {
                    helper.getView<ContentLoadingProgressBar>(R.id.bottomPb)
                        .progress = 0
                }

                val correctRate = part.correctRate
                // correctRate is treated as a fraction, scaled to a percent and capped at 100:
                // 0.8567 gives 85.67, which the formatter shows as 85.7%, and a missing rate gives
                // 0.0%.
                val rateValue = ((correctRate?.toDouble() ?: 0.0) * 100).coerceAtMost(100.0)

                // The accuracy badge appears only when at least one question is done and the rate
                // is above zero, but its text is set either way.
                helper.setVisible(R.id.bottomRightFl, done > 0 && rateValue > 0)

                val rateDesc = ResourceStrings.getStringFormat(
                    R.string.practice_accuracy_rate, decimalFormat.format(rateValue) + "%"
                )
                helper.setText(R.id.successDescTv, rateDesc)
            }
        }
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        // The position is read when the click happens, not when the holder is created, so it
        // follows the holder as it is recycled or moved.
        viewHolder.getView<View>(R.id.pathRootCl).setOnDebouncedClickListener {
            val position = viewHolder.layoutPosition
            val item = pathSparseArray.get(viewHolder.layoutPosition)
            innerPathClickListener(it, position, item)
        }
    }
}
