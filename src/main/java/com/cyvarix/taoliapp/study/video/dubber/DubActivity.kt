/*
 * Drives a video dubbing screen. It asks DubViewModel to load a video, shows the video's captions
 * as a scrollable sentence list beside the player, and overlays settings, exit, generating and
 * result panels. Every panel, the player mode and the caption list are redrawn from slices of
 * DubState observed in observeViewStateCustom. Taps, caption scrolls and playback completion go
 * back to the view model as DubIntent values through viewModel.process, and one-off DubEvent
 * effects arrive in renderViewEffect. Route extras are injected at the start of onCreate, before
 * requestVideo reads them, and the panel bindings are bound onto the root view in
 * onPostInflateViewBinding.
 */
package com.cyvarix.taoliapp.study.video.dubber

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ScreenUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.DubberDubActivityBinding
import com.cyvarix.taoliapp.databinding.DubberDubItemCaptionFooterBinding
import com.cyvarix.taoliapp.databinding.DubberDubLayoutExitTipsBinding
import com.cyvarix.taoliapp.databinding.DubberDubLayoutGeneratingBinding
import com.cyvarix.taoliapp.databinding.DubberDubLayoutGuideBinding
import com.cyvarix.taoliapp.databinding.DubberDubLayoutResultBinding
import com.cyvarix.taoliapp.databinding.VideoDetailLayoutSettingsBinding
import com.cyvarix.taoliapp.databinding.VideoDetailLayoutTitleBarBinding
import com.cyvarix.taoliapp.feat.domain.entity.LanguageEntity
import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity
import com.cyvarix.taoliapp.feat.player.PlayerIds
import com.cyvarix.taoliapp.feat.player.PlayerState
import com.cyvarix.taoliapp.feat.player.ext.PlayerCaptionRender
import com.cyvarix.taoliapp.fx.common.util.RecyclerViewScrollHelper
import com.cyvarix.taoliapp.fx.common.util.WrapLinearLayoutManager
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.findFirstVisibleItemPosition
import com.cyvarix.taoliapp.fx.common.util.findViewAtPositionOrNull
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.getStringTagByKey
import com.cyvarix.taoliapp.fx.common.util.getVisibleHeightRatio
import com.cyvarix.taoliapp.fx.common.util.getItemViewAt
import com.cyvarix.taoliapp.fx.common.util.logDebug
import com.cyvarix.taoliapp.fx.common.util.notifyItemChangedSafely
import com.cyvarix.taoliapp.fx.common.util.scrollStateName
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.common.util.showView
import com.cyvarix.taoliapp.fx.imageloader.ScaleType
import com.cyvarix.taoliapp.fx.mvi.MviActivity2
import com.cyvarix.taoliapp.fx.mvi.observeMapped1
import com.cyvarix.taoliapp.fx.mvi.observeMapped2
import com.cyvarix.taoliapp.fx.mvi.observeMapped3
import com.cyvarix.taoliapp.fx.mvi.observeState1
import com.cyvarix.taoliapp.fx.mvi.observeState3
import com.cyvarix.taoliapp.fx.ux.UxColorPalette
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.fx.widget.rv.RecyclerViewUserScrollerListener
import com.cyvarix.taoliapp.share.ShareDialogFragment
import com.cyvarix.taoliapp.study.video.translate.TranslateLanguageAdapter
import app.common.BuildTypeManager
import image.ImageLoader
import app.route.AppRoutes
import app.route.RouterExt
import app.share2.createPlatformAdapter
import app.course2.applyImmersiveMode
import com.blankj.utilcode.util.BarUtils
import kotlin.math.roundToInt

/**
 * Registered under this route path; the three Autowired fields receive the String extras keyed
 * "from", "video_id" and "video_json".
 */
@Route(path = "/app/study/video/dubber/dub", extras = 1)
class DubActivity : MviActivity2<DubberDubActivityBinding, DubState, DubEvent, DubIntent, DubViewModel>() {

    private val logTag = "DubActivity"

    /**
     * Stays empty when the launching intent lacks the extra; requestVideo passes it unchanged into
     * DubIntent.LoadVideo together with videoId and videoJson.
     */
    @Autowired(name = "from")
    @JvmField
    var _from: String = ""

    @Autowired(name = "video_id")
    @JvmField
    var videoId: String = ""

    @Autowired(name = "video_json")
    @JvmField
    var videoJson: String = ""

    override val viewModel by viewModels<DubViewModel>()

    override val bindingInflater: (LayoutInflater) -> DubberDubActivityBinding
        get() = DubberDubActivityBinding::inflate

    // @formatter:off
    private lateinit var titleBarBinding: VideoDetailLayoutTitleBarBinding
    private lateinit var settingsBinding: VideoDetailLayoutSettingsBinding
    private lateinit var exitTipsBinding: DubberDubLayoutExitTipsBinding
    private lateinit var generatingBinding: DubberDubLayoutGeneratingBinding
    private lateinit var resultBinding: DubberDubLayoutResultBinding
    private lateinit var guideBinding: DubberDubLayoutGuideBinding
    /**
     * Unlike the other bindings, this one is assigned inside createSentenceAdapter, so it can only
     * be used once sentenceAdapter exists, which setupCaptionRecyclerView ensures during onCreate.
     */
    private lateinit var footerBinding: DubberDubItemCaptionFooterBinding
    // @formatter:on

    private val captionRender: PlayerCaptionRender by lazy { createCaptionRender() }
    /**
     * Each of these lazies builds its object on first access; sentenceAdapter is first touched in
     * setupCaptionRecyclerView, while captionRender waits until a video source or player mode
     * update needs it.
     */
    private val translateLanguageAdapter: TranslateLanguageAdapter by lazy { createTranslateLanguageAdapter() }
    /**
     * Scroll helper bound to the caption list; scrollToFocusSentence uses it to bring the focused
     * position into view.
     */
    private val captionScrollHelper: RecyclerViewScrollHelper by lazy { createCaptionScrollHelper() }
    private val sentenceAdapter: DubSentenceAdapter by lazy { createSentenceAdapter() }

    /**
     * The sub-layouts live inside the activity layout, so each bind call finds that layout's views
     * by id within binding.root instead of inflating new views.
     */
    override fun onPostInflateViewBinding() {
        super.onPostInflateViewBinding()
        // 初始化其他视图的绑定对象
        titleBarBinding = VideoDetailLayoutTitleBarBinding.bind(binding.root)
        settingsBinding = VideoDetailLayoutSettingsBinding.bind(binding.root)
        exitTipsBinding = DubberDubLayoutExitTipsBinding.bind(binding.root)
        generatingBinding = DubberDubLayoutGeneratingBinding.bind(binding.root)
        resultBinding = DubberDubLayoutResultBinding.bind(binding.root)
        guideBinding = DubberDubLayoutGuideBinding.bind(binding.root)
    }

    /**
     * Starts at 0 and is written at the end of updatePlayerModeChanged, which compares it with the
     * new mode to skip repeated mode 2 updates.
     */
    private var lastPlayerMode = 0  // 记录上一个播放模式

    /**
     * injectActivity has to run before requestVideo so the LoadVideo intent carries the route
     * extras rather than the empty defaults. setupCaptionRecyclerView also creates sentenceAdapter
     * and, with it, footerBinding, which later state updates write to.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RouterExt.injectActivity(this)
        applyImmersiveMode()
        setupBackButton()
        hideTitleBar()  // 隐藏标题栏
        requestVideo()
        bindClickListeners()
        setupCaptionRecyclerView()
        // The empty handler makes the mask consume taps, so while it is shown the views under it
        // get no clicks.
        binding.contentMask.setDebouncingClick { }
        bindResultViews()
        setupPlayerView()
    }

    // 原生返回
    override fun onNormalBackPressed() {
        // Back is not handled locally; it becomes the same BackPressed intent that the title-bar
        // and result back buttons send, and an exit arrives later as DubEvent.Empty.
        viewModel.process(DubIntent.BackPressed)
    }

    override fun observeViewStateCustom() {
        observePanelStates()
        observeViewModel()
        observeResultState()
    }

    private fun observeViewModel() {
        observePlayerState()     // 播放器相关状态
        observeVideo()           // 视频信息
        observeCaptions()        // 字幕列表
        observeContentMask()     // 内容遮罩层状态
        observeGenerating()      // 配音生成状态
    }

    /** 标题栏、退出提示、设置面板与分享弹窗相关 */
    private fun observePanelStates() {

        /* 标题栏UI */
        viewModel.viewState.observeMapped1(this, DubState::isResultShowing) { isResultShowing ->
            val visible = !isResultShowing
            // INVISIBLE rather than GONE keeps the space of the title-bar actions while the result
            // panel is showing, so the bar layout does not shift.
            titleBarBinding.collect.visibility = if (visible) View.VISIBLE else View.INVISIBLE
            titleBarBinding.collectCount.visibility = if (visible) View.VISIBLE else View.INVISIBLE
            titleBarBinding.share.visibility = if (visible) View.VISIBLE else View.INVISIBLE
            titleBarBinding.more.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        }
        viewModel.viewState.observeMapped1(this, DubState::isTipsExit) {
            exitTipsBinding.exitGroup.visibility = if (it) View.VISIBLE else View.INVISIBLE
        }
        // 设置面板可视化变更
        viewModel.viewState.observeMapped2(this, DubState::isSettingsOpening, DubState::isTranslateLanguageSetting) { isOpen, isTranslateSettings ->
            updateSettingsPanel(isOpen, isTranslateSettings)
        }
        viewModel.viewState.observeMapped1(this, DubState::isShowPinyin) { isShowPinyin ->
            updateShowPinyinToggle(isShowPinyin)
        }

        viewModel.viewState.observeMapped1(this, DubState::translateLanguage) { lany -> updateTranslateLanguage(lany) }
        viewModel.viewState.observeState1(this, DubState::translatableLanguages, false) { lanies -> updateTranslatableLanguages(lanies) }

        // 分享弹窗
        viewModel.viewState.observeMapped1(this, DubState::isSharing) { isSharing ->
            showShareDialog(isSharing)
        }
    }

    private fun observePlayerState() {
        // Any change to mode, play state or focused sentence reruns updatePlayerModeChanged with
        // all three current values.
        viewModel.viewState.observeMapped3(this, DubState::playerMode, DubState::playState, DubState::sentenceFocusPosition) { mode, playState, position ->
            updatePlayerModeChanged(mode, playState, position)
        }

        viewModel.viewState.observeMapped2(this, DubState::video, DubState::videoHandler) { video, videoHandler ->
            updateVideoSource(video, videoHandler)
        }
    }

    /** 获取话语列表 */
    private fun observeCaptions() {
        // Reruns updateCaptions when the video, the focused sentence or the dubbing flag changes.
        // This means a progress change on the focused caption inside video also triggers it.
        viewModel.viewState.observeState3(
            this, DubState::video, DubState::sentenceFocusPosition, DubState::isDubbing, false
        ) { video, sentenceIndex, isDubbing -> updateCaptions(video, sentenceIndex, isDubbing) }
    }

    // 信息结果弹窗
    private fun observeResultState() {
        viewModel.viewState.observeMapped2(
            this, DubState::isResultShowing, DubState::dubResult
        ) { isShowResult, dubResult -> updateResultView(isShowResult, dubResult) }
    }

    fun observeVideo() {
        viewModel.viewState.observeState1(this, DubState::video, false) { video -> updateVideoInfo(video) }
    }

    // 内容遮罩UI
    private fun observeContentMask() {
        // The mask is shown while either flag is true; updateResultView separately forces it
        // visible when results appear.
        viewModel.viewState.observeMapped2(this, DubState::isDubbing, DubState::isGenerating) {
                isDubbing, isGenerating ->
            updateContentMask(isDubbing, isGenerating)
        }
    }

    private fun observeGenerating() {
        viewModel.viewState.observeMapped2(this, DubState::publishedButNotUpdate, DubState::isGenerating) {
                publishedButNotUpdate, isGenerating ->
            updateGeneratingState(publishedButNotUpdate, isGenerating)
        }
    }


    private fun updateContentMask(isDubbing: Boolean, isGenerating: Boolean) {
        // 配音或生成时显示内容蒙版
        val visible = isDubbing || isGenerating
        binding.contentMask.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        // In runtime debug builds the mask is painted white, which makes it visible on screen.
        if (BuildTypeManager.isRuntimeDebug) binding.contentMask.setBackgroundColor(UxColorPalette.INSTANCE.white)
    }

    /** 处理活动层UI事件 */
    override fun renderViewEffect(effect: DubEvent) {
        // DubEvent.Empty closes the screen, PlayingChanged toggles the voice guide, and
        // DubberSelected opens the dubber detail route for the given id.
        when (effect) {
            // 处理退出效果
            DubEvent.Empty -> finish()
            is DubEvent.PlayingChanged -> guideBinding.guideVoice.visibility = if (effect.value) View.VISIBLE else View.INVISIBLE

            is DubEvent.DubberSelected -> { // 打开配音详情页
                AppRoutes.StudyRoutes.VideoRoutes.DubberRoutes.DubberDetailRoute.openDubberDetail(effect.dubberId)
            }
        }
    }

    private fun requestVideo() {
        viewModel.process(DubIntent.LoadVideo(_from, videoId, videoJson))
    }

    private fun updateVideoInfo(video: VideoEntity) {
        titleBarBinding.collect.setImageResource(
            if (video.isCollected()) R.drawable.ic_collect_heart_selected else R.drawable.ic_collect_heart_normal
        )
        // A count of zero or below shows empty text instead of a number.
        titleBarBinding.collectCount.text = if (video.collectCount <= 0) "" else video.collectCount.toString()

        // 生成中标题
        if (generatingBinding.generatingTitle.tag != video.getTitleI18n()) {
            generatingBinding.generatingTitle.text = getFormattedString(R.string.dub_result_title, video.getTitleI18n())
            generatingBinding.generatingTitle.tag = video.getTitleI18n()
        }
        // 结果标题
        if (resultBinding.resultTitle.tag != video.getTitleI18n()) {
            resultBinding.resultTitle.text = getFormattedString(R.string.dub_result_title, video.getTitleI18n())
            resultBinding.resultTitle.tag = video.getTitleI18n()
        }
    }

    /**
     * Attaches the sentence adapter and a scroll listener. Each time the list comes to rest, the
     * listener keeps the focused sentence in step with the row shown at the top.
     */
    private fun setupCaptionRecyclerView() {
        binding.featPlayerIdVideoCaptions.apply {
            // 设置布局管理器
            layoutManager = WrapLinearLayoutManager(this@DubActivity)
            // 初始化适配器
            adapter = sentenceAdapter
            // 监听手势查看用户交互
            addOnScrollListener(object : RecyclerViewUserScrollerListener(this) {
                /** 滚动日志开关 */
                private var logEnabled = false

                /** 上一个滚动状态 */
                private var lastScrollState = RecyclerView.SCROLL_STATE_IDLE

                /** 上一个字幕是否由用户触发滚动 */
                private var lastFromUser: Boolean = false

                // Work happens only when scrolling settles to idle, and the first visible caption
                // row decides what becomes focused; other state changes are only logged and
                // recorded.
                override fun onScrollStateUpdated(isUserScrolling: Boolean, recyclerView: RecyclerView, newState: Int) {
                    "CapScroll#oldState=${scrollStateName(lastScrollState)} -> newState=${scrollStateName(newState)}".logDebug(logTag, loggable = logEnabled)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        recyclerView.findFirstVisibleItemPosition()?.let { index ->
                            recyclerView.findViewAtPositionOrNull(index)?.let { view ->
                                syncCaptionPosition(index, view, lastScrollState)
                            } ?: run {
                                "CapScroll#$index > view is null".logDebug(logTag, loggable = logEnabled)
                            }
                        } ?: run {
                            "CapScroll#position > null".logDebug(logTag)
                        }
                    }
                    // Saved after the idle check so that syncCaptionPosition receives the state
                    // the list settled from, not IDLE.
                    lastScrollState = newState
                    "CapScroll#=======#".logDebug(logTag, loggable = logEnabled)
                }

                // A fully visible first row becomes the focus and is reported to the view model.
                // After real scrolling, a partly visible row triggers a snap to whichever
                // neighbouring row shows more, and the scroll that snap starts ends back here once
                // idle.
                private fun syncCaptionPosition(index: Int, view: View, oldState: Int) {
                    val visiblePercent = view.getVisibleHeightRatio()
                    "CapScroll#$index -> visiblePercent=$visiblePercent".logDebug(logTag, loggable = logEnabled)
                    if (visiblePercent == 1.0f) {
                        if (sentenceAdapter.selectedIndex != index) {
                            "CapScroll#$index > fix ${sentenceAdapter.selectedIndex}".logDebug(logTag)
                            scrollToFocusSentence(index)
                        }
                        // Combines the current flag with the one stored before a snap, so a snap
                        // that followed a user drag is still reported as user-driven once its
                        // programmatic scroll settles.
                        val notifyFromUser = userScrolling || lastFromUser
                        "CapScroll#$index > notify ${sentenceAdapter.selectedIndex}, fromUser=$notifyFromUser".logDebug(logTag, loggable = logEnabled)
                        binding.featPlayerIdVideoCaptions.getItemViewAt(sentenceAdapter.selectedIndex) != null
                        viewModel.process(DubIntent.CaptionScrolled(userScrolling || lastFromUser, sentenceAdapter.selectedIndex))
                        lastFromUser = userScrolling
                    } else if (oldState != RecyclerView.SCROLL_STATE_IDLE) {
                        // 自动滚动到目标位置
                        lastFromUser = userScrolling
                        // Rounds the visible share to pick the row. Index 3 at 0.3 visible gives 3
                        // + 1 - 0 = 4, and at 0.7 gives 3 + 1 - 1 = 3. The result is capped at the
                        // last caption, so the footer row is never chosen.
                        val autoIndex = (index + 1 - visiblePercent.roundToInt()).coerceAtMost(sentenceAdapter.data.lastIndex)
                        "CapScroll#$index > scroll $autoIndex, fromUser=$userScrolling".logDebug(logTag, loggable = logEnabled)
                        scrollToFocusSentence(autoIndex)
                    } else {
                        "CapScroll#$index > ignore case oldState is RecyclerView.SCROLL_STATE_IDLE".logDebug(logTag)
                    }
                }
            })
        }
    }

    /**
     * The renderer is tied to both the player container and the caption list; its index callback
     * is forwarded as CaptionSeek without touching the list here.
     */
    private fun createCaptionRender(): PlayerCaptionRender {
        return PlayerCaptionRender(
            binding.featPlayerIdVideoContainer,
            binding.featPlayerIdVideoCaptions
        ) { index ->
            viewModel.process(DubIntent.CaptionSeek(index))
        }
    }

    private fun createCaptionScrollHelper(): RecyclerViewScrollHelper {
        return RecyclerViewScrollHelper(binding.featPlayerIdVideoCaptions, 1)
    }

    private fun createSentenceAdapter(): DubSentenceAdapter {
        return DubSentenceAdapter().apply {
            // The view model is told first, then the list moves its focus locally without waiting
            // for new state.
            setOnItemClickListener { adapter, _, position ->
                viewModel.process(DubIntent.SentenceClicked(position))
                scrollToFocusSentence(position)
            }
            setOnItemChildClickListener { _, view, position ->
                val adapter = this@apply
                // Child buttons act only on the focused row; on any other row the tap just moves
                // focus. For example, tapping dub on row 5 while row 2 is focused focuses row 5
                // and sends no DubClicked.
                fun handleForRealItem(action: () -> Unit) {
                    if (position != adapter.selectedIndex) {      // 非焦点项
                        scrollToFocusSentence(position)
                    } else action()
                }
                when (view.id) {
                    R.id.turtleSpeed -> handleForRealItem { viewModel.process(DubIntent.TurtleSpeedClicked) }
                    R.id.voice -> handleForRealItem { viewModel.process(DubIntent.VoiceClicked(position)) }
                    R.id.dub -> handleForRealItem { viewModel.process(DubIntent.DubClicked(position)) }
                    else -> "sentenceCapAdapter#OnItemClickListener: unknown view id".logDebug()
                }
            }
            // 添加尾部视图，作为容器对齐，其中存在生成视图
            val footerBinding = DubberDubItemCaptionFooterBinding.inflate(layoutInflater)
            // The placeholder inside the footer gets the height from captionHeight, rounded to
            // whole pixels.
            val params = footerBinding.generatePlaceholder.layoutParams
            params.height = captionHeight().roundToInt()
            footerBinding.generatePlaceholder.layoutParams = params
            footerBinding.generate.setDebouncingClick { viewModel.process(DubIntent.GenerateClicked) }
            // This is the only assignment of the activity's footerBinding, made while the adapter
            // is first built.
            this@DubActivity.footerBinding = footerBinding
            addFooterView(footerBinding.root)
        }
    }

    /** 尾部占位高度：屏幕高度减去其余固定区域 */
    private fun captionHeight(): Float {
        // Subtracts the status bar and a net 310 dp (76 + 32 + 218 + 28 - 44) from the screen
        // height. For example, a 2400 px screen at density 3 with a 90 px status bar gives about
        // 2400 - 930 - 90 = 1380 px.
        return (ScreenUtils.getScreenHeight() - dpToPx(76) - BarUtils.getStatusBarHeight() - dpToPx(32) - dpToPx(218) - dpToPx(28) + dpToPx(44)).toFloat()
    }

    /**
     * 滚动到焦点字幕
     */
    private fun scrollToFocusSentence(position: Int) {
        // Positions at or beyond the list size are only logged and leave the focus unchanged.
        val listSize = sentenceAdapter.data.size
        if (position < listSize) {
            val oldIndex = sentenceAdapter.selectedIndex
            // 更新焦点位置
            sentenceAdapter.selectedIndex = position
            // 判断原焦点字幕是否可见（不可见时不需要滚动）
            val isVisible = binding.featPlayerIdVideoCaptions.getItemViewAt(oldIndex) != null
            // selectedIndex is already updated at this point, so when the old focused row has no
            // laid-out view the focus moves without any scrolling; the list scrolls only while the
            // old focus is on screen.
            if (!isVisible) return
            // 滚动到焦点字幕
            "scrollToFocusSentence $position".logDebug("IxrotorPlayer#Caption")
            captionScrollHelper.scrollToPosition(position)
        } else {
            "scrollToFocusSentence: $position out of [0, ${sentenceAdapter.data.size}]".logDebug(logTag)
        }
    }

    private fun updateCaptions(video: VideoEntity, focusIndex: Int, isDubbing: Boolean) {
        val captions = video.captions
        // A video without captions leaves both the list and the generate button untouched.
        if (captions.isNullOrEmpty()) return
        // 刷新列表
        if (isDubbing) {      // 配音中：局部更新
            // During dubbing only the focused caption is refreshed, which requires focusIndex to
            // fall within captions.
            val caption = captions[focusIndex]
            val progress = caption.dubProgress ?: 0
            // While progress lies strictly between 0 and 100, the row is written straight into the
            // adapter data and rebound with payload 999 instead of a full setData. A null progress
            // counts as 0 and, like 100, goes through setData.
            if (progress in 1..99) {
                // 配音进度中只局部刷新该项
                sentenceAdapter.data[focusIndex] = caption
                binding.featPlayerIdVideoCaptions.notifyItemChangedSafely(focusIndex, 999)
            } else {
                sentenceAdapter.setData(focusIndex, caption)
            }
        } else {                // 全量更新
            // Outside dubbing the whole list is replaced, and focus is then moved only if the
            // state's focus differs from the adapter's.
            sentenceAdapter.setList(captions)
            if (focusIndex != sentenceAdapter.selectedIndex) scrollToFocusSentence(focusIndex)
        }
        // 显示生成按钮
        footerBinding.generate.visibility = View.VISIBLE
    }

    private fun updateTranslatableLanguages(languages: List<LanguageEntity>) {
        translateLanguageAdapter.setList(languages)
    }

    private fun updateTranslateLanguage(language: LanguageEntity) {
        settingsBinding.translateLanguage.text = language.name
    }

    /**
     * Several masks get empty handlers so that, while visible, they swallow taps meant for the
     * views below them.
     */
    private fun bindClickListeners() {
        titleBarBinding.back.setDebouncingClick { viewModel.process(DubIntent.BackPressed) }
        // 收藏
        titleBarBinding.collect.setDebouncingClick { viewModel.process(DubIntent.CollectClicked) }
        // 分享
        titleBarBinding.share.setDebouncingClick { viewModel.process(DubIntent.ShareClicked) }
        // 更多选项
        titleBarBinding.more.setDebouncingClick { viewModel.process(DubIntent.MoreClicked) }

        // 退出提示窗
        exitTipsBinding.exitMask.setDebouncingClick { }
        exitTipsBinding.exitStay.setDebouncingClick { viewModel.process(DubIntent.ExitStayClicked) }
        exitTipsBinding.exitSave.setDebouncingClick { viewModel.process(DubIntent.ExitSaveClicked) }

        // 设置蒙版
        settingsBinding.settingsMask.setDebouncingClick { }
        // 设置点击
        settingsBinding.settingsClose.setDebouncingClick { viewModel.process(DubIntent.SettingsCloseClicked) }
        settingsBinding.showPinyinToggle.setDebouncingClick { viewModel.process(DubIntent.ShowPinyinClicked) }
        settingsBinding.translateLanguage.setDebouncingClick { viewModel.process(DubIntent.TranslateLanguageClicked) }
        settingsBinding.languageList.setHasFixedSize(true)
        settingsBinding.languageList.adapter = translateLanguageAdapter

        // 生成蒙版
        generatingBinding.generatingMask.setDebouncingClick { }
    }

    // 更新设置显示状态
    private fun updateSettingsPanel(isOpen: Boolean, isShowLanguages: Boolean) {
        // The whole group is removed from layout when closed, whereas the language list below only
        // turns INVISIBLE and keeps its space inside the open panel.
        settingsBinding.settingsGroup.visibility = if (isOpen) View.VISIBLE else View.GONE
        // The language list is shown only while the panel is open on the translate-language page.
        settingsBinding.languageList.visibility = if (isOpen && isShowLanguages) View.VISIBLE else View.INVISIBLE
        // The title is only rewritten while the panel is open; a closed panel keeps its last
        // title.
        if (isOpen) {
            // 设置标题
            settingsBinding.settingsTitle.text = (
                if (isShowLanguages) R.string.video_detail_translate_language else R.string.video_detail_settings
            ).getStringResource()
        }
    }

    private fun updateGeneratingState(publishedButNotUpdate: Boolean, isGenerating: Boolean) {
        try {
            // Generating takes priority over the published flag, so during generation the button
            // shows the generating text whatever publishedButNotUpdate is. It stays disabled until
            // generation ends.
            footerBinding.generate.text = when {
                isGenerating -> R.string.dub_generating_dubber.getStringResource()
                publishedButNotUpdate -> R.string.dub_view_dubber.getStringResource()
                else -> R.string.dub_generate_dubber.getStringResource()
            }
            footerBinding.generate.isEnabled = !isGenerating

            // 显示生成中蒙版
            generatingBinding.generatingGroup.visibility = if (isGenerating) View.VISIBLE else View.INVISIBLE
            // 开始动画：loading动画效果
            if (isGenerating) {
                // The loading drawable is loaded again every time this runs with isGenerating
                // true.
                ImageLoader.with(this).load(R.drawable.dub_ic_generating_anim)
                    .scaleType(ScaleType.FIT_XY)
                    .into(generatingBinding.generatingAnim)
            }
        } catch (e: Exception) {
        }
    }

    private fun updateShowPinyinToggle(isShowPinyin: Boolean) {
        settingsBinding.showPinyinToggle.setImageResource(
            if (isShowPinyin) R.drawable.video_detail_ic_toggle_on else R.drawable.video_detail_ic_toggle_off
        )
    }

    private fun createTranslateLanguageAdapter(): TranslateLanguageAdapter {
        return TranslateLanguageAdapter { language ->
            viewModel.process(DubIntent.TranslateLanguageSelected(language))
        }
    }

    private fun showShareDialog(isSharing: Boolean) {
        // Only a true value acts, opening a new ShareDialogFragment each time. Closing is reported
        // back by the dialog as ShareDismissed rather than being driven by a false state.
        if (isSharing) {
            val dialog = ShareDialogFragment()
            dialog.onPlatformSelected = {
                viewModel.process(DubIntent.SharePlatformSelected(it))
            }
            dialog.onDisappear = { viewModel.process(DubIntent.ShareDismissed) }
            dialog.show(this)
        }
    }

    /**
     * Nothing changes until both captions and a non-empty stream URL exist.
     */
    private fun updateVideoSource(video: VideoEntity, videoHandler: Int) {
        val captions = video.captions
        val streamUrl = video.getStreamUrlCompat()
        // 字幕为空、视频流为空的时候不执行操作
        if (captions.isNullOrEmpty() || streamUrl.isEmpty()) return
        // 更新地址
        val tagUrl = binding.featPlayerIdVideoContainer.getStringTagByKey(PlayerIds.INSTANCE.videoUrlTagId)
        // The URL stored as a tag on the player container marks what is already loaded, so
        // repeated emissions for the same video do not reload the stream; a missing or blank tag
        // always triggers a load.
        val isPlayingSameVideo = !tagUrl.isNullOrBlank() && streamUrl == tagUrl
        if (!isPlayingSameVideo) {
            // 加载新的视频地址
            binding.featPlayerIdVideoContainer.player.loadUrl(streamUrl, false)
            // 记录播放源
            binding.featPlayerIdVideoContainer.setTag(PlayerIds.INSTANCE.videoUrlTagId, streamUrl)
        }
        // The sentences are reassigned on every call, even when the stream was not reloaded.
        captions?.let { captionRender.sentences = it }
    }

    private fun setupBackButton() {
        titleBarBinding.back.showView()
    }

    /**
     * Once mode 2 has been applied, further emissions that stay in mode 2 return early, so
     * play-state or sentence changes during it are not applied here. Otherwise lastPlayerMode is
     * recorded at the end whether the player paused or started.
     */
    private fun updatePlayerModeChanged(mode: Int, playState: Int, sentenceIndex: Int) {
        // 上一个模式与本次模式都为2时不再处理
        if (lastPlayerMode == 2 && mode == 2) return
        // 更新最新模式
        updatePlayerAudioMode(mode)
        // When DubberTabs.isEven(playState) holds the player pauses; otherwise captions start over
        // a range chosen by mode.
        if (DubberTabs.isEven(playState)) {
            // 暂停播放
            binding.featPlayerIdVideoContainer.player.pause()
        } else {
            // Mode 2 plays from the first sentence with no end bound, while other modes play one
            // sentence. For example, mode 1 at sentence 4 calls startCaption(4, 5, 1), and mode 0
            // at sentence 4 calls startCaption(4, 5, 2).
            val fromIndex = if (mode == 2) 0 else sentenceIndex
            val endExclusive = if (mode == 2) null else sentenceIndex + 1
            captionRender.startCaption(fromIndex, endExclusive, if (mode != 0) 1 else 2)
        }
        lastPlayerMode = mode
    }

    private fun updatePlayerAudioMode(mode: Int) {
        binding.featPlayerIdVideoContainer.apply {
            // 非0模式静音
            player.setMute(mode != 0)
            // 模式为2时隐藏控制器
            setUseController(mode != 2)
        }
    }

    /**
     * The container follows the activity lifecycle, and taps become PlayerClicked; of all player
     * state changes, only completion is forwarded as PlayerPlaybackChanged.
     */
    private fun setupPlayerView() {
        val player = binding.featPlayerIdVideoContainer
        // 注册生命周期观察者
        player.observeLifecycle(lifecycle)
        // 视频点击事件
        player.setDebouncingClick {
            "setupPlayerView#OnClickListener: invoke".logDebug("IxrotorPlayer", loggable = false)
            viewModel.process(DubIntent.PlayerClicked)
        }
        // 视频播放状态变化监听
        player.player.addOnStateChangedListener { state ->
            if (PlayerState.isCompleted(state)) viewModel.process(DubIntent.PlayerPlaybackChanged(state))
        }
    }

    private fun bindResultViews() {
        resultBinding.resultMask.setDebouncingClick { }
        // The rule group is shown locally right after RuleClicked is sent, and tapping its mask
        // hides it again without a view model round trip.
        resultBinding.rule.setDebouncingClick { viewModel.process(DubIntent.RuleClicked); resultBinding.ruleGroup.visibility = View.VISIBLE }
        resultBinding.ruleMask.setDebouncingClick { resultBinding.ruleGroup.visibility = View.INVISIBLE }
        resultBinding.platforms.setHasFixedSize(true)
        resultBinding.platforms.adapter = createPlatformAdapter(true) { viewModel.process(DubIntent.PlatformClicked(it)) }
        resultBinding.resultBack.setDebouncingClick { viewModel.process(DubIntent.BackPressed) }
        resultBinding.resultShare.setDebouncingClick { viewModel.process(DubIntent.ResultShareClicked) }
    }

    private fun updateResultView(isShowing: Boolean, result: DubResult) {
        resultBinding.resultGroup.visibility = if (isShowing) View.VISIBLE else View.INVISIBLE
        if (isShowing) {
            // While results show, the content mask is forced visible with the video background
            // color, whatever the dubbing and generating flags are.
            binding.contentMask.visibility = View.VISIBLE
            binding.contentMask.setBackgroundColor(UxResources.colorBackgroundVideo)
            // 顶部金币
            resultBinding.coin.text = getFormattedString(R.string.dub_result_coin, result.coin.toString())
            // 动画结束前先隐藏排名文案
            resultBinding.scoreRank.alpha = 0f
            // 文案
            resultBinding.scoreRank.text = getFormattedString(R.string.dub_result_rank, "${result.rank.roundToInt()}%")
            // Score图标动画
            with(resultBinding.score) {
                val score = result.score
                // Scores map to animations as follows: 85 and above plays s, 70 to 84 plays a, 60
                // to 69 plays b, and anything lower plays c. A score of 72 therefore plays the a
                // animation.
                val action = when (score) {
                    in 85..Int.MAX_VALUE -> "anim_dub_score_s.json"
                    in 70..<85 -> "anim_dub_score_a.json"
                    in 60..<70 -> "anim_dub_score_b.json"
                    else -> "anim_dub_score_c.json"
                }
                setAnimation(action)
                // Clearing old listeners first keeps repeated result shows from stacking listeners
                // on the same view.
                removeAllAnimatorListeners()
                addAnimatorListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // The rank text, set to alpha 0 beforehand, appears only when the score
                        // animation finishes.
                        resultBinding.scoreRank.alpha = 1f
                    }
                })
                playAnimation()
            }
            resultBinding.coin.text = getFormattedString(R.string.dub_result_coin, result.coin.toString())
        }
    }
}
