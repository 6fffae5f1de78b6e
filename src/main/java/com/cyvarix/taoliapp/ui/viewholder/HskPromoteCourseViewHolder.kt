/*
 * Builds one course section from a RegionModule485: a title, a horizontal tab strip of its label
 * modules and a ViewPager holding one course page per label. Construction runs bindTabs, which
 * shows or hides the section and, when labels exist, calls bindPages to inflate the pages and pick
 * each page's adapter from the plate type of its first plate. setListener then wires tab clicks,
 * item clicks and scroll tracking. Tab index and page index stay equal because each label adds
 * exactly one page. The selected page and each list's scroll state live in TabPageState, so a
 * later bind of the same section can restore them.
 */
package com.cyvarix.taoliapp.ui.viewholder

import account.UserManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.collection.arrayMapOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.bean.CourseModule485
import com.cyvarix.taoliapp.bean.LabelModule485
import com.cyvarix.taoliapp.bean.RegionModule485
import com.cyvarix.taoliapp.enums.PlateType
import com.cyvarix.taoliapp.fx.common.util.DensityUtil
import com.cyvarix.taoliapp.fx.common.util.StringUtils
import com.cyvarix.taoliapp.fx.common.util.divider.LinearSpacingItemDecoration
import com.cyvarix.taoliapp.ui.adapter.HskBasicCourseAdapter
import com.cyvarix.taoliapp.ui.adapter.HskPromoteCourseChildAdapter
import com.cyvarix.taoliapp.ui.adapter.HskPromoteCoursePageAdapter
import com.cyvarix.taoliapp.ui.adapter.HskPromoteTabAdapter
import com.cyvarix.taoliapp.ui.adapter.OralEnglishCourseAdapter
import com.cyvarix.taoliapp.ui.adapter.StartHomeWriteCourseChildAdapter
import com.cyvarix.taoliapp.widget.WrapContentHeightViewPager
import com.ixrotor.library.mvvm.ktx.clearItemDecorations
import com.ixrotor.library.mvvm.ktx.setup
import pagestate.PageStateHolder.TabPageState
import statistics.Statistics

/**
 * Each callback receives the clicked course, the tab position from tabAdapter.selectPosition, and
 * a flag that is true when the item's position is at or past the adapter's maxShow. Writing and
 * promote plates share promoteCourseItemClick.
 */
class HskPromoteCourseViewHolder(
    val mContext: Context,
    val holder: BaseViewHolder,
    val item: RegionModule485,
    val hskBasicCourseItemClick: (module: CourseModule485, labelPosition: Int?, showway: Boolean) -> Unit,
    val oralEnglishCourseItemClick: (module: CourseModule485, labelPosition: Int?, showway: Boolean) -> Unit,
    val promoteCourseItemClick: (module: CourseModule485, labelPosition: Int?, showway: Boolean) -> Unit
) {

    /**
     * Created on first use and holds one tab per label module. Its selectPosition is passed to
     * every item click callback.
     */
    private val tabAdapter: HskPromoteTabAdapter by lazy {
        HskPromoteTabAdapter()
    }

    /**
     * 基础课程列表
     */
    var basicCourseAdapter: HskBasicCourseAdapter? = null
    /**
     * 口语课程列表
     */
    var oralEnglishAdapter: OralEnglishCourseAdapter? = null
    /**
     * 提分课课程列表
     */
    var promoteCourseChildAdapter: HskPromoteCourseChildAdapter? = null
    /**
     * 写作课课程列表
     */
    var writeCourseChildAdapter: StartHomeWriteCourseChildAdapter? = null

    /**
     * 提分课
     */
    var promoteViewPager: WrapContentHeightViewPager? = null
    /**
     * Maps a key built from a page's first plate name and plate type to that page's RecyclerView.
     * bindPages fills it and setListener reads it, so a key repeated across labels keeps only the
     * last RecyclerView, and only that one gets a scroll listener.
     */
    val recyclerViews: MutableMap<String, RecyclerView> = mutableMapOf()

    /**
     * The order matters: bindTabs fills the adapter fields and recyclerViews, and only afterwards
     * can setListener attach listeners to them. When labelModules is empty, both stay empty and
     * setListener only wires the tab strip.
     */
    init {
        bindTabs()
        setListener()
    }

    /**
     * Scrolls to the item for the user's grade. maxSort is the gradeSort of the last item, and -1
     * means a null or empty list or a missing gradeSort, in which case nothing scrolls. A
     * ixrotorGradeCode above maxSort is clamped to the last index. For example, with 5 items,
     * maxSort 4 and code 7, it scrolls to position 4. Otherwise the code itself is used as the
     * position. collectInformationGrade is the fallback only when ixrotorGradeCode is missing.
     */
    fun scrollToUserGrade(list: List<CourseModule485>?, view: RecyclerView) {
        // -1 also stands for "missing" here, so a null gradeSort on the last item gives the same
        // result as an empty list.
        val maxSort = list?.let {
            if (it.isNotEmpty()) it.last().gradeSort ?: -1 else -1
        } ?: -1
        val ixrotorGradeCode = UserManager.currentUser()?.ixrotorGradeCode ?: -1
        val collectGrade = UserManager.currentUser()?.collectInformationGrade ?: -1
        if (maxSort != -1) {
            if (ixrotorGradeCode != -1) {
                if (ixrotorGradeCode > maxSort) {
                    // This branch is reached only when maxSort is not -1, which requires a
                    // non-null, non-empty list, so list!! holds and size - 1 is the last index.
                    view.scrollToPosition(list!!.size - 1)
                } else {
                    view.scrollToPosition(ixrotorGradeCode)
                }
            } else if (collectGrade != -1) {
                // Unlike the branch above, collectGrade is passed straight through with no
                // comparison against maxSort.
                view.scrollToPosition(collectGrade)
            }
        }
    }

    private fun setListener() {
        // selectedPage is written before the pager moves so that a later bind reopens this tab.
        // The page change is not animated.
        tabAdapter.setOnItemClickListener { _, i, itemBean ->
            if (!itemBean.scStatisKey.isNullOrBlank()) {
                // Tracking happens only when scStatisKey has text, but the key itself is not part
                // of the map. The event carries the tab name and a fixed pageType of 1.
                val map = arrayMapOf(
                    "tab_name" to itemBean.name,
                    "pageType" to 1
                )
                Statistics.track("click_courseTag", map)
            }
            TabPageState.selectedPage = i
            tabAdapter.selectTab(i)
            promoteViewPager?.setCurrentItem(i, false)
        }
        // bindPages already filled these fields during init, so these calls replace the listeners
        // set there with ones that behave the same. For example, with maxShow 3, position 3 sends
        // true and position 2 sends false.
        basicCourseAdapter?.setOnItemClickListener { itemBean, position, _ ->
            hskBasicCourseItemClick(itemBean, tabAdapter.selectPosition, position >= basicCourseAdapter!!.maxShow)
        }
        oralEnglishAdapter?.setOnItemClickListener { itemBean, position, _ ->
            oralEnglishCourseItemClick(itemBean, tabAdapter.selectPosition, position >= oralEnglishAdapter!!.maxShow)
        }
        promoteCourseChildAdapter?.setOnItemClickListener { itemBean, position, _ ->
            promoteCourseItemClick(itemBean, tabAdapter.selectPosition, position >= promoteCourseChildAdapter!!.maxShow)
        }
        // Writing plates report through promoteCourseItemClick, the same callback that promote
        // plates use.
        writeCourseChildAdapter?.setOnItemClickListener { itemBean, position, _ ->
            promoteCourseItemClick(itemBean, tabAdapter.selectPosition, position >= writeCourseChildAdapter!!.maxShow)
        }

        // 记录各列表的滚动位置，重新绑定时恢复
        recyclerViews.forEach { (key, value) ->
            value.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // The state is saved on every scroll state change, including when scrolling comes
                // to rest, so the stored state under this list's key is always its latest
                // position.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    TabPageState.scrollStates[key] = value.layoutManager?.onSaveInstanceState()
                }
            })
        }
    }

    private fun bindTabs() {
        // setGone(id, false) shows a view and setGone(id, true) hides it. The title, tab strip and
        // pager are always shown or hidden together.
        if (!item.labelModules.isNullOrEmpty()) {
            holder.setGone(R.id.tv_hsk_title, false)
            holder.setGone(R.id.rv_hsk_promote_tab, false)
            holder.setGone(R.id.vp_hsk_promote_course, false)

            holder.setText(R.id.tv_hsk_title, item.name.toString())
            val rvHskPromoteTab = holder.getView<RecyclerView>(R.id.rv_hsk_promote_tab)
            rvHskPromoteTab.setup(LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false), tabAdapter)
            // Clearing first keeps a rebound view from stacking a second spacing decoration. The
            // spacing is 16, 12 and 16 dp.
            rvHskPromoteTab.clearItemDecorations()
            rvHskPromoteTab.addItemDecoration(
                LinearSpacingItemDecoration(
                    DensityUtil.dp(16), DensityUtil.dp(12), DensityUtil.dp(16)
                )
            )
            // The tabs must be listed before bindPages runs, because its final step selects
            // TabPageState.selectedPage in tabAdapter.
            tabAdapter.setList(item.labelModules)
            bindPages(item.labelModules)
        } else {
            holder.setGone(R.id.tv_hsk_title, true)
            holder.setGone(R.id.rv_hsk_promote_tab, true)
            holder.setGone(R.id.vp_hsk_promote_course, true)
        }
    }

    private fun bindPages(list: List<LabelModule485>) {
        // Cleared so that keys from a previous bind do not carry over.
        recyclerViews.clear()
        val pageViews = mutableListOf<View>()
        list.forEachIndexed { index2, labelModule485 ->
            val pageView = LayoutInflater.from(mContext).inflate(
                R.layout.view_hsk_promote_course,
                null,
                false
            )
            val recyclerView = pageView.findViewById<RecyclerView>(R.id.rv_hsk_promote_course)
            val pageEmptyView = pageView.findViewById<View>(R.id.layoutEmpty)
            // Only the first plate of a label is shown. A label with no plates still gets a page,
            // showing only the empty view.
            if (!labelModule485.plateSort.isNullOrEmpty()) {
                val plateSort485 = labelModule485.plateSort!![0]
                // For example, a plate named A with plateType 1 gives StringUtils.toKey("A-1"),
                // which is the same key used to save and restore its scroll state.
                val key = StringUtils.toKey(plateSort485.name + "-" + plateSort485.plateType)
                // When a plate type repeats across labels, each adapter field keeps only the
                // adapter for the last such label. So each adapter gets its click listener here,
                // when it is created.
                recyclerViews[key] = recyclerView
                // plateType picks the adapter: TYPE_0 uses HskBasicCourseAdapter, TYPE_1 uses
                // OralEnglishCourseAdapter, TYPE_8 uses StartHomeWriteCourseChildAdapter, and any
                // other value uses HskPromoteCourseChildAdapter.
                when (plateSort485.plateType) {
                    PlateType.TYPE_0.type -> {
                        basicCourseAdapter = HskBasicCourseAdapter()
                        val basicAdapter = basicCourseAdapter!!
                        basicAdapter.setOnItemClickListener { itemBean, position, _ ->
                            hskBasicCourseItemClick(itemBean, tabAdapter.selectPosition, position >= basicAdapter.maxShow)
                        }
                        recyclerView.setup(
                            LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false),
                            basicCourseAdapter!!
                        )
                        basicCourseAdapter!!.setList(plateSort485.courseModules)
                        // Restoring right after setList applies the saved position to the new
                        // items. With no saved state, the fresh LinearLayoutManager starts at the
                        // beginning.
                        TabPageState.scrollStates[key]?.let {
                            recyclerViews[key]?.layoutManager?.onRestoreInstanceState(it)
                        }
                        pageViews.add(pageView)
                    }
                    PlateType.TYPE_1.type -> {
                        oralEnglishAdapter = OralEnglishCourseAdapter()
                        val oralAdapter = oralEnglishAdapter!!
                        oralAdapter.setOnItemClickListener { itemBean, position, _ ->
                            oralEnglishCourseItemClick(itemBean, tabAdapter.selectPosition, position >= oralAdapter.maxShow)
                        }
                        recyclerView.setup(
                            LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false),
                            oralEnglishAdapter!!
                        )
                        oralEnglishAdapter!!.setList(plateSort485.courseModules)
                        TabPageState.scrollStates[key]?.let {
                            recyclerViews[key]?.layoutManager?.onRestoreInstanceState(it)
                        }
                        pageViews.add(pageView)
                    }

                    PlateType.TYPE_8.type -> {
                        writeCourseChildAdapter = StartHomeWriteCourseChildAdapter()
                        val writeAdapter = writeCourseChildAdapter!!
                        writeAdapter.setOnItemClickListener { itemBean, position, _ ->
                            promoteCourseItemClick(itemBean, tabAdapter.selectPosition, position >= writeAdapter.maxShow)
                        }
                        recyclerView.setup(
                            LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false),
                            writeCourseChildAdapter!!
                        )
                        writeCourseChildAdapter!!.setList(plateSort485.courseModules)
                        TabPageState.scrollStates[key]?.let {
                            recyclerViews[key]?.layoutManager?.onRestoreInstanceState(it)
                        }
                        pageViews.add(pageView)
                    }
                    else -> {
                        promoteCourseChildAdapter = HskPromoteCourseChildAdapter()
                        val promoteAdapter = promoteCourseChildAdapter!!
                        promoteAdapter.setOnItemClickListener { itemBean, position, _ ->
                            promoteCourseItemClick(itemBean, tabAdapter.selectPosition, position >= promoteAdapter.maxShow)
                        }
                        val layout = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
                        recyclerView.setup(layout, promoteCourseChildAdapter!!)
                        promoteCourseChildAdapter!!.setList(plateSort485.courseModules)
                        TabPageState.scrollStates[key]?.let {
                            recyclerViews[key]?.layoutManager?.onRestoreInstanceState(it)
                        }
                        pageViews.add(pageView)
                    }
                }
                recyclerView.clearItemDecorations()
                recyclerView.addItemDecoration(
                    LinearSpacingItemDecoration(
                        DensityUtil.dp(16), DensityUtil.dp(12), DensityUtil.dp(16)
                    )
                )
                // A null or empty course list shows the empty view instead of the list. The branch
                // sets the empty view and yields the list's visibility.
                val visibility = if (plateSort485.courseModules.isNullOrEmpty()) {
                    pageEmptyView.visibility = View.VISIBLE
                    View.GONE
                }else {
                    pageEmptyView.visibility = View.GONE
                    View.VISIBLE
                }
                recyclerView.visibility = visibility
            } else {
                pageEmptyView.visibility = View.VISIBLE
                recyclerView.visibility = View.GONE
                pageViews.add(pageView)
            }
        }
        // Every when branch and the no-plate branch add exactly one page, so pageViews has one
        // page per label and matches the tabs by index.
        promoteViewPager = holder.getView(R.id.vp_hsk_promote_course)
        promoteViewPager?.adapter = HskPromoteCoursePageAdapter(pageViews)
        // Keeping as many offscreen pages as there are labels keeps every page instantiated, so
        // lists and their scroll positions are not torn down while switching tabs.
        promoteViewPager?.offscreenPageLimit = list.size
        // The pager view is reused by every bind, so the listener of an earlier holder is cleared.
        promoteViewPager?.clearOnPageChangeListeners()
        promoteViewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // A swipe updates the shared selected page and the tab highlight, mirroring what a tab
            // click does to the pager.
            override fun onPageSelected(position: Int) {
                TabPageState.selectedPage = position
                tabAdapter.selectTab(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // Reapplies the page chosen before this bind to both the tab strip and the pager, without
        // animation.
        tabAdapter.selectTab(TabPageState.selectedPage)
        promoteViewPager?.setCurrentItem(TabPageState.selectedPage, false)
    }
}
