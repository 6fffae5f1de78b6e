/*
 * Binds one promoted HSK child course into a row at construction. setView puts title in
 * R.id.tv_desc and always loads coverImg into R.id.iv_pic, with no bundled-image branch.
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

class HskPromoteCourseChildItemViewHolder(
    private val mContext: Context,
    private val holder: BaseViewHolder,
    private val item: CourseModule485
) {

    init {
        setView()
    }

    /**
     * Loading uses the image view's own context, the shared loading and error drawables, and
     * center cropping.
     */
    private fun loadImage(url: String?, imageView: ImageView) {
        ImageLoader.with(imageView.context)
            .placeholder(UxResources.loadingPlaceholderDrawable)
            .error(UxResources.errorImageDrawable)
            .load(url)
            .scaleType(ScaleType.CENTER_CROP)
            .into(imageView)
    }

    private fun setView() {
        holder.setText(R.id.tv_desc, item.title)
        loadImage(item.coverImg, holder.getView(R.id.iv_pic))
    }
}
