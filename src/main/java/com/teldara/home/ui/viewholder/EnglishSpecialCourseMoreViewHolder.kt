/*
 * Binds one CourseModule485 into a list row's cover image as soon as the object is built. The init
 * block runs setView, which puts either a bundled drawable or a remote image into R.id.iv_pic. The
 * holder and item must already be set up at construction, because nothing is deferred and no other
 * state is kept.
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

/**
 * 描述：英语专题课
 */
class EnglishSpecialCourseMoreViewHolder(
    private val mContext: Context,
    private val holder: BaseViewHolder,
    private val item: CourseModule485
) {

    init {
        setView()
    }

    /**
     * Builds a request on the image view's own context with the shared loading and error
     * drawables, center-cropped into imageView.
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
        // A null sort becomes 0, which is outside 1..8, so it takes the remote branch. For
        // example, sort 3 builds the name oral_item_img_cover_unit_3.
        val sort = item.sort ?: 0
        // Units 1-8 use bundled cover drawables, anything else loads the remote cover
        if (sort in 1..8) {
            val resName = "oral_item_img_cover_unit_${sort}"
            val resId = ResourceUtils.getDrawableIdByName(resName)
            holder.setImageResource(R.id.iv_pic, resId)
        } else {
            loadImage(item.coverImg, holder.getView(R.id.iv_pic))
        }
    }
}
