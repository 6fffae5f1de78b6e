/*
 * Binds course groups into fixed-width column cells, each showing the group's cover image and
 * name.
 */
package com.cyvarix.taoliapp.course.main.adapter

import android.widget.ImageView
import androidx.core.view.updateLayoutParams
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.CourseGroupEntity
import image.ImageLoader

class ColumnCourseAdapter : BaseQuickAdapter<CourseGroupEntity, BaseViewHolder>(
    R.layout.course_main_header_item_column
) {

    /**
     * Each item takes one fifth of the value returned by ScreenUtils.getScreenWidth(), so five items fill that width.
     */
    private val itemWidth = ScreenUtils.getScreenWidth() / 5

    /**
     * Width is set on every bind, so recycled cells keep the same fixed width, for example 216 px
     * each on a 1080 px wide screen; itemWidth is computed once, when the adapter is created.
     */
    override fun convert(holder: BaseViewHolder, item: CourseGroupEntity) {
        holder.itemView.updateLayoutParams {
            width = itemWidth
        }

        val imageView = holder.getView<ImageView>(R.id.ivCourseBg)
        ImageLoader
            .with(imageView)
            .load(item.coverUrl)
            .into(imageView)

        holder.setText(R.id.tvName, item.nameCompat)
    }

}
