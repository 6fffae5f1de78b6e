/*
 * Shows a station intro screen: a list of station items inside a stateful container, a start
 * button, an optional report button in the title bar and a floating third-party entry. User input
 * becomes StationIntroEvent values passed to viewModel.process. This input comes from item child
 * clicks, button clicks, float entry callbacks and an EventBus index event. Slices of
 * viewModel.viewState are observed through observeMapped1 and observeMapped3 to update the views,
 * and one-shot StationIntroEffect values are turned into route openings or a share dialog. The
 * route arguments are injected in onCreate before the first event reads them, and the lateinit
 * float entry binding is set in onPostInflateViewBinding.
 */
package com.cyvarix.taoliapp.roadmap.station.intro

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.RoadmapStationIntroActivityBinding
import com.cyvarix.taoliapp.databinding.ThirdPartFloatEntryBinding
import com.cyvarix.taoliapp.feat.router.EventCenter
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.common.util.setStatusBarColor
import com.cyvarix.taoliapp.fx.common.util.showViews
import com.cyvarix.taoliapp.fx.mvi.MviActivity2
import com.cyvarix.taoliapp.fx.mvi.internal.FEAT_FLAG_EVENT_BUS
import com.cyvarix.taoliapp.fx.mvi.lce.LceFetchState
import com.cyvarix.taoliapp.fx.mvi.observeMapped1
import com.cyvarix.taoliapp.fx.mvi.observeMapped3
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.fx.widget.RetryViewIds
import com.cyvarix.taoliapp.operate.thirdpart.ThirdPartFloatEntryUiState
import com.cyvarix.taoliapp.share.ShareDialogFragment
import com.cyvarix.taoliapp.widget.LessonFeedbackDialog
import org.greenrobot.eventbus.Subscribe
import app.course2.bindLceState
import org.greenrobot.eventbus.ThreadMode
import app.route.RouterExt
import app.route.AppRoutes
import thirdpart.ThirdPartFloatEntryRender
import thirdpart.bindFloatEntry
import thirdpart.setEntryVisible
import thirdpart.setGroupVisibility
import thirdpart.updateTeacher

@Route(path = "/app/roadmap/station/intro", extras = 1)
class StationIntroActivity :
    MviActivity2<
        RoadmapStationIntroActivityBinding,
        StationIntroState,
        StationIntroEffect,
        StationIntroEvent,
        StationIntroViewModel,
        >() {
    override val viewModel: StationIntroViewModel by viewModels()

    override fun provideFeatFlags(flags: Int) {
        super.provideFeatFlags(flags or FEAT_FLAG_EVENT_BUS)
    }

    override val bindingInflater: (LayoutInflater) -> RoadmapStationIntroActivityBinding
        get() = RoadmapStationIntroActivityBinding::inflate

    /**
     * Route argument that stays an empty string if the caller omits it; it is passed unchanged
     * into the ShowDialog event.
     */
    @JvmField
    @Autowired(name = "grade_id")
    var gradeId: String = ""

    /**
     * Route argument; besides ShowDialog it is passed as courseId to the float entry.
     */
    @JvmField
    @Autowired(name = "station_id")
    var stationId: String = ""

    /**
     * Route argument; besides ShowDialog it is passed as lessonId to the float entry.
     */
    @JvmField
    @Autowired(name = "chapter_id")
    var chapterId: String = ""

    /**
     * Bound to the activity root in onPostInflateViewBinding; reading it earlier throws because it
     * is lateinit.
     */
    private lateinit var thirdPartFloatEntryBinding: ThirdPartFloatEntryBinding
    /**
     * Holds the last shown share dialog so the Exit effect can dismiss it before showing a new
     * one.
     */
    private var shareDialog: ShareDialogFragment? = null

    private var lessonFeedbackDialog: LessonFeedbackDialog? = null

    /**
     * Lazy, so the adapter is created on first use, normally when setupRecyclerView attaches it.
     */
    private val adapter: StationIntroAdapter by lazy { createAdapter() }

    private fun createAdapter(): StationIntroAdapter {
        // Maps each clicked child view id to an event carrying the adapter position; clicks on any
        // other id are ignored.
        return StationIntroAdapter().also { adapter ->
            adapter.setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.ivAudioPlay -> {
                        viewModel.process(StationIntroEvent.ShowProgress(position))
                    }
                    R.id.collect -> {
                        viewModel.process(StationIntroEvent.ShowIndex(position))
                    }
                    R.id.studyAgain -> {
                        viewModel.process(StationIntroEvent.ShowCount(position))
                    }
                }
            }
        }
    }

    /**
     * Registers every state slice observer; each one reacts only to its own mapped property.
     */
    override fun observeViewStateCustom() {
        observeReportId()
        observeFetchState()
        observeEpisodes()
        observeStudyState()
        observeFloatEntry()
    }

    /**
     * The Long payload counts as content only when it is non-null and positive, so null or 0L does
     * not.
     */
    private fun observeFetchState() {
        viewModel.viewState.observeMapped1(
            this,
            StationIntroState::itemsFetchState,
        ) { fetchState: LceFetchState<Long> ->
            fetchState.bindLceState(
                binding.statefulView,
                hasContentBlock = { it != null && it > 0L },
                onContentResolved = { _, shown ->
                    binding.startContainer?.visibility = if (shown) View.VISIBLE else View.INVISIBLE
                },
                onErrorResolved = { code, message ->
                    if (code == "-404") {
                        binding.statefulView.getEmptyStateful()?.run {
                            show()
                            setText2(R.id.message, message)
                        }
                        true
                    } else {
                        false
                    }
                }
            )
        }
    }

    private fun observeReportId() {
        viewModel.viewState.observeMapped1(
            this,
            StationIntroState::reportId,
        ) { reportId: String ->
            showReportButton(reportId)
        }
    }

    /**
     * A blank id returns early without touching the button, so a button shown for an earlier id
     * stays in place.
     */
    private fun showReportButton(reportId: String) {
        if (reportId.isBlank()) return

        val icon =
            ContextCompat.getDrawable(this, R.drawable.ic_report) ?: return

        // setCompoundDrawables uses the drawable's own bounds, so a 16dp square must be set first
        // or the icon draws with empty bounds.
        icon.setBounds(0, 0, dpToPx(16), dpToPx(16))

        titleBar?.rightView?.let { textView ->
            textView.setCompoundDrawables(icon, null, null, null)
            textView.compoundDrawablePadding = dpToPx(4)
            textView.setText(R.string.action_view_report)
            textView.setTextColor("#FFB433".toColorInt())
            textView.textSize = 14f
            textView.setPadding(
                dpToPx(16), textView.paddingTop, dpToPx(16), textView.paddingBottom
            )
            textView.background = null
            // The report itself opens only when the view model answers ViewReport with a
            // ShowReport effect handled in renderViewEffect.
            textView.setDebouncingClick {
                viewModel.process(StationIntroEvent.ViewReport)
            }
        }
    }

    private fun observeStudyState() {
        viewModel.viewState.observeMapped1(
            this,
            StationIntroState::studyState,
        ) { studyState: Int ->
            binding.startStudy.text = studyState.toStartStudyText()
        }
    }

    private fun observeFloatEntry() {
        viewModel.viewState.observeMapped1(
            this,
            StationIntroState::thirdPartFloatEntry,
        ) { state: ThirdPartFloatEntryUiState? ->
            bindFloatEntryState(state)
        }
    }

    /**
     * A null state or a state with a null entry hides the entry; inside the first branch
     * state.entry is smart-cast to non-null.
     */
    private fun bindFloatEntryState(state: ThirdPartFloatEntryUiState?) {
        if (state?.entry != null) {
            thirdPartFloatEntryBinding.setGroupVisibility(expanded = state.isCollapsed)
            thirdPartFloatEntryBinding.updateTeacher(context = this, entity = state.entry)
            thirdPartFloatEntryBinding.setEntryVisible(state.isVisible)
        } else {
            thirdPartFloatEntryBinding.setEntryVisible(visible = false)
        }
    }

    private fun observeEpisodes() {
        // Fires when any of the three slices changes and passes all three to updateEpisodeList.
        viewModel.viewState.observeMapped3(
            this,
            StationIntroState::items,
            StationIntroState::itemChangedPosition,
            StationIntroState::itemsHandler,
        ) { items: List<StationIntroItem>, itemChangedPosition: Int, itemsHandler: Int ->
            updateEpisodeList(items, itemChangedPosition, itemsHandler)
        }
    }

    private fun updateEpisodeList(
        items: List<StationIntroItem>,
        itemChangedPosition: Int,
        itemsHandler: Int
    ) {
        // A position other than -1 refreshes only that row and does not push the new list into the
        // adapter; -1 replaces the whole list.
        if (itemChangedPosition != -1) {
            adapter.notifyItemChanged(itemChangedPosition)
        } else {
            adapter.setList(items)
        }
        // Takes the first item's non-blank title and cuts it to 10 characters plus "..."; a
        // 12-character title becomes 13 characters, while exactly 10 stays unchanged.
        items.firstOrNull()?.title?.takeUnless { it.isBlank() }?.let { title ->
            val displayTitle = if (title.length > 10) {
                "${title.substring(startIndex = 0, endIndex = 10)}..."
            } else {
                title
            }
            setTitleBarTitle(displayTitle)
        }
    }

    private fun setupFloatEntry() {
        // The three callbacks forward the float entry's actions to the view model: close sends
        // SetFlag(visible), expand sends Reset and start sends Close.
        thirdPartFloatEntryBinding.bindFloatEntry(
            context = this,
            tagId = 352,
            courseId = stationId,
            lessonId = chapterId,
            statusBarHeight = UxResources.titleBarHeight,
            hasCloseBtn = true,
            closeBlock = { visible -> dispatchFloatEntryVisible(visible) },
            expandBlock = { dispatchFloatEntryReset() },
            startBlock = { dispatchFloatEntryClose() },
        )
    }

    private fun setupTitleBar() {
        titleBar?.run {
            // Makes the title bar transparent, and the divider line is made invisible while still
            // keeping its layout space.
            setBackgroundColor(Color.TRANSPARENT)
            lineView?.isInvisible = true
        }
    }

    private fun setupStatusBar() {
        setStatusBarColor(0)
        titleBar?.let { showViews(it) }
        showViews(binding.rv)
    }

    /**
     * Has to run after RouterExt.inject, otherwise the event carries the empty default ids.
     */
    private fun showInitialDialog() {
        viewModel.process(
            StationIntroEvent.ShowDialog(
                gradeId = gradeId,
                stationId = stationId,
                chapterId = chapterId
            )
        )
    }

    private fun setupRecyclerView() {
        // Attaches the lazy adapter, which creates it on this first access.
        binding.rv.let { recyclerView ->
            recyclerView.adapter = adapter
            // Shows the title only once the vertical scroll offset reaches 44dp; where dpToPx(44)
            // is 132 px, an offset of 100 keeps the title invisible.
            recyclerView.addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    // Computed once when the listener is created, not on every scroll callback.
                    private val scrollThreshold = dpToPx(44)

                    override fun onScrolled(
                        recyclerView: RecyclerView,
                        dx: Int,
                        dy: Int
                    ) {
                        super.onScrolled(recyclerView, dx, dy)
                        val scrollY = recyclerView.computeVerticalScrollOffset().toFloat()

                        titleBar?.titleView?.visibility =
                            if (scrollY < scrollThreshold) View.INVISIBLE else View.VISIBLE
                    }
                }
            )
        }

        // The retry view may be missing from the layout, hence the nullable lookup; when present,
        // it sends ShowLoading.
        binding.statefulView.setEmptyCallback { parentView ->
            val retryButton: View? =
                parentView.findViewById(RetryViewIds.retryViewId())
            retryButton?.setDebouncingClick {
                viewModel.process(StationIntroEvent.ShowLoading)
            }
        }

        // The error layout uses the same retry id and sends the same ShowLoading event as the
        // empty layout.
        binding.statefulView.setErrorCallback { parentView ->
            val retryButton: View? =
                parentView.findViewById(RetryViewIds.retryViewId())
            retryButton?.setDebouncingClick {
                viewModel.process(StationIntroEvent.ShowLoading)
            }
        }

        // Registers the list as the content view that the stateful container shows when it has
        // content.
        binding.statefulView.setContentView(binding.rv)
    }

    private fun bindClickListeners() {
        // The share button sends Finish, and the share dialog appears only when the view model
        // answers with the Exit effect.
        binding.share.setDebouncingClick {
            viewModel.process(StationIntroEvent.Finish)
        }
        // The start button sends Dismiss; the resulting navigation depends on which effect the
        // view model emits back.
        binding.startStudy.setDebouncingClick {
            viewModel.process(StationIntroEvent.Dismiss)
        }
    }

    override fun renderViewEffect(effect: StationIntroEffect) {
        // Each effect is mapped to one screen action; the effect's fields are passed through under
        // the target route's parameter names, e.g. progress as studyState.
        when (effect) {
            is StationIntroEffect.PlayVideo -> {
                AppRoutes.RoadmapRoutes.StationRoutes.StationChannelRoutes.open(
                    episodeIndex = effect.episodeIndex,
                    episodesJson = effect.episodesJson,
                    stationId = effect.stationId,
                    stationPosition = effect.stationIndex,
                    chapterId = effect.chapterId,
                    grade = effect.gradeIndex,
                    gradeId = effect.gradeId,
                    videoId = effect.videoId,
                    studyState = effect.progress,
                    isStudyAgain = effect.autoPlay
                )
            }
            is StationIntroEffect.OpenStudy -> {
                // The effect's chapterIndex is passed as the route's grade argument.
                AppRoutes.PracticeRoutes.StationRoutes.openStation(
                    stationId = effect.stationId,
                    stationPosition = effect.stationIndex,
                    chapterId = effect.chapterId,
                    grade = effect.chapterIndex,
                    gradeId = effect.gradeId,
                )
            }

            is StationIntroEffect.ShowReport -> {
                // The "station-intro" tag tells the report route where it was opened from;
                // lessonIndex is passed as stationPosition.
                AppRoutes.RoadmapRoutes.StationRoutes.StationReportRoutes.openStudyReport(
                    from = "station-intro",
                    reportId = effect.reportId,
                    stationId = effect.stationId,
                    chapterId = effect.chapterId,
                    grade = effect.chapterIndex,
                    stationPosition = effect.lessonIndex,
                    gradeId = effect.gradeId
                )
            }

            is StationIntroEffect.Refresh -> {
                // Opens the payment route tagged "station"; no effect fields are used.
                AppRoutes.UserRoutes.VipRoutes.VipIntroRoutes.openPayment(
                    from = "station"
                )
            }

            is StationIntroEffect.Idle -> {
                // no-op
            }

            is StationIntroEffect.Exit -> {
                // Dismisses any earlier dialog first so two share dialogs are never stacked by
                // this path.
                shareDialog?.dismissAllowingStateLoss()
                val shareDialog = ShareDialogFragment()
                // The lambda captures the local dialog rather than the field, so it dismisses
                // exactly the instance it belongs to after sending ShowToast with the chosen
                // platform position.
                shareDialog.onPlatformSelected = { position: Int ->
                    viewModel.process(StationIntroEvent.ShowToast(position))
                    shareDialog.dismissAllowingStateLoss()
                }
                this.shareDialog = shareDialog
                shareDialog.show(this)
            }

            is StationIntroEffect.OpenUrl -> {
                // Delegates opening the effect's url to the float entry renderer.
                ThirdPartFloatEntryRender.openLink(effect.url)
            }

            // the view model's entry and promo effects: this screen has no place for them
            StationIntroEffect.NavToEntry, StationIntroEffect.ShowPromo -> Unit
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before showInitialDialog and setupFloatEntry, since both read the
        // injected ids.
        RouterExt.inject(this)
        // 状态栏颜色
        setupStatusBar()
        setupTitleBar()
        showInitialDialog()
        // 初始化 RecyclerView
        setupRecyclerView()
        // 绑定点击事件
        bindClickListeners()
        // 绑定第三方悬浮入口
        setupFloatEntry()
    }

    override fun onPostInflateViewBinding() {
        super.onPostInflateViewBinding()
        // Binds the float entry views from the activity's root layout, so they are looked up
        // inside this screen's inflated binding.
        thirdPartFloatEntryBinding = ThirdPartFloatEntryBinding.bind(binding.getRoot())
    }

    private fun dispatchFloatEntryVisible(visible: Boolean) {
        viewModel.process(StationIntroEvent.SetFlag(visible))
    }

    private fun dispatchFloatEntryReset() {
        viewModel.process(StationIntroEvent.Reset)
    }

    private fun dispatchFloatEntryClose() {
        viewModel.process(StationIntroEvent.Close)
    }

    /**
     * Delivered on the main thread, so the event can go straight to the view model, which receives
     * the index as ShowPosition.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStationIntroWordIndex(event: EventCenter.STATION_INTRO_WORD_INDEX) {
        viewModel.process(StationIntroEvent.ShowPosition(event.index))
    }

    private companion object {
        /**
         * Maps study state 1, 2 and 3 to their own button texts; any other value, such as 0, gets
         * the start study text.
         */
        fun Int.toStartStudyText(): String {
            return when (this) {
                1 -> R.string.action_continue_study.getStringResource()
                2 -> R.string.action_practice_start.getStringResource()
                3 -> R.string.action_again_study.getStringResource()
                else -> R.string.action_start_study.getStringResource()
            }
        }
    }
}
