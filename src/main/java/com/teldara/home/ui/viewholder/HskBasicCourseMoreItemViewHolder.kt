/*
 * Sets only the image of an HSK basic-course row for one CourseModule485, right at construction,
 * and writes no text. setView turns the zero-based gradeSort into a one-based level and then picks
 * either a bundled icon or the remote coverImg.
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

class HskBasicCourseMoreItemViewHolder(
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
        // The null default is applied before adding 1, so a missing gradeSort shows icon 1.
        // gradeSort 5 gives 6, which is outside 1..5, so coverImg is loaded instead.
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
