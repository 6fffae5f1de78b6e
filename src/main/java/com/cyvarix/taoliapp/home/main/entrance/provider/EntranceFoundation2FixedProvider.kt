/*
 * Binds a home entrance row that shows up to the first two courses of the foundation column in two
 * fixed image slots, each with an optional name and description. Both slots follow the same steps:
 * show the image only if that course exists, hide its text, then load the icon, attach a click
 * handler and show the text if both strings are filled. A click passes the course list, through a
 * shared adapter, to the constructor's listener along with the slot index, 0 or 1.
 */
package com.cyvarix.taoliapp.home.main.entrance.provider

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClicks
import com.cyvarix.taoliapp.home.main.entrance.EntranceFoundationCourseItem
import com.cyvarix.taoliapp.home.main.entrance.EntranceItem
import image.ImageLoader
import home.entrance.provider.BaseEntranceProvider

class EntranceFoundation2FixedProvider(
    itemClickListener: OnItemClickListener,
) : BaseEntranceProvider<EntranceItem>(itemClickListener) {
    /**
     * Never attached to a RecyclerView here. It only carries the course list to the click
     * listener, which can read the clicked course through this adapter and the position. It is
     * created once per provider and shared by all holders.
     */
    private val fxAdapter by lazy {
        object : BaseQuickAdapter<EntranceFoundationCourseItem, BaseViewHolder>(0) {
            override fun convert(holder: BaseViewHolder, item: EntranceFoundationCourseItem) {
                // nothing to do
            }
        }
    }

    override val layoutId: Int
        get() {
        return R.layout.home_main_entrance_item_foundation_2_fixed
    }

    override fun convert(helper: BaseViewHolder, item: EntranceItem) {
        // Blank or missing titles clear the previous text.
        helper.setText(R.id.fx2ColumnName, item.foundationColumn?.title?.takeIf { it.isNotBlank() } ?: "")

        // 基础课第1个课程
        helper.setVisible(R.id.fx2CourseBgOf1, item.foundationColumn?.courseList?.firstOrNull() != null)
        // Hidden before the optional block, so a recycled holder whose new item has no first
        // course does not keep the old text visible.
        helper.setVisible(R.id.fx2CourseTextOf1, false)
        item.foundationColumn?.courseList?.let { list ->
            list.firstOrNull()?.let {
                helper.getView<ImageView>(R.id.fx2CourseBgOf1).apply {
                    ImageLoader.with(context)
                        .load(it.iconLink)
                        .into(this)
                    // The handler is set again on each bind, so it captures this item's list. The
                    // list is copied into the shared adapter only when a click happens, just
                    // before the listener runs.
                    setDebouncingClicks { view ->
                        fxAdapter.setList(list)
                        clickListener.onItemClick(fxAdapter, view, 0)
                    }
                }
                helper.setText(R.id.fx2CourseNameOf1, it.title)
                helper.setText(R.id.fx2CourseDescOf1, it.descText)
                // The text shows only when both strings are non-blank. For example, title "Intro"
                // with an empty description keeps it hidden.
                helper.setVisible(
                    R.id.fx2CourseTextOf1,
                    !it.title.isBlank() && !it.descText.isBlank()
                )
            }
        }

        // 基础课第2个课程
        helper.setVisible(R.id.fx2CourseBgOf2, item.foundationColumn?.courseList?.getOrNull(1) != null)
        helper.setVisible(R.id.fx2CourseTextOf2, false)
        item.foundationColumn?.courseList?.let { list ->
            list.getOrNull(1)?.let {
                helper.getView<ImageView>(R.id.fx2CourseBgOf2).apply {
                    ImageLoader.with(context)
                        .load(it.iconLink)
                        .into(this)
                    setDebouncingClicks { view ->
                        fxAdapter.setList(list)
                        clickListener.onItemClick(fxAdapter, view, 1)
                    }
                }
                helper.setText(R.id.fx2CourseNameOf2, it.title)
                helper.setText(R.id.fx2CourseDescOf2, it.descText)
                helper.setVisible(
                    R.id.fx2CourseTextOf2,
                    !it.title.isBlank() && !it.descText.isBlank()
                )
            }
        }

    }

    override val itemViewType: Int
        get() {
        return 1004
    }

}
