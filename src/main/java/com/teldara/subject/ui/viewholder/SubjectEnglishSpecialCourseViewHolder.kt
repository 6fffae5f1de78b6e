/*
 * Binds one English special-course unit into a BaseViewHolder. A sort value of 1 to 8 shows the
 * block with "Unit n", the title and a cover drawable looked up by a name ending in that number.
 * Any other value hides the block.
 */
package com.teldara.subject.ui.viewholder

import android.content.Context
import com.blankj.utilcode.util.ResourceUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldara.subject.R
import com.teldara.subject.bean.AllCourseModule485

class SubjectEnglishSpecialCourseViewHolder {
    private val mContext: Context
    private val holder: BaseViewHolder
    private val item: AllCourseModule485

    constructor(mContext: Context, holder: BaseViewHolder, item: AllCourseModule485) {
        this.mContext = mContext
        this.holder = holder
        this.item = item

        setView()
    }

    private fun setView() {
        // A null sort becomes 0 and falls into the hidden branch.
        val style = item.sort ?: 0
        if (style in 1..8) {

            holder.setGone(R.id.ll_english_outer, false)

            // Example: sort 3 shows "Unit 3" and looks up the drawable named with suffix "_3".
            holder.setText(R.id.tv_name, "Unit ${item.sort}")

            holder.setText(R.id.tv_desc, "${item.title}")

            holder.setImageResource(
                R.id.iv_pic,
                ResourceUtils.getDrawableIdByName("oral_item_img_cover_unit_$style")
            )
        } else {
            // Hides the block, so a recycled view does not keep content from an earlier unit.
            holder.setGone(R.id.ll_english_outer, true)
        }
    }
}
