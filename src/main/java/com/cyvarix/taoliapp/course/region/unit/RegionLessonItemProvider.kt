/*
 * Binds one lesson row of a region unit list from a RegionLessonMetaEntity: it loads the cover,
 * then sets the free tag, index label, name, star rating and study progress, with null values
 * falling back to zero.
 */
package com.cyvarix.taoliapp.course.region.unit

import android.widget.ImageView
import kotlin.math.roundToInt
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.RegionLessonMetaEntity
import com.willy.ratingbar.ScaleRatingBar
import image.ImageLoader

class RegionLessonItemProvider : BaseItemProvider<RegionLessonMetaEntity>() {
    override val layoutId: Int
        get() = R.layout.course_region_unit_list_item_lesson

    override val itemViewType: Int
        get() = 0

    override fun convert(
        helper: BaseViewHolder,
        item: RegionLessonMetaEntity
    ) {
        val cover = helper.getView<ImageView>(R.id.cover)
        ImageLoader.with(cover.context)
            .load(item.coverUrl)
            .into(cover)

        helper.setVisible(R.id.freeTag, item.isFreeCompat)

        // The number is the item's position in the attached adapter's data, and with no adapter
        // the template prints "Lesson null".
        helper.setText(R.id.index, "Lesson ${getAdapter()?.getItemPosition(item)}")
        helper.setText(R.id.name, item.name)
        helper.getView<ScaleRatingBar>(R.id.rateBar).rating = item.starRate?.toFloat() ?: 0f
        helper.getView<LinearProgressIndicator>(R.id.progress).apply {
            // A null progress shows as 0, and any other value is rounded to an Int, so 42.6
            // becomes 43.
            progress = (1 * (item.studyProgress ?: 0.0)).roundToInt()
        }
    }
}
