/*
 * Binds course cards. Each bind sizes the card container so that two cards fit across the space
 * left after three 16.dp gaps. It then loads the cover image and sets the course name.
 */
package com.cyvarix.taoliapp.discover.provider

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.ScreenUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.DiscoverItemCourseSubBinding
import com.cyvarix.taoliapp.feat.domain.entity.CourseItemEntity
import com.cyvarix.taoliapp.fx.common.util.dp
import com.cyvarix.taoliapp.fx.imageloader.ImageLoader
import com.cyvarix.taoliapp.util.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.util.ViewBindingViewHolder

class CourseAdapter :
    ViewBindingQuickAdapter<DiscoverItemCourseSubBinding, CourseItemEntity>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> DiscoverItemCourseSubBinding =
        DiscoverItemCourseSubBinding::inflate

    override fun convert(
        holder: ViewBindingViewHolder<DiscoverItemCourseSubBinding>,
        item: CourseItemEntity
    ) {
        // Example: if 16.dp is 48 on a 1080-wide screen, 1080 − 144 = 936, and half of that gives
        // a card width of 468.
        val screenWidth = ScreenUtils.getScreenWidth() - 16.dp * 3
        val width = (screenWidth / 2f).toInt()

        // 调整每个item的尺寸
        holder.getView<ConstraintLayout>(R.id.courseContainer).run {
            // Comparing first leaves recycled views whose width already matches untouched.
            if (layoutParams.width != width) {
                layoutParams.width = width
            }
        }

        // 加载图片
        ImageLoader.with(context).load(item.coverUrl).into(holder.binding.cover)

        holder.binding.title.text = item.name
    }

}
