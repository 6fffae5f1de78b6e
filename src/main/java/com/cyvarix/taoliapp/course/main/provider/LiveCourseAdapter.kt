/*
 * Lists live courses, showing each one's cover, name, description, price and click count, and can
 * cap the list at five rows until it is expanded. The showAllItems flag drives the item count, and
 * turning it on refreshes the whole list.
 */
package com.cyvarix.taoliapp.course.main.provider

import android.annotation.SuppressLint
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.CourseMetaEntity
import image.ImageLoader
import kotlin.math.min

internal class LiveCourseAdapter :
    BaseQuickAdapter<CourseMetaEntity, BaseViewHolder>(R.layout.course_main_item_live) {

    // collapsed lists show at most five courses
    override fun getDefItemCount(): Int {
        val dataSize = data.size
        // Example: with 8 courses the list shows 5 while collapsed and all 8 once showAllItems is
        // true.
        return if (showAllItems) dataSize else min(dataSize, 5)
    }

    /**
     * Only switching to true forces a refresh; switching to false changes the count only at the
     * next refresh, such as the one setList makes.
     */
    var showAllItems = false
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            if (value) {
                notifyDataSetChanged()
            }
        }

    override fun convert(holder: BaseViewHolder, item: CourseMetaEntity) {
        ImageLoader.with(holder.getView(R.id.ivLogo)).load(item.portraitCoverUrl)
            .into(holder.getView<ImageView>(R.id.ivLogo))
        holder.setText(R.id.tvName, item.nameCompat)
        holder.setText(R.id.tvDesc, item.desc)
        // The price is shown with a fixed dollar sign and a space before the number.
        holder.setText(R.id.tvPrice, "$ ${item.priceNum}")
        holder.setText(R.id.tvCount, item.clickCount)
    }
}
