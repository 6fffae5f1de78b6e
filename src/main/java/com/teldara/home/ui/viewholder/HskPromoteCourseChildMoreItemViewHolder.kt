/*
 * Fills only the cover of a promoted HSK child row for one CourseModule485. Construction runs
 * setView, which passes coverImg, possibly null, to loadImage for R.id.iv_pic. No text is set and
 * no state is kept.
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

class HskPromoteCourseChildMoreItemViewHolder(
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

    /**
     * Every item takes this one path; there is no branch on sort or grade.
     */
    private fun setView() {
        loadImage(item.coverImg, holder.getView(R.id.iv_pic))
    }
}
