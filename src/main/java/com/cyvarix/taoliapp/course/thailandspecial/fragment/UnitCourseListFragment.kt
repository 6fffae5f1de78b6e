/*
 * Builds a course's unit list screen: a collapsing header with the course name, cover, unit and
 * lesson counts and progress, a tab strip of weeks paired with a ViewPager2 of week pages, and
 * floating gift and live entry points. Data enters through the view model's LiveData observed in
 * processEvents, is stored in hskHomePageInfo, then feeds updateTopArea, updateWeekList and
 * updateLiveArea in that order. The public identifier fields are read by initDatas to start
 * loading, so the host needs to set them first; they are also saved to and restored from the
 * instance state bundle. currentWeekItem, set when weeks are built and on each page change, drives
 * the weekly report button, while currentLive, set through the callback given to week pages,
 * drives the floating live button.
 */
package com.cyvarix.taoliapp.course.thailandspecial.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.base.AppBarStateChangeListener
import com.cyvarix.taoliapp.course.thailandspecial.activity.CourseWeeklyActivity
import com.cyvarix.taoliapp.course.thailandspecial.adapter.UnitCourseListStateAdapter
import com.cyvarix.taoliapp.course.thailandspecial.adapter.UnitCourseListTabAdapter
import com.cyvarix.taoliapp.course.thailandspecial.bean.ChildItemWrap
import com.cyvarix.taoliapp.bean.GoodsGift
import com.cyvarix.taoliapp.course.thailandspecial.cache.CourseProductGiftCache
import com.cyvarix.taoliapp.course.thailandspecial.dialog.fragment.FreebiesBottomDialogFragment
import com.cyvarix.taoliapp.course.thailandspecial.helper.UnitCourseListHelper
import com.cyvarix.taoliapp.course.thailandspecial.viewmodel.UnitCourseListViewModel
import com.cyvarix.taoliapp.databinding.FragmentUnitCourseListBinding
import com.cyvarix.taoliapp.feat.domain.entity.HskHomePageInfo
import com.cyvarix.taoliapp.feat.domain.entity.WeekItem
import com.cyvarix.taoliapp.fx.common.util.setOnDebouncedClickListener
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import deeplink.DeepLinkHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import app.strings.ResourceStrings
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import app.route.AppRoutes
import session.PageState
import kotlin.math.roundToInt

/**
 * Hosts the week pages and routes header, gift, live and weekly report actions around them.
 */
class UnitCourseListFragment : BaseFragment<UnitCourseListViewModel,
        FragmentUnitCourseListBinding>() {

    companion object {
        const val TAG = "UnitCourseListFragment"
        fun newInstance(): UnitCourseListFragment {
            return UnitCourseListFragment()
        }
    }

    /**
     * Values passed unchanged to every week page through the state adapter; courseId may instead
     * be filled from the response when left empty.
     */
    var courseId = ""
    var productId = ""
    var productType = ""
    var productTag = ""
    var targetHskLevel = ""

    /**
     * Week whose reportId decides whether the weekly report button shows.
     */
    private var currentWeekItem: WeekItem? = null
    /**
     * Live lesson reported by a week page; consumed and cleared by the floating live button.
     */
    private var currentLive: ChildItemWrap? = null
    /**
     * Latest response; a non-empty livingCid here makes week page live reports be ignored.
     */
    private var hskHomePageInfo: HskHomePageInfo? = null

    /** credentials：密钥，classId：班级ID */
    var credentials: String? = ""
    var classId: String? = ""

    /**
     * 是否购买
     */
    var isBuy: Boolean = false

    /**
     * 是否预览
     */
    var isPreview: Boolean = false
    var from = ""

    /**
     * Created on first access rather than at construction, because it needs the fragment's
     * childFragmentManager and lifecycle.
     */
    private val unitCourseListStateAdapter by lazy {
        UnitCourseListStateAdapter(childFragmentManager, lifecycle)
    }

    private val unitCourseListTabAdapter = UnitCourseListTabAdapter()

    /**
     * Shared by the gift cache read in initDatas, the gift LiveData and the gift dialog; only
     * replaced when a non-empty list arrives.
     */
    private var giftList = ArrayList<GoodsGift>()

    /**
     * Opens the gift bottom sheet with the gift list held at the time of the click.
     */
    private fun handleCourseGiftFl() {
        val fragment = FreebiesBottomDialogFragment()
        fragment.setGiftList(productId, productTag, isBuy, giftList)
        fragment.show(childFragmentManager, "FreebiesBottomDialogFragment")
    }

    /**
     * Forwards app bar expand and collapse changes to handleStateChange.
     */
    private val appBarStateChangeListener: AppBarStateChangeListener =
        object : AppBarStateChangeListener() {
            override fun onStateChanged(
                appBarLayout: AppBarLayout?,
                state: State?,
                verticalOffset: Int
            ) {
                this@UnitCourseListFragment.handleStateChange(state)
            }
        }

    /**
     * Given to each week page through the state adapter so pages can toggle the gift and floating
     * live areas.
     */
    private val unitCourseListViewCallback = object : UnitCourseListViewCallback {
        override fun handleGiftArea(show: Boolean) {
            binding.includeGiftArea.courseGiftFl.isVisible = show
        }

        // Week page reports only take effect when no lesson is live; otherwise updateLiveArea's
        // visibility and the livingCid fallback on click stand.
        override fun handleLiveArea(show: Boolean, item: ChildItemWrap?) {
            // 如果存在正在直播的直播课就不显示侧边悬浮窗
            if (hskHomePageInfo?.livingCid.isNullOrEmpty()) {
                currentLive = item
                binding.includeLevitationLive.levitationLiveAreaCl.isVisible = show
            }
        }
    }

    /**
     * 折叠列表的同时实现顶部内容的悬浮
     */
    private fun handleStateChange(state: AppBarStateChangeListener.State?) {
        // Returns before any binding access when isInnerBindingEmpty() reports true.
        if (isInnerBindingEmpty()) {
            return
        }

        // Expanded shows the large header text at once and fades the small title out; collapsed
        // does the reverse, and intermediate states leave both alphas as they are.
        when (state) {
            AppBarStateChangeListener.State.EXPANDED -> {
                binding.TopTextAreaCl.alpha = 1F
                binding.topTitleTv.animate().alpha(0F).start()
            }
            AppBarStateChangeListener.State.COLLAPSED -> {
                binding.TopTextAreaCl.animate().alpha(0F).start()
                binding.topTitleTv.alpha = 1F
            }
            else -> {}
        }
    }

    /**
     * 跳转直播
     */
    private fun jumpLive(id: String?) {
        // A null or empty link is ignored rather than opened.
        if (id.isNullOrEmpty()) {
            return
        }
        DeepLinkHelper.openExternalUrl(mActivity, id)
    }

    private fun updateHskClassHomePageInfo() {
        // 优先访问称为班级首页的接口
        if (!classId.isNullOrEmpty() && !credentials.isNullOrEmpty()) {
            mViewModel.getHskClassHomePageInfo(
                classId ?: "",
                credentials,
                isPreview
            )
            return
        }
        // 访问非班级首页的接口
        mViewModel.getHskHomePageInfo(
            courseId,
            isPreview,
            productId,
            credentials
        )
    }

    private fun updateLiveArea(data: HskHomePageInfo?) {
        // A null response leaves the live area unchanged.
        data ?: return
        // Visible whenever some lesson is live, independent of what week pages reported.
        binding.includeLevitationLive.levitationLiveAreaCl.isVisible =
            data.livingCid.isNullOrEmpty().not()
    }

    @SuppressLint("SetTextI18n")
    private fun updateTopArea(data: HskHomePageInfo?) {
        data ?: return
        binding.apply {
            courseNameTv.text = (data.courseName ?: "")

            // Uses the server cover when present, else the bundled background image.
            val coverUrl = data.bgCover
            if (coverUrl.isNullOrEmpty().not()) {
                Glide.with(binding.topBgIv.context).load(coverUrl)
                    .apply(com.bumptech.glide.request.RequestOptions.fitCenterTransform())
                    .into(binding.topBgIv)
            } else {
                Glide.with(binding.topBgIv.context)
                    .load(R.mipmap.unit_course_bg)
                    .apply(com.bumptech.glide.request.RequestOptions.fitCenterTransform())
                    .into(binding.topBgIv)
            }

            // Missing counts are treated as 0.
            val unitSum = data.unitSum ?: 0
            val courseSum = data.lessonSum ?: 0
            val completedCourseSum = data.learnLessonSum ?: 0

            // Rounded share of learned lessons, e.g. 7 of 20 gives 35 and 1 of 3 gives 33; a zero
            // total returns 0, since dividing by zero would give a non-finite value that
            // roundToInt rejects.
            val completedCoursePercent = if (courseSum > 0) {
                ((completedCourseSum).toFloat() * 100 / courseSum).roundToInt()
            } else 0
            // Negative counts from the server are shown as 0.
            unitNumberTv.text = ResourceStrings.getString(R.string.unit_num, unitSum.coerceAtLeast(0).toString())
            couseNumberTv.text = ResourceStrings.getString(R.string.course_num, courseSum.coerceAtLeast(0).toString())
            courseProgressTv.text = "${completedCoursePercent}%"
            // The bar uses raw lesson counts as max and progress, not the percentage.
            courseProgress.max = courseSum
            courseProgress.progress = completedCourseSum

            vRedDot.isVisible = (data.wrongBookRedDot == true)
        }
    }

    private fun updateWeekList(data: HskHomePageInfo?) {
        data ?: return
        val weekList = data.weekList
        // With no weeks the tab strip is hidden and a single outline page with week 0 is shown;
        // the tab adapter is not updated in this branch.
        if (weekList.isNullOrEmpty()) {
            binding.magicIndicator.visibility = View.GONE
            val emptyWeekList = arrayListOf(
                WeekItem(
                    week = 0,
                    weekName = R.string.hsk_course_outline.getStringResource(),
                )
            )

            this.unitCourseListStateAdapter.update(
                courseId = courseId,
                productId = productId,
                productType = productType,
                productTag = productTag,
                isBuy = isBuy,
                targetHskLevel = targetHskLevel,
                credentials = credentials,
                classId = classId,
                list = emptyWeekList,
                isPreview = isPreview,
                unitCourseListViewCallback = unitCourseListViewCallback,
                from = from,
            )
            currentWeekItem = emptyWeekList.firstOrNull()
        } else {
            // Copies the server list and appends the outline page last, e.g. 3 weeks give 4 pages
            // with the outline at index 3.
            val newWeekList = ArrayList(weekList)
            newWeekList.add(
                WeekItem(
                    week = 0,
                    weekName = R.string.hsk_course_outline.getStringResource(),
                )
            )

            binding.magicIndicator.visibility = View.VISIBLE
            // Tab labels follow page order exactly, with missing names shown as empty text.
            val weekLabelList = newWeekList.map {
                it.weekName ?: ""
            }.toMutableList()
            unitCourseListTabAdapter.update(weekLabelList)

            this.unitCourseListStateAdapter.update(
                courseId = courseId,
                productId = productId,
                productType = productType,
                productTag = productTag,
                isBuy = isBuy,
                targetHskLevel = targetHskLevel,
                credentials = credentials,
                classId = classId,
                list = newWeekList,
                isPreview = isPreview,
                unitCourseListViewCallback = unitCourseListViewCallback,
                from = from
            )
            // Defaults to the first page before any jump below.
            currentWeekItem = newWeekList.firstOrNull()

            // 当前是否有正在学习的周数后的课节，有则跳转
            val locationWeekItem = newWeekList.firstOrNull {
                it.isLocation == true
            }
            if (null != locationWeekItem) {
                val index = newWeekList.indexOf(locationWeekItem)
                // Jumps without a scroll animation.
                binding.viewPager2.setCurrentItem(index, false)
                currentWeekItem = locationWeekItem
            } else {
                // 有记录就 跳到记录那一课
                UnitCourseListHelper.getSelectedWeek(courseId, productId)?.let { week ->
                    newWeekList.firstOrNull { it.week == week }?.let { weekItem ->
                        currentWeekItem = weekItem
                        val index = newWeekList.indexOf(weekItem)
                        binding.viewPager2.setCurrentItem(index, false)
                    }
                }
            }
        }

        // Runs after every branch so the weekly button matches the chosen week.
        updateWeeklyArea()
    }

    private fun updateWeeklyArea() {
        val reportId = currentWeekItem?.reportId
        binding.weeklyFl.setVisibility(if (reportId.isNullOrEmpty()) View.GONE else View.VISIBLE)
    }

    override fun initDatas() {
        super.initDatas()
        // Cached gifts for this product let the gift button show before the network result
        // arrives.
        CourseProductGiftCache.get(productId)?.let { list ->
            if (list.isNotEmpty()) {
                giftList.clear()
                giftList.addAll(list)
            }
        }

        // The small title stays hidden until the header collapses.
        binding.topTitleTv.alpha = 0F
        binding.topTitleTv.text = targetHskLevel

        unitCourseListViewCallback.handleGiftArea(giftList.isNotEmpty())
        unitCourseListViewCallback.handleLiveArea(false, null)
        // The navigator draws its tabs from the tab adapter, so both stay in step.
        val commonNavigator = CommonNavigator(mActivity)
        unitCourseListTabAdapter.attachToNavigator(commonNavigator)
        binding.magicIndicator.setNavigator(commonNavigator)

        // Loads the home page info and the gift list; results arrive through the observers in
        // processEvents.
        updateHskClassHomePageInfo()
        mViewModel.getGifList(productId)
    }

    override fun initEvents() {
        super.initEvents()
        // Passes every week that has a report, with its title, plus the current page's report id,
        // e.g. reports on pages 0 and 2 with page 2 open give two-entry lists and page 2's id.
        binding.weeklyFl.setOnDebouncedClickListener {
            val reportId = currentWeekItem?.reportId
            if (reportId.isNullOrEmpty()) {
                return@setOnDebouncedClickListener
            }
            val position = binding.viewPager2.currentItem
            val items: List<WeekItem> = unitCourseListStateAdapter.dataList

            var currentReportId: String? = null
            val reportIdList = arrayListOf<String>()
            val lessonTitleList = arrayListOf<String>()
            if (items.isNotEmpty()) {
                items.forEachIndexed { index, item ->
                    val rId = item.reportId
                    val title = item.weekName ?: ""
                    if (!rId.isNullOrEmpty()) {
                        reportIdList.add(rId)
                        lessonTitleList.add(title)
                        if (index == position) {
                            // 以当前页的报告id为准
                            currentReportId = rId
                        }
                    }
                }
            }
            CourseWeeklyActivity.launch(mActivity, currentReportId, reportIdList, lessonTitleList)
        }

        binding.backFl.setOnClickListener {
            mActivity.finish()
        }

        binding.llErrorQuestion.setOnDebouncedClickListener {
            AppRoutes.ErrorQuestionRoutes.navigateToErrorQuestion(courseId = courseId)
        }
        binding.appBarLayout.addOnOffsetChangedListener(appBarStateChangeListener)

        // 刷新状态绑定
        unitCourseListTabAdapter.onItemClickListener = { _, position ->
            binding.viewPager2.setCurrentItem(position.toInt(), false)
        }

        // 刷新状态绑定
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                binding.magicIndicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                binding.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
                unitCourseListTabAdapter.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.magicIndicator.onPageSelected(position)
                PageState.getInstance().onPageChanged()
                // Indexes the adapter's own list, so it relies on that list matching the pages
                // shown.
                val data = unitCourseListStateAdapter.dataList[position]
                currentWeekItem = data
                updateWeeklyArea()
            }
        })

        binding.includeGiftArea.courseGiftFl.setOnDebouncedClickListener {
            handleCourseGiftFl()
        }

        // If the current page exists and a week page reported a live lesson, asks for that
        // lesson's properties and clears it; otherwise falls back to the currently living lesson,
        // and the result opens through examPropertiesLiveData and jumpLive.
        binding.includeLevitationLive.levitationLiveAreaCl.setOnDebouncedClickListener {
            // 优先跳转页签内的直播课
            val liveItem = currentLive
            val position = binding.viewPager2.currentItem
            val fragment = unitCourseListStateAdapter.getCurrentFragment(position)
            if (fragment != null && liveItem != null) {
                mViewModel.getHskCourseCidPropsList(
                    courseId = courseId,
                    productId = productId,
                    cid = liveItem.unitChildItem.cid,
                    classId = classId
                )
                currentLive = null
            } else {
                hskHomePageInfo?.livingCid?.let { livingCid ->
                    if (livingCid.isNotEmpty()) {
                        mViewModel.getHskCourseCidPropsList(
                            courseId = courseId,
                            productId = productId,
                            cid = livingCid,
                            classId = classId
                        )
                    }
                }
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // Restores the fields written in onSaveInstanceState.
        savedInstanceState?.let {
            courseId = it.getString("courseId", "") ?: ""
            productId = it.getString("productId", "") ?: ""
            productType = it.getString("productType", "") ?: ""
            productTag = it.getString("productTag", "") ?: ""
            isBuy = it.getBoolean("isBuy")
            isPreview = it.getBoolean("isPreview")
            targetHskLevel = it.getString("targetHskLevel", "") ?: ""
            credentials = it.getString("credentials", "")
            classId = it.getString("classId", "")
            from = it.getString("from", "") ?: ""
        }

        // 设置沉浸式
        with(ImmersionBar.with(this)) {
            statusBarColor(com.cyvarix.taoliapp.fx.ux.R.color.ux_color_background_f6f7f9)
                .statusBarDarkFont(true)
                .navigationBarColor(com.teldara.practise.R.color.trans)
                .navigationBarDarkIcon(false)
                .init()
        }

        PageState.prepare()

        // Attaches the week page adapter before any data arrives.
        binding.viewPager2.adapter = unitCourseListStateAdapter
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Hands the result to the fragment of the page currently shown, if there is one.
        val currentItem = binding.viewPager2.currentItem
        if (currentItem >= 0) {
            unitCourseListStateAdapter.getCurrentFragment(currentItem)?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroyView() {
        // Drops this product's cached gifts when the view goes away, pairing with the cache read
        // in initDatas.
        CourseProductGiftCache.remove(productId)
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keys match the ones read back in initViews.
        outState.putString("courseId", courseId)
        outState.putString("productId", productId)
        outState.putString("productType", productType)
        outState.putString("productTag", productTag)
        outState.putBoolean("isBuy", isBuy)
        outState.putBoolean("isPreview", isPreview)
        outState.putString("targetHskLevel", targetHskLevel)
        outState.putString("credentials", credentials)
        outState.putString("classId", classId)
        outState.putString("from", from)
    }

    override fun onUserAgainVisible() {
        super.onUserAgainVisible()
        // Reloads the home page info so progress and weeks refresh when the screen is shown again.
        updateHskClassHomePageInfo()
    }

    override fun processEvents() {
        super.processEvents()
        mViewModel.hskHomePageInfoLiveData.observe(viewLifecycleOwner) {
            val id = it.courseId
            // Fills courseId from the response only when it was not supplied; the info is stored
            // before the updates because the week page callback reads livingCid.
            if (courseId.isEmpty() || courseId.isBlank()) {
                courseId = id ?: ""
            }
            hskHomePageInfo = it
            updateTopArea(it)
            updateWeekList(it)
            updateLiveArea(it)
        }

        mViewModel.examPropertiesLiveData.observe(viewLifecycleOwner) {
            // Opens the live link returned for the requested lesson.
            jumpLive(it.liveLink)
        }

        mViewModel.courseProductGiftBeanLiveData.observe(this) {
            // Null or empty results keep the current list, such as one taken from the cache.
            if (it == null) {
                return@observe
            }
            val list = it.giftList
            if (list.isNullOrEmpty()) {
                return@observe
            }
            giftList.clear()
            giftList.addAll(list)
            unitCourseListViewCallback.handleGiftArea(list.isNotEmpty())
        }
    }

}
