/*
 * Shows the app's home screen: a two-column grid of home sections, a school header for active
 * members, a bottom banner ad for everyone else, a language-partner entry and a daily banner
 * dialog. When the fragment first becomes visible it asks the view model for data, and the
 * LiveData observers set up in processEvents pass the results to bindHomeBean, showFootBanners and
 * showBanners. The fields advertising and isClosedBannerAd are shared state between the banner
 * loader, the click handlers and refreshLayoutMode, which together decide whether the banner
 * container is shown. Login and logout events set isNeedRefreshHomeData, and the next bound home
 * bean uses it up. setupRecyclerView in initDatas must run before data arrives, because it
 * installs the adapter that bindHomeBean submits to.
 */
package com.cyvarix.taoliapp.home.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.FragmentNewHomeBinding
import com.cyvarix.taoliapp.enums.StartHomeBannerType
import com.cyvarix.taoliapp.feat.domain.entity.Advertising
import com.cyvarix.taoliapp.feat.domain.entity.BannerEntity
import com.cyvarix.taoliapp.feat.domain.entity.BannerListWrapperEntity
import com.cyvarix.taoliapp.feat.domain.entity.HomeBean4140
import com.cyvarix.taoliapp.feat.domain.entity.HomeBookDetail
import com.cyvarix.taoliapp.feat.domain.entity.HomeCampusVO
import com.cyvarix.taoliapp.feat.domain.entity.HomeCourseModule
import com.cyvarix.taoliapp.feat.domain.entity.HomeLearnSignDays
import com.cyvarix.taoliapp.feat.domain.entity.HomeSideEdge
import com.cyvarix.taoliapp.feat.domain.entity.StartHomeBannerBean
import com.cyvarix.taoliapp.feat.router.EventCenter
import com.cyvarix.taoliapp.fx.common.util.DensityUtil
import com.cyvarix.taoliapp.fx.common.util.setOnSingleClickListener
import com.cyvarix.taoliapp.fx.ux.ImageDefaults
import com.cyvarix.taoliapp.home.adapter.NewHomeAdapter
import com.cyvarix.taoliapp.home.viewmodel.NewHomeViewModel
import com.cyvarix.taoliapp.ui.dialog.EverydayBannerDialog
import com.cyvarix.taoliapp.zego.ZeGoConstant
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import image.ImageLoader
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import popup.PopupManager
import app.strings.StringResources
import router.Pages
import app.common2.UserManager
import app.mapper.isMemberActive
import app.prefs.UserCenter
import app.route.buildPostcardFromPath
import app.route.navigate
import app.stat.PracticeStat
import coursestate.HomeCourseState

class NewHomeFragment : BaseFragment<NewHomeViewModel, FragmentNewHomeBinding>() {

    /**
     * Holds the daily banner dialog currently on screen, so that showEverydayBanner can dismiss it
     * before opening a new one.
     */
    private var mPushSkipDialog: EverydayBannerDialog? = null

    /**
     * The bottom ad that is currently loaded. The foot-banner click handlers and refreshLayoutMode
     * read it. showFootBanners clears it before each new list is applied.
     */
    private var advertising: Advertising? = null

    /**
     * 是否已关闭底部 banner 广告
     */
    private var isClosedBannerAd: Boolean = false

    /**
     * Set by login and logout events. bindHomeBean reads it and resets it, so only the first home
     * bean after the event is submitted with the refresh flag.
     */
    private var isNeedRefreshHomeData = false

    companion object {
        // 首页网格列数
        const val SPAN_COUNT = 2
        /**
         * Passed as the source or from value on every navigation started from this screen.
         */
        const val TAG = "NewHomeFragment"
        fun newInstance() = NewHomeFragment()
    }

    /**
     * Replaced in setupRecyclerView by the adapter that has listeners and is attached to the list.
     * Calls made before initDatas reach this first instance.
     */
    private var mAdapter =
        NewHomeAdapter()

    /**
     * Posts to the main looper, so the daily banner request runs on the UI thread. onDestroyView
     * removes any pending post.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    private val mRunnable = RefreshRunnable()

    /**
     * 加载每日 banner 的 Runnable
     */
    private inner class RefreshRunnable : Runnable {
        override fun run() {
            mViewModel.getEverydayBanner()
        }
    }

    private fun loadImage(url: String?, imageView: ImageView) {
        ImageLoader.with(imageView.context)
            .placeholder(ImageDefaults.placeholderRes())
            .error(ImageDefaults.errorRes())
            .load(url)
            .into(imageView)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
    }

    /**
     * The first time the page is shown it loads the home bean and the "my page" data. It requests
     * the bottom banner list only for users without an active membership, since members never show
     * that banner.
     */
    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        mViewModel.refreshHomeBean()
        mViewModel.loadMyPageData()
        if (!UserCenter.currentUser().isMemberActive()) {
            mViewModel.getBannerList(StartHomeBannerType.TYPE_318.key)
        }

        refreshLayoutMode()
    }

    override fun onUserAgainVisible() {
        super.onUserAgainVisible()
        // Returns early once the view binding is gone, so no stats, requests or layout work happen
        // without a view.
        if (isInnerBindingEmpty()) return
        PracticeStat.showHomePage()

        mViewModel.refreshHomeData(true)

        // 未关闭广告且非 VIP 时重新获取 banner 图片
        val isVipUser = UserCenter.currentUser().isMemberActive()
        // After the user closes the bottom ad with its close button, the banner is not fetched
        // again for the rest of this fragment's life. The close handler is the only place that
        // sets the flag, and it only sets it to true.
        if (!isClosedBannerAd && !isVipUser) {
            mViewModel.getBannerList(StartHomeBannerType.TYPE_318.key)
        }

        refreshLayoutMode()
    }

    override fun processEvents() {
        super.processEvents()
        // The observers are tied to the fragment's lifecycle, so updates are delivered only while
        // the fragment is at least started.
        mViewModel.homeBeanLiveData.observe(this, {
            bindHomeBean(it)
        })

        // 底图 banner 广告数据
        mViewModel.bannerListLiveData.observe(this) {
            showFootBanners(it)
        }
        // 首页广告弹窗
        mViewModel.homeFootBannerListLiveData.observe(this) {
            showBanners(it)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserLogin(login: EventCenter.USER_LOGIN) {
        HomeCourseState.clear()
        isNeedRefreshHomeData = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserLogout(logout: EventCenter.USER_LOGOUT) {
        HomeCourseState.clear()
        isNeedRefreshHomeData = true
    }

    override fun provideStatefulContent(): View {
        return binding.stateFl
    }

    /**
     * A retry reloads the same two sources as the first display. It does not request the banner
     * list again.
     */
    override fun retryRequest() {
        super.retryRequest()
        if (isInnerBindingEmpty()) return
        mViewModel.refreshHomeBean()
        mViewModel.loadMyPageData()
    }

    private fun showCampus(campusVO: HomeCampusVO?) {
        // A null campus leaves the previous text and logo unchanged. The welcome line is the
        // localized prefix with the campus name appended.
        campusVO ?: return
        // 展示校区信息
        val campusName = campusVO.name
        binding.schoolTopDescTv.text =
            StringResources.getString(R.string.home_school_welcome_to) + campusName
        val cover = campusVO.cover
        Glide.with(this).load(cover)
            .placeholder(ImageDefaults.placeholderRes())
            .error(ImageDefaults.errorRes())
            .into(binding.schoolTopLogoIv)
    }

    /**
     * 绑定首页数据
     * @param homeBean 首页实体类
     */
    private fun bindHomeBean(homeBean: HomeBean4140?) {
        if (homeBean == null) return
        // The flag is copied and then cleared before submitting. A login followed by two home-bean
        // updates therefore sends true only with the first bean and false with the second.
        val needRefresh = isNeedRefreshHomeData
        if (needRefresh) {
            isNeedRefreshHomeData = false
        }

        mAdapter.submitBean(homeBean, needRefresh)

        // 展示语伴信息
        showLanguagePartner(homeBean.sideEdgeToolbar)
        // 展示切换布局
        refreshLayoutMode()

        showCampus(homeBean.campusVO)
    }

    /**
     * 处理不同身份下的首页布局
     */

    private fun refreshLayoutMode() {
        if (isInnerBindingEmpty()) return
        val isVipUser = UserCenter.currentUser().isMemberActive()
        if (isVipUser) {
            binding.schoolTopAreaCl.visibility = View.VISIBLE
            binding.topSpace.visibility = View.GONE

            // The second header background is kept at 0.912 times the screen width. For example, a
            // 1080 px wide screen gives 984.96, which toInt truncates to 984 px.
            val vWidth = ScreenUtils.getScreenWidth() * 0.912
            binding.schoolTopBg2Iv.layoutParams.height = vWidth.toInt()
            binding.schoolTopBg2Iv.requestLayout()

            binding.flBannerContainer.visibility = View.GONE

            binding.homeBodyCv.apply {
                background = ContextCompat.getDrawable(mActivity.application, R.drawable.bg_f6f7f9_corners_top_16)
                val lp = layoutParams as? ViewGroup.MarginLayoutParams
                layoutParams = lp?.apply {
                    // The negative margin pulls the body card 20 dp up over the header, and the
                    // matching 20 dp corner radius rounds the overlapping top edge.
                    topMargin = DensityUtil.dp2px(-20)
                }
                setCornerRadius(DensityUtil.dp2pxF(20))
            }

            // 设置图片背景
            Glide.with(this).load(R.drawable.ic_school_top_bg1)
                .into(binding.schoolTopBg1Iv)
            Glide.with(this).load(R.drawable.ic_school_top_bg2)
                .into(binding.schoolTopBg2Iv)
            Glide.with(this).load(R.drawable.ic_school_top_mask)
                .into(binding.schoolTopMaskIv)
        } else {
            binding.schoolTopAreaCl.visibility = View.GONE
            binding.topSpace.visibility = View.VISIBLE

            // The bottom banner shows for non-members only when an ad has been loaded and the user
            // has not closed it.
            val flag = advertising != null && !isClosedBannerAd
            if (flag) {
                binding.flBannerContainer.visibility = View.VISIBLE
            } else {
                binding.flBannerContainer.visibility = View.GONE
            }

            binding.homeBodyCv.apply {
                background = ContextCompat.getDrawable(mActivity.application, R.drawable.bg_f6f7f9)
                val lp = layoutParams as? ViewGroup.MarginLayoutParams
                layoutParams = lp?.apply {
                    topMargin = DensityUtil.dp2px(0)
                }
                setCornerRadius(DensityUtil.dp2pxF(0))
            }
        }
    }

    /**
     * 首页底部 banner 广告
     * @param bannerList banner 数据
     */
    private fun showFootBanners(bannerList : List<StartHomeBannerBean>?){
        // The container is hidden and the stored ad cleared first, so an empty or null list, or a
        // first entry with no ads, leaves no stale ad visible or clickable. Only the first ad of
        // the first banner entry is used.
        binding.flBannerContainer.isGone = true
        this.advertising = null
        if (bannerList.isNullOrEmpty()) return
        val bannerBean = bannerList[0]
        val advertisingList = bannerBean.advertisingList

        if (advertisingList.isNullOrEmpty()) return
        binding.flBannerContainer.isVisible = true
        val advertisingBean = advertisingList[0]
        this.advertising = advertisingBean

        loadImage(advertisingBean?.imgUrl, binding.ivFootBanner)
        // Reports the ad impression each time a non-empty banner list is applied, not each time
        // the container becomes visible.
        PracticeStat.showHomePageBottomAd(advertisingBean?.id, advertisingBean?.advertisingId, advertisingBean?.jumpUrl)
    }

    /**
     * 展示首页标配广告弹窗
     * @param bannerList 弹窗数据
     */
    private fun showBanners(bannerList : List<BannerListWrapperEntity>?){
        // Only the first banner of the first wrapper is considered. An empty level at either point
        // shows nothing.
        if (bannerList.isNullOrEmpty()) return
        val homeBannerBean = bannerList[0]
        val banners = homeBannerBean._banners
        if (banners.isNullOrEmpty()) return
        val bannerBean = banners[0]

        // The image is preloaded rather than drawn into a view, so the dialog opens only after the
        // picture is available. If the load fails, no dialog is shown.
        Glide.with(this).load(bannerBean.imgUrlCompat2)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // The image may arrive after the view has been destroyed, so the dialog is
                    // skipped then. Returning false lets Glide carry on with its normal handling
                    // of the resource.
                    if (isInnerBindingEmpty()) return false
                    // 关闭push弹窗，展示广告弹窗
                    showEverydayBanner(bannerBean)
                    return false
                }
            }).preload()
    }

    /**
     * 根据入口类别跳转到对应页面
     * @param dialogType 类别
     */
    private fun openDialogEntry(dialogType: String) {
        // Entry types other than the two matched strings open nothing.
        when (dialogType) {
            "MOCK_EXAM" -> {
                "/subject/mocktest".navigate(from = TAG)
            }

            "STUDYING_ABROAD" -> {
                Pages.StudyAbroad.open(agentId = ZeGoConstant.agentId, source = TAG)
            }
        }
    }

    /**
     * 根据技能类别进入专项练习，未知类别进入听力
     * @param skillType 技能类别
     */
    private fun openSubSkillChart(skillType: String) {
        when (skillType) {
            "READ" -> {
                Pages.Skill.Reading.open(source = TAG)
            }

            "HEARING" -> {
                Pages.Skill.Listening.open(source = TAG)
            }

            "ORAL" -> {
                Pages.Skill.Oral.open(source = TAG)
            }

            "WRITING" -> {
                Pages.Skill.Writing.open(source = TAG)
            }

            else -> {
                Pages.Skill.Listening.open(source = TAG)
            }
        }
    }

    /**
     * 展示语伴
     */
    private fun showLanguagePartner(data: List<HomeSideEdge>?) {
        // With no side-edge data the entry is hidden. Otherwise only the first item is shown.
        if (data.isNullOrEmpty()) {
            binding.languagePartnerFl.visibility = View.GONE
            return
        }
        // 取语伴数据
        val languagePartnerBean = data.first()

        // Each new bind replaces the click listener, so the listener always uses the latest bound
        // item.
        binding.languagePartnerFl.visibility = View.VISIBLE
        // 加载图片
        Glide.with(this).load(languagePartnerBean.images ?: "")
            .apply(
                RequestOptions().circleCrop()
                    .placeholder(ImageDefaults.iconRes())
                    .error(ImageDefaults.iconRes())
            )
            .into(binding.languagePartnerIv)

        binding.languagePartnerFl.setOnSingleClickListener {
            val languagePartnerUri = languagePartnerBean.linkUri ?: ""
            // 跳转至语伴连接
            if (languagePartnerUri.isNotEmpty())
                // A missing or empty link makes the click do nothing.
                languagePartnerUri.buildPostcardFromPath().navigation()
        }
    }

    private fun openHomeBook(bookBean: HomeBookDetail?) {
        if (bookBean != null) {
            // If the book has no id, the user's current studying wordbook id is used. An id that
            // is present but blank skips this fallback and leads to the selection page.
            var wordbookId = bookBean.id
            if (wordbookId == null) {
                val user = UserManager.getUserEntity()
                wordbookId = user?.studyingWordbookId
            }
            if (!wordbookId.isNullOrBlank()) {
                Pages.Wordbook.Detail.open("/subject/Main", wordbookId)
            } else {
                Pages.Wordbook.Select.open(false)
            }
        }
    }

    private fun setupRecyclerView() {
        val gridLayoutManager = GridLayoutManager(mActivity, SPAN_COUNT)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // 按条目类型决定占用的列数
            override fun getSpanSize(position: Int): Int {
                // Membership is read on every span lookup, so a change in membership affects
                // column widths at the next layout pass.
                val isVipUser = UserCenter.currentUser().isMemberActive()
                return when (mAdapter.getItemViewType(position)) {
                    // For members, item types 3008 and 3009 fill both columns, and for other users
                    // they take one column each. Type 3006 always takes one column, and all other
                    // types span the full row.
                    3008 -> if (isVipUser) SPAN_COUNT else 1
                    3009 -> if (isVipUser) SPAN_COUNT else 1
                    3006 -> 1
                    else -> SPAN_COUNT
                }
            }
        }
        binding.recyclerView.layoutManager = gridLayoutManager
        mAdapter =
            NewHomeAdapter()
                .apply {
                    signDaysListener = { _, data: HomeLearnSignDays? ->
                        openClockIn(data)
                    }

                    bookDetailListener = { _, data: HomeBookDetail? ->
                        openHomeBook(data)
                    }

                    courseModuleListener = { _, data: HomeCourseModule? ->
                        if (data != null) {
                            val userJoinCount = data.learnedTotal
                            val gradeStatus = data.status
                            // A missing grade sort becomes 0, so the grade string is "HSK0". A
                            // value of 3 gives "HSK3".
                            val courseGradeSort = data.gradeSort ?: 0
                            val grade = "HSK$courseGradeSort"
                            Pages.Course.Center.Lesson.Detail.open(
                                courseId = data.courseId,
                                productId = data.productId,
                                productType = data.productType,
                                grade = grade,
                                source = TAG
                            )
                        }
                    }

                    examListener = { _, data: String ->
                        openSubSkillChart(data)
                    }

                    otherListener = { _, data: String ->
                        openDialogEntry(data)
                    }
                }

        binding.recyclerView.adapter = mAdapter

    }

    override fun initDatas() {
        super.initDatas()
        PracticeStat.showHomePage()
        // 设置条目动画
        binding.recyclerView.itemAnimator = DefaultItemAnimator().apply {
           // 设置执行动画时长
           addDuration = 150L
           removeDuration = 150L
           // Turning off change animations makes items updated in place rebind without the default
           // crossfade.
           supportsChangeAnimations = false
        }

        setupRecyclerView()
        if (DeviceUtils.isTablet()) {
            val screenWidth = ScreenUtils.getScreenWidth()
            binding.languagePartnerIv.layoutParams?.apply {
                // On tablets the partner icon is a square one ninth and a half of the screen
                // width. For example, 1900 px wide gives 200 px per side.
                val wh = (screenWidth / 9.5).toInt()
                height = wh
                width = wh
            }
            // 调整语伴入口的底部间距
            (binding.languagePartnerFl.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                bottomMargin = DensityUtil.dp2px(160)
            }
        }

    }

    override fun onDestroyView() {
        // Releases the adapter and drops any pending daily banner request, so that
        // getEverydayBanner cannot run after the view is gone.
        mAdapter.close()

        mHandler.removeCallbacks(mRunnable)
        super.onDestroyView()
    }
    override fun initEvents() {
        super.initEvents()
        // The daily banner is requested only when the popup manager's current type is the everyday
        // banner. The request is delayed by 1000 ms.
        if (PopupManager.currentType() == "EverydayBanner") {
            // 延迟 1 秒加载每日 banner
            mHandler.removeCallbacks(mRunnable)
            mHandler.postDelayed(mRunnable, 1000)
        }

        binding.ivFootBanner.setOnSingleClickListener {
            // Clicks before an ad has loaded, or after it has been cleared, are ignored.
            val data = advertising ?: return@setOnSingleClickListener
            val currJumpUrl = data.jumpUrl
            // Navigation and click reporting both happen only when the ad has a non-empty jump
            // URL.
            if (!currJumpUrl.isNullOrEmpty()) {
                currJumpUrl.buildPostcardFromPath().navigation()
                // 上报点击跳转事件
                PracticeStat.clickHomePageBottomAd(data.id, data.advertisingId, currJumpUrl)
            }
        }
        // 底部 banner 广告关闭按钮点击事件
        binding.ivBannerClose.setOnSingleClickListener {
            val data = advertising
            PracticeStat.clickHomePageBottomAdClose(data?.id, data?.advertisingId, data?.jumpUrl)
            // Setting this flag stops refreshLayoutMode from showing the container again and stops
            // onUserAgainVisible from fetching new banners.
            isClosedBannerAd = true
            binding.flBannerContainer.isGone = true
        }
    }

    private fun showEverydayBanner(bean: BannerEntity) {
        // Any earlier dialog is dismissed first, so at most one daily banner dialog is referenced
        // at a time.
        mPushSkipDialog?.dismissAllowingStateLoss()

        if (!isInnerBindingEmpty()) {
            val dialog =
                EverydayBannerDialog(bean)
            mPushSkipDialog = dialog
            dialog.show(this)
        } else {
            // When the view is gone, no dialog is shown and the reference is cleared instead.
            mPushSkipDialog = null
        }
    }

    /**
     * The sign-in data passed by the adapter is not used. Every call opens the same clock-in
     * route.
     */
    private fun openClockIn(data: HomeLearnSignDays?) {
        "/app/clock-in".navigate()
    }
}
