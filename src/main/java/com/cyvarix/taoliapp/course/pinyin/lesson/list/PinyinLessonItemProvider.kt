/*
 * Binds one pinyin lesson row in a multi-type list adapter. It gives the row a white rounded
 * background, fills in the title and duration, shows the studying and completed markers from the
 * lesson's state, and hides the divider on the last row. Row position comes from index(item),
 * checked against 0 and the adapter's last index.
 */
package com.cyvarix.taoliapp.course.pinyin.lesson.list

import android.graphics.Color
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.PinyinLessonEntity
import com.cyvarix.taoliapp.fx.ux.UxResources
import image.ImageLoader
import app.widget.rv.index

internal class PinyinLessonItemProvider : BaseItemProvider<PinyinLessonEntity>() {

    /**
     * Must match the view type the owning adapter reports for lesson entries, or this provider is
     * never used for them.
     */
    override val itemViewType: Int = 1

    override val layoutId: Int = R.layout.course_pinyin_lesson_item

    override fun convert(helper: BaseViewHolder, item: PinyinLessonEntity) {
        val index = index(item)
        // Only the first item gets rounded top corners
        val radius = if (index == 0) UxResources.roundSizeDialog16 else 0f
        val drawable = DrawableCreator.Builder()
            .setSolidColor(Color.WHITE)
            .setCornersRadius(0f, 0f, radius, radius)
            .build()
        ViewCompat.setBackground(helper.itemView, drawable)
        helper.setText(R.id.name, item.title)

        ImageLoader.with(context).load(R.drawable.ic_clock).into(helper.getView<ImageView>(R.id.durationIcon))
        helper.setText(R.id.duration, item.duration)

        helper.setVisible(R.id.studying, item.isStudying())
        helper.setVisible(R.id.completed, item.isCompleted())
        if (item.isCompleted()) {
            ImageLoader.with(context).load(R.drawable.ic_state_completed).into(helper.getView<ImageView>(R.id.completed))
        }
        // With no adapter attached, isLast is false, so the divider stays visible. With 5 items,
        // only index 4 hides it.
        val isLast = getAdapter()?.data?.let { index == it.lastIndex } == true
        helper.setVisible(R.id.divider, !isLast)
    }
}
