/*
 * Binds one writing-course card: its title, a background picked by list position, and a cover
 * image loaded from the course's URL.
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

class StartHomeWriteCourseChildItemViewHolder(
    private val mContext: Context,
    private val holder: BaseViewHolder,
    private val item: CourseModule485
) {
    init {
        setView()
    }

    /**
     * Shows the placeholder drawable while the image loads and the error drawable if loading
     * fails.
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
        holder.setText(R.id.tv_write_name, item.title)

        // bindingAdapterPosition is zero-based, so position 2 gives rid 3 and "bg_write_course_3".
        // Positions past 3, or NO_POSITION (-1, giving 0), fall back to the first background.
        val rid = 1 + holder.bindingAdapterPosition
        if (rid in 1..4) {
            holder.setImageResource(R.id.iv_write_bg, ResourceUtils.getDrawableIdByName("bg_write_course_${rid}"))
        } else {
            holder.setImageResource(R.id.iv_write_bg, ResourceUtils.getDrawableIdByName("bg_write_course_1"))
        }
        loadImage(item.coverImg, holder.getView(R.id.iv_write_pic))
    }
}
