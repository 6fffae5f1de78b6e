/*
 * Binds the course column icons. Each bind sizes the column container from the screen width and
 * the adapter's current item count. It then loads the group's cover into the icon and shows its
 * nameCompat text.
 */
package com.cyvarix.taoliapp.discover.provider

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import com.blankj.utilcode.util.ScreenUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.DiscoverItemCourseColumnSubBinding
import com.cyvarix.taoliapp.feat.domain.entity.CourseGroupEntity
import com.cyvarix.taoliapp.fx.common.util.dp
import com.cyvarix.taoliapp.fx.imageloader.ImageLoader
import com.cyvarix.taoliapp.util.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.util.ViewBindingViewHolder

class CourseColumnAdapter :
    ViewBindingQuickAdapter<DiscoverItemCourseColumnSubBinding, CourseGroupEntity>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> DiscoverItemCourseColumnSubBinding =
        DiscoverItemCourseColumnSubBinding::inflate

    override fun convert(
        holder: ViewBindingViewHolder<DiscoverItemCourseColumnSubBinding>,
        item: CourseGroupEntity
    ) {
        val drawerContentWidth = ScreenUtils.getScreenWidth() - 16.dp
        // Four items or fewer split the width into four equal columns, while more items divide by
        // 4.5 so four and a half columns fit across. Example: with 1032 left, four items give 258
        // each, while six give 1032 / 4.5 = 229.3, truncated to 229.
        val width = (drawerContentWidth / if (data.size <= 4) 4f else 4.5f).toInt()

        // 调整每个item的尺寸
        holder.getView<LinearLayout>(R.id.columnContainer).run {
            if (layoutParams.width != width) {
                layoutParams.width = width
            }
        }

        // 加载图片
        ImageLoader.with(context).load(item.coverUrl).into(holder.binding.columnIcon)

        holder.binding.columnName.text = item.nameCompat
    }

}
