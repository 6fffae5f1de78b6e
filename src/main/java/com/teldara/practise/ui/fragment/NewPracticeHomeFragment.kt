/*
 * Drives the HSK practice home screen: an HSK level picker, shortcuts to the wrong-question book,
 * favorites and practice records, a tab strip of question sections kept in step with a ViewPager2,
 * an app-bar fade mask and a footer banner. The first visible pass reads the cached level and asks
 * the view model for home data and the banner list. The observed home data then rebuilds the tab
 * titles and the pager pages. The chosen level and section are written back to PracticeCacheUtil,
 * so a later visit reopens on the same level and tab. The fields level, realQuestionType and
 * tabList are shared by the tab, pager, dialog and stat code.
 */
package com.teldara.practise.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import app.route.RouterExt
import app.route.AppRoutes.WebRoutes
import app.stat.PracticeStat
import com.google.android.material.appbar.AppBarLayout
import com.cyvarix.taoliapp.feat.router.EventCenter
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.imageloader.ScaleType
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import com.teldara.practise.R
import com.teldara.practise.bean.Advertising
import com.teldara.practise.bean.PracticeHomeTab480
import com.teldara.practise.bean.PractiseHomeBannerBean
import com.teldara.practise.bean.RealQuestionType
import com.teldara.practise.cache.HSKRealQuestionCache
import com.teldara.practise.databinding.FragmentNewPracticeHomeBinding
import com.teldara.practise.enums.PracticeHomeBannerType
import com.teldara.practise.ui.activity.RealQuestionDoingRecordActivity
import com.teldara.practise.ui.activity.RealQuestionFavoriteActivity
import com.teldara.practise.ui.activity.RealQuestionWrongBookActivity
import com.teldara.practise.ui.adapter.RealQuestionAreaAdapter
import com.teldara.practise.ui.adapter.RealQuestionTypeTabAdapter
import com.teldara.practise.ui.dialog.HSKBottomDialogFragment
import com.teldara.practise.util.PracticeCacheUtil
import com.teldara.practise.util.PracticeWebUriUtils
import com.teldara.practise.viewmodel.NewPractiseViewModel
import image.ImageLoader
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.abs

/**
 * Lint's SetTextI18n check is suppressed because the level label is built by string concatenation
 * ("HSK" plus the level number) in several places.
 */
@SuppressLint("SetTextI18n")
class NewPracticeHomeFragment : BaseFragment<NewPractiseViewModel, FragmentNewPracticeHomeBinding>() {

    /**
     * Stays null until initDatas runs; handleTabItemClickListener and updateMagicIndicatorSelected
     * do nothing while it is null.
     */
    private var realQuestionAreaAdapter: RealQuestionAreaAdapter? = null

    /**
     * 题型
     */
    private var realQuestionType = RealQuestionType.HEARING.value


    /**
     * 当前题库level(网络请求以及更新选中文案)
     */
    private var level = 1

    /**
     * 题库level(更新选中)
     */
    private val hskLevelList = ArrayList<Int>()

    /**
     * 真题题型tab
     */
    private val realQuestionTypeTabAdapter by lazy {
        RealQuestionTypeTabAdapter()
    }

    /**
     * 本地tab列表
     */
    private val tabList: ArrayList<String> = ArrayList()

    /**
     * Runs the first tab selection after a new tab list arrives as a separate main-looper message,
     * so it comes after the adapter updates made in the same call.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * The first ad of the last non-empty banner response; the banner click and close handlers read
     * it.
     */
    private var mCurrentAdvertisingBean: Advertising? = null

    /**
     * Set once the user closes the banner; onUserAgainVisible then stops re-requesting the banner
     * for this fragment instance.
     */
    private var isCloseBanner = false

    companion object {
        const val TAG = "NewPracticeHomeFragment"

        /**
         * Creates the fragment with an empty arguments Bundle; the fragment reads no arguments.
         */
        fun newInstance(): NewPracticeHomeFragment {
            val args = Bundle()
            val fragment = NewPracticeHomeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Forwards pager scroll events to both the magic indicator and the tab adapter, so the tab
     * strip follows finger swipes and not only taps.
     */
    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            binding.practiceLayoutPracticeRealQuestionArea.realQuestionGroupCl.magicIndicator.onPageScrollStateChanged(state)
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            binding.practiceLayoutPracticeRealQuestionArea.realQuestionGroupCl.magicIndicator.onPageScrolled(
                position,
                positionOffset,
                positionOffsetPixels
            )
            realQuestionTypeTabAdapter.onPageScrolled(
                position,
                positionOffset,
                positionOffsetPixels
            )
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // The page position is turned into the question type through the tab title, since
            // only non-empty sections get a tab and positions can shift.
            realQuestionType = when (tabList.getOrNull(position)) {
                getString(R.string.practise_question_subject_option_read) -> RealQuestionType.READ.value
                getString(R.string.practice_writing) -> RealQuestionType.WRITING.value
                else -> RealQuestionType.HEARING.value
            }
            binding.practiceLayoutPracticeRealQuestionArea.realQuestionGroupCl.magicIndicator.onPageSelected(position)
            // Saving the type here lets onUserAgainVisible restore the same section later.
            PracticeCacheUtil.enterHomePageRealQuestionType(realQuestionType)
            PracticeStat.clickPracticeHomepageTabSwitch(realQuestionType, level)
        }
    }

    /**
     * Fades both masks in as the app bar collapses. For example, with a mask height of 200 px, an
     * offset of -50 gives alpha 0.25, and an offset of -300 is clamped to 200, giving 1.0. A
     * height of 0, as before layout, is skipped so there is no division by zero.
     */
    private val onOffsetChangedListener = AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
        val maxOffset = binding.practiceMaskView.height
        if (maxOffset > 0) {
            val alpha = (abs(verticalOffset).coerceAtMost(maxOffset) * 1.0 / maxOffset).toFloat()
            binding.practiceMaskView.alpha = alpha
            binding.layoutPracticeTitleAre.practiceTitleMaskBgView.alpha = alpha
        }
    }

    /**
     * Restores the cached level and type before any request; onFirstUserVisible sends this level
     * to the view model.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        level = PracticeCacheUtil.getRealHskLevel()
        realQuestionType = PracticeCacheUtil.getHomePageRealQuestionType()
        binding.layoutPracticeTitleAre.hskSelectTv.text = "HSK$level"
        loadImageRes(R.drawable.bg_practice_home_top, binding.practiceTopBgIv, ScaleType.FIT_XY)
        initMagicIndicator()
    }

    /**
     * The pager adapter is built on childFragmentManager and this fragment's lifecycle, so its
     * pages are owned by this fragment.
     */
    override fun initDatas() {
        super.initDatas()
        realQuestionAreaAdapter =
            RealQuestionAreaAdapter(childFragmentManager, this.lifecycle)
        binding.viewPage2.adapter = realQuestionAreaAdapter
    }

    /**
     * Each shortcut logs its stat event first and then opens its screen.
     */
    override fun initEvents() {
        super.initEvents()
        binding.layoutPracticeTitleAre.hskSelectCl.setDebouncingClick {
            PracticeStat.clickPracticeHomepageHskGrade()
            showSelectHskDialog()
        }
        binding.practiceLayoutPracticeTopArea.wrongQuestionBookFl.setDebouncingClick {
            PracticeStat.clickPracticeHomepageMistakeBook()
            RealQuestionWrongBookActivity.launch(mActivity)
        }
        binding.practiceLayoutPracticeTopArea.questionFavoriteFl.setDebouncingClick {
            PracticeStat.clickPracticeHomepageCollect()
            RealQuestionFavoriteActivity.launch(mActivity)
        }
        binding.practiceLayoutPracticeTopArea.doQuestionRecordFl.setDebouncingClick {
            PracticeStat.clickPracticeHomepageRecord()
            RealQuestionDoingRecordActivity.launch(mActivity)
        }
        binding.practiceLayoutPracticeRealQuestionArea.illustrateEnterFl.setDebouncingClick {
            PracticeStat.clickPracticeHomepageIllustrate(realQuestionType, level)
            handleIllustrateEnterFl()
        }
        binding.viewPage2.registerOnPageChangeCallback(onPageChangeCallback)
        binding.appBarLayout.addOnOffsetChangedListener(onOffsetChangedListener)
        realQuestionTypeTabAdapter.onItemClickListener = { view, position ->
            handleTabItemClickListener(view, position)
        }
        //banner
        binding.includeBannerContainer.ivFootBanner.setDebouncingClick {
            // A click is ignored when no ad has loaded or the ad has no jump URL.
            val bean = mCurrentAdvertisingBean
            if (bean == null || bean.jumpUrl.isNullOrEmpty()) return@setDebouncingClick
            PracticeStat.clickPracticeHomepageAd(bean.id, bean.advertisingId,bean.jumpUrl)
            RouterExt.buildPostcardFromPath(bean.jumpUrl).navigation()
        }
        // Closing only hides the container; the ad bean is kept, and the flag stops later reloads.
        binding.includeBannerContainer.ivBannerClose.setDebouncingClick {
            val bean = mCurrentAdvertisingBean
            PracticeStat.clickPracticeHomepageAdClose(bean?.id,bean?.advertisingId,bean?.jumpUrl)
            isCloseBanner = true
            binding.includeBannerContainer.flBannerContainer.visibility = View.GONE
        }
    }

    /**
     * 处理释义跳转
     */
    private fun handleIllustrateEnterFl() {
        // Builds the instructions page URL for the current section and level; any unknown type
        // falls back to listening.
        val url = when (realQuestionType) {
            RealQuestionType.HEARING.value -> PracticeWebUriUtils.createListenInstructions(level)
            RealQuestionType.READ.value -> PracticeWebUriUtils.createReadInstructions(level)
            RealQuestionType.WRITING.value -> PracticeWebUriUtils.createWriteInstructions(level)
            else -> PracticeWebUriUtils.createListenInstructions(level)
        }
        WebRoutes.navigate(url = url, from = TAG)
    }

    override fun processEvents() {
        super.processEvents()
        // Both observers use this fragment as owner, so updates stop with its lifecycle.
        mViewModel.practiceHomeLiveData.observe(this) {
            handlePracticeHomeTab480(it)
        }
        mViewModel.homeFootBannerListLiveData.observe(this) {
            setFootBanner(it)
        }
    }

    /**
     * A null response returns early and keeps the old tabs and levels. A section gets a tab only
     * when its parts list is non-empty, in the fixed order hearing, reading, writing. Example:
     * hearing and writing have parts and reading has none, giving tabs [hearing, writing]. A saved
     * WRITING type then maps to position 1, while a saved READ type gets -1 and falls back to
     * hearing at 0.
     */
    private fun handlePracticeHomeTab480(tab: PracticeHomeTab480?) {
        if (tab == null) return
        val levels = tab.hskLevels ?: ArrayList()
        val hearing = tab.hearing
        val read = tab.read
        val writing = tab.writing
        /*
         * 处理选择框
         */
        hskLevelList.clear()
        hskLevelList.addAll(levels)
        /*
         * 处理tab
         */
        tabList.clear()
        if (hearing != null && !hearing.parts.isNullOrEmpty()) {
            tabList.add(getString(R.string.practise_question_subject_option_hear))
        }
        if (read != null && !read.parts.isNullOrEmpty()) {
            tabList.add(getString(R.string.practise_question_subject_option_read))
        }
        if (writing != null && !writing.parts.isNullOrEmpty()) {
            tabList.add(getString(R.string.practice_writing))
        }
        realQuestionTypeTabAdapter.update(tabList)
        realQuestionAreaAdapter?.update(level, hearing, read, writing)
        // A saved type can name a section that has no tab now, e.g. writing when only hearing and
        // reading have parts. It then falls back to hearing so the selection stays inside the
        // tab list.
        if (positionOfType(realQuestionType) < 0) {
            realQuestionType = RealQuestionType.HEARING.value
        }
        mainHandler.post {
            handleTabItemClickListener(null, positionOfType(realQuestionType).coerceAtLeast(0))
        }
    }

    /**
     * 题型对应的tab位置,没有该tab时返回-1
     */
    private fun positionOfType(type: Int): Int {
        // Matches on titles, so it only works while tabList is filled with these same string
        // resources; unknown types look up the hearing title.
        val title = when (type) {
            RealQuestionType.READ.value -> getString(R.string.practise_question_subject_option_read)
            RealQuestionType.WRITING.value -> getString(R.string.practice_writing)
            else -> getString(R.string.practise_question_subject_option_hear)
        }
        return tabList.indexOf(title)
    }

    /**
     * 选择题型tab
     */
    private fun handleTabItemClickListener(view: View?, position: Int) {
        // Selection is skipped until the pager adapter exists and has pages.
        if (realQuestionAreaAdapter == null || realQuestionAreaAdapter!!.isEmpty()) return
        updateMagicIndicatorSelected(position)
    }

    /**
     * 展示选择HSK对话框
     */
    private fun showSelectHskDialog() {
        if (hskLevelList.isEmpty()) {
            return
        }
        HSKBottomDialogFragment().apply {
            updateHskLevels(hskLevelList)
            onItemClickListener = { _, index ->
                level = index
                this@NewPracticeHomeFragment.binding.layoutPracticeTitleAre.hskSelectTv.text = "HSK$level"
                PracticeCacheUtil.enterHomePageRealQuestionLevel(level)
                retryRequest()
            }
        }.show(childFragmentManager, "practice_HSKBottomDialogFragment")
    }

    /**
     * 更新tab选中
     */
    private fun updateMagicIndicatorSelected(index: Int) {
        // The index is clamped to the size of positionList. setCurrentItem without smooth
        // scrolling fires onPageSelected only when the page actually changes. Title color and
        // indicator are therefore also set directly here, which covers reselecting the current
        // page.
        val adapter = realQuestionAreaAdapter ?: return
        val index = index.coerceAtMost(adapter.positionList.size)
        PracticeStat.clickPracticeHomepageTab(index, level)
        binding.viewPage2.setCurrentItem(index, false)
        realQuestionTypeTabAdapter.updateTitleSelectedColor(index)
        binding.practiceLayoutPracticeRealQuestionArea.realQuestionGroupCl.magicIndicator.onPageSelected(
            index
        )
    }

    /**
     * The first show loads the home data for the cached level and the banner list.
     */
    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        PracticeStat.showPracticeHomepage()
        mViewModel.getPracticeHome(level)
        mViewModel.getBannerList(PracticeHomeBannerType.TYPE_553.getKey())
    }

    /**
     * The cache is read again because the level or type may have changed while the fragment was
     * hidden. The saved tab is selected at once from the existing tabList, and then home data is
     * requested again with the extra true flag. The banner is reloaded only if the user has not
     * closed it.
     */
    override fun onUserAgainVisible() {
        super.onUserAgainVisible()
        PracticeStat.showPracticeHomepage()
        realQuestionType = PracticeCacheUtil.getHomePageRealQuestionType()
        level = PracticeCacheUtil.getRealHskLevel()
        binding.layoutPracticeTitleAre.hskSelectTv.text = "HSK${level}"
        if (positionOfType(realQuestionType) < 0) {
            realQuestionType = RealQuestionType.HEARING.value
        }
        handleTabItemClickListener(null, positionOfType(realQuestionType).coerceAtLeast(0))
        mViewModel.getPracticeHome(level, true)
        if(!isCloseBanner){
            mViewModel.getBannerList(PracticeHomeBannerType.TYPE_553.getKey())
        }
    }

    /**
     * The tab adapter is attached to a CommonNavigator before the navigator is set on the
     * indicator; the tab list is empty until the first response.
     */
    private fun initMagicIndicator() {
        binding.practiceLayoutPracticeRealQuestionArea.realQuestionGroupCl.magicIndicator.apply {
            setBackgroundColor(Color.TRANSPARENT)
            val commonNavigator = CommonNavigator(mActivity)
            realQuestionTypeTabAdapter.attachToNavigator(commonNavigator)
            setNavigator(commonNavigator)
            realQuestionTypeTabAdapter.update(tabList)
        }
    }

    /**
     * 加载网络图片
     */
    private fun loadImage(url: String, imageView: ImageView) {
        // Remote images use center crop, with the shared loading placeholder and error drawables.
        ImageLoader.with(imageView.context)
            .placeholder(UxResources.loadingPlaceholderDrawable)
            .error(UxResources.ixrotorErrorImageDrawable)
            .load(url)
            .scaleType(ScaleType.CENTER_CROP)
            .into(imageView)
    }

    /**
     * 加载本地图片
     */
    private fun loadImageRes(
        resourceId: Int,
        imageView: ImageView,
        scaleType: ScaleType = ScaleType.CENTER_CROP
    ) {
        // Local resources load with no placeholder or error drawable (0) and center crop by
        // default; the top background passes FIT_XY.
        ImageLoader.with(imageView.context)
            .placeholder(0)
            .error(0)
            .resource(resourceId)
            .scaleType(scaleType)
            .into(imageView)
    }

    override fun provideStatefulContent(): View = binding.practiceStateFl


    /**
     * Retry re-requests only the home data for the current level, not the banner.
     */
    override fun retryRequest() {
        super.retryRequest()
        mViewModel.getPracticeHome(level)
    }

    /**
     * Registration is needed for onUserInfoChanged to receive USER_INFO_CHANGED on the main
     * thread.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserInfoChanged(event: EventCenter.USER_INFO_CHANGED) {
        // When user info changes, a pending entry type saved in HSKRealQuestionCache opens the
        // matching screen and is cleared, so it fires once. Any other value is ignored and left in
        // the cache.
        val type = HSKRealQuestionCache.enterHskTopBannerType
        when (type) {
            "HSK_TOP_BANNER_WRONG_BOOK" -> {
                RealQuestionWrongBookActivity.launch(mActivity)
                HSKRealQuestionCache.clearEnterHskTopBannerType()
            }

            "HSK_TOP_BANNER_FAVORITE" -> {
                RealQuestionFavoriteActivity.launch(mActivity)
                HSKRealQuestionCache.clearEnterHskTopBannerType()
            }

            "HSK_TOP_BANNER_DO_RECORD" -> {
                RealQuestionDoingRecordActivity.launch(mActivity)
                HSKRealQuestionCache.clearEnterHskTopBannerType()
            }
        }
    }

    /**
     * 处理底部banner
     */
    private fun setFootBanner(advertisingList: List<PractiseHomeBannerBean>?) {
        // The container starts hidden and is shown only when the first response holds at least one
        // ad. Only the first ad of the first response is displayed, and its image URL defaults to
        // "" when that ad is null.
        binding.includeBannerContainer.flBannerContainer.visibility = View.GONE
        if (advertisingList.isNullOrEmpty()) {
            return
        }
        val firstResponse = advertisingList.firstOrNull() ?: return
        if (firstResponse.advertisingList.isNullOrEmpty()) return
        binding.includeBannerContainer.flBannerContainer.visibility = View.VISIBLE
        val firstBean = firstResponse.advertisingList[0]
        mCurrentAdvertisingBean = firstBean
        val url = firstBean?.imgUrl ?: ""
        loadImage(url, binding.includeBannerContainer.ivFootBanner)
        PracticeStat.showPracticeHomepageAd(mCurrentAdvertisingBean?.id,mCurrentAdvertisingBean?.advertisingId,mCurrentAdvertisingBean?.jumpUrl)
    }

    override fun onDestroyView() {
        // Both listeners are removed before super.onDestroyView, while the binding they use is
        // still reachable.
        binding.viewPage2.unregisterOnPageChangeCallback(onPageChangeCallback)
        binding.appBarLayout.removeOnOffsetChangedListener(onOffsetChangedListener)
        super.onDestroyView()
    }
}
