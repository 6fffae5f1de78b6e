/*
 * Lists micro courses, showing each one's cover, name, up to two tags, price and a purchased
 * badge, capped at five rows until expanded. Turning on showAllItems switches the count to the
 * full list and refreshes it.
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

internal class MicroCourseAdapter :
    BaseQuickAdapter<CourseMetaEntity, BaseViewHolder>(R.layout.course_main_item_micro) {

    // collapsed lists show at most five courses
    override fun getDefItemCount(): Int {
        val dataSize = data.size
        // Example: 3 courses show 3 either way; 9 show 5 until showAllItems is true.
        return if (showAllItems) dataSize else min(dataSize, 5)
    }

    /**
     * Only switching to true forces a refresh; a false value takes effect at the next refresh,
     * such as the one setList makes.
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
        val logoView = holder.getView<ImageView>(R.id.ivLogo)
        ImageLoader.with(logoView).load(item.portraitCoverUrl)
            .into(logoView)
        holder.setText(R.id.tvName, item.nameCompat)
        // The tags come from the first two labels; a missing label hides its tag view, so 1 label
        // shows tvTag1 and hides tvTag2.
        item.labels.getOrNull(0)?.let {
            holder.setGone(R.id.tvTag1, false)
            holder.setText(R.id.tvTag1, it)
        } ?: holder.setGone(R.id.tvTag1, true)
        item.labels.getOrNull(1)?.let {
            holder.setText(R.id.tvTag2, it)
            holder.setGone(R.id.tvTag2, false)
        } ?: holder.setGone(R.id.tvTag2, true)
        holder.setText(R.id.tvPrice, "$ ${item.priceNum}")
        // The badge is visible only for courses in the purchased state.
        holder.setGone(R.id.tvBuyStatus, !item.isPurchasedState)
    }


}
