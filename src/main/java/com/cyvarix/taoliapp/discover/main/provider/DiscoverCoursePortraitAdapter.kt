/*
 * Shows one micro lesson card for the portrait row. It inflates the card through view binding and
 * fills in the cover, the title and a line with the view count.
 */
package com.cyvarix.taoliapp.discover.main.provider

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.DiscoverItemCoursePortraitContentBinding
import com.cyvarix.taoliapp.feat.domain.entity.MicroLessonEntity
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import image.ImageLoader

class DiscoverCoursePortraitAdapter :
    ViewBindingQuickAdapter<DiscoverItemCoursePortraitContentBinding, MicroLessonEntity>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> DiscoverItemCoursePortraitContentBinding =
        DiscoverItemCoursePortraitContentBinding::inflate

    override fun convert(
        holder: ViewBindingViewHolder<DiscoverItemCoursePortraitContentBinding>,
        item: MicroLessonEntity
    ) {
        holder.binding.apply {
            ImageLoader.with(context).load(item.coverUrl).into(cover)
            title.text = item.title

            // The click count is turned into text first and then placed into the
            // discover_course_view_count format string. The string resource supplies the wording
            // around the number.
            count.text = getFormattedString(R.string.discover_course_view_count, item.clickCount.toString())
        }
    }
}
