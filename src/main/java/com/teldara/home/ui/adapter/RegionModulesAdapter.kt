/*
 * Shows the home page's region modules as a multi-type list. A delegate maps each RegionModule485
 * to a layout by its regionType, and convert hands the bound holder and item to a view-holder
 * helper for that type. Clicks raised inside those helpers go through lambdas to one
 * IRegionModulesClickListener, which the owner sets with setItemRegionModulesClickListener. Until
 * it is set, clicks are dropped. Items whose type falls back to the unknown key get the empty
 * layout.
 */
package com.teldara.home.ui.adapter

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldara.home.R
import com.teldara.home.bean.CourseModule485
import com.teldara.home.bean.RegionModule485
import com.teldara.home.bean.Toolbars485
import com.teldara.home.enums.RegionModulesType
import com.teldara.home.ui.viewholder.HskPromoteCourseViewHolder
import com.teldara.home.ui.viewholder.HskRealExamPracticeViewHolder

/**
 * 首页——区域模块
 *
 */
class RegionModulesAdapter : BaseDelegateMultiAdapter<RegionModule485, BaseViewHolder>() {

    init {
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<RegionModule485>() {
            override fun getItemType(data: List<RegionModule485>, position: Int): Int {
                // A null or unregistered regionType falls back to TYPE_UNKNOWN, so every item maps
                // to a registered layout.
                return data[position].regionType?.takeIf {
                    it == RegionModulesType.TYPE_0.key || it == RegionModulesType.TYPE_1.key
                } ?: RegionModulesType.TYPE_UNKNOWN.key
            }
        })

        // Each key that getItemType can return needs a layout registered here. The fallback key
        // gets the empty layout, so an unknown region takes a row but shows nothing.
        getMultiTypeDelegate()?.apply {
            addItemType(RegionModulesType.TYPE_0.key, R.layout.item_real_exam_practice)
            addItemType(RegionModulesType.TYPE_1.key, R.layout.item_hsk_promote_course)
            addItemType(RegionModulesType.TYPE_UNKNOWN.key, R.layout.item_empty)
        }
    }

    interface IRegionModulesClickListener {
        /**
         * HSK基础课程单项点击
         */
        fun onHskBasicCourseClick(
            module: CourseModule485,
            position: Int,
            check: Boolean
        )

        /**
         * 口语课程单项点击
         */
        fun onOralEnglishCourseClick(
            module: CourseModule485,
            position: Int,
            check: Boolean
        )

        /**
         * HSK拔高课程
         */
        fun onHskPromoteCourseClick(
            module: CourseModule485,
            position: Int,
            check: Boolean
        )

        /**
         * HSK真题练习点击
         */
        fun onHskRealExamPracticeClick(module: Toolbars485)
    }

    /**
     * Null until set. Every forwarding lambda uses a safe call, so clicks are ignored while it is
     * null.
     */
    private var onItemClickListener: IRegionModulesClickListener? = null

    fun setItemRegionModulesClickListener(onItemClickListener: IRegionModulesClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    override fun convert(holder: BaseViewHolder, item: RegionModule485) {
        // A view type that matches neither branch, such as the fallback, keeps its inflated layout
        // and gets no binding.
        val type = holder.itemViewType
        if (type == RegionModulesType.TYPE_0.type) {
            HskRealExamPracticeViewHolder(context, holder, item) {
                onItemClickListener?.onHskRealExamPracticeClick(it)
            }
        } else if (type == RegionModulesType.TYPE_1.type) {
            // The course region carries three kinds of course item. Each kind goes to its own
            // listener method, with the module, its position and the check flag passed on
            // unchanged.
            HskPromoteCourseViewHolder(
                context,
                holder,
                item,
                hskBasicCourseItemClick = { module, position, check ->
                    onItemClickListener?.onHskBasicCourseClick(module, position, check)
                },
                oralEnglishCourseItemClick = { module, position, check ->
                    onItemClickListener?.onOralEnglishCourseClick(
                        module,
                        position,
                        check
                    )
                },
                promoteCourseItemClick = { module, position, check ->
                    onItemClickListener?.onHskPromoteCourseClick(module, position, check)
                },
            )
        }


    }

}
