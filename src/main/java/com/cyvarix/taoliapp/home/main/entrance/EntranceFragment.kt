/*
 * Drives the entrance tab of the home screen. It renders EntranceViewModel state into a header, a
 * clock-in streak, a rank icon, a recycler list and two floating entries, and turns taps into
 * EntranceViewItem intents for that view model or HomeEvent intents for the activity-scoped
 * HomeViewModel. Data flows one way: the observe* helpers registered from renderViewState push
 * each state slice into views, and one-shot EntranceEvent effects arrive in renderViewEffect,
 * which opens a route or a dialog. The two float-entry bindings must be bound in
 * onPostInflateViewBinding before onViewCreated wires their clicks. EventBus subscribers and
 * visibility changes feed further intents back into both view models.
 */
package com.cyvarix.taoliapp.home.main.entrance

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.BannerFloatEntryBinding
import com.cyvarix.taoliapp.databinding.HomeMainEntranceFragmentBinding
import com.cyvarix.taoliapp.databinding.VipFloatEntryMemberBinding
import com.cyvarix.taoliapp.feat.domain.entity.BannerEntity
import com.cyvarix.taoliapp.feat.domain.entity.RankRemindEntity
import com.cyvarix.taoliapp.feat.domain.entity.RecallEntity
import com.cyvarix.taoliapp.feat.router.EventCenter
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.getStringTag
import com.cyvarix.taoliapp.fx.common.util.logD
import com.cyvarix.taoliapp.fx.common.util.logI
import com.cyvarix.taoliapp.fx.common.util.logW
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClicks
import com.cyvarix.taoliapp.fx.mvi.internal.FEAT_FLAG_EVENT_BUS
import ui.view.ext.show
import com.cyvarix.taoliapp.fx.mvi.CommonEvent
import com.cyvarix.taoliapp.fx.mvi.MviFragment
import com.cyvarix.taoliapp.fx.mvi.lce.LceFetchState
import com.cyvarix.taoliapp.fx.mvi.observeMapped1
import com.cyvarix.taoliapp.fx.mvi.observeMapped3
import com.cyvarix.taoliapp.fx.mvi.observeMapped4
import com.cyvarix.taoliapp.fx.widget.RetryViewIds
import com.cyvarix.taoliapp.home.HomeConfig
import com.cyvarix.taoliapp.home.HomeEvent
import com.cyvarix.taoliapp.home.HomeState
import com.cyvarix.taoliapp.home.HomeViewModel
import com.cyvarix.taoliapp.home.main.EverydayBannerDialog
import com.cyvarix.taoliapp.home.main.bindBannerFloatEntry
import com.cyvarix.taoliapp.home.main.bindVipFloatEntryMember
import com.cyvarix.taoliapp.roadmap.main.RoadmapTracker
import com.cyvarix.taoliapp.roadmap.main.widget.RoadmapEvaluateGuideDialog
import com.cyvarix.taoliapp.roadmap.main.widget.RoadmapRecallDialog
import com.cyvarix.taoliapp.user.rank.RankUpDialog
import com.yy.mobile.rollingtextview.strategy.Direction
import image.ImageLoader
import image.loadFragmentImage
import app.mapper.isPaidMember
import com.cyvarix.taoliapp.fx.widget.binding.isDialogShowing
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.prefs.UserCenter
import app.roadmap.popup.RecallDialogCallback
import app.route.AppRoutes.BrashWordsRoute.BookListRoute
import app.route.AppRoutes.BrashWordsRoute.BrashWordsIndexRoute
import app.route.AppRoutes.CourseRoutes.ZenbeZaRoutes.OralRoutes.OralLessonIntroRoutes
import app.route.AppRoutes.CourseRoutes.GeneralCourseRoutes.CourseIntroduceRoutes
import app.route.AppRoutes.CourseRoutes.RegionCourseRoutes.RegionLessonFeedbackRoute.RegionLessonIntroRoute
import app.route.AppRoutes.CourseRoutes.StrokeCourseRoutes.StrokeIntroRoute
import com.yy.mobile.rollingtextview.strategy.DirectionStrategy
import app.route.AppRoutes.CourseRoutes.StrokeCourseRoutes.StrokeLessonRoutes.StrokeLessonDetailRoute
import app.route.AppRoutes.EvaluationRoutes.EvaluationRoute
import app.route.AppRoutes.HomeRoutes2
import app.route.AppRoutes.RankRoutes
import app.route.AppRoutes.UserRoutes.LoginRoutes
import app.route.AppRoutes.UserRoutes.VipRoutes
import app.route.navigate
import app.widget.rv.OnItemChildThrottleClickListener
import app.widget.rv.OnItemThrottleClickListener

/**
 * Registered with ARouter under this path, so the fragment can be created from the route string.
 */
@Route(path = "/app/entrance")
class EntranceFragment
    :
    MviFragment<HomeMainEntranceFragmentBinding, EntranceState, EntranceEvent, EntranceViewItem, EntranceViewModel>() {
    // Scoped to this fragment, so its state is rebuilt with the fragment.
    override val viewModel: EntranceViewModel by viewModels()
    // Shared with the host activity; the float entries, banner data and the home content check
    // read it, and several taps send HomeEvent intents to it.
    private val homeViewModel: HomeViewModel by activityViewModels()

    override fun getBindingInflater(): (
        LayoutInflater,
        ViewGroup?,
        Boolean,
    ) -> HomeMainEntranceFragmentBinding = HomeMainEntranceFragmentBinding::inflate

    // Height of the top header area, used both as the mask height and as the scroll distance over
    // which the mask fades in; the 52dp is added to the value from BarUtils.getStatusBarHeight().
    val headerHeight: Int
        get() = BarUtils.getStatusBarHeight() + dpToPx(52)

    // Each dialog reference is held so the next show can dismiss the previous one; null means none
    // is held.
    private var recallDialog: RoadmapRecallDialog? = null
    private var rankUpDialog: RankUpDialog? = null
    private var evaluateGuideDialog: RoadmapEvaluateGuideDialog? = null
    private var everydayBannerDialog: EverydayBannerDialog? = null
    // Assigned in onPostInflateViewBinding; reading either binding before that throws
    // UninitializedPropertyAccessException.
    lateinit var memberVipFloatEntryBinding: VipFloatEntryMemberBinding
    lateinit var bannerFloatEntryBinding: BannerFloatEntryBinding

    // Built on first access, which is setupContentList or observeContentList, whichever runs
    // first; the item listener maps each list item type to the matching EntranceViewItem intent.
    val adapter by lazy {
        EntranceAdapter(OnItemThrottleClickListener { adapter, _, position ->
            val item = adapter.getItemOrNull(position) ?: return@OnItemThrottleClickListener
            when (item) {
                is BannerEntity -> viewModel.process(EntranceViewItem.BannerItem(item))

                is EntranceEntryItem -> viewModel.process(
                    EntranceViewItem.RouteEntryItem(
                        item.name,
                        item.routeUriStr,
                    )
                )

                is EntranceRcmdCourseItem -> viewModel.process(EntranceViewItem.CourseItem(item))

                is EntranceRcmdLessonItem -> viewModel.process(EntranceViewItem.LessonItem(item))

                is EntranceStrokeLessonItem -> viewModel.process(EntranceViewItem.StrokeLessonItem(item))

                is EntranceFoundationCourseItem -> viewModel.process(
                    EntranceViewItem.RouteEntryItem(
                        item.title,
                        item.route
                    )
                )

                else -> "contentAdapter: unknown item".logW("EntranceFragment")
            }
        }).apply {
            // Child clicks are dispatched by view id; ids not listed here are only logged as a
            // warning.
            setOnItemChildClickListener(OnItemChildThrottleClickListener { _, view, _ ->
                when (view.id) {
                    R.id.rcmdPortraitColumnInd -> viewModel.process(EntranceViewItem.PlaceholderItem)

                    // All three pinyin views send the same intent; the flag is true only for the
                    // text. A tap on pinyinEntryBg sends CountFlagItem(156, false), while
                    // pinyinEntryText sends CountFlagItem(156, true).
                    R.id.pinyinEntryText,
                    R.id.pinyinEntryIcon2,
                    R.id.pinyinEntryBg -> viewModel.process(
                        EntranceViewItem.CountFlagItem(
                            156, view.id == R.id.pinyinEntryText
                        )
                    )

                    // Same pattern as the pinyin entry, with 157 and the flag set only when
                    // wordbookEntryText is tapped.
                    R.id.wordbookEntryText,
                    R.id.wordbookEntryIcon,
                    R.id.wordbookEntryBg -> viewModel.process(
                        EntranceViewItem.CountFlagItem(
                            157, view.id == R.id.wordbookEntryText
                        )
                    )

                    R.id.strokeCourseInd -> viewModel.process(EntranceViewItem.SpacerItem)

                    else -> "contentAdapter: unknown child view id".logW("EntranceFragment")
                }
            })
        }
    }

    // Hides the VIP text while EntranceState.ready is true and shows it when false; the safe call
    // means the binding types this view as nullable, and the assignment is skipped when it is
    // null.
    private fun observeVip() {
        viewModel.viewState.observeMapped1(viewLifecycleOwner, EntranceState::ready) {
            binding.entranceVipText?.isInvisible = it
        }
    }

    @SuppressLint("SetTextI18n")
    private fun observeMemberVipFloat() {
        // The lambda parameters follow the order propA, propB, propC, so the first value is
        // HomeState.isVipFloatEntryVisible.
        homeViewModel.viewState.observeMapped3(
            viewLifecycleOwner,
            propA = HomeState::isVipFloatEntryVisible,
            propB = HomeState::promotionType,
            propC = HomeState::vipPromotion
        ) { isRefreshing, promotionType, promotion ->
            memberVipFloatEntryBinding.bindVipFloatEntryMember(
                this,
                isRefreshing,
                promotionType,
                promotion
            )
        }
    }

    // Passes the four banner fields to bindBannerFloatEntry in a different order from the props:
    // image URL and route come before the id.
    private fun observeBannerFloat() {
        homeViewModel.viewState.observeMapped4(
            viewLifecycleOwner,
            propA = HomeState::isEntranceEnabled,
            propB = HomeState::entranceBannerId,
            propC = HomeState::entranceBannerImgUrl,
            propD = HomeState::entranceBannerRouteUriStr
        ) { isEnabled, bannerId, bannerImgUrl, bannerRouteUriStr ->

            bannerFloatEntryBinding.bindBannerFloatEntry(
                this,
                isEnabled,
                bannerImgUrl,
                bannerRouteUriStr,
                bannerId
            )

            // Exposure is tracked only for an enabled banner with a non-blank id, and once for
            // each time this callback runs.
            if (isEnabled && !bannerId.isBlank()) {
                HomeEventTracker.trackBannerExpose(
                    bannerId,
                )
            }
        }
    }

    // setList replaces the adapter's whole list with the latest entranceItems.
    fun observeContentList() {
        viewModel.viewState.observeMapped1(viewLifecycleOwner, EntranceState::entranceItems) {
            adapter.setList(it)
        }
    }

    private fun observeFetchState() {
        viewModel.viewState.observeMapped1(viewLifecycleOwner, EntranceState::entranceFetchState) {
            // Init and Loading share the loading view, so a fetch that has not started looks the
            // same as one in progress.
            when (it) {
                LceFetchState.Init,
                is LceFetchState.Loading -> binding.statefulView.loadingStateful.show()

                is LceFetchState.Content -> binding.statefulView.normalStateful.show()

                is LceFetchState.FetchError -> binding.statefulView.noNetworkStateful.show()
            }
        }
    }

    // The rank red dot shows only while hasMore is true.
    fun observeRankRedDot() {
        viewModel.viewState.observeMapped1(viewLifecycleOwner, EntranceState::hasMore) {
            binding.rankRedDot.isInvisible = !it
        }
    }

    private fun observeClockIn() {
        viewModel.viewState.observeMapped1(viewLifecycleOwner, EntranceState::clockInState) {
            // The icon reflects whether today is signed: clock_in_ic_hot_yes if todaySign is true,
            // else clock_in_ic_hot.
            val iconId =
                if (it.todaySign) R.drawable.clock_in_ic_hot_yes
                else R.drawable.clock_in_ic_hot

            ImageLoader.with(this).load(iconId).into(binding.ivHot)
            // The rolling text is reconfigured on each emission. With the digit order added, a
            // change from 5 to 6 rolls the digit upward over 1200 ms, easing in and out.
            with(binding.tvHotDays) {
                animationDuration = 1200L
                charStrategy = DirectionStrategy(Direction.SCROLL_UP)
                addCharOrder("0123456789")
                animationInterpolator = AccelerateDecelerateInterpolator()
                text = it.signDays.toString()
            }
        }
    }

    // Parameters bind by position: entranceIndex arrives as userGradeCode and badgeCount as
    // selectiveLevel, and HomeConfig.shouldShowEvaluateGuide decides from these three.
    private fun observeRoadmapEvaluate() {
        viewModel.viewState.observeMapped3(
            viewLifecycleOwner,
            propA = EntranceState::entranceIndex,
            propB = EntranceState::badgeCount,
            propC = EntranceState::showTips,
        ) { userGradeCode, selectiveLevel, showTips ->
            if (HomeConfig.shouldShowEvaluateGuide(
                    showTips = showTips,
                    selectiveLevel = selectiveLevel,
                    userGradeCode = userGradeCode
                )
            ) {
                // A new guide is built only while the fragment is visible and no guide is showing,
                // so repeated emissions do not stack dialogs.
                if (isVisibleToUser && !evaluateGuideDialog.isDialogShowing()) {
                    evaluateGuideDialog =
                        RoadmapEvaluateGuideDialog { startTest ->
                            if (startTest) {
                                RoadmapTracker.trackTestPopupStart()
                            } else {
                                RoadmapTracker.trackTestPopupSkip()
                            }
                            // Starting the test sends ToggleItem(true) to this view model;
                            // skipping sends Dismiss to the home view model instead.
                            if (startTest) {
                                viewModel.process(EntranceViewItem.ToggleItem(true))
                            } else {
                                homeViewModel.process(HomeEvent.Dismiss)
                            }
                        }
                    evaluateGuideDialog?.show(this)
                    RoadmapTracker.trackTestPopupView()
                }
            } else {
                // When the guide no longer applies, any held dialog is dismissed, even after state
                // save, and the reference is cleared so the next show builds a new one.
                evaluateGuideDialog?.dismissAllowingStateLoss()
                evaluateGuideDialog = null
            }
        }
    }

    private fun setupStatefulView() {
        binding.statefulView.apply {
            // The retry button is looked up inside the no-network view; if that id is absent, no
            // retry click is wired.
            setNoNetworkCallback { rootView ->
                val retryButton = rootView.findViewById<View>(RetryViewIds.retryViewId)
                retryButton?.setDebouncingClick {
                    viewModel.process(EntranceViewItem.SeparatorItem)
                }
            }
            // Hands the list to the stateful view as its content view.
            setContentView(binding.contentList)
        }
    }

    fun setupContentList() {
        binding.contentList.apply {
            setAdapter(this@EntranceFragment.adapter)
            // The mask fades in as the list scrolls down. With a headerHeight of 300 px, 150 px
            // scrolled down gives alpha 0.5, and anything past 300 px stays at 1.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Accumulated per listener instance; scrolling down makes it more negative, so its
                // negation is the total downward scroll.
                var scrolledY = 0
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    scrolledY -= dy
                    val clampedY = (-scrolledY).coerceAtMost(headerHeight)
                    val maskAlpha = clampedY * 1.0f / headerHeight
                    binding.indMask.alpha = maskAlpha
                }
            })
        }
    }

    // The mask takes the full header height; its layout params must be
    // ConstraintLayout.LayoutParams or the cast throws.
    fun setupHeaderMask() {
        binding.entranceHome.show()
        binding.indMask.apply {
            layoutParams =
                (layoutParams as ConstraintLayout.LayoutParams).apply { height = headerHeight }
        }
    }

    private fun setupVipMedal() {
        binding.entranceVipMedal.show()
        loadFragmentImage(R.drawable.vip_badge_ic_plus, binding.entranceVipMedal)
        // The medal and the VIP text both send TailItem.
        arrayOf(binding.entranceVipMedal, binding.entranceVipText).setDebouncingClicks {
            viewModel.process(EntranceViewItem.TailItem)
        }
    }

    private fun setupRank() {
        binding.rankIcon.setDebouncingClick {
            viewModel.process(EntranceViewItem.SkeletonItem)
        }
        ImageLoader.with(this).load(R.drawable.rank_ic_cup).into(binding.rankIcon)

        arrayOf(binding.ivHot, binding.tvHotDays).setDebouncingClicks {
            // A view with alpha 0 ignores the tap, so the hot icon and day count do nothing while
            // faded out.
            if (it.alpha > 0) {
                viewModel.process(EntranceViewItem.ShadowItem)
            }
        }
    }

    // The icon and the background send the same TopTabSelected event; only the close button sends
    // Reset.
    private fun setupMemberVipFloatEntry() {
        memberVipFloatEntryBinding.apply {
            vipFloatEntryIcon.setDebouncingClick {
                homeViewModel.process(HomeEvent.TopTabSelected("entrance", ""))
            }

            vipFloatEntryBg.setDebouncingClick {
                homeViewModel.process(HomeEvent.TopTabSelected("entrance", ""))
            }

            vipFloatEntryClose.setDebouncingClick {
                homeViewModel.process(HomeEvent.Reset)
            }
        }
    }

    private fun setupBannerFloatEntry() {
        bannerFloatEntryBinding.apply {
            bannerFloatEntryImg.setDebouncingClick {
                (bannerFloatEntryImg.getStringTag()?.takeUnless { it.isBlank() })?.let { routeUriStr ->
                    bannerFloatEntryClose.getStringTag()?.takeUnless { it.isBlank() }
                        ?.let(HomeEventTracker::trackBannerClick)
                    homeViewModel.process(HomeEvent.BannerFloatEntryClicked("entrance", routeUriStr))
                }
            }

            bannerFloatEntryClose.setDebouncingClick {
                homeViewModel.process(HomeEvent.TabClicked("entrance"))
            }
        }
    }

    // Both float bindings are bound against the fragment root, so their views must exist inside
    // this layout; this has to run before onViewCreated calls the setup methods that use them.
    override fun onPostInflateViewBinding() {
        super.onPostInflateViewBinding()
        memberVipFloatEntryBinding = VipFloatEntryMemberBinding.bind(binding.root)
        bannerFloatEntryBinding = BannerFloatEntryBinding.bind(binding.root)
    }

    // The header mask is sized before the list's scroll listener can read it, and the adapter is
    // attached before the list is handed to the stateful view.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupHeaderMask()
        setupVipMedal()
        setupRank()
        setupContentList()
        setupStatefulView()
        setupMemberVipFloatEntry()
        setupBannerFloatEntry()
    }

    // ORs the event-bus flag into the host flags and keeps the other bits set.
    override fun provideFeatFlags(hostFlags: Int) {
        super.provideFeatFlags(hostFlags or FEAT_FLAG_EVENT_BUS)
    }

    // Also resets left, top and right padding to 0; the bottom is 108 dp when show is true, else
    // 0.
    fun setBottomPadding(show: Boolean) {
        with(binding.contentList) {
            setPadding(0, 0, 0, if (show) dpToPx(108) else 0)
        }
    }

    // Each effect leads to one navigation or dialog, and TabChanged does nothing.
    override fun renderViewEffect(effect: EntranceEvent) {
        when (effect) {
            is EntranceEvent.ActiveChanged -> {
                // The from value is "coin-unlock-roadmap" when the effect is active, else
                // "station"; membership is read from the current user at the moment of the effect.
                VipRoutes.open(
                    isMember = UserCenter.currentUser.isPaidMember(),
                    from = if (effect.active) "coin-unlock-roadmap" else "station"
                )
            }

            is EntranceEvent.ChapterOpened -> {
                // Opens the AI course tab on its roadmap top tab for the given station.
                HomeRoutes2.open(
                    tabName = "ai_course",
                    from = "entrance",
                    topTabName = "roadmap",
                    stationId = effect.stationId
                )
            }

            // Close opens the login route.
            EntranceEvent.Close -> {
                LoginRoutes.navigate()
            }

            is EntranceEvent.CourseLessonSelected -> {
                // Opens the stroke lesson detail for the course and lesson in the effect.
                StrokeLessonDetailRoute.open(
                    courseId = effect.courseId,
                    lessonId = effect.lessonId
                )
            }

            is EntranceEvent.CourseSelected -> {
                // Opens the course introduction for the course id.
                CourseIntroduceRoutes.open(
                    courseId = effect.courseId,
                )
            }

            // Dismissed opens the book list with isFromMyBook set to false.
            EntranceEvent.Dismissed -> {
                BookListRoute.open(isFromMyBook = false)
            }

            // Empty opens the evaluation route from "entrance".
            EntranceEvent.Empty -> {
                EvaluationRoute.open(from = "entrance")
            }

            is EntranceEvent.LessonResumed -> {
                // Opens the region lesson intro; the effect's completed flag is passed as
                // isLastLesson.
                RegionLessonIntroRoute.open(
                    courseId = effect.courseId,
                    unitId = effect.unitId,
                    unitIndex = effect.unitIndex,
                    lessonId = effect.lessonId,
                    lessonIndex = effect.lessonIndex,
                    isLastLesson = effect.completed
                )
            }

            is EntranceEvent.LessonStarted -> {
                // Opens the oral lesson intro; completed again maps to isLastLesson.
                OralLessonIntroRoutes.open(
                    courseId = effect.courseId,
                    unitId = effect.unitId,
                    unitIndex = effect.unitIndex,
                    lessonId = effect.lessonId,
                    lessonIndex = effect.lessonIndex,
                    isLastLesson = effect.completed
                )
            }

            is EntranceEvent.RankRemindClicked -> {
                // Shows the rank-up dialog, which is skipped while the fragment is hidden.
                showRankRemindDialog(entity = effect.rankRemind)
            }

            // Retry goes to the clock-in route.
            EntranceEvent.Retry -> {
                "/app/clock-in".navigate()
            }

            // Search goes to the pinyin alphabet route.
            EntranceEvent.Search -> {
                "/app/course/pinyin/alphabet".navigate()
            }

            is EntranceEvent.SearchOpened -> {
                // Opens the rank screen with the source given by the effect.
                RankRoutes.openRank(from = effect.from)
            }

            // Profile opens the stroke course intro.
            EntranceEvent.Profile -> {
                StrokeIntroRoute.open()
            }

            is EntranceEvent.TabChanged -> {
                // ignore
            }

            is EntranceEvent.TopTabSelected -> {
                // Opens the AI course tab on the top tab named by the effect.
                HomeRoutes2.open(
                    tabName = "ai_course",
                    topTabName = effect.topTabName
                )
            }

            is EntranceEvent.RecallClicked -> showRecallDialog(effect.recall)

            is EntranceEvent.WordbookOpened -> {
                // Opens the word book index for the given word book.
                BrashWordsIndexRoute.open(
                    from = "entrance",
                    bookId = effect.wordbookId
                )
            }

            is EntranceEvent.BannerClicked -> showEverydayBannerDialog(effect.banner)

            is EntranceEvent.UriOpened -> effect.uri.navigate()
        }
    }

    // Wires every observer; each one reads its own slice from the view model streams.
    override fun renderViewState(state: EntranceState) {
        observeVip()
        observeClockIn()
        observeRankRedDot()
        observeFetchState()
        observeContentList()
        observeRoadmapEvaluate()
        observeMemberVipFloat()
        observeBannerFloat()
    }

    // Any held recall dialog is dismissed first, so only one is shown. Recall sends
    // GradeSelectItem with the recall's level, and dismiss sends DescriptionItem.
    private fun showRecallDialog(recall: RecallEntity) {
        recallDialog?.dismissAllowingStateLoss()
        recallDialog =
            RoadmapRecallDialog(
                recall,
                object : RecallDialogCallback {
                    override fun recall() {
                        viewModel.process(EntranceViewItem.GradeSelectItem(recall.level))
                    }

                    override fun dismiss() {
                        viewModel.process(EntranceViewItem.DescriptionItem)
                    }
                }
            )
        recallDialog?.show(this)
    }

    // The previous dialog is always dismissed; a new one is shown only while the fragment is
    // visible. Otherwise the reference is cleared and this remind is dropped.
    private fun showRankRemindDialog(entity: RankRemindEntity) {
        "showRankRemindDialog: isVisibleToUser=$isVisibleToUser".logI("EntranceFragment")
        rankUpDialog?.dismissAllowingStateLoss()

        if (isVisibleToUser) {
            // The callback's todayRemind value is passed to VisibilityItem.
            rankUpDialog = RankUpDialog(rankRemind = entity,) { todayRemind ->
                    viewModel.process(EntranceViewItem.VisibilityItem(todayRemind))
                }
            rankUpDialog?.show(this)
        } else {
            rankUpDialog = null
        }
    }

    // Same rule as the rank dialog: dismiss the old one, then show the new one only while visible.
    private fun showEverydayBannerDialog(banner: BannerEntity) {
        "showEverydayBannerDialog: isVisibleToUser=$isVisibleToUser".logI("EntranceFragment")
        everydayBannerDialog?.dismissAllowingStateLoss()

        if (isVisibleToUser) {
            everydayBannerDialog = EverydayBannerDialog(banner)
            everydayBannerDialog?.show(this)
        } else {
            everydayBannerDialog = null
        }
    }

    // Runs only while the home content is "/app/main"; a null home state makes the comparison
    // false, so nothing is sent.
    fun processDialogEvents(from: String) {
        if (homeViewModel.viewState.value?.content.equals("/app/main")) {
            "processDialogEvents#$from: home is main and process".logI("EntranceFragment")
            // Sends Retry to the home view model, then MoreItem, HeaderItem and DividerItem to
            // this one, in that order.
            homeViewModel.process(HomeEvent.Retry)
            viewModel.process(EntranceViewItem.MoreItem)
            viewModel.process(EntranceViewItem.HeaderItem)
            viewModel.process(EntranceViewItem.DividerItem)
        } else {
            "processDialogEvents#$from: home is not main and ignore".logI("EntranceFragment")
        }
    }

    // The home events and FooterItem are sent on every call, whatever the visible and changed
    // values are.
    override fun visibleIfChanged(visible: Boolean, changed: Boolean) {
        super.visibleIfChanged(visible, changed)
        homeViewModel.process(HomeEvent.Reload)
        homeViewModel.process(HomeEvent.TabChanged("entrance"))
        homeViewModel.process(HomeEvent.Stop)

        viewModel.process(EntranceViewItem.FooterItem)
        processDialogEvents("visibleIfChanged")
    }

    // Delivered on the main thread, so the view model is always called from there.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBeginnerRepostEvaluateGuideSkip(event: EventCenter.BEGINNER_REPOST_EVALUATE_GUIDE_SKIP) {
        // A skipped guide sends ToggleItem(false), the opposite of the guide's start path.
        viewModel.process(EntranceViewItem.ToggleItem(false))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainUserSelectiveLevelUpdated(event: EventCenter.MAIN_USER_SELECTIVE_LEVEL_UPDATED) {
        "onMainUserSelectiveLevelUpdated: ${event.level}".logD("EntranceFragment")
        // Forwards the updated level as ColorItem.
        viewModel.process(EntranceViewItem.ColorItem(event.level))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainContentAlphaUpdated(event: EventCenter.MAIN_CONTENT_ALPHA_UPDATED) {
        "MainContentAlphaUpdated: ${event.alpha}".logD("EntranceFragment")
        // Only a fully opaque main content triggers the dialog pass; an alpha of 0.99 is ignored.
        if (event.alpha >= 1f) {
            processDialogEvents("MainContentAlphaUpdated")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppUpgradeShowingChanged(event: EventCenter.APP_UPGRADE_SHOWING_CHANGED) {
        "AppUpgradeShowingChanged: ${event.isShowing}".logD("EntranceFragment")
        // Always sends EmptyStateItem. When the upgrade dialog closes, Active is sent again with
        // the current first-visible and re-visible flags, which are null when there is no common
        // state yet.
        viewModel.process(EntranceViewItem.EmptyStateItem)
        if (event.isShowing.not()) {
            val firstVisible = viewModel.commonViewState.value?.isFirstVisible
            val reVisible = viewModel.commonViewState.value?.isReVisible
            viewModel.processCommon(CommonEvent.Active(firstVisible, reVisible))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFetchReset(event: EventCenter.ENTRANCE_FETCH_RESET) {
        "FetchReset: ${event.from}".logD("EntranceFragment")
        // A fetch reset sends the same EmptyStateItem as the upgrade change.
        viewModel.process(EntranceViewItem.EmptyStateItem)
    }
}
