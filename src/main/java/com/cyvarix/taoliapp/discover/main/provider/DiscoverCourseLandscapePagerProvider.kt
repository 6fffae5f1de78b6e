/*
 * Shows the discover list's course section as a titled, sideways-scrolling row and reports which
 * course cards come into view. The provider owns one DiscoverCourseLandscapeAdapter. It fills that
 * adapter from the wrapper's landscape course items in convert and attaches it to the row's
 * RecyclerView when a view holder is created. Scroll callbacks and a payload of 1 both lead to
 * trackVisibility. That passes each visible position to reportExposure, which maps it to a course
 * and records a view through DiscoverTracker.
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
import com.cyvarix.taoliapp.discover.main.TYPE_COURSE
import com.cyvarix.taoliapp.feat.stat.addScrollStatListener
import com.cyvarix.taoliapp.feat.stat.reportVisibleItems
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.fx.widget.independent.IndependentLinearLayoutManager

class DiscoverCourseLandscapePagerProvider(listener: OnItemClickListener?) : BaseProvider(listener) {
    companion object {
        /**
         * First resets DiscoverTracker's course state with isCourse = true, then reports the cards
         * that are on screen now.
         */
        fun markAndRefresh(provider: DiscoverCourseLandscapePagerProvider) {
            DiscoverTracker.resetViewed(isCourse = true)

            provider.trackVisibility()
        }

        private fun createAdapter(listener: OnItemClickListener?): DiscoverCourseLandscapeAdapter {
            return DiscoverCourseLandscapeAdapter().apply {
                setOnItemClickListener(listener)
            }
        }

        private fun onRecyclerViewReady(
            provider: DiscoverCourseLandscapePagerProvider, it: RecyclerView
        ) {
            provider.trackVisibility()
        }

        private fun reportExposure(
            provider: DiscoverCourseLandscapePagerProvider, eventName: String, position: Int, view: View
        ) {
            // Positions from the layout manager count header views, so the header count is
            // subtracted. For example, with one header, position 3 becomes course index 2.
            val adapterPos = position - provider.adapter.headerLayoutCount
            if (adapterPos in 0..provider.adapter.data.size) {
                // A course whose id is blank gets a null trackId and is skipped without a log
                // line.
                provider.adapter.getItemOrNull(adapterPos)?.let { entity ->
                    val trackId = entity.idCompat.takeIf { it.isNotBlank() }
                    if (trackId != null) {
                        LogHelper.logDebug("statEvent#${eventName}: 触发课程曝光统计 -> ${entity.nameCompat}")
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
     * binds the same adapter instance.
     */
    private val adapter: DiscoverCourseLandscapeAdapter by lazy {
        createAdapter(listener)
    }

    override val layoutId: Int
        get() = R.layout.discover_item_course_landscape_pager

    override val itemViewType: Int
        get() = TYPE_COURSE

    override fun convert(helper: BaseViewHolder, item: DiscoverWrapper) {
        helper.setText(R.id.discoverCourseTitle, item.landscapeCoursesWrapper.getTitleText())
        adapter.setList(item.landscapeCoursesWrapper.getCourseItems())
    }

    /**
     * Only payload 1 is handled. It swaps in the new course list, then posts the reset and the
     * exposure report to the item view's queue, so they run after the current pass.
     */
    override fun convert(helper: BaseViewHolder, item: DiscoverWrapper, payloads: List<Any>) {
        payloads.forEach {
            when (it) {
                1 -> {
                    adapter.setList(item.landscapeCoursesWrapper.getCourseItems())

                    helper.itemView.post {
                        markAndRefresh(this)
                    }
                }
            }
        }
    }

    /**
     * Each onViewHolderCreated overwrites this field, so trackVisibility reads the layout manager
     * of the row created most recently. The field is null until the first holder exists.
     */
    private var layoutManager: RecyclerView.LayoutManager? = null

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, position: Int) {
        super.onViewHolderCreated(viewHolder, position)

        val recyclerView = viewHolder.getView<RecyclerView>(R.id.discoverCourses)
        recyclerView.setHasFixedSize(true)

        // Orientation 0 matches RecyclerView.HORIZONTAL, which gives the sideways-scrolling row.
        layoutManager = IndependentLinearLayoutManager(recyclerView.context, reverseLayout = false, orientation = 0)
        recyclerView.layoutManager = layoutManager

        recyclerView.adapter = adapter

        // Every scroll statistics callback runs trackVisibility again for this provider.
        recyclerView.addScrollStatListener {
            onRecyclerViewReady(this@DiscoverCourseLandscapePagerProvider, this)
        }
    }

    fun trackVisibility() {
        layoutManager.reportVisibleItems("statDiscoverVisible", statBlock = { pos, view ->
            reportExposure(this@DiscoverCourseLandscapePagerProvider, "statDiscoverVisible", pos, view)
        })
    }
}
