/*
 * Shows a row of course groups in which one entry at a time is marked selected through each
 * entity's isSelected flag. A click clears the old entry's flag, flips the clicked one and
 * refreshes both rows. Binding a selected row reports the previous and new positions to
 * selectionListener, then records the new position in selectedPosition.
 */
package com.cyvarix.taoliapp.course.main.provider

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.CourseGroupEntity
import com.cyvarix.taoliapp.fx.common.util.LogHelper

/**
 * Registers itself as its own click listener, so onItemClick below handles every row tap.
 */
internal class CompositeLevelAdapter :
    BaseQuickAdapter<CourseGroupEntity, BaseViewHolder>(R.layout.course_main_item_composite_level),
    OnItemClickListener {

    /**
     * Starts at 0 before any row is bound; the getOrNull calls below cope when it points past the
     * data, such as on an empty list.
     */
    var selectedPosition = 0
    /**
     * Called from convert, not from the click, so it fires whenever a selected row is bound,
     * including later rebinds of that same row.
     */
    var selectionListener: ((lastPosition: Int, currentPosition: Int) -> Unit)? =
        null

    init {
        setOnItemClickListener(this)
    }


    override fun convert(holder: BaseViewHolder, item: CourseGroupEntity) {
        holder.setText(R.id.tvCategoryName, item.nameCompat)
        LogHelper.logDebug(
            "convert: position=${holder.bindingAdapterPosition}, isSelected=${item.isSelected}",
            "CompositeCourseProvider"
        )
        val textView = holder.getView<TextView>(R.id.tvCategoryName)
        // The selected state on the text view lets its layout show the highlighted look for the
        // chosen group.
        textView.isSelected = item.isSelected
        if (item.isSelected) {
            selectionListener?.invoke(selectedPosition, holder.bindingAdapterPosition)
            selectedPosition = holder.bindingAdapterPosition
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, selection: Int) {
        LogHelper.logDebug(
            "setOnItemClick: selection=$selection, lastSelection=$selectedPosition",
            "CompositeCourseProvider"
        )
        // Tapping the row that is already selected does nothing, so it cannot be deselected this
        // way.
        if (selectedPosition == selection) {
            return
        }
        // Example: with row 2 selected, tapping row 4 clears and refreshes row 2, flips and
        // refreshes row 4, then stores 4.
        data.getOrNull(selectedPosition)?.let {
            it.isSelected = false
            // selection changed, refresh the old one
            notifyItemChanged(selectedPosition)
        }
        data.getOrNull(selection)?.let {
            it.isSelected = !it.isSelected
            // selection changed, refresh the new one
            notifyItemChanged(selection)
        }
        // Set after both refreshes are queued, so the next tap compares against the new row.
        selectedPosition = selection
    }
}
