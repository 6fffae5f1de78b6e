/*
 * Binds courses into the inner horizontal cards of a composite page, showing the cover, name,
 * price and up to two labels.
 */
package com.cyvarix.taoliapp.course.main.provider

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.CourseMetaEntity
import image.ImageLoader

class CompositeCourseAdapter : BaseQuickAdapter<CourseMetaEntity, BaseViewHolder>(
    R.layout.course_main_item_composite_pager_item
) {
    override fun convert(holder: BaseViewHolder, item: CourseMetaEntity) {
        val logo = holder.getView<ImageView>(R.id.ivLogo)
        ImageLoader.with(logo).load(item.coverUrl).into(logo)
        holder.setText(R.id.tvName, item.nameCompat)
        // The price is shown as "$ " followed by priceNum, so a priceNum of 10 shows "$ 10".
        holder.setText(R.id.tvPrice, "$ " + item.priceNum)

        // Each tag view is shown only when labels has an entry at its index, so an item with one
        // label hides tvTag2, and labels past the second are never shown.
        val labelOrNull1 = item.labels.getOrNull(0)
        if (labelOrNull1 != null) {
            holder.setVisible(R.id.tvTag1, true)
            holder.setText(R.id.tvTag1, labelOrNull1) ?: holder.setVisible(R.id.tvTag1, false)
        } else {
            holder.setVisible(R.id.tvTag1, false)
        }

        val labelOrNull2 = item.labels.getOrNull(1)
        if (labelOrNull2 != null) {
            holder.setText(R.id.tvTag2, labelOrNull2)
            holder.setVisible(R.id.tvTag2, true) ?: holder.setVisible(R.id.tvTag2, false)
        } else {
            holder.setVisible(R.id.tvTag2, false)
        }
    }
}
