/*
 * Binds recommended courses into cells that show the cover image, the name and a flag label.
 */
package com.cyvarix.taoliapp.course.main.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.CourseMetaEntity
import image.ImageLoader

class RecommendCourseAdapter : BaseQuickAdapter<CourseMetaEntity, BaseViewHolder>(
    R.layout.course_main_header_item_rcmd
) {
    override fun convert(holder: BaseViewHolder, item: CourseMetaEntity) {
        val imageView = holder.getView<ImageView>(R.id.ivCourseBg)
        ImageLoader
            .with(imageView)
            .load(item.coverUrl)
            .into(imageView)

        holder.setText(R.id.tvName, item.nameCompat)
        // The flag label is hidden for courses whose isLiveCatType is true and shown for all
        // others.
        holder.setGone(R.id.tvFlag, item.isLiveCatType)
    }
}
