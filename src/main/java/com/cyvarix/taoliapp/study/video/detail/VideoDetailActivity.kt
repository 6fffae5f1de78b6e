/*
 * Runs the paged short-video screen. Clicks, device rotation, back presses and finished pager
 * swipes become VideoDetailEffect messages sent through viewModel.process, and views follow
 * VideoDetailState through the observers registered in observeViewStateCustom. One-off
 * VideoDetailAction values arrive in renderViewEffect, which drives navigation, finishing, guide
 * visibility and a timed toast. The sub-layout bindings are bound in onPostInflateViewBinding and
 * must exist before onCreate touches them, and onCreate calls injectByRouter before initPagerData
 * reads videoId, videoUrl, listJson and the other start fields. SentenceCaptionAdapter draws
 * caption rows and sends taps back to the same view model.
 */
package com.cyvarix.taoliapp.study.video.detail

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.gson.reflect.TypeToken
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ActivityVideoDetailBinding
import com.cyvarix.taoliapp.databinding.LayoutItemVideoDetailSentenceCaptionBinding
import com.cyvarix.taoliapp.databinding.LayoutVideoDetailGuideBinding
import com.cyvarix.taoliapp.databinding.LayoutVideoDetailPlaylistBinding
import com.cyvarix.taoliapp.databinding.LayoutVideoDetailSettingsBinding
import com.cyvarix.taoliapp.databinding.LayoutVideoDetailTitleBarBinding
import com.cyvarix.taoliapp.databinding.LayoutVideoDetailVipBinding
import com.cyvarix.taoliapp.databinding.LayoutVideoDetailVipFullscreenBinding
import com.cyvarix.taoliapp.di.SerializationModule
import com.cyvarix.taoliapp.feat.domain.entity.LanguageEntity
import com.cyvarix.taoliapp.feat.domain.entity.SegmentCapEntity
import com.cyvarix.taoliapp.feat.domain.entity.SentenceCapEntity
import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity
import com.cyvarix.taoliapp.feat.domain.local.StudyVideoConfig
import com.cyvarix.taoliapp.feat.router.Router
import com.cyvarix.taoliapp.feat.router.injectByRouter
import com.cyvarix.taoliapp.feat.router.nav
import com.cyvarix.taoliapp.fx.common.util.RecyclerViewScrollHelper
import com.cyvarix.taoliapp.fx.common.util.addMarginTopEqualStatusBarHeight
import com.cyvarix.taoliapp.fx.common.util.dp
import com.cyvarix.taoliapp.fx.common.util.findFirstVisibleItemPosition
import com.cyvarix.taoliapp.fx.common.util.getResStr
import com.cyvarix.taoliapp.fx.common.util.isLandscape
import com.cyvarix.taoliapp.fx.common.util.logd
import com.cyvarix.taoliapp.fx.common.util.decodeBase64IfEncoded
import com.cyvarix.taoliapp.fx.common.util.resStr
import com.cyvarix.taoliapp.fx.common.util.setLightStatusBars
import com.cyvarix.taoliapp.fx.common.util.setPortraitOrientation
import com.cyvarix.taoliapp.fx.common.util.setSystemBarsBehavior2
import com.cyvarix.taoliapp.fx.common.util.setSystemBarsVisible
import com.cyvarix.taoliapp.fx.common.util.statusBarTransparent
import com.cyvarix.taoliapp.fx.common.util.weakenViewAnimations
import com.cyvarix.taoliapp.feat.player.IxrotorPlayerLoopModel
import com.cyvarix.taoliapp.fx.mvi.CommonEvent
import com.cyvarix.taoliapp.fx.mvi.MviActivity2
import com.cyvarix.taoliapp.fx.mvi.observeState
import com.cyvarix.taoliapp.fx.ux.Ux
import com.cyvarix.taoliapp.fx.widget.CenterLayoutManager
import com.cyvarix.taoliapp.home.HomeActivity
import com.cyvarix.taoliapp.share.ShareDialogFragment
import com.cyvarix.taoliapp.study.video.ZhSegmentCapTextView
import com.cyvarix.taoliapp.study.video.translate.TranslateFragment
import com.cyvarix.taoliapp.study.video.translate.TranslateLanguageAdapter
import com.cyvarix.taoliapp.util.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.util.ViewBindingViewHolder
import app.track.VideoDetailState
import playernode.VideoUiState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.lang.reflect.Type

private const val TAG = "VideoDetailActivity"

/**
 * 短视频页面
 * */
class VideoDetailActivity : MviActivity2<ActivityVideoDetailBinding, VideoDetailState, VideoDetailAction, VideoDetailEffect, VideoDetailViewModel>() {

    /**
     * Activity-scoped view model taken from the activity's ViewModelStore on first access; most
     * click handlers and every observer here go through it.
     */
    override val viewModel: VideoDetailViewModel by viewModels()

    override val bindingInflater: (LayoutInflater) -> ActivityVideoDetailBinding
        get() = ActivityVideoDetailBinding::inflate

    /**
     * Forwarded unchanged into InitPager; the detail screens opened from ShowVideoList are asked
     * to set it to true.
     */
    @JvmField
    var isSubPlaylist: Boolean = false

    /**
     * 全屏时禁止 pager 纵向滚动
     * */
    private var recyclerScrollEnable = true

    /**
     * When non-empty, initPagerData starts a single video from it and ignores listJson.
     */
    @JvmField
    var videoId: String = ""

    /**
     * May arrive Base64-encoded; initPagerData decodes it when needed before sending
     * InitIndexVideo.
     */
    @JvmField
    var videoUrl: String = ""

    @JvmField
    var title = ""

    @JvmField
    var describe = ""

    /**
     * JSON array of VideoEntity, parsed only when videoId is empty; an empty string skips the list
     * start.
     */
    @JvmField
    var listJson: String = ""

    /**
     * Position of the starting video in the listJson list; sent with InitPager and scrolled to
     * once the pager is set up.
     */
    @JvmField
    var index: Int = 0

    /**
     * Sent unchanged in InitPager and not read anywhere else in this class.
     */
    @JvmField
    var pageIndex: Int = 1

    override fun onPostAndroidActivityCreate() {
        super.onPostAndroidActivityCreate()
        // Keeps the display awake for as long as this window is shown, so the screen timeout does
        // not interrupt playback.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /* <<<============================================ Views ==============================================>>> */

    private lateinit var titleBarBinding: LayoutVideoDetailTitleBarBinding
    private lateinit var playlistBinding: LayoutVideoDetailPlaylistBinding
    private lateinit var settingsBinding: LayoutVideoDetailSettingsBinding
    private lateinit var guildBinding: LayoutVideoDetailGuideBinding

    private lateinit var vipFullscreenBinding: LayoutVideoDetailVipFullscreenBinding
    private lateinit var vipBinding: LayoutVideoDetailVipBinding

    /**
     * Last share dialog built by renderShareState; null until sharing first turns on, and kept
     * after it is dismissed.
     */
    private var shareDialogFragment: ShareDialogFragment? = null

    /**
     * Binds both VIP overlays onto the same root, so the portrait and fullscreen sets exist side
     * by side and renderVipState shows at most one of them.
     */
    private fun inflateVip() {
        vipBinding = LayoutVideoDetailVipBinding.bind(binding.root)
        vipFullscreenBinding = LayoutVideoDetailVipFullscreenBinding.bind(binding.root)
    }

    /**
     * The extra bindings look up views inside binding.root, so they can be bound only after the
     * main binding is inflated; onCreate reads titleBarBinding, so this must run before it.
     */
    override fun onPostInflateViewBinding() {
        super.onPostInflateViewBinding()
        titleBarBinding = LayoutVideoDetailTitleBarBinding.bind(binding.root)
        playlistBinding = LayoutVideoDetailPlaylistBinding.bind(binding.root)
        settingsBinding = LayoutVideoDetailSettingsBinding.bind(binding.root)
        guildBinding = LayoutVideoDetailGuideBinding.bind(binding.root)
        inflateVip()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A rotation is reported as ToggleFullscreen, with true for landscape;
        // renderFullscreenState then finds orientation and state in agreement and requests no
        // further orientation change.
        viewModel.process(VideoDetailEffect.ToggleFullscreen(isLandscape()))
    }

    /**
     * 返回操作交由 viewModel 处理
     * */
    override fun onBackPressed() {
        // super is not called, so pressing back never finishes the activity on its own; in this
        // class finish() is reached from the ShowMessage action.
        viewModel.process(VideoDetailEffect.Completed)
    }

    private fun initPagerData() {
        // videoId takes precedence over listJson; with both empty, only Finish is sent.
        if (videoId.isNotEmpty()) {
            val url = videoUrl.decodeBase64IfEncoded()
            viewModel.process(VideoDetailEffect.InitIndexVideo(true, videoId, url, title, describe, videoCoverUrl = "", sceneMap = emptyMap()))
        } else if (listJson.isNotEmpty()) {
            // TypeToken keeps the List<VideoEntity> element type that erasure would drop, so the
            // deserializer can build VideoEntity elements.
            val type: Type = object : TypeToken<List<VideoEntity>>() {}.type
            val list = SerializationModule.obtain().deserializeType<List<VideoEntity>>(listJson, type)
            viewModel.process(VideoDetailEffect.InitPager(true, index, list, pageIndex, isSubPlaylist, sceneMap = emptyMap()))
            // Posted because initPagerData runs before setupPager; the scroll waits until the
            // adapter and layout manager are attached.
            binding.pager.post { binding.pager.scrollToPosition(index) }
        }
        // The view model loads the video and the trial time once the start's data is in.
        viewModel.process(VideoDetailEffect.Finish)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before initPagerData, which reads the start fields.
        injectByRouter()
        statusBarTransparent(this)
        setSystemBarsBehavior2(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE)
        // Needs titleBarBinding from onPostInflateViewBinding; reading a lateinit field before it
        // is bound throws.
        addMarginTopEqualStatusBarHeight(this, titleBarBinding.titleBar)
        setLightStatusBars(false)
        hideTitleBar()

        // Sends the start effects before the views are wired; the setup calls that follow only
        // attach listeners and adapters.
        initPagerData()
        setupTitleBar()
        setupPager()
        setupPlaylist()
        // The dub button sends Loading; the dubbing screen itself is opened from the PlayVideo
        // action in renderViewEffect.
        binding.dub.setOnClickListener { viewModel.process(VideoDetailEffect.Loading) }
        setupVip()
    }

    /* <<<============================================ Lifecycle ==============================================>>> */

    // Active and Inactive follow onResume and onPause (the base activity sends them). Restarted is
    // sent only when the page returns from being stopped.
    override fun onRestart() {
        super.onRestart()
        viewModel.processCommon(CommonEvent.Active(isReVisible = true))
    }

    /* <<<============================================ Setup ==============================================>>> */

    /**
     * 初始化顶部栏
     * */
    private fun setupTitleBar() {
        // title bar
        titleBarBinding.back.setOnClickListener { viewModel.process(VideoDetailEffect.Completed) }
        titleBarBinding.collect.setOnClickListener { viewModel.process(VideoDetailEffect.Dismiss) }
        titleBarBinding.share.setOnClickListener { viewModel.process(VideoDetailEffect.Like) }
        titleBarBinding.more.setOnClickListener { viewModel.process(VideoDetailEffect.Share) }
        // video detail settings
        settingsBinding.settingsMask.setOnClickListener { /* 拦截点击，避免连带后面视图的点击监听器 */ }
        // Settings controls also just send effects; the toggle image and the language label follow
        // renderSettingsState.
        settingsBinding.settingsClose.setOnClickListener { viewModel.process(VideoDetailEffect.Report) }
        settingsBinding.showSpellToggle.setOnClickListener { viewModel.process(VideoDetailEffect.ShowSettings) }
        settingsBinding.translateLanguage.setOnClickListener { viewModel.process(VideoDetailEffect.Pause) }
        with(settingsBinding.languageList) {
            // Lets RecyclerView skip a full relayout when setList swaps the languages, because
            // item changes do not alter the list's own size.
            setHasFixedSize(true)
            // The first access here creates the lazy languageAdapter.
            adapter = languageAdapter
        }
    }

    /**
     * Built on first use from binding.pager, so it must not be read before the binding exists;
     * renderPagerState sets playable and pauses through it, and renderFullscreenState switches its
     * ux mode.
     */
    private val rvPlayerHelper by lazy {
        RecyclerPlayerHelper(lifecycle, binding.pager, R.id.videoContainer)
    }

    /**
     * Created lazily with this activity; renderPagerState is the only place that changes its data.
     */
    private val pagerAdapter by lazy { VideoDetailPagerAdapter(this) }

    /**
     * 初始化视频内容
     * */
    private fun setupPager() {
        binding.pager.adapter = pagerAdapter
        binding.pager.layoutManager = object: LinearLayoutManager(binding.pager.context) {
            // Checked on each scroll attempt, so renderFullscreenState can lock the pager by
            // flipping the field without replacing this manager.
            override fun canScrollVertically(): Boolean = recyclerScrollEnable
        }
        // Snaps each fling to one item, so the vertical list moves page by page.
        PagerSnapHelper().attachToRecyclerView(binding.pager)
        binding.pager.weakenViewAnimations()
        // Reports the direction of each finished user swipe to the view model.
        binding.pager.addOnScrollListener(VideoDetailActivitySetupPagerScrollListener(binding.pager, this))
    }

    private val playlistAdapter by lazy {
        VideoDetailPlaylistAdapter().apply {
            // pos is a position in the list the adapter holds at that moment, which is either the
            // pager's videos or the current video's own playlist.
            setOnItemClickListener { _, _, pos -> viewModel.process(VideoDetailEffect.SelectIndex(pos)) }
        }
    }

    /**
     * Null until setupPlaylist runs; the ?. call at the smooth scroll skips scrolling before then.
     */
    private var playlistLayoutManager: CenterLayoutManager? = null

    private fun setupPlaylist() {
        // The entry sends Mute and the close button sends FastForward; the panel's visibility
        // follows isPlaylistOpening.
        binding.playlistEntry.setOnClickListener { viewModel.process(VideoDetailEffect.Mute) }
        // video detail playlist
        playlistBinding.playlistMask.setOnClickListener { /* 拦截点击，避免连带后面视图的点击监听器 */ }
        playlistBinding.playlistClose.setOnClickListener { viewModel.process(VideoDetailEffect.FastForward) }
        with(playlistBinding.playlist) {
            playlistLayoutManager = CenterLayoutManager(context, RecyclerView.HORIZONTAL)
            layoutManager = playlistLayoutManager
            adapter = playlistAdapter
        }
    }

    /**
     * The portrait and fullscreen VIP overlays send the same four effects, so both behave alike
     * whichever one is visible.
     */
    private fun setupVip() {
        vipBinding.vipMask.setOnClickListener { /* 拦截点击，避免连带后面视图的点击监听器 */ }
        vipBinding.vipShareMask.setOnClickListener { viewModel.process(VideoDetailEffect.Close) }
        vipBinding.vipOpenMask.setOnClickListener { viewModel.process(VideoDetailEffect.Skip) }
        vipBinding.vipLogin.setOnClickListener { viewModel.process(VideoDetailEffect.Replay) }
        vipBinding.vipBack.setOnClickListener { viewModel.process(VideoDetailEffect.Previous) }
        vipFullscreenBinding.vipMaskFullscreen.setOnClickListener { /* 拦截点击，避免连带后面视图的点击监听器 */ }
        vipFullscreenBinding.vipShareMaskFullscreen.setOnClickListener { viewModel.process(VideoDetailEffect.Close) }
        vipFullscreenBinding.vipOpenMaskFullscreen.setOnClickListener { viewModel.process(VideoDetailEffect.Skip) }
        vipFullscreenBinding.vipLoginFullscreen.setOnClickListener { viewModel.process(VideoDetailEffect.Replay) }
        vipFullscreenBinding.vipBackFullscreen.setOnClickListener { viewModel.process(VideoDetailEffect.Previous) }
    }

    /* <<<============================================ States ==============================================>>> */

    override fun observeViewStateCustom() {
        // Registers the state observers, grouped as title bar, content and VIP.
        renderTitleBarState()
        renderContentState()
        renderVipState()
    }

    /* ========================================== Title bar ==================================================>>> */

    private fun renderTitleBarState() {
        renderCollectState()
        renderShareState()
        renderSettingsState()
    }

    private fun renderCollectState() {
        // Runs when index or pager changes; an index outside pager returns without touching the
        // views.
        viewModel.viewState.observeState(this, VideoDetailState::index, VideoDetailState::pager, false) { currentIndex: Int, pager: List<VideoUiState> ->
            val videoEntity = pager.getOrNull(currentIndex)?.video ?: return@observeState
            // A count of 0 or less shows no text: 0 gives an empty label and 12 gives "12".
            titleBarBinding.collectCount.text = if (videoEntity.collectCount <= 0) "" else videoEntity.collectCount.toString()
            titleBarBinding.collect.setImageResource(if (videoEntity.isCollected()) R.drawable.ic_collect_heart_selected else R.drawable.ic_collect_heart_normal)
        }
    }

    private fun renderShareState() {
        // Each true value builds a fresh dialog and overwrites the held reference; false dismisses
        // only the last one held.
        viewModel.viewState.observeState(this, VideoDetailState::isSharing) { visible: Boolean ->
            if (visible) {
                shareDialogFragment = ShareDialogFragment().apply {
                    // Choosing a platform sends SelectTab with its Int, and the dialog
                    // disappearing sends Collect, through the two lambda classes.
                    onPlatformSelected = VideoDetailActivityRenderSharePlatformSelectedLambda(this@VideoDetailActivity)
                    onDisappear = VideoDetailActivityRenderShareDisappearLambda(this@VideoDetailActivity)
                }
                shareDialogFragment?.show(this@VideoDetailActivity)
            } else {
                // dismissAllowingStateLoss lets the dismissal go through even after the activity's
                // state has been saved.
                shareDialogFragment?.dismissAllowingStateLoss()
            }
        }
    }

    private fun renderSettingsState() {
        // Runs when the settings flag, the language-list flag or fullscreen changes, and resizes
        // the panel title before showing or hiding the panel.
        viewModel.viewState.observeState(this, VideoDetailState::isSettingsOpening, VideoDetailState::isLanguageSettingOpening, VideoDetailState::isFullscreen) { visible: Boolean, showLanguageList: Boolean, fromFullscreen: Boolean ->
            val params = settingsBinding.settingsTitle.layoutParams as? ConstraintLayout.LayoutParams
            if (params != null) {
                // In fullscreen the title is 368dp wide and full height; otherwise it is full
                // width and 236 + 20 = 256dp high.
                params.width = if (fromFullscreen) 368.dp else ConstraintLayout.LayoutParams.MATCH_PARENT
                params.height = if (fromFullscreen) ConstraintLayout.LayoutParams.MATCH_PARENT else (236 + 20).dp
                settingsBinding.settingsTitle.layoutParams = params
            }
            // INVISIBLE, unlike GONE, keeps the hidden groups measured and laid out.
            settingsBinding.settingsGroup.visibility = if (visible) View.VISIBLE else View.INVISIBLE
            settingsBinding.languageList.visibility = if (showLanguageList) View.VISIBLE else View.INVISIBLE
            // The title text changes only while the panel is open, so a closing panel keeps its
            // last heading.
            if (visible) {
                settingsBinding.settingsTitle.text = if (showLanguageList) getResStr(R.string.video_detail_translate_language) else getResStr(R.string.video_detail_settings)
            }
        }
        // The toggle image follows isShowPinyin whether or not the panel is open.
        viewModel.viewState.observeState(this, VideoDetailState::isShowPinyin) { showSpell: Boolean ->
            settingsBinding.showSpellToggle.setImageResource(if (showSpell) R.drawable.video_detail_ic_toggle_on else R.drawable.video_detail_ic_toggle_off)
        }
        viewModel.viewState.observeState(this, VideoDetailState::translateLanguage) { language: LanguageEntity -> settingsBinding.translateLanguage.text = language.name }
        // Replaces the language choices whenever the list in state changes.
        viewModel.viewState.observeState(this, VideoDetailState::translatableLanguages, false) { it: List<LanguageEntity> -> languageAdapter.setList(it) }
    }

    private val languageAdapter by lazy { TranslateLanguageAdapter(VideoDetailActivityLanguageClickListener(this)) }

    /* ======================================== Content screen ==============================================>>> */
    private fun renderContentState() {
        renderPagerState()
        renderFullscreenState()
        renderPlaylistState()
        renderTranslateState()
    }

    private fun renderPagerState() {
        viewModel.viewState.observeState(this, VideoDetailState::index, VideoDetailState::pager, VideoDetailState::pagerHandler) { currentIndex: Int, pager: List<VideoUiState>, loopMood: Int ->
            "renderContentState: by pagerHandler > $currentIndex in ${pager.size}".logd("VideoDetailActivity", false, true, false)
            val page = pager.getOrNull(currentIndex)
            if (page != null) {
                rvPlayerHelper.playable = page.playable
                // A page that cannot play also has the current target's player paused at once.
                if (!page.playable) {
                    rvPlayerHelper.getTarget()?.player?.pause()
                }
            }
            // An index outside pager leaves playable true.
            rvPlayerHelper.playable = pager.getOrNull(currentIndex)?.playable ?: true
            // Adapter sync rules. An empty adapter takes the whole list. A list of the same size
            // replaces only the item at currentIndex. Any other size replaces each held item that
            // differs in place and appends every item whose index lies past the adapter data. For
            // example, with 10 items held and 20 in state, items 10 to 19 are appended.
            if (pagerAdapter.data.isEmpty()) {
                pagerAdapter.setList(pager)
            } else if (pagerAdapter.data.size == pager.size) {
                // Plain indexing here requires currentIndex to be inside pager.
                pagerAdapter.setData(currentIndex, pager[currentIndex])
            } else {
                pager.forEachIndexed { index, state -> if (index < pagerAdapter.data.size && pagerAdapter.data[index] != state) pagerAdapter.setData(index, state) }
                pagerAdapter.addData(pager.filterIndexed { index, _ -> index >= pagerAdapter.data.size })
            }
            // Scrolls only when no page is visible or the first visible page differs from the
            // state index, so a swipe that already landed on that page does not trigger another
            // scroll.
            val first = binding.pager.findFirstVisibleItemPosition()
            if (first == null || first != currentIndex) {
                binding.pager.scrollToPosition(currentIndex)
            }
        }
    }

    private fun renderFullscreenState() {
        // Applies the fullscreen layout: orientation, system bars, pager margin, scroll lock,
        // hidden side controls and player mode.
        viewModel.viewState.observeState(this, VideoDetailState::isFullscreen) { fullscreen: Boolean ->
            if(isLandscape() != fullscreen) {
                setPortraitOrientation(fullscreen)
            }
            setSystemBarsVisible(!fullscreen)
            // The top margin equals the status bar height only outside fullscreen.
            addMarginTopEqualStatusBarHeight(this, arrayOf<View>(binding.pager), !fullscreen)
            recyclerScrollEnable = !fullscreen

            // The playlist entry and dub controls are GONE in fullscreen, which frees their space.
            binding.playlistEntry.visibility = if (!fullscreen) View.VISIBLE else View.GONE

            binding.dub.visibility = if (!fullscreen) View.VISIBLE else View.GONE
            binding.dubIcon.visibility = if (!fullscreen) View.VISIBLE else View.GONE
            binding.dubText.visibility = if (!fullscreen) View.VISIBLE else View.GONE

            rvPlayerHelper.changeUxState(fullscreen)
        }
        viewModel.viewState.observeState(this, VideoDetailState::isFullscreen, VideoDetailState::titleViewAlpha) { fullscreen: Boolean, alpha: Float ->
            val titleBarAlpha = if(!fullscreen) 1f else alpha
            titleBarBinding.titleBar.alpha = titleBarAlpha
            titleBarBinding.titleBar.visibility = if (titleBarAlpha <= 0f) View.GONE else View.VISIBLE
        }
    }

    private fun renderPlaylistState() {
        // While the playlist is open the adapter is filled from pager, otherwise from the current
        // video's own playlist; an index outside pager changes nothing.
        viewModel.viewState.observeState(this, VideoDetailState::index, VideoDetailState::pager, VideoDetailState::isPlaylistOpening, false) { currentIndex: Int, pager: List<VideoUiState>, showPlaylist: Boolean ->
            val video = pager.getOrNull(currentIndex)?.video ?: return@observeState
            if (showPlaylist) {
                // Open: highlight the current page, and load every pager video with the enabled
                // entry style and count only if the adapter is still empty.
                playlistAdapter.selectPosition = currentIndex
                if (playlistAdapter.data.isEmpty()) {
                    updatePlaylistEntryStyle(true)
                    playlistBinding.playlistCount.text = resStr(R.string.video_detail_playlist_count, pager.size)
                    playlistAdapter.setList(pager.map { it.video })
                }
            } else {
                // Closed with a non-empty playlist: the selection is the video's position in it,
                // or -1 if absent.
                video.playlist?.takeIf { it.isNotEmpty() }?.apply {
                    playlistAdapter.selectPosition = indexOf(video)
                    // A different primary video resets the id, selection, count, style and list;
                    // the same video only refills an emptied adapter.
                    if (playlistAdapter.primaryVideoId != video.getIdCompat()) {
                        playlistAdapter.primaryVideoId = video.getIdCompat()
                        playlistAdapter.selectPosition = indexOf(video)
                        updatePlaylistEntryStyle(true)
                        playlistBinding.playlistCount.text = resStr(R.string.video_detail_playlist_count, size)
                        playlistAdapter.setList(this)
                    } else if (playlistAdapter.data.isEmpty()) {
                        playlistAdapter.setList(this)
                    }
                } ?: run {
                    // No playlist: the entry is restyled as disabled only when currentIndex
                    // differs from the tag stored last time, and then the adapter is cleared.
                    if (binding.playlistEntry.tag != currentIndex) {
                        updatePlaylistEntryStyle(false)
                    }
                    binding.playlistEntry.tag = currentIndex
                    playlistAdapter.setList(emptyList())
                }
            }
        }
        viewModel.viewState.observeState(this, VideoDetailState::isPlaylistOpening) { showPlaylist: Boolean ->
            playlistBinding.playlistGroup.visibility = if (showPlaylist) View.VISIBLE else View.INVISIBLE
            // -1 means the video is not in the list, so no scroll starts.
            if (showPlaylist && playlistAdapter.selectPosition != -1) {
                playlistLayoutManager?.smoothScrollToPosition(playlistBinding.playlist, RecyclerView.State(), playlistAdapter.selectPosition)
            }
        }
    }

    private fun updatePlaylistEntryStyle(enable: Boolean) {
        // Enabled shows the normal icon with white text; disabled shows the disabled icon with
        // Ux.textColorBody737A86 text.
        binding.playlistEntry.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(if (enable) R.drawable.video_detail_ic_playlist_normal else R.drawable.video_detail_ic_playlist_disabled), null, null, null)
        binding.playlistEntry.setTextColor(if (enable) Color.WHITE else Ux.textColorBody737A86)
    }

    private fun renderTranslateState() {
        // The container is shown while isTranslating holds; when it is false the container is only
        // hidden, not cleared.
        viewModel.viewState.observeState(this, VideoDetailState::isTranslating, VideoDetailState::translatingIndex, VideoDetailState::translatingSentence) { show: Boolean, translatingIndex: Int, entity: SentenceCapEntity? ->
            binding.translateContainer.visibility = if (show) View.VISIBLE else View.INVISIBLE
            // A new TranslateFragment replaces the container's on every emission where show is
            // true and an entity is present, so a recreated screen keeps one panel.
            if (show && entity != null) {
                supportFragmentManager.beginTransaction().apply {
                    // The sentence goes through the router as JSON together with translatingIndex;
                    // the as cast throws if nav returns anything other than a TranslateFragment.
                    val json = SerializationModule.obtain().serialize(entity)
                    val fragment = Router.Study.Video.Translate.nav(translatingIndex, json) as TranslateFragment
                    // Closing the panel sends CloseTranslate.
                    fragment.dismissCallback = VideoDetailActivityRenderTranslateLambda(this@VideoDetailActivity)
                    // commitAllowingStateLoss lets the replace go through even after state has
                    // been saved.
                    replace(R.id.translateContainer, fragment)
                }.commitAllowingStateLoss()
            }
        }
    }

    /* =============================================== Vip ====================================================>>> */

    private fun renderVipState() {
        viewModel.viewState.observeState(this, VideoDetailState::visibleSecond, VideoDetailState::isFullscreen) { duration: Int, fullscreen: Boolean ->
            vipBinding.vipGroup.visibility = if (duration <= 0 && !fullscreen) View.VISIBLE else View.INVISIBLE
            vipFullscreenBinding.vipGroupFullscreen.visibility = if (duration <= 0 && fullscreen) View.VISIBLE else View.INVISIBLE
        }
        viewModel.viewState.observeState(this, VideoDetailState::visibleSecondAddByShare) { duration: Int ->
            val text = resStr(R.string.video_detail_vip_share_obtain, (duration / 60).toString())
            vipBinding.vipShareDesc.text = text
            vipFullscreenBinding.vipShareDescFullscreen.text = text
        }
    }

    /* <<<============================================= Events ==============================================>>> */

    override fun renderViewEffect(effect: VideoDetailAction) {
        when(effect) {
            is VideoDetailAction.ShowMessage -> {
                // isError closes the activities stacked above HomeActivity and keeps HomeActivity;
                // otherwise only this screen finishes.
                if (effect.isError) {
                    ActivityUtils.finishToActivity(HomeActivity::class.java, false)
                } else {
                    finish()
                }
            }
            is VideoDetailAction.PlayVideo -> {
                // Opens dubbing with the source tag video-detail, the video id and the video as
                // JSON.
                Router.Study.Video.Dubber.Dub.nav("video-detail", effect.video.getIdCompat(), SerializationModule.obtain().serialize(effect.video))
            }
            is VideoDetailAction.ShowVideoList -> {
                val json = SerializationModule.obtain().serialize(effect.list)
                // Opens another detail screen on the given list and index, marked as a sub
                // playlist.
                Router.Study.Video.DetailNative.nav(
                    index = effect.index,
                    listJson = json,
                    isSubPlaylist = true
                )
            }
            else ->
                when (effect) {
                    // Refresh opens the login route and Retry the standard VIP intro; any action
                    // not matched is ignored.
                    VideoDetailAction.Refresh -> "/app/user/login".nav()
                    VideoDetailAction.Retry -> Router.User.Vip.navToStandardIntro()
                    is VideoDetailAction.SetFavorited -> { guildBinding.guideSwitch.visibility = if (effect.favorited) View.VISIBLE else View.INVISIBLE }
                    is VideoDetailAction.SetLiked -> { guildBinding.guideTranslateGroup.visibility = if (effect.liked) View.VISIBLE else View.INVISIBLE }
                    is VideoDetailAction.SeekTo -> lifecycleScope.launch {
                        // position is shown as whole minutes (120 gives "2") and the toast is
                        // hidden after 2000 ms; lifecycleScope cancels the coroutine if the
                        // activity is destroyed first.
                        binding.addVisibleDurationToast.text = resStr(R.string.video_detail_add_visible_duration, (effect.position / 60).toString())
                        binding.addVisibleDurationToast.visibility = View.VISIBLE
                        delay(2000)
                        binding.addVisibleDurationToast.visibility = View.INVISIBLE
                    }
                    else -> {}
                }
        }
    }

    /* <<<============================================= Adapter ==============================================>>> */

    inner class SentenceCaptionAdapter(
        var videoUi: VideoUiState,
        private val scrollHelper: RecyclerViewScrollHelper
    ): ViewBindingQuickAdapter<LayoutItemVideoDetailSentenceCaptionBinding, SentenceCapEntity>(
        videoUi.getCaptions()?.toMutableList()
    ) {
        /**
         * The class is inner so rows can reach the activity's viewModel; the three ids must be
         * registered here for the child-click listener to receive them.
         */
        init {
            addChildClickViewIds(R.id.loopMood, R.id.prev, R.id.next)
            setOnItemChildClickListener { _, view: View, position: Int ->
                when(view.id) {
                    R.id.loopMood -> viewModel.process(VideoDetailEffect.Stop)
                    R.id.prev -> {
                        // Prev sends SetLooping(true) and then scrolls one row up; because it is
                        // disabled on row 0, the target stays at 0 or above.
                        viewModel.process(VideoDetailEffect.SetLooping(true))
                        scrollHelper.scrollToPosition(position - 1)
                    }
                    R.id.next -> {
                        // Next mirrors this with SetLooping(false); because it is disabled on the
                        // last row, the target stays inside data.
                        viewModel.process(VideoDetailEffect.SetLooping(false))
                        scrollHelper.scrollToPosition(position + 1)
                    }
                    else -> {
                        "SentenceCaptionAdapter#OnItemChildClickListener: unknown view id".logd("VideoDetailActivity")
                    }
                }
            }
        }

        override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> LayoutItemVideoDetailSentenceCaptionBinding =
            LayoutItemVideoDetailSentenceCaptionBinding::inflate

        override fun convert(holder: ViewBindingViewHolder<LayoutItemVideoDetailSentenceCaptionBinding>, item: SentenceCapEntity) {
            val layoutParams = holder.binding.root.layoutParams
            // Row width is the shorter screen edge minus 1dp in both orientations; on a 1080 by
            // 2340 pixel screen that is 1080 px less 1dp. layoutParams are reassigned only when
            // the width changes.
            val shortEdge = ScreenUtils.getScreenWidth().coerceAtMost(ScreenUtils.getScreenHeight()) - 1.dp
            if (layoutParams.width != shortEdge) {
                layoutParams.width = shortEdge
                holder.binding.root.layoutParams = layoutParams
            }
            // Row numbers are one-based, so position 2 of 12 items shows "3" and "12".
            val index = getItemPosition(item)
            // common
            holder.binding.index.text = (index + 1).toString()
            holder.binding.count.text = data.size.toString()
            holder.binding.loopMood.setImageResource(IxrotorPlayerLoopModel.iconFor(videoUi.loopMode))
            holder.binding.prev.isEnabled = index != 0
            holder.binding.next.isEnabled = index != data.lastIndex
            // segments
            val hasCaption = videoUi.captionType != 0
            holder.binding.capCloseGroup.visibility = if (hasCaption) View.INVISIBLE else View.VISIBLE
            holder.binding.chSegments.visibility = if (hasCaption) View.VISIBLE else View.GONE
            if (hasCaption) {
                // Segment views are rebuilt on every bind, because a recycled row still holds the
                // previous sentence's views.
                holder.binding.chSegments.removeAllViews()
                // With showSpell each view holds pinyin above hanzi, with a trailing space on both
                // lines for every segment but the last; without it only hanzi is shown. A tap
                // sends ShowSentence with the segment index.
                item.segments.forEachIndexed { i, segment: SegmentCapEntity ->
                    holder.binding.chSegments.addView(
                        ZhSegmentCapTextView(
                            context,
                            if (StudyVideoConfig.showSpell)
                                "${segment.pinyin}${if (i != item.segments.lastIndex) " " else ""}\n${segment.hanzi}${if (i != item.segments.lastIndex) " " else ""}"
                            else
                                segment.hanzi
                        ) {
                            viewModel.process(VideoDetailEffect.ShowSentence(item, i))
                        }
                    )
                }
                // Lays the row out again after the new segment views are attached so its height
                // fits them.
                holder.binding.chSegments.post {
                    holder.binding.root.requestLayout()
                }
            }
            // translate
            holder.binding.translatedContent.visibility = if (videoUi.captionType != 1) View.GONE else View.VISIBLE
            holder.binding.translatedContent.text = item.translatedText
        }
    }
}
