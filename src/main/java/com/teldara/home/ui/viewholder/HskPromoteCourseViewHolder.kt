/*
 * Binds one home-page region as a title, a horizontal tab strip and a pager that holds one
 * horizontal course list per tab. Construction runs setView, which fills the tabs and builds every
 * page through setViewPager, and then setListener, which needs those pages to exist before it can
 * attach scroll listeners. Tabs and pages share one position, kept in
 * StartHomeConstants.StartHomePage.regionModulesSelectIndex. Each course list saves its layout
 * state into that object's stateMap under an encoded plate key, so a later bind can restore the
 * scroll offset. Course clicks reach the caller through the three constructor callbacks, along
 * with the selected tab and a flag computed from the adapter's max-show limit.
 */
package com.teldara.home.ui.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.collection.arrayMapOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.prefs.UserCenter
import app.stat.PracticeStat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.encodeBase64
import com.cyvarix.taoliapp.fx.common.util.divider.LinearSpacingItemDecoration
import com.ixrotor.library.mvvm.ktx.removeAllItemDecorations
import com.ixrotor.library.mvvm.ktx.setupRecyclerView
import com.teldara.home.R
import com.teldara.home.bean.CourseModule485
import com.teldara.home.bean.LabelModule485
import com.teldara.home.bean.RegionModule485
import com.teldara.home.constants.StartHomeConstants
import com.teldara.home.enums.PlateType
import com.teldara.home.ui.adapter.HskBasicCourseAdapter
import com.teldara.home.ui.adapter.HskPromoteCourseChildAdapter
import com.teldara.home.ui.adapter.HskPromoteCoursePageAdapter
import com.teldara.home.ui.adapter.HskPromoteTabAdapter
import com.teldara.home.ui.adapter.OralEnglishCourseAdapter
import com.teldara.home.ui.adapter.StartHomeWriteCourseChildAdapter
import com.cyvarix.taoliapp.widget.WrapContentHeightViewPager

/**
 * All binding happens in init, so a new instance is made for each region item bound to the holder.
 * Each callback receives the clicked course, the tab position selected at click time, and whether
 * the clicked position is at or past that adapter's max-show count.
 */
class HskPromoteCourseViewHolder(
    private val mContext: Context,
    private val holder: BaseViewHolder,
    private val item: RegionModule485,
    private val hskBasicCourseItemClick: (itemBean: CourseModule485, tabPosition: Int, isShowAll: Boolean) -> Unit,
    private val oralEnglishCourseItemClick: (itemBean: CourseModule485, tabPosition: Int, isShowAll: Boolean) -> Unit,
    private val promoteCourseItemClick: (itemBean: CourseModule485, tabPosition: Int, isShowAll: Boolean) -> Unit
) {

    /**
     * Maps each page's encoded plate key to that page's course list. setViewPager fills it and
     * setListener walks it to add state-saving scroll listeners. If two label modules have first
     * plates with the same name and type, they make one key, and only the later list stays in the
     * map.
     */
    private val mRecyclerViewMap = LinkedHashMap<String, RecyclerView>()
    /**
     * One tab adapter per instance. Its selectPosition is read when a course is clicked, so the
     * reported tab is the one selected at click time, not at bind time.
     */
    private val mHskPromoteTabAdapter: HskPromoteTabAdapter by lazy { HskPromoteTabAdapter() }

    /** 基础课程Adapter */
    private var mHskBasicCourseAdapter: HskBasicCourseAdapter? = null
    /** 口语课程Adapter */
    private var mOralEnglishCourseAdapter: OralEnglishCourseAdapter? = null
    /** 提升课程Adapter */
    private var mHskPromoteCourseChildAdapter: HskPromoteCourseChildAdapter? = null
    /** 汉字书写课程Adapter */
    private var mWriteCourseChildAdapter: StartHomeWriteCourseChildAdapter? = null

    /**
     * Assigned in setViewPager and left null when the region has no label modules. Tab clicks use
     * it to switch pages without animation.
     */
    private var vpHskPromoteCourse: WrapContentHeightViewPager? = null

    /**
     * Scrolls the basic-course row toward the user's grade. ixrotorGradeCode takes priority over
     * collectInformationGrade, and either value is used directly as an adapter position.
     */
    private fun setHskBasicCourseSelectPosition(list: List<CourseModule485>?, view: RecyclerView) {
        val size = (list ?: arrayListOf()).size
        var endGrade = -1
        if (size > 0) {
            //设置选中的那个滑到可视范围
            endGrade = list?.get(size - 1)?.gradeSort ?: -1
        }

        val ixrotorGradeConfig = UserCenter.currentUser?.ixrotorGradeCode ?: -1
        val grade = UserCenter.currentUser?.collectInformationGrade ?: -1

        if (endGrade == -1) return

        if (ixrotorGradeConfig != -1) {
            if (ixrotorGradeConfig > endGrade) {
                view.scrollToPosition((list?.size ?: 0) - 1)
            } else {
                view.scrollToPosition(ixrotorGradeConfig)
            }
        } else if (grade != -1) {
            view.scrollToPosition(grade)
        }
    }

    /**
     * setView must run first: it fills mRecyclerViewMap, and setListener only adds scroll
     * listeners to lists already in that map.
     */
    init {
        setView()
        setListener()
    }

    private fun setListener() {
        // Tab click records the position in the shared index, highlights the tab and jumps the
        // pager. The page-change listener in setViewPager does the same for swipes.
        mHskPromoteTabAdapter.onItemClickListener = { _, position, item ->
            //点击标签埋点
            run {
                // The event is sent only for tabs with a non-blank scStatisKey, but the key itself
                // is not in the event. Only the tab name and a pageType of 1 are sent.
                if (item.scStatisKey.isNullOrBlank()){
                    return@run
                }
                PracticeStat.clickPageElement(
                    "click_courseTag",
                    arrayMapOf<String, Any?>("tab_name" to item.name, "pageType" to 1)
                )
            }

            StartHomeConstants.StartHomePage.regionModulesSelectIndex = position
            mHskPromoteTabAdapter.setSelectPosition(position)
            vpHskPromoteCourse?.setCurrentItem(position, false)
        }

        // Each adapter field holds only the adapter created for the last page of its type, so
        // these assignments replace the callback on that adapter alone. Earlier pages keep the one
        // set in setViewPager. The flag is recomputed from position and the adapter's own
        // isShowAll is not used: with a max-show of 5, positions 0 to 4 give false and 5 or later
        // give true.
        mHskBasicCourseAdapter?.hskBasicCourseItemClick = { itemData, position, isShowAll ->
            val selectPosition = mHskPromoteTabAdapter.selectPosition
            hskBasicCourseItemClick(itemData, selectPosition, position >= mHskBasicCourseAdapter!!.getMaxShow())
        }

        mOralEnglishCourseAdapter?.oralEnglishCourseItemClick = { itemData, position, isShowAll ->
            val selectPosition = mHskPromoteTabAdapter.selectPosition
            oralEnglishCourseItemClick(itemData, selectPosition, position >= mOralEnglishCourseAdapter!!.maxShow)
        }

        mHskPromoteCourseChildAdapter?.promoteCourseItemClick = { itemData, position, isShowAll ->
            val selectPosition = mHskPromoteTabAdapter.selectPosition
            promoteCourseItemClick(itemData, selectPosition, position >= mHskPromoteCourseChildAdapter!!.getMaxShow())
        }

        // Written-character clicks reach the caller through promoteCourseItemClick, the same
        // callback as promote-course clicks.
        mWriteCourseChildAdapter?.promoteCourseItemClick = { itemData, position, isShowAll ->
            val selectPosition = mHskPromoteTabAdapter.selectPosition
            itemData?.let { promoteCourseItemClick(it, selectPosition, position >= mWriteCourseChildAdapter!!.getMaxShow()) }
        }

        // Whenever a list's scroll state changes, its layout state is stored under the page key in
        // the shared stateMap. setViewPager reads it back on the next bind that builds a plate
        // with the same key.
        for ((key, value) in mRecyclerViewMap) {
            value.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // A list without a layout manager stores null, and the restore code skips null
                    // states.
                    StartHomeConstants.StartHomePage.stateMap[key] = value.layoutManager?.onSaveInstanceState()
                }
            })
        }
    }

    private fun setView() {
        val labelModules = item.labelModules
        // With no label modules the whole block is hidden and no pages or adapters are created, so
        // mRecyclerViewMap stays empty for setListener.
        if (labelModules.isNullOrEmpty()) {
            holder.setGone(R.id.tv_hsk_title, true)
            holder.setGone(R.id.rv_hsk_promote_tab, true)
            holder.setGone(R.id.vp_hsk_promote_course, true)
            return
        }
        // Visibility is set both ways because the holder's views may have been hidden by an
        // earlier bind of an empty region.
        holder.setGone(R.id.tv_hsk_title, false)
        holder.setGone(R.id.rv_hsk_promote_tab, false)
        holder.setGone(R.id.vp_hsk_promote_course, false)
        // If name is null, toString yields the text null rather than throwing.
        holder.setText(R.id.tv_hsk_title, item.name.toString())

        val rvTab = holder.getView<RecyclerView>(R.id.rv_hsk_promote_tab)
        rvTab.setupRecyclerView(
            LinearLayoutManager(mContext, LinearLayout.HORIZONTAL, false),
            mHskPromoteTabAdapter
        )
        // Decorations are cleared before one is added, so repeated binds on the same tab list
        // don't stack spacing.
        rvTab.removeAllItemDecorations()
        rvTab.addItemDecoration(LinearSpacingItemDecoration(dpToPx(16), dpToPx(12), dpToPx(16)))
        mHskPromoteTabAdapter.setList(labelModules)

        setViewPager(labelModules)
    }

    private fun setViewPager(list: List<LabelModule485>) {
        mRecyclerViewMap.clear()
        val pageViewList = arrayListOf<View>()

        list.forEachIndexed { _, labelModule485 ->
            val view = LayoutInflater.from(mContext)
                .inflate(R.layout.view_hsk_promote_course, null, false)
            // The !! throws if the page layout lacks rv_hsk_promote_course.
            val rvHskPromoteCourse = view.findViewById<RecyclerView>(R.id.rv_hsk_promote_course)!!

            // Only the first plate of each label module is shown. A label module with a null or
            // empty plateSort adds an empty page, so pages stay in step with tabs.
            if (labelModule485.plateSort.isNullOrEmpty()) {
                // This list gets no adapter here, so the page shows no courses.
                pageViewList.add(view)
            }
            labelModule485.plateSort?.let {
                if (it.isNotEmpty()) {
                    val plateSort485 = it[0]
                    // The key is the Base64 form of the plate name, a hyphen and the text of
                    // plateType; for example, name Reading becomes Reading- followed by the type
                    // before encoding. stateMap outlives this instance, so a later bind with the
                    // same name and type reuses the saved scroll state.
                    val key = "${plateSort485.name}-${plateSort485.plateType}".encodeBase64()
                    mRecyclerViewMap[key] = rvHskPromoteCourse
                    // Plate types not matched by the first three branches all fall to the promote
                    // adapter, so any plate type still gets a page.
                    when (plateSort485.plateType) {
                        //基础课程
                        PlateType.TYPE_0.type -> {
                            val basicAdapter = HskBasicCourseAdapter()
                            // The field is overwritten for every page of this type, while the
                            // local basicAdapter lets the lambda read the max-show of its own
                            // page's adapter.
                            mHskBasicCourseAdapter = basicAdapter
                            basicAdapter.hskBasicCourseItemClick = { itemData, position, isShowAll ->
                                val selectPosition = mHskPromoteTabAdapter.selectPosition
                                hskBasicCourseItemClick(itemData, selectPosition, position >= basicAdapter.getMaxShow())
                            }
                            rvHskPromoteCourse.setupRecyclerView(
                                LinearLayoutManager(mContext, LinearLayout.HORIZONTAL, false),
                                mHskBasicCourseAdapter!!
                            )
                            mHskBasicCourseAdapter!!.setList(plateSort485.courseModules)
                            // Saved state is read without being removed, so it keeps applying on
                            // each bind until a scroll stores a newer one.
                            val state = StartHomeConstants.StartHomePage.stateMap[key]
                            if (state != null) {
                                mRecyclerViewMap[key]?.layoutManager?.onRestoreInstanceState(state)
                            }

                            pageViewList.add(view)
                        }
                        //口语课程
                        PlateType.TYPE_1.type -> {
                            // The oral adapter exposes maxShow as a property rather than
                            // getMaxShow, but the threshold rule is the same.
                            val oralAdapter = OralEnglishCourseAdapter()
                            mOralEnglishCourseAdapter = oralAdapter
                            oralAdapter.oralEnglishCourseItemClick = { itemData, position, isShowAll ->
                                val selectPosition = mHskPromoteTabAdapter.selectPosition
                                oralEnglishCourseItemClick(itemData, selectPosition, position >= oralAdapter.maxShow)
                            }
                            rvHskPromoteCourse.setupRecyclerView(
                                LinearLayoutManager(mContext, LinearLayout.HORIZONTAL, false),
                                mOralEnglishCourseAdapter!!
                            )
                            mOralEnglishCourseAdapter!!.setList(plateSort485.courseModules)

                            val state = StartHomeConstants.StartHomePage.stateMap[key]
                            if (state != null) {
                                mRecyclerViewMap[key]?.layoutManager?.onRestoreInstanceState(state)
                            }

                            pageViewList.add(view)
                        }
                        //汉字书写
                        PlateType.TYPE_8.type -> {
                            val writeAdapter = StartHomeWriteCourseChildAdapter()
                            mWriteCourseChildAdapter = writeAdapter
                            // A click with a null itemData produces no callback.
                            writeAdapter.promoteCourseItemClick = { itemData, position, isShowAll ->
                                val selectPosition = mHskPromoteTabAdapter.selectPosition
                                itemData?.let { promoteCourseItemClick(it, selectPosition, position >= writeAdapter.getMaxShow()) }
                            }
                            rvHskPromoteCourse.setupRecyclerView(
                                LinearLayoutManager(mContext, LinearLayout.HORIZONTAL, false),
                                mWriteCourseChildAdapter!!
                            )
                            mWriteCourseChildAdapter!!.setList(plateSort485.courseModules)

                            val state = StartHomeConstants.StartHomePage.stateMap[key]
                            if (state != null) {
                                mRecyclerViewMap[key]?.layoutManager?.onRestoreInstanceState(state)
                            }

                            pageViewList.add(view)
                        }
                        //HSK提升
                        else -> {
                            val promoteAdapter = HskPromoteCourseChildAdapter()
                            mHskPromoteCourseChildAdapter = promoteAdapter
                            promoteAdapter.promoteCourseItemClick = { itemData, position, isShowAll ->
                                val selectPosition = mHskPromoteTabAdapter.selectPosition
                                promoteCourseItemClick(itemData, selectPosition, position >= promoteAdapter.getMaxShow())
                            }
                            rvHskPromoteCourse.setupRecyclerView(
                                LinearLayoutManager(mContext, LinearLayout.HORIZONTAL, false),
                                mHskPromoteCourseChildAdapter!!
                            )
                            mHskPromoteCourseChildAdapter!!.setList(plateSort485.courseModules)

                            val state = StartHomeConstants.StartHomePage.stateMap[key]
                            if (state != null) {
                                mRecyclerViewMap[key]?.layoutManager?.onRestoreInstanceState(state)
                            }

                            pageViewList.add(view)
                        }
                    }

                    // Uses the same 16, 12 and 16 dp spacing as the tab strip, and is applied only
                    // to pages that have a plate.
                    rvHskPromoteCourse.removeAllItemDecorations()
                    rvHskPromoteCourse.addItemDecoration(
                        LinearSpacingItemDecoration(
                            dpToPx(16), dpToPx(12), dpToPx(16)
                        )
                    )
                }
            }
        }

        // The pager view comes from the holder, while the page views are inflated anew on each
        // bind.
        vpHskPromoteCourse = holder.getView(R.id.vp_hsk_promote_course)
        vpHskPromoteCourse?.adapter = HskPromoteCoursePageAdapter(pageViewList)
        // The limit equals the page count, so every page and its course list stays alive while the
        // user moves between tabs. With 4 tabs the limit is 4, more than the 3 other pages. The
        // list is never empty here because setView returns first.
        vpHskPromoteCourse?.offscreenPageLimit = list.size
        // The pager view is reused by every bind, so the listener of an earlier holder is cleared.
        vpHskPromoteCourse?.clearOnPageChangeListeners()
        vpHskPromoteCourse?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }
            // A swipe updates the shared index and the tab highlight, so the tabs and pages stay
            // on the same position.
            override fun onPageSelected(position: Int) {
                StartHomeConstants.StartHomePage.regionModulesSelectIndex = position
                mHskPromoteTabAdapter.setSelectPosition(position)
            }
            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // The index in StartHomeConstants is shared across binds and instances, so the last chosen
        // position is reapplied here. ViewPager clamps an index past its last page, and passing
        // false jumps without a page animation.
        mHskPromoteTabAdapter.setSelectPosition(StartHomeConstants.StartHomePage.regionModulesSelectIndex)
        vpHskPromoteCourse?.setCurrentItem(StartHomeConstants.StartHomePage.regionModulesSelectIndex,false)
    }
}
