/*
 * Fills a list row for one CourseModule485 when the object is built. setView either shows the row
 * with its title and a bundled unit cover, or hides the outer layout entirely; no remote image is
 * ever loaded here.
 */
package com.teldara.home.ui.viewholder

import android.content.Context
import com.blankj.utilcode.util.ResourceUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldara.home.R
import com.teldara.home.bean.CourseModule485

/**
 * 描述：英语专题课
 */
class EnglishSpecialCourseViewHolder(
    private val mContext: Context,
    private val holder: BaseViewHolder,
    private val item: CourseModule485
) {

    init {
        setView()
    }

    private fun setView() {
        // A null sort becomes 0 and hides the row. Sort 5 shows the row with the drawable
        // oral_item_img_cover_unit_5. Visibility is set in both branches, so it depends only on
        // this item.
        val sort = item.sort ?: 0
        // Only units 1-8 are shown; others hide the whole item
        if (sort in 1..8) {
            holder.setGone(R.id.ll_english_outer, false)
            holder.setText(R.id.tv_name, item.title.toString())
            val resName = "oral_item_img_cover_unit_${sort}"
            val resId = ResourceUtils.getDrawableIdByName(resName)
            holder.setImageResource(R.id.iv_pic, resId)
        } else {
            holder.setGone(R.id.ll_english_outer, true)
        }
    }
}
