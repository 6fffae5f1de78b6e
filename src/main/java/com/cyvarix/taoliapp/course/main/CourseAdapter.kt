/*
 * Binds a list of CourseGroupEntity rows by delegating each row to an item provider chosen by the
 * row's itemType. Three providers are registered up front, and the composite one is also kept as a
 * field so the tab-selection callback can be set on it later. A row whose type has no provider is
 * logged at bind time and gets a placeholder layout at creation time. reportGroupVisible forwards
 * exposure reporting to the row's provider, but only when that provider is a BaseCourseProvider.
 */
package com.cyvarix.taoliapp.course.main

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.main.provider.CompositeCourseProvider
import com.cyvarix.taoliapp.course.main.provider.LiveCourseProvider
import com.cyvarix.taoliapp.course.main.provider.MicroCourseProvider
import com.cyvarix.taoliapp.feat.domain.entity.CourseGroupEntity
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.course.main.provider.BaseCourseProvider

class CourseAdapter(
    listener: OnItemClickListener? = null
) : BaseProviderMultiAdapter<CourseGroupEntity>() {

    /**
     * The same click listener goes to all three providers; this one is public so
     * setSelectionListener can reach it after construction.
     */
    val compositeProvider = CompositeCourseProvider(listener)

    /**
     * The base adapter keys providers by their item type, so the order here does not decide which
     * provider handles a row.
     */
    init {
        addItemProvider(compositeProvider)
        addItemProvider(MicroCourseProvider(listener))
        addItemProvider(LiveCourseProvider(listener))
    }

    override fun convert(holder: BaseViewHolder, item: CourseGroupEntity) {
        // When no provider matches, the row is left unbound and only a warning is logged.
        val provider = getItemProvider(holder.itemViewType)
        provider?.convert(holder, item)
            ?: LogHelper.logWarning(
                "convert: provider of type(${holder.itemViewType}) is null",
                "CourseAdapter"
            )
    }

    override fun getItemType(
        data: List<CourseGroupEntity>,
        position: Int
    ): Int = data.getOrNull(position)?.itemType ?: 0

    override fun onCreateDefViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        val itemProvider = getItemProvider(viewType)
        // An unregistered viewType gets a placeholder view instead of going through the providers'
        // creation path.
        return if (itemProvider == null) {
            LogHelper.logDebug("onCreateDefViewHolder: 未知类型=$viewType", "CourseAdapter")
            BaseViewHolder(parent.getItemView(R.layout.course_main_item_placeholder))
        } else {
            super.onCreateDefViewHolder(parent, viewType)
        }
    }

    /**
     * Calling with no argument clears the callback on the composite provider.
     */
    fun setSelectionListener(listener: ((position: Int, itemViewType: Int) -> Unit)? = null) {
        compositeProvider.onTabSelectedListener = listener
    }

    fun reportGroupVisible(
        rv: RecyclerView,
        group: CourseGroupEntity
    ) {
        val provider = getItemProvider(group.itemType)
        // Providers that do not extend BaseCourseProvider are skipped without a log, so their
        // groups never report exposure.
        if (provider != null && provider is BaseCourseProvider<*>) {
            LogHelper.logDebug("statEvent#CourseAdapter#statVisible: 【列表】触发课程曝光统计 -> 【${group.nameCompat}】")
            provider.statVisible(rv, group)
        }
    }
}
