/*
 * Binds a writing-course card with no title: a background chosen by list position and a cover
 * image loaded from the course URL.
 */
package com.teldara.home.ui.viewholder

import android.content.Context
import android.widget.ImageView
import com.blankj.utilcode.util.ResourceUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.teldara.home.R
import com.teldara.home.bean.CourseModule485
import image.ImageLoader

class StartHomeWriteCourseChildMoreItemViewHolder(
    private val mContext: Context,
    private val holder: BaseViewHolder,
    private val item: CourseModule485
) {
    init {
        setView()
    }

    /**
     * Shows the placeholder while loading and the error drawable on failure.
     */
    private fun loadImage(imageUrl: String?, imageView: ImageView) {
        with(imageView.context) {
            ImageLoader.with(this)
                .placeholder(UxResources.loadingPlaceholderDrawable)
                .error(UxResources.errorImageDrawable)
                .load(imageUrl)
                .into(imageView)
        }
    }

    private fun setView() {

        // The zero-based position plus one picks bg_write_course_1 to _4 for the first four items;
        // for example, position 0 gives "bg_write_course_1". Any other position, including
        // NO_POSITION (-1), reuses the first background.
        val rid = 1 + holder.bindingAdapterPosition
        if (rid in 1..4) {
            holder.setImageResource(R.id.iv_write_more_bg, ResourceUtils.getDrawableIdByName("bg_write_course_${rid}"))
        } else {
            holder.setImageResource(R.id.iv_write_more_bg, ResourceUtils.getDrawableIdByName("bg_write_course_1"))
        }

        loadImage(item.coverImg, holder.getView(R.id.iv_write_more_pic))
    }
}
