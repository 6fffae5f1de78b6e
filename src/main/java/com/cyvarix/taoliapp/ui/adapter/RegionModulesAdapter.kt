/*
 * Shows a list of RegionModule485 entries in which each module gets one of three layouts based on
 * its regionType, using the ItemTypeDelegate that init registers. convert wraps the holder in the
 * view holder class for that type and passes that class's callbacks on to listener. The host
 * assigns listener to receive toolbar and course module events, and while listener is null those
 * events are dropped.
 */
package com.cyvarix.taoliapp.ui.adapter

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.bean.CourseModule485
import com.cyvarix.taoliapp.bean.RegionModule485
import com.cyvarix.taoliapp.bean.Toolbars485
import com.cyvarix.taoliapp.enums.RegionModulesType
import com.cyvarix.taoliapp.ui.viewholder.HskPromoteCourseViewHolder
import com.cyvarix.taoliapp.ui.viewholder.HskRealExamPracticeViewHolder

class RegionModulesAdapter : BaseDelegateMultiAdapter<RegionModule485, BaseViewHolder>() {
    var listener: ModuleClickListener? = null

    init {
        // The delegate has to be set first because multiTypeDelegate is read on the next line. If
        // it were still null, the apply block would be skipped and no layouts would be registered.
        setMultiTypeDelegate(ItemTypeDelegate())
        multiTypeDelegate?.apply {
            addItemType(RegionModulesType.TYPE_0.key, R.layout.item_real_exam_practice)
            addItemType(RegionModulesType.TYPE_1.key, R.layout.item_hsk_promote_course)
            addItemType(RegionModulesType.TYPE_UNKNOWN.key, R.layout.item_empty)
        }
    }

    override fun convert(holder: BaseViewHolder, item: RegionModule485) {
        when (holder.itemViewType) {
            // A new view holder object is built on every bind. Its lambda passes the tapped
            // Toolbars485 on to listener.
            RegionModulesType.TYPE_0.type -> HskRealExamPracticeViewHolder(context, holder, item) {
                listener?.onToolbarClick(it)
            }

            // The three lambdas are, in order, select, action and detail. Each passes bean,
            // position and isLike unchanged to the listener method of the same role.
            RegionModulesType.TYPE_1.type -> HskPromoteCourseViewHolder(context, holder, item, { bean, position, isLike ->
                listener?.onModuleSelect(bean, position, isLike)
            }, { bean, position, isLike ->
                listener?.onModuleAction(bean, position, isLike)
            }, { bean, position, isLike ->
                listener?.onModuleDetail(bean, position, isLike)
            })
        }
    }

    /**
     * Picks a view type key for each position by reading the data list and keeps no state of its
     * own.
     */
    class ItemTypeDelegate : BaseMultiTypeDelegate<RegionModule485>() {
        /**
         * A null or unregistered regionType falls back to the unknown key, so such a module shows
         * the empty layout instead of having no layout.
         */
        override fun getItemType(data: List<RegionModule485>, position: Int): Int =
            data[position].regionType?.takeIf { it == RegionModulesType.TYPE_0.key || it == RegionModulesType.TYPE_1.key }
                ?: RegionModulesType.TYPE_UNKNOWN.key
    }

    /**
     * The host implements this interface, and the adapter only ever calls it through the nullable
     * listener field.
     */
    interface ModuleClickListener {
        fun onToolbarClick(toolbars: Toolbars485)
        fun onModuleSelect(bean: CourseModule485, position: Int, isLike: Boolean)
        fun onModuleAction(bean: CourseModule485, position: Int, isLike: Boolean)
        fun onModuleDetail(bean: CourseModule485, position: Int, isLike: Boolean)
    }
}
