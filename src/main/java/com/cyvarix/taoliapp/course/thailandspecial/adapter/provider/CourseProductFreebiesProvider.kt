/*
 * Binds the gifts row: a fixed title and a line formatted with the number of gifts. Taps on the
 * row go to innerItemClickListener with the view, the holder's layout position and its view type,
 * so the caller can tell which row was tapped.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter.provider

import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.adapter.model.CourseProductFreebiesModel
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import app.strings.ResourceStrings

/**
 * 赠品
 */
class CourseProductFreebiesProvider(private val innerItemClickListener: (View, Int, Int) -> Unit) : BaseItemProvider<Any>() {

    override val itemViewType: Int
        get() = 1004

    override val layoutId: Int
        get() = R.layout.item_course_product_freebies

    override fun convert(helper: BaseViewHolder, item: Any) {
        if (item !is CourseProductFreebiesModel) return
        val giftList = item.giftList
        // A null gift list counts as 0, so the line still shows a number.
        val courseNumber = giftList?.size ?: 0
        helper.setText(R.id.courseFreebiesTitleTv, ResourceStrings.getString(R.string.product_details_gif_title))
        helper.setText(
            R.id.courseFreebiesDescTv,
            getFormattedString(R.string.product_details_gif_num, courseNumber.toString())
        )

    }

    override fun onClick(helper: BaseViewHolder, view: View, data: Any, position: Int) {
        super.onClick(helper, view, data, position)
        // The listener gets holder data, not the model passed in as data.
        innerItemClickListener.invoke(view, helper.layoutPosition, helper.itemViewType)
    }
}
