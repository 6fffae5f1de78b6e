/*
 * Binds a course card with a center-cropped cover image and the course title.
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

class VietnamSpecialCourseViewHolder(
    private val mContext: Context,
    private val holder: BaseViewHolder,
    private val item: CourseModule485
) {

    init {
        setView()
    }

    /**
     * Shows the placeholder while loading and the error drawable on failure. CENTER_CROP scales
     * the image to fill the view, keeps the aspect ratio and trims the overflow.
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
        // toString() turns a null title into the text "null" rather than leaving the view empty.
        holder.setText(R.id.tv_name, item.title.toString())
    }

}
