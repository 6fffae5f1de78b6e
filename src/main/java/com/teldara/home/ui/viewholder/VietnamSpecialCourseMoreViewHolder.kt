/*
 * Binds a course card that shows only the course's cover image, center-cropped into iv_pic.
 */
package com.teldara.home.ui.viewholder

import android.content.Context
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.fx.imageloader.ScaleType
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.teldara.home.R
import com.teldara.home.bean.CourseModule485
import image.ImageLoader

class VietnamSpecialCourseMoreViewHolder(
    private val mContext: Context,
    private val holder: BaseViewHolder,
    private val item: CourseModule485
) {

    init {
        setView()
    }

    /**
     * Loads the URL with a placeholder while loading and an error drawable on failure. CENTER_CROP
     * fills the view while keeping the aspect ratio and trims whatever overflows.
     */
    private fun loadImage(imageUrl: String?, imageView: ImageView) {
        with(imageView.context) {
            ImageLoader.with(this)
                .placeholder(UxResources.loadingPlaceholderDrawable)
                .error(UxResources.errorImageDrawable)
                .load(imageUrl)
                .scaleType(ScaleType.CENTER_CROP)
                .into(imageView)
        }
    }

    private fun setView() {
        loadImage(item.coverImg, holder.getView(R.id.iv_pic))
    }

}
