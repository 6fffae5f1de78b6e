/*
 * Draws the guide header row of the unit list. The adapter gives position 0 type -1, which routes
 * that row here. The row ignores its data item and always shows the same start cover and a right
 * arrow.
 */
package com.cyvarix.taoliapp.course.region.unit

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.RegionLessonMetaEntity
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import image.ImageLoader
import app.widget.text.setDrawableEndRes

/**
 * 区域课程的章节列表引导页
 */
class RegionUnitGuideProvider : BaseItemProvider<RegionLessonMetaEntity>() {
    /**
     * Must stay equal to the type RegionUnitAdapter returns for position 0, or the guide row gets
     * no provider.
     */
    override val itemViewType: Int
        get() = -1

    override val layoutId: Int
        get() = R.layout.course_region_unit_list_item_guide

    /**
     * The item argument is unused, and each bind reloads the fixed cover. The arrow drawable is
     * sized to 24dp by 24dp at the end of the index text.
     */
    override fun convert(
        helper: BaseViewHolder,
        item: RegionLessonMetaEntity
    ) {
        val cover = helper.getView<ImageView>(R.id.cover)
        ImageLoader.with(cover.context)
            .load(R.drawable.course_region_unit_bg_start)
            .into(cover)
        helper.getView<TextView>(R.id.index).setDrawableEndRes(
            R.drawable.ic_arrow_right_white_24x24,
            dpToPx(24),
            dpToPx(24),
        )
    }
}
