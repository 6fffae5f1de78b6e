/*
 * Builds the home screen from three view-model LiveData streams: a top-right entry icon, a
 * vertical list of region modules, a paged grid of secondary tool entries with its own page
 * indicator, a bottom ad that can be closed, and a daily-image dialog. Data is requested on first
 * visibility, and again after a 400 ms delay on each later visibility. The daily image is
 * requested one second after the last sticky EverydayBannerEvent, through a main-thread Handler.
 * Clicks go through AppRoutes, path strings or EventBus posts, and many first log a PracticeStat
 * event when the item has a non-blank statistics key. The selected tool page is kept in
 * StartHomeConstants.StartHomePage so it survives refreshes, and onDestroyView resets that shared
 * state.
 */
package com.teldara.home.ui.fragment

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.collection.arrayMapOf
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.device.I18nExporter
import app.prefs.AppConfig
import app.prefs.UserCenter
import app.route.AppRoutes
import app.route.buildPostcardFromPath
import app.route.navigate
import app.stat.PracticeStat
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.cyvarix.taoliapp.feat.domain.entity.BannerEntity
import com.cyvarix.taoliapp.feat.domain.entity.BannerListWrapperEntity
import com.cyvarix.taoliapp.feat.domain.enums.JumpProductDetailsBusinessType
import com.cyvarix.taoliapp.feat.router.EventCenter
import com.cyvarix.taoliapp.fx.common.util.encodeBase64
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.divider.LinearSpacingItemDecoration
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import com.ixrotor.library.mvvm.ktx.removeAllItemDecorations
import com.ixrotor.library.mvvm.ktx.setupRecyclerView
import com.teldara.home.R
import com.teldara.home.bean.Advertising
import com.teldara.home.bean.CourseModule485
import com.teldara.home.bean.RegionModule485
import com.teldara.home.bean.StartHomeBannerBean
import com.teldara.home.bean.StartHomeV485Bean
import com.teldara.home.bean.Toolbars485
import com.teldara.home.constants.StartHomeConstants
import com.teldara.home.databinding.FragmentStartHomeBinding
import com.teldara.home.enums.PlateCourseType
import com.teldara.home.enums.StartHomeBannerType
import com.teldara.home.ui.adapter.MainToolbarMenuVerticalAdapter
import com.teldara.home.ui.adapter.MainTopToolMenuPageAdapter
import com.teldara.home.ui.adapter.RegionModulesAdapter
import com.teldara.home.ui.dialog.EverydayBannerDialog
import com.teldara.home.ui.dialog.event.EverydayBannerEvent
import com.teldara.home.util.HomeCommonUtil
import com.teldara.home.viewmodel.StartHomeViewModel
import image.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.abs

/**
 * The fields below hold state that must outlive a single LiveData emission: the open dialog, the
 * closed-ad flag, the ad and top-right entry last shown (read later by click handlers), and the
 * indicator views keyed by page index.
 */
class StartHomeFragment : BaseFragment<StartHomeViewModel, FragmentStartHomeBinding>() {
    /** 每日一图弹窗 */
    private var bannerEverydayDialog: EverydayBannerDialog? = null

    /** 是否点击关闭了banner */
    private var isCloseBanner: Boolean = false

    /** 当前显示的广告 */
    private var mCurrentAdvertisingBean: Advertising? = null

    /** 顶部右侧入口 */
    private var mTopRightToolbar: Toolbars485? = null

    /** 神经元模式展示的入口数量：4*2 = 8 */
    private val NECK_MODEL_SIZE = 8

    /** 功能入口 */
    private val mRegionModulesAdapter: RegionModulesAdapter by lazy {
        // Created once and shared. initViews attaches it to the list and initEvents sets its click
        // listener, so setRegionModulesDisplay only has to replace its items on each refresh.
        RegionModulesAdapter()
    }

    /** 存储指示器View */
    private val circleIndicatorViewMap: MutableMap<Int, View> = mutableMapOf()

    /**
     * Bound to the main looper, so the delayed request runs on the UI thread and can be cancelled
     * through this same handler.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * A single reusable instance, because removeCallbacks matches by identity. That is what lets
     * repeated events cancel the request that is already pending.
     */
    private val everydayBannerTask: EverydayBannerTask = EverydayBannerTask()

    /**
     * Inner class so it can reach the enclosing fragment's mViewModel when the handler runs it.
     */
    inner class EverydayBannerTask : Runnable {
        override fun run() {
            mViewModel.getEverydayBanner()
        }
    }

    /**
     * Scroll distance in pixels over which the white title bar fades in. For example, scrollY 15
     * gives alpha 0.5, and any scrollY of 30 or more gives 1.0.
     */
    private val toolGradualHeight = 30

    override fun isRegisterEventBus(): Boolean = true

    companion object {
        /**
         * The bundle stays empty; nothing in this fragment reads arguments.
         */
        fun newInstance(): StartHomeFragment {
            val bundle = Bundle()
            val fragment = StartHomeFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /** 处理每日一图 */
    private fun handleEverydayBanner(list: List<BannerListWrapperEntity>?) {
        // Only the first wrapper and its first banner are used. A null or empty list at either
        // level ends here without a dialog.
        if (list.isNullOrEmpty()) {
            return
        }
        val bannerBeans = list[0]._banners
        if (bannerBeans.isNullOrEmpty()) {
            return
        }
        val bannerBean = bannerBeans[0]
        // preload() fetches the image with no view target, and the dialog is opened only once the
        // image is ready. If the load fails, onLoadFailed returns false and no dialog is shown.
        Glide.with(this).load(bannerBean.imgUrlCompat2).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                return false
            }
            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                // 根据资源去处理
                if (!isInnerBindingEmpty()) {
                    // The load can finish after the view is gone, so the binding is checked before
                    // showing the dialog.
                    showEverydayBannerDialog(bannerBean)
                }
                // Returning false leaves Glide's normal delivery of the resource in place.
                return false
            }
        }).preload()
    }

    /** 加载图片 */
    private fun loadImage(url: String?, target: ImageView) {
        // Shows the shared loading placeholder while the image loads and the shared error drawable
        // if loading fails.
        ImageLoader.with(target.context)
            .placeholder(UxResources.loadingPlaceholderDrawable)
            .error(UxResources.errorImageDrawable)
            .load(url)
            .into(target)
    }

    /** 在线直播课点击事件 */
    private fun onLiveBroadcastCourseClick(module: CourseModule485) {
        // Converts the status bar height from pixels to dp. For example, 72 px at density 3.0
        // gives 24.0, which is sent as tl_statusheight.
        val statusHeight = (BarUtils.getStatusBarHeight().toFloat() / ScreenUtils.getScreenDensity().toFloat())
        // The first parameter is attached with "?" and every later one with "&". Language comes
        // from I18nExporter at click time.
        val path = StringBuilder().apply {
            append(AppConfig.domainH5)
            append("live-course/detail/?platform=1")
            append("&id=${module.courseId}")
            append("&tl_navhidden=1")
            append("&tl_statusheight=$statusHeight")
            append("&language=${I18nExporter.getLanguageOr()}")
        }
        // The whole URL is Base64-encoded before it is passed to the web route as its url
        // argument.
        AppRoutes.WebRoutes.buildUrl(from = "StartHomeFragment", url = path.toString().encodeBase64()).navigate()
    }

    /** 主界面入口列表点击事件 */
    private fun onMainToolsMenu(toolbars: Toolbars485) {
        // 埋点：次要入口点击事件
        if (!toolbars.scStatisKey.isNullOrBlank()) {
            // iconType 1 marks a secondary entry; onTopRightClick sends 0 for the primary entry.
            // The statistic is logged even when the link below turns out to be blank.
            val pageParams = arrayMapOf<String, Any?>(
                "iconTitle" to toolbars.title,
                "platform" to 1,
                "iconType" to 1 // 次要入口
            )
            PracticeStat.clickPageElement(toolbars.scStatisKey, pageParams)
        }

        // A blank link ends here, after the statistic has already been logged.
        if (toolbars.linkUri.isNullOrBlank()) {
            return
        }
        // For the word-book list, a user with a non-blank studyingWordbookId is sent straight to
        // that book's index instead of the list. onHskRealExamPracticeClick repeats the same rule.
        if (toolbars.linkUri == "/app/brash-words/book-list") {
            // 判断是否已经学习过教材
            val studyingWordbookId = UserCenter.currentUser?.studyingWordbookId
            if (!studyingWordbookId.isNullOrBlank()) {
                AppRoutes.BrashWordsRoute.BrashWordsIndexRoute.open(from = "/subject/Main", bookId = studyingWordbookId)
            } else {
                toolbars.linkUri.buildPostcardFromPath().navigation()
            }
        } else {
            toolbars.linkUri.buildPostcardFromPath().navigation()
        }
    }

    /** 技能课点击事件 */
    private fun onSkillsCourseClick(module: CourseModule485) {
        // A null gradeSort becomes 0, so the level label is "HSK0". For example, gradeSort 4 gives
        // "HSK4".
        val gradeSort = module.gradeSort ?: 0
        AppRoutes.CourseRoutes.SystemCourseRoutes.UnitRoutes.ProductRoute.openCourseProduct(
            activity, module.productId,
            "HSK$gradeSort", gradeSort, JumpProductDetailsBusinessType.TYPE_SKILLS_COURSE.type
        )
    }

    /** 冲刺课点击事件 */
    private fun onSprintCourseClick(module: CourseModule485) {
        // Both checks must pass to reach the progress page. For example, status 1 with
        // learnedTotal 0 still opens the introduction page.
        val learnedTotal: Int = module.learnedTotal ?: 0 // 是否学习过：0：否，>0：是
        val status = module.status ?: 0          // 是否开始学习：0：否，1：是
        val gradeSort = module.gradeSort ?: 0
        if (status == 1 && learnedTotal > 0) {
            // 进度页
            AppRoutes.CourseRoutes.SystemCourseRoutes.UnitRoutes.UnitDetailRoute.openSystemCourseUnit(
                courseId = module.courseId, targetHskLevel = "HSK$gradeSort", from = "StudyingCourseTabFragment"
            )
        } else {
            // 介绍页
            AppRoutes.CourseRoutes.SystemCourseRoutes.CourseIntroduceRoutes.open(courseId = module.courseId)
        }
    }

    /** 系统课点击事件 */
    private fun onSystemCourseClick(module: CourseModule485) {
        // A module with no productId is ignored entirely.
        if (module.productId.isNullOrEmpty()) {
            return
        }
        val gradeSort = module.gradeSort ?: 0
        // Only isBuy equal to 1 opens the unit detail. Any other value, including null, opens the
        // product page.
        if (module.isBuy == 1) {
            AppRoutes.CourseRoutes.SystemCourseRoutes.UnitRoutes.UnitDetailRoute.openSystemCourseUnit(
                courseId = module.courseId, productId = module.productId,
                targetHskLevel = "HSK$gradeSort", from = "StartHomeFragment"
            )
        } else {
            AppRoutes.CourseRoutes.SystemCourseRoutes.UnitRoutes.ProductRoute.openCourseProduct(
                activity, module.productId, "HSK$gradeSort", module.gradeSort ?: 0, JumpProductDetailsBusinessType.TYPE_SYSTEM_COURSE.type
            )
        }
    }

    /** 顶部右侧按钮点击事件 */
    private fun onTopRightClick() {
        // mTopRightToolbar stays null until setTopRightButton has received a non-empty list, and
        // until then a tap does nothing.
        mTopRightToolbar?.let {
            // 埋点：主要入口点击事件
            if (!it.scStatisKey.isNullOrBlank()) {
                val pageParams = arrayMapOf<String, Any?>(
                    "iconTitle" to it.title,
                    "platform" to 1,
                    "iconType" to 0 // 主要入口
                )
                PracticeStat.clickPageElement(it.scStatisKey, pageParams)
            }

            if (!it.linkUri.isNullOrBlank()) {
                it.linkUri.buildPostcardFromPath().navigation()
            }
        }
    }

    /** 设置指示器状态 */
    private fun setCircleIndicatorSelected(index: Int) {
        // An index with no indicator is ignored. The map is empty when there is only one page, so
        // every call is a no-op in that case.
        if (!circleIndicatorViewMap.containsKey(index)) {
            return
        }
        // Every indicator is restyled on each call. The selected one becomes 12 dp wide, and all
        // others go back to 9 dp with their head, foot or plain style.
        for ((position, view) in circleIndicatorViewMap) {
            if (position == index) {
                // 当前页
                view?.layoutParams = LinearLayout.LayoutParams(dpToPx(12), dpToPx(2))
                view?.setBackgroundColor(Color.TRANSPARENT)
                view?.setBackgroundResource(R.drawable.bg_circleindicator_selected)
            } else {
                // The first and last positions keep their rounded head and foot drawables. Because
                // the map is filled only when there are two or more pages, size - 1 equals the
                // last page index.
                if (position == 0) {
                    // 头
                    view?.layoutParams = LinearLayout.LayoutParams(dpToPx(9), dpToPx(2))
                    view?.setBackgroundColor(Color.TRANSPARENT)
                    view?.setBackgroundResource(R.drawable.bg_circleindicator_head)
                } else if (position == circleIndicatorViewMap.size - 1) {
                    // 尾
                    view?.layoutParams = LinearLayout.LayoutParams(dpToPx(9), dpToPx(2))
                    view?.setBackgroundColor(Color.TRANSPARENT)
                    view?.setBackgroundResource(R.drawable.bg_circleindicator_foot)
                } else {
                    // 正常颜色
                    view?.layoutParams = LinearLayout.LayoutParams(dpToPx(9), dpToPx(2))
                    // The drawable is cleared first so that the flat grey color replaces any head,
                    // foot or selected background left from an earlier call.
                    view?.setBackgroundResource(0)
                    view?.setBackgroundColor(ColorUtils.getColor(R.color.color_E3E3E3))
                }
            }
        }
    }

    /** 设置底部广告banner */
    private fun setFootBanner(bannerList: List<StartHomeBannerBean>?) {
        // Hidden first, so that an empty or ad-less response also removes an ad shown earlier.
        binding.flBannerContainer.isVisible = false
        binding.vBannerPadding.isVisible = false
        if (bannerList.isNullOrEmpty()) {
            return
        }
        val startHomeBannerBean = bannerList[0]
        if (startHomeBannerBean.advertisingList.isNullOrEmpty()) {
            return
        }
        binding.flBannerContainer.isVisible = true
        binding.vBannerPadding.isVisible = true
        // Only the first ad of the first bean is shown. It is stored so the click and close
        // handlers report the same ad.
        mCurrentAdvertisingBean = startHomeBannerBean.advertisingList[0]
        // The show statistic fires on every emission, including the re-requests made by
        // onUserAgainVisible.
        loadImage(mCurrentAdvertisingBean!!.imgUrl, binding.ivFootBanner)
        // 埋点：主页底部广告展示埋点
        PracticeStat.showHomePageBottomAd(mCurrentAdvertisingBean?.id, mCurrentAdvertisingBean?.advertisingId, mCurrentAdvertisingBean?.jumpUrl)
    }

    /** 设置首页工具入口数据(神经元) */
    private fun setMainToolMenu(toolbars: List<Toolbars485>?) {
        // An empty list hides only the pager; the indicator row is left as it is.
        if (toolbars.isNullOrEmpty()) {
            binding.vpTopMenu.isVisible = false
            return
        }
        // Old indicators are dropped before rebuilding, so a refresh does not stack a second set
        // of views or keep stale map entries.
        circleIndicatorViewMap.clear()
        binding.llCircleindicatorContainer.removeAllViews()
        binding.vpTopMenu.isVisible = true
        val pageViews = mutableListOf<View>()
        // Toolbars are split into pages of 12 when DeviceUtils.isTablet() is true, otherwise of
        // NECK_MODEL_SIZE (8). This must stay paired with the grid span below: 6 columns × 2 rows =
        // 12, or 4 × 2 = 8. For example, 19 items at 8 per page give 3 pages of 8, 8 and 3.
        val viewMenuPairs = HomeCommonUtil.paginate(toolbars, if (DeviceUtils.isTablet()) 12 else NECK_MODEL_SIZE)
        (if (viewMenuPairs.size > 1) View.VISIBLE else View.GONE).apply {
            binding.llCircleindicatorContainer.visibility = this
        }
        // index 0 is checked first. With a single page, that page gets only a head view, which is
        // neither stored nor added.
        viewMenuPairs.forEachIndexed { index, menus ->
            if (index == 0) {
                val view = View(mActivity)
                view.layoutParams = LinearLayout.LayoutParams(dpToPx(9), dpToPx(2))
                view.setBackgroundResource(R.drawable.bg_circleindicator_head)
                if (viewMenuPairs.size > 1) {
                    circleIndicatorViewMap[index] = view
                    binding.llCircleindicatorContainer.addView(view)
                }
            } else if (index == viewMenuPairs.size - 1) {
                val view = View(mActivity)
                view.layoutParams = LinearLayout.LayoutParams(dpToPx(9), dpToPx(2))
                view.setBackgroundResource(R.drawable.bg_circleindicator_foot)
                if (viewMenuPairs.size > 1) {
                    circleIndicatorViewMap[index] = view
                    binding.llCircleindicatorContainer.addView(view)
                }
            } else {
                val view = View(mActivity)
                view.layoutParams = LinearLayout.LayoutParams(dpToPx(9), dpToPx(2))
                view.setBackgroundColor(ColorUtils.getColor(R.color.color_E3E3E3))
                if (viewMenuPairs.size > 1) {
                    circleIndicatorViewMap[index] = view
                    binding.llCircleindicatorContainer.addView(view)
                }
            }

            // Each page is a separate inflated grid with its own adapter. The span of 6 columns on
            // tablet and 4 otherwise matches the page sizes used by paginate above.
            val pageView = LayoutInflater.from(mActivity).inflate(R.layout.item_top_tool_menu, null, false)
            val rvToolMenu = pageView.findViewById<RecyclerView>(R.id.rv_tool_menu)!!
            val span = if (DeviceUtils.isTablet()) 6 else 4
            val toolbarMenuAdapter = MainToolbarMenuVerticalAdapter()
            rvToolMenu.setupRecyclerView(GridLayoutManager(mActivity, span), toolbarMenuAdapter)
            toolbarMenuAdapter.setList(menus)
            toolbarMenuAdapter.onItemClickListener = { _, _, item ->
                onMainToolsMenu(item)
            }
            pageViews.add(pageView)
        }
        // The limit equals the page count, so the pager keeps every page alive instead of
        // recreating grids while the user swipes.
        binding.vpTopMenu.offscreenPageLimit = pageViews.size
        val adapterTopToolMenu = MainTopToolMenuPageAdapter(pageViews)
        // A new adapter is created on every emission, because pageViews is rebuilt from scratch
        // each time.
        binding.vpTopMenu.adapter = adapterTopToolMenu
        // Earlier listeners are cleared before a new one is added each time data arrives.
        // Each refresh therefore leaves a single listener that writes the index.
        binding.vpTopMenu.clearOnPageChangeListeners()
        binding.vpTopMenu.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // 停留在当前页面
                StartHomeConstants.StartHomePage.mainToolMenuSelectIndex = position
                setCircleIndicatorSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // Restores the page kept from before the refresh. ViewPager clamps an index past the last
        // page. The direct indicator call covers the case where setCurrentItem does not report a
        // selection, such as staying on the same page.
        binding.vpTopMenu.setCurrentItem(StartHomeConstants.StartHomePage.mainToolMenuSelectIndex, false)
        setCircleIndicatorSelected(StartHomeConstants.StartHomePage.mainToolMenuSelectIndex)
    }

    /** 设置功能入口 */
    private fun setRegionModulesDisplay(regionModules: List<RegionModule485>?) {
        // An empty or null list hides the module list.
        if (regionModules.isNullOrEmpty()) {
            binding.rvRegionModules.isVisible = false
            return
        }
        binding.rvRegionModules.isVisible = true
        // Existing decorations are removed first, so spacing does not pile up each time data
        // arrives.
        binding.rvRegionModules.removeAllItemDecorations()
        binding.rvRegionModules.addItemDecoration(
            LinearSpacingItemDecoration(dpToPx(0), dpToPx(24), dpToPx(24))
        )
        // Replaces the items of the shared adapter; the adapter and its click listener are kept.
        mRegionModulesAdapter.setList(regionModules)
    }

    /** 初始化功能入口列表 */
    private fun setRegionModulesListView() {
        // Called once from initViews, before any data arrives.
        binding.rvRegionModules.setupRecyclerView(LinearLayoutManager(mActivity), mRegionModulesAdapter)
    }

    /** 设置顶部右侧按钮 */
    private fun setTopRightButton(toolbars: List<Toolbars485>?) {
        // Without data both copies of the icon are hidden, and mTopRightToolbar keeps whatever
        // value it had before.
        if (toolbars.isNullOrEmpty()) {
            binding.ivRightPicTrans.isVisible = false
            binding.ivRightPicWhite.isVisible = false
            return
        }
        // Two image views show the same icon. initEvents wires both to onTopRightClick.
        binding.ivRightPicTrans.isVisible = true
        binding.ivRightPicWhite.isVisible = true
        // Only the first toolbar is used; it is stored for the click handler.
        mTopRightToolbar = toolbars[0]
        loadImage(mTopRightToolbar!!.images, binding.ivRightPicTrans)
        loadImage(mTopRightToolbar!!.images, binding.ivRightPicWhite)
    }

    /** 显示每日一图弹窗 */
    private fun showEverydayBannerDialog(bannerBean: BannerEntity) {
        // Any earlier dialog is dismissed first, so at most one daily-image dialog is held at a
        // time. AllowingStateLoss lets this run after the state has been saved.
        bannerEverydayDialog?.dismissAllowingStateLoss()
        // Checked again because this can be called after the view is gone. The handle is then
        // cleared instead of opening a new dialog.
        if (isInnerBindingEmpty()) {
            bannerEverydayDialog = null
            return
        }
        bannerEverydayDialog = EverydayBannerDialog(bannerBean)
        // 根据fragment对其进行显示
        bannerEverydayDialog?.show(this)
    }

    /** 注册 eventbus 消息 */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun handleEverydayBannerEvent(event: EverydayBannerEvent) {
        // 延迟获取每日一图
        mainHandler.removeCallbacks(everydayBannerTask)
        // sticky = true delivers an event posted before registration. Removing the pending task
        // first merges bursts of events: events at 0 ms and 600 ms lead to a single request at
        // 1600 ms.
        mainHandler.postDelayed(everydayBannerTask, 1000L)
    }

    override fun initEvents() {
        // Both icon copies share one debounced handler.
        binding.ivRightPicTrans.setDebouncingClick {
            onTopRightClick()
        }
        binding.ivRightPicWhite.setDebouncingClick {
            onTopRightClick()
        }
        // abs and coerceAtMost keep the ratio within 0 to 1 whatever scrollY the container
        // reports.
        binding.flHomeContainer.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val nowRatio = abs(scrollY).coerceAtMost(toolGradualHeight) * 1.0 / toolGradualHeight
            binding.llTopTitleWhite.alpha = (nowRatio).toFloat()
        })
        // Set once in initEvents on the lazily created adapter. Each callback decides between
        // switching tabs and opening a page.
        mRegionModulesAdapter.setItemRegionModulesClickListener(object : RegionModulesAdapter.IRegionModulesClickListener {
            /************************************** 课程类 **************************************/
            override fun onOralEnglishCourseClick(bean: CourseModule485, index: Int, isCurrentTab: Boolean) {
                // For the current tab, two EventBus events are posted in this order instead of
                // navigating, and no click statistic is logged.
                if (isCurrentTab) {
                    EventBus.getDefault().post(EventCenter.MAIN_TAB_SWITCH_INDEX(2))
                    EventBus.getDefault().post(EventCenter.SUBJECT_HOME_TAB_SWITCH(1, index))
                } else {
                    // 埋点：首页入口点击事件
                    if (!bean.scStatisKey.isNullOrBlank()) {
                        val pageParams = arrayMapOf<String, Any?>("type" to bean.type, "course_id" to bean.courseId, "pageType" to 1)
                        PracticeStat.clickPageElement(bean.scStatisKey, pageParams)
                    }
                    // Types other than TYPE_1 and TYPE_2 do nothing beyond the statistic. toString
                    // on a null id passes the text "null".
                    when (bean.type) {
                        PlateCourseType.TYPE_1.type -> {
                            AppRoutes.CourseRoutes.CoursePagerRoutes.openZenbeZa(bean.unitId.toString())
                        }

                        PlateCourseType.TYPE_2.type -> {
                            if (isCurrentTab) {
                                "/app/vnaicourse".navigate()
                            } else {
                                AppRoutes.CourseRoutes.RegionCourseRoutes.RegionLessonFeedbackRoute.RegionLessonIntroRoute.open(
                                    courseId = bean.courseId.toString(),
                                    unitId = bean.unitId.toString(),
                                    unitIndex = bean.sort ?: 0,
                                    lessonId = bean.timesId.toString(),
                                    lessonIndex = 0,
                                    isLastLesson = false
                                )
                            }
                        }
                    }
                }
            }

            // Uses the same current-tab handling as the other two course callbacks. Otherwise it
            // opens the roadmap with the grade id, the grade (null becomes 0) and the title.
            override fun onHskBasicCourseClick(bean: CourseModule485, index: Int, isCurrentTab: Boolean) {
                if (isCurrentTab) {
                    EventBus.getDefault().post(EventCenter.MAIN_TAB_SWITCH_INDEX(2))
                    EventBus.getDefault().post(EventCenter.SUBJECT_HOME_TAB_SWITCH(1, index))
                } else {
                    // 埋点：首页入口点击事件
                    if (!bean.scStatisKey.isNullOrBlank()) {
                        val pageParams = arrayMapOf<String, Any?>("type" to bean.type, "course_id" to bean.courseId, "pageType" to 1)
                        PracticeStat.clickPageElement(bean.scStatisKey, pageParams)
                    }
                    AppRoutes.RoadmapRoutes.openRoadmap(
                        bean.gradeId.toString(), bean.grade ?: 0, bean.title.toString()
                    )
                }
            }

            override fun onHskPromoteCourseClick(bean: CourseModule485, index: Int, isCurrentTab: Boolean) {
                if (isCurrentTab) {
                    EventBus.getDefault().post(EventCenter.MAIN_TAB_SWITCH_INDEX(2))
                    EventBus.getDefault().post(EventCenter.SUBJECT_HOME_TAB_SWITCH(1, index))
                } else {
                    // 埋点：首页入口点击事件
                    if (!bean.scStatisKey.isNullOrBlank()) {
                        val pageParams = arrayMapOf<String, Any?>("type" to bean.type, "course_id" to bean.courseId, "pageType" to 1)
                        PracticeStat.clickPageElement(bean.scStatisKey, pageParams)
                    }
                    // Types 3 to 8 each go to their own route. Any other type only logs the
                    // statistic.
                    when (bean.type) {
                        PlateCourseType.TYPE_3.type -> onSprintCourseClick(bean)
                        PlateCourseType.TYPE_4.type -> onLiveBroadcastCourseClick(bean)
                        PlateCourseType.TYPE_5.type -> {
                            AppRoutes.CourseRoutes.StrokeCourseRoutes.StrokeLessonRoutes.StrokeLessonDetailRoute.openPreview(
                                courseId = bean.courseId.toString(),
                                lessonId = bean.courseId.toString()
                            )
                        }

                        PlateCourseType.TYPE_7.type -> onSkillsCourseClick(bean)
                        PlateCourseType.TYPE_6.type -> {
                            AppRoutes.CourseRoutes.PinyinRoutes.PinyinCourseRoutes.PinyinLessonDetailRoutes.open(
                                courseId = bean.courseId.toString(),
                                lessonId = bean.courseId.toString()
                            )
                        }

                        PlateCourseType.TYPE_8.type -> onSystemCourseClick(bean)
                    }
                }
            }

            /************************************** 模拟考试类 **************************************/
            override fun onHskRealExamPracticeClick(bean: Toolbars485) {
                // 埋点：首页入口点击事件
                if (!bean.scStatisKey.isNullOrBlank()) {
                    // This statistic sends only title_name, unlike the course callbacks, which
                    // send type, course_id and pageType.
                    val pageParams = arrayMapOf<String, Any?>("title_name" to bean.title)
                    PracticeStat.clickPageElement(bean.scStatisKey, pageParams)
                }
                val linkUri = bean.linkUri
                if (linkUri.isNullOrBlank()) {
                    return
                }
                // Links that are blank or that do not start with "/" are dropped after the
                // statistic has been logged.
                if (!linkUri.startsWith("/")) {
                    return
                }
                // 真题模拟
                // 小测
                if (linkUri == "/app/mocktest") {
                    "/subject/mocktest".navigate()
                } else if (linkUri == "/app/brash-words/book-list") {
                    // 判断是否已经学习过教材
                    val studyingWordbookId = UserCenter.currentUser?.studyingWordbookId
                    // Same word-book rule as onMainToolsMenu: a user with a current book goes
                    // straight to that book's index.
                    if (!studyingWordbookId.isNullOrBlank()) {
                        AppRoutes.BrashWordsRoute.BrashWordsIndexRoute.open(from = "/subject/Main", bookId = studyingWordbookId)
                    } else {
                        linkUri.buildPostcardFromPath().navigation()
                    }
                } else {
                    linkUri.buildPostcardFromPath().navigation()
                }
            }
        })
        binding.ivFootBanner.setDebouncingClick {
            // Navigation and the click statistic happen only when the stored ad has a non-empty
            // jumpUrl. The statistic is logged after navigating.
            mCurrentAdvertisingBean?.let {
                if (!it.jumpUrl.isNullOrEmpty()) {
                    it.jumpUrl.buildPostcardFromPath().navigation()
                    // 埋点：主页底部广告点击
                    PracticeStat.clickHomePageBottomAd(it.id, it.advertisingId, it.jumpUrl)
                }
            }
        }
        binding.ivBannerClose.setDebouncingClick {
            // 埋点：主页底部广告关闭按钮事件
            PracticeStat.clickHomePageBottomAdClose(mCurrentAdvertisingBean?.id, mCurrentAdvertisingBean?.advertisingId, mCurrentAdvertisingBean?.jumpUrl)
            // The flag is set only here and is never cleared, so for the lifetime of this fragment
            // onUserAgainVisible stops requesting the ad. onFirstUserVisible does not check it.
            isCloseBanner = true
            binding.flBannerContainer.isVisible = false
            binding.vBannerPadding.isVisible = false
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // The list must be attached here, before processEvents observers start delivering data
        // into its adapter.
        setRegionModulesListView()
    }

    override fun onDestroyView() {
        // Drops any daily-image request that is still pending, so it does not run after the view
        // is gone.
        mainHandler.removeCallbacks(everydayBannerTask)
        // Resets the shared page index, module index and state map, so a recreated view starts on
        // the first page.
        StartHomeConstants.StartHomePage.mainToolMenuSelectIndex = 0
        StartHomeConstants.StartHomePage.regionModulesSelectIndex = 0
        StartHomeConstants.StartHomePage.stateMap.clear()
        super.onDestroyView()
    }

    override fun onFirstUserVisible() {
        // 埋点：主页展示
        PracticeStat.showHomePage()
        // First load of the home data and the bottom ad; later visibility goes through
        // onUserAgainVisible instead.
        mViewModel.getHomeTab485Data()
        // 获取底部广告
        mViewModel.getBannerList(StartHomeBannerType.TYPE_318.key)
    }

    override fun onUserAgainVisible() {
        // 埋点：主页展示
        PracticeStat.showHomePage()
        // Launched in the view lifecycle scope, so the 400 ms delay and the requests are cancelled
        // if the view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            delay(400L)
            mViewModel.getHomeTab485Data(true)
            // The ad is fetched again only while the user has not closed it.
            if (!isCloseBanner) {
                // 获取底部广告
                mViewModel.getBannerList(StartHomeBannerType.TYPE_318.key)
            }
        }
    }

    /** 选择主题 */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onUseConfigThemeBackground(event: EventCenter.USE_CONFIG_THEME_BACKGROUND) {
        // When isUse is true the transparent-bar title turns white; otherwise it uses the dark
        // title color.
        if (event.isUse) {
            binding.tvTopTitleTrans.setTextColor(ColorUtils.getColor(R.color.white))
        } else {
            binding.tvTopTitleTrans.setTextColor(ColorUtils.getColor(R.color.color_1A1A32))
        }
    }

    override fun processEvents() {
        // Each emission updates three sections. A null bean passes null to all three, which hides
        // the top-right icons, the module list and the tool pager.
        mViewModel.mHome485DataLiveData.observe(this) { bean: StartHomeV485Bean? ->
            // 顶部右侧按钮
            setTopRightButton(bean?.toolbars)
            // 功能入口
            setRegionModulesDisplay(bean?.regionModules)
            // 首页工具入口数据
            setMainToolMenu(bean?.toolbarSecondary)
        }
        // Feeds setFootBanner, which hides the ad first and shows it again only when an ad is
        // present.
        mViewModel.mHomeFootBannerListLiveData.observe(this) { bannerList ->
            // 设置底部广告banner
            setFootBanner(bannerList)
        }
        // A second banner stream drives the daily-image dialog through a Glide preload.
        mViewModel.mHomeFootBannerListLiveData2.observe(this) { bannerList2 ->
            // 每日一图
            handleEverydayBanner(bannerList2)
        }
    }

    override fun provideStatefulContent(): View? {
        // Hands the base class the scroll container that holds all home content.
        return binding.flHomeContainer
    }

    override fun retryRequest() {
        // A retry reloads only the home data; the bottom ad and the daily image are not requested
        // again.
        mViewModel.getHomeTab485Data()
    }
}
