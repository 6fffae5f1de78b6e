/*
 * Binds each category entity to a single TextView that shows its name and is marked selected when
 * its value equals selectedValue.
 */
package com.cyvarix.taoliapp.course.stroke.intro

import android.annotation.SuppressLint
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.StrokeCatEntity

class StrokeCourseCatAdapter :
    BaseQuickAdapter<StrokeCatEntity, BaseViewHolder>(R.layout.course_stroke_intro_item_cat) {

    /**
     * Defaults to 0, so a category whose value is 0 starts selected. Every assignment, even of the
     * same value, rebinds all rows.
     */
    var selectedValue: Int = 0
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: StrokeCatEntity) {
        holder.getView<TextView>(R.id.name)
            .apply {
                text = item.name
                isSelected = selectedValue == item.value
            }
    }
}
