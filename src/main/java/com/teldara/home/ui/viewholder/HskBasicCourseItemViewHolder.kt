/*
 * Binds an HSK basic-course row for one CourseModule485 at construction. setView writes introduce
 * into R.id.tv_desc and then chooses the image for R.id.iv_pic. Zero-based gradeSort values map to
 * bundled icons, and other values fall back to loading coverImg through loadImage.
 */
package com.teldara.home.ui.viewholder

import android.content.Context
import android.widget.ImageView
import com.blankj.utilcode.util.ResourceUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.fx.imageloader.ScaleType
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.teldara.home.R
import com.teldara.home.bean.CourseModule485
import image.ImageLoader

class HskBasicCourseItemViewHolder(
    private val mContext: Context,
    private val holder: BaseViewHolder,
    private val item: CourseModule485
) {

    init {
        setView()
    }

    private fun loadImage(url: String?, imageView: ImageView) {
        ImageLoader.with(imageView.context)
            .placeholder(UxResources.loadingPlaceholderDrawable)
            .error(UxResources.errorImageDrawable)
            .load(url)
            .scaleType(ScaleType.CENTER_CROP)
            .into(imageView)
    }

    private fun setView() {
        holder.setText(R.id.tv_desc, item.introduce)
        // gradeSort counts from 0 while the icon names count from 1. gradeSort 0 gives
        // ico_hsk_basic_course_1, gradeSort 4 gives _5, and a null gradeSort is treated as 0, so
        // it also gets icon 1. gradeSort 5 or more loads coverImg.
        val sort = (item.gradeSort ?: 0) + 1
        // Levels 1-5 use bundled icons, anything else loads the remote cover
        if (sort in 1..5) {
            val resName = "ico_hsk_basic_course_${sort}"
            val resId = ResourceUtils.getDrawableIdByName(resName)
            holder.setImageResource(R.id.iv_pic, resId)
        } else {
            loadImage(item.coverImg, holder.getView(R.id.iv_pic))
        }
    }
}
