/*
 * Binds wrappers of view type 2 to the matt layout. It shows a frame image with a placeholder
 * drawable, the stroke image loaded from the matt's URL, and a free tag that is visible only for
 * free matts.
 */
package com.cyvarix.taoliapp.course.stroke.intro

import android.widget.ImageView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import image.ImageLoader

internal class StrokeMattItemProvider : BaseItemProvider<StrokeCourseIntroWrapper>() {

    override val itemViewType: Int
        get() = 2

    override val layoutId: Int
        get() = R.layout.course_stroke_intro_item_matt

    override fun convert(helper: BaseViewHolder, item: StrokeCourseIntroWrapper) {
        // Wrappers whose matt is null bind nothing.
        item.matt?.let { matt ->
            helper.getView<ImageView>(R.id.strokeMatt).also {
                // Only a placeholder is given here, with no load source.
                ImageLoader.with(it.context)
                        .placeholder(R.drawable.ic_hanzi_frame_round_normal)
                        .into(it)
            }

            helper.getView<ImageView>(R.id.strokeImg).also {
                ImageLoader.with(it.context)
                        .load(matt.strokeImgUrl)
                        .into(it)
            }

            // setVisible toggles between VISIBLE and INVISIBLE, so the hidden tag keeps its layout
            // space.
            helper.setVisible(R.id.freeTag, matt.isFree())
        }
    }
}
