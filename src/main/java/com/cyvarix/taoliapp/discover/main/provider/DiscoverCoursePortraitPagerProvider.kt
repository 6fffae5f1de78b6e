/*
 * Shows the discover list's micro lesson section as a titled row and reports which lesson cards
 * come into view. The provider owns one DiscoverCoursePortraitAdapter. It fills that adapter from
 * the wrapper's portrait lessons in convert and attaches it to the row's RecyclerView when a view
 * holder is created. Scrolling or a payload of 1 triggers trackVisibility. That passes each
 * visible position to reportExposure, which maps it to a lesson and records a view through
 * DiscoverTracker, keyed by the lesson's videoId.
 */
package com.cyvarix.taoliapp.discover.main.provider

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.live.BaseProvider
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.discover.main.DiscoverWrapper
import com.cyvarix.taoliapp.discover.main.DiscoverTracker
import com.cyvarix.taoliapp.discover.main.TYPE_MICRO_LESSON
import com.cyvarix.taoliapp.feat.stat.addScrollStatListener
import com.cyvarix.taoliapp.feat.stat.reportVisibleItems
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.fx.widget.independent.IndependentLinearLayoutManager

class DiscoverCoursePortraitPagerProvider(listener: OnItemClickListener?) : BaseProvider(listener) {
    companion object {
        /**
         * Resets DiscoverTracker with isCourse = true, the same call the landscape course row
         * makes, then reports the lessons on screen now.
         */
        fun markAndRefresh(provider: DiscoverCoursePortraitPagerProvider) {
            DiscoverTracker.resetViewed(isCourse = true)

            provider.trackVisibility()
        }

        private fun createAdapter(listener: OnItemClickListener?): DiscoverCoursePortraitAdapter {
            return DiscoverCoursePortraitAdapter().apply {
                setOnItemClickListener(listener)
            }
        }

        private fun onRecyclerViewReady(
            provider: DiscoverCoursePortraitPagerProvider, it: RecyclerView
        ) {
            provider.trackVisibility()
        }

        private fun reportExposure(
            provider: DiscoverCoursePortraitPagerProvider, eventName: String, position: Int, view: View
        ) {
            // Header views are subtracted from the position. For example, with no header, position
            // 2 stays lesson index 2, and with one header it becomes index 1.
            val adapterPos = position - provider.adapter.headerLayoutCount
            if (adapterPos in 0..provider.adapter.data.size) {
                provider.adapter.getItemOrNull(adapterPos)?.let { entity ->
                    val trackId = entity.videoId.takeIf { it.isNotBlank() }
                    if (trackId != null) {
                        LogHelper.logDebug("statEvent#${eventName}: 触发课程曝光统计 -> ${entity.title}")
                        DiscoverTracker.trackMaterialView(trackId, courseOrVideo = true)
                    }
                }
            } else {
                LogHelper.logDebug("statEvent#${eventName}: header view or out of range, ignore")
            }
        }
    }

    /**
     * The adapter is created lazily, once per provider, so every row view this provider creates
     * shares this single adapter.
     */
    private val adapter: DiscoverCoursePortraitAdapter by lazy {
        createAdapter(listener)
    }

    override val layoutId: Int
        get() = R.layout.discover_item_course_portrait_pager

    override val itemViewType: Int
        get() = TYPE_MICRO_LESSON

    override fun convert(helper: BaseViewHolder, item: DiscoverWrapper) {
        helper.setText(R.id.discoverCourseTitle, item.portraitLessonsWrapper.title)
        adapter.setList(item.portraitLessonsWrapper.lessons)
    }

    /**
     * Only payload 1 is handled. It reloads the lessons, then posts the reset and the exposure
     * report to the item view's queue, so they run after the current pass instead of straight
     * away.
     */
    override fun convert(helper: BaseViewHolder, item: DiscoverWrapper, payloads: List<Any>) {
        payloads.forEach {
            when(it) {
                1 -> {
                    adapter.setList(item.portraitLessonsWrapper.lessons)

                    helper.itemView.post {
                        markAndRefresh(this)
                    }
                }
            }
        }
    }

    /**
     * Each onViewHolderCreated replaces this field, so trackVisibility uses the layout manager of
     * the row created last. The field is null until the first holder exists.
     */
    private var layoutManager: RecyclerView.LayoutManager? = null

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, position: Int) {
        super.onViewHolderCreated(viewHolder, position)

        val recyclerView = viewHolder.getView<RecyclerView>(R.id.discoverCourses)
        recyclerView.setHasFixedSize(true)

        layoutManager = IndependentLinearLayoutManager(recyclerView.context, true, false, 0)
        recyclerView.layoutManager = layoutManager

        recyclerView.adapter = adapter

        // Every scroll statistics callback runs trackVisibility again, so each scroll reports the
        // lessons then on screen.
        recyclerView.addScrollStatListener {
            onRecyclerViewReady(this@DiscoverCoursePortraitPagerProvider, this)
        }
    }

    fun trackVisibility() {
        layoutManager.reportVisibleItems("statDiscoverVisible", statBlock = { pos, view ->
            reportExposure(this@DiscoverCoursePortraitPagerProvider, "statDiscoverVisible", pos, view)
        })
    }
}
