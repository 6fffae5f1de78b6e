/*
 * Runs a vertically paged video player screen in landscape, with a title bar, a playlist panel, a
 * settings and language panel, VIP overlays, a share dialog and a translate pane. Route-injected
 * fields are turned into startup effects by loadInitialData, and every user tap goes back to
 * VideoDetailViewModel as a VideoDetailEffect through viewModel.process. Observers registered in
 * observeViewStateCustom map slices of VideoDetailState onto the views. One-shot VideoDetailAction
 * values arrive in renderViewEffect, which mostly navigates elsewhere or finishes. The sub-layout
 * bindings must be bound in onPostInflateViewBinding before onCreate's setup reads them, and
 * controlsVisible is shared between the fullscreen observer and the pager's layout manager.
 */
package com.cyvarix.taoliapp.study.video.detail.landscape

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.collection.arrayMapOf
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ResourceUtils
import com.google.gson.reflect.TypeToken
import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.VideoDetailLandscapeActivityPagerBinding
import com.cyvarix.taoliapp.databinding.VideoDetailLandscapeLayoutGuideBinding
import com.cyvarix.taoliapp.databinding.VideoDetailLayoutPlaylistBinding
import com.cyvarix.taoliapp.databinding.VideoDetailLayoutSettingsBinding
import com.cyvarix.taoliapp.databinding.VideoDetailLayoutTitleBarBinding
import com.cyvarix.taoliapp.databinding.VideoDetailLayoutVipBinding
import com.cyvarix.taoliapp.databinding.VideoDetailLayoutVipFullscreenBinding
import com.cyvarix.taoliapp.feat.player.PlayerIds
import com.cyvarix.taoliapp.feat.player.IxrotorPlayerView
import com.cyvarix.taoliapp.feat.player.ext.PlayerRecyclerFinder
import com.cyvarix.taoliapp.fx.common.util.decodeBase64IfEncoded
import com.cyvarix.taoliapp.fx.common.util.disableItemAnimations
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.encodeBase64
import com.cyvarix.taoliapp.fx.common.util.findFirstCompletelyVisibleItemPosition
import com.cyvarix.taoliapp.fx.common.util.findFirstVisibleItemPosition
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.isLandscape
import com.cyvarix.taoliapp.fx.common.util.logWarning
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.common.util.setPortraitOrientation
import com.cyvarix.taoliapp.fx.common.util.setSystemBarsVisible
import com.cyvarix.taoliapp.fx.common.util.setViewsVisible
import com.cyvarix.taoliapp.fx.common.util.showView
import com.cyvarix.taoliapp.fx.mvi.CommonEvent
import com.cyvarix.taoliapp.fx.mvi.MviActivity2
import com.cyvarix.taoliapp.fx.mvi.observeMapped1
import com.cyvarix.taoliapp.fx.mvi.observeMapped2
import com.cyvarix.taoliapp.fx.mvi.observeMapped3
import com.cyvarix.taoliapp.fx.mvi.observeMapped4
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.fx.widget.rv.CenterLayoutManager
import com.cyvarix.taoliapp.home.HomeActivity
import com.cyvarix.taoliapp.share.ShareDialogFragment
import com.cyvarix.taoliapp.study.video.detail.VideoDetailAction
import com.cyvarix.taoliapp.study.video.detail.VideoDetailEffect
import com.cyvarix.taoliapp.study.video.detail.VideoDetailViewModel
import com.cyvarix.taoliapp.study.video.translate.TranslateFragment
import com.cyvarix.taoliapp.study.video.translate.TranslateLanguageAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.route.AppRoutes
import app.route.injectActivity
import app.common2.Formatter
import ui.PinyinToggleIcons
import app.course2.applyImmersiveMode
import course.createVideoDetailDialog
import app.course2.decodePinyinCourse
import playernode.VideoUiState
import app.track.VideoDetailState

@Route(extras = 1, path = "/app/study/video/detail-landscape")
class VideoDetailLandscapeActivity :
    MviActivity2<VideoDetailLandscapeActivityPagerBinding, VideoDetailState, VideoDetailAction, VideoDetailEffect, VideoDetailViewModel>() {

    /**
     * Each of these sub-layout bindings is bound onto the same inflated root in
     * onPostInflateViewBinding, so the views they expose all live in this activity's one layout.
     */
    private lateinit var titleBarBinding: VideoDetailLayoutTitleBarBinding
    private lateinit var playlistBinding: VideoDetailLayoutPlaylistBinding
    private lateinit var settingsBinding: VideoDetailLayoutSettingsBinding
    private lateinit var guideBinding: VideoDetailLandscapeLayoutGuideBinding
    private lateinit var vipBinding: VideoDetailLayoutVipBinding
    private lateinit var vipFullscreenBinding: VideoDetailLayoutVipFullscreenBinding
    /**
     * Holds the last share dialog shown, so that a later false isSharing emission can dismiss that
     * same instance.
     */
    private var shareDialogFragment: ShareDialogFragment? = null
    /**
     * Kept so that opening the playlist can smooth-scroll the horizontal list to the selected
     * entry.
     */
    private var centerLayoutManager: CenterLayoutManager? = null

    /**
     * Start page within list_json, used both for InitPager and for the first scrollToPosition once
     * the pager has data.
     */
    @JvmField
    @Autowired(name = "index")
    var index: Int = 0

    private val logTag = "VideoDetailLandscapeActivity"

    /**
     * Compared with "pinyin-course" in isPinyinCourse and with the empty string for the dubbing
     * entry, and passed through to the view model and to any sub-playlist screen that is opened.
     */
    @JvmField
    @Autowired(name = "from")
    var from: String = ""

    /**
     * Goes into the scene map sent with either init effect, together with lessonId and the decoded
     * pinyin course.
     */
    @JvmField
    @Autowired(name = "course_id")
    var courseId: String = ""

    @JvmField
    @Autowired(name = "lesson_id")
    var lessonId: String = ""

    /**
     * Passed through decodePinyinCourse before use, and a null result becomes an empty string in
     * the scene map.
     */
    @JvmField
    @Autowired(name = "pinyin_course")
    var pinyinCourse: String = ""

    /**
     * When non-empty, this selects the single-video start in loadInitialData, and listJson is then
     * ignored.
     */
    @JvmField
    @Autowired(name = "video_id")
    var videoId: String = ""

    /**
     * Base64-encoded before it is handed to InitIndexVideo, while title only goes through
     * decodeBase64IfEncoded.
     */
    @JvmField
    @Autowired(name = "video_url")
    var videoUrl: String = ""

    @JvmField
    @Autowired(name = "title")
    var title: String = ""

    @JvmField
    @Autowired(name = "describe")
    var describe: String = ""

    @JvmField
    @Autowired(name = "video_cover_url")
    var videoCoverUrl: String = ""

    /**
     * JSON array of VideoEntity, read only when videoId is empty.
     */
    @JvmField
    @Autowired(name = "list_json")
    var listJson: String = ""

    /**
     * Forwarded into InitPager. When renderPlaylist sees the flag set in the state, the pager list
     * itself becomes the playlist.
     */
    @JvmField
    @Autowired(name = "is_sub_playlist")
    var isSubPlaylist: Boolean = false

    /**
     * Forwarded unchanged into InitPager, with 1 when the route gives no value.
     */
    @JvmField
    @Autowired(name = "page_index")
    var pageIndex: Int = 1

    override val viewModel: VideoDetailViewModel by viewModels()

    // The pager may only be swiped while not in fullscreen.
    private var controlsVisible: Boolean = true

    override val bindingInflater: (LayoutInflater) -> VideoDetailLandscapeActivityPagerBinding
        get() = VideoDetailLandscapeActivityPagerBinding::inflate

    /**
     * Lazy, so that binding.pager exists by the time it is first read. It watches the pager for
     * the view carrying the player container id, takes the playable flag from renderPagerState and
     * switches fullscreen for observeFullscreen.
     */
    private val playerRecyclerFinder by lazy {
        PlayerRecyclerFinder(
            lifecycle,
            binding.pager,
            PlayerIds.INSTANCE.containerId
        )
    }

    /**
     * Each callback forwards straight to viewModel.process with the effect written next to it.
     * fullscreenBlock alone acts locally, changing the screen orientation from the flag it
     * receives.
     */
    val pagerAdapter by lazy {
        VideoPagerLandscapeAdapter(
            lifecycle = lifecycle,
            fullscreenBlock = { setPortraitOrientation(it) },
            nextBlock = { viewModel.process(VideoDetailEffect.SetSubtitleVisible(true)) },
            captionTypeBlock = { viewModel.process(VideoDetailEffect.Failed) },
            definitionBlock = { viewModel.process(VideoDetailEffect.ShowProgress(it)) },
            speedBlock = { viewModel.process(VideoDetailEffect.SetPlaybackSpeed(it)) },
            completionBlock = { viewModel.process(VideoDetailEffect.Rewind) },
            controllerVisibleBlock = { viewModel.process(VideoDetailEffect.SetVolume(it)) },
            loopMoodBlock = { viewModel.process(VideoDetailEffect.Stop) },
            sentenceIndexBlock = { viewModel.process(VideoDetailEffect.SetLooping(it)) },
            wordBlock = { sentence, position ->
                viewModel.process(
                    VideoDetailEffect.ShowSentence(
                        sentence,
                        position
                    )
                )
            }
        )
    }

    /**
     * The click position indexes whatever list renderPlaylist last set, which is either the
     * pager's own videos or the current video's playlist.
     */
    val playlistAdapter by lazy {
        VideoPlaylistLandscapeAdapter().apply {
            setOnItemClickListener { _, _, position ->
                viewModel.process(VideoDetailEffect.SelectIndex(position))
            }
        }
    }

    /**
     * Each language tapped in the settings list is sent back to the view model as ShowLanguage.
     */
    val translateLanguageAdapter by lazy {
        TranslateLanguageAdapter {
            viewModel.process(VideoDetailEffect.ShowLanguage(it))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectActivity()
        applyImmersiveMode()

        titleBarBinding.back.showView()
        hideTitleBar()
        loadInitialData()
        setupTitleBar()
        setupPager()
        setupPlaylist()
        binding.action.setDebouncingClick {
            viewModel.process(VideoDetailEffect.Loading)
        }
        setupVip()
        // Paints the navigation bar black to match the player background.
        BarUtils.setNavBarColor(window, Color.BLACK)
    }

    fun initVipBindings() {
        vipBinding = VideoDetailLayoutVipBinding.bind(binding.root)
        vipFullscreenBinding = VideoDetailLayoutVipFullscreenBinding.bind(binding.root)
    }

    /**
     * The empty handlers on both masks give them a click listener that does nothing, so taps on a
     * mask start no action. The normal and fullscreen overlays send the same effect for each
     * matching button.
     */
    fun setupVip() {
        vipBinding.run {
            vipMask.setDebouncingClick { }
            vipShareMask.setDebouncingClick { viewModel.process(VideoDetailEffect.Close) }
            vipOpenMask.setDebouncingClick { viewModel.process(VideoDetailEffect.Skip) }
            vipLogin.setDebouncingClick { viewModel.process(VideoDetailEffect.Replay) }
            vipBack.setDebouncingClick { viewModel.process(VideoDetailEffect.Previous) }
        }

        vipFullscreenBinding.run {
            vipMaskFullscreen.setDebouncingClick { }
            vipShareMaskFullscreen.setDebouncingClick { viewModel.process(VideoDetailEffect.Close) }
            vipOpenMaskFullscreen.setDebouncingClick { viewModel.process(VideoDetailEffect.Skip) }
            vipLoginFullscreen.setDebouncingClick { viewModel.process(VideoDetailEffect.Replay) }
            vipBackFullscreen.setDebouncingClick { viewModel.process(VideoDetailEffect.Previous) }
        }
    }

    /**
     * For a pinyin course the action button text becomes the practice label and the dubbing group
     * is hidden while keeping its space. observeFullscreen also writes dubGroup visibility, so
     * whichever observer emits last decides it.
     */
    fun observeFromSource() {
        viewModel.viewState.observeMapped1(this, VideoDetailState::from) {
            if (isPinyinCourse(it)) {
                binding.action.setText(R.string.action_practice_start)
                binding.dubGroup.isInvisible = true
            } else {
                binding.dubGroup.isInvisible = false
            }
        }
    }

    /**
     * The collect button is hidden for pinyin courses here, and renderPagerList applies the same
     * rule again on each page change.
     */
    private fun setupTitleBar() {
        titleBarBinding.back.setDebouncingClick {
            viewModel.process(VideoDetailEffect.Completed)
        }

        titleBarBinding.collect.isVisible = !isPinyinCourse()
        titleBarBinding.collect.setDebouncingClick(listener = {
            viewModel.process(VideoDetailEffect.Dismiss)
        })
        titleBarBinding.share.setDebouncingClick(listener = {
            viewModel.process(VideoDetailEffect.Like)
        })
        titleBarBinding.more.setDebouncingClick(listener = {
            viewModel.process(VideoDetailEffect.Share)
        })

        // Settings panel wiring: the mask swallows taps, and the language list is given the
        // translate-language adapter once, here.
        settingsBinding.run {
            settingsMask.setDebouncingClick { }
            settingsClose.setDebouncingClick { viewModel.process(VideoDetailEffect.Report) }
            showPinyinToggle.setDebouncingClick {
                viewModel.process(VideoDetailEffect.ShowSettings)
            }
            translateLanguage.setDebouncingClick {
                viewModel.process(VideoDetailEffect.Pause)
            }
            languageList.run {
                // The language list gets setHasFixedSize(true), which tells the RecyclerView that
                // adapter changes will not alter its own size.
                setHasFixedSize(true)
                adapter = translateLanguageAdapter
            }
        }
    }

    /**
     * Picks one of two start modes: a single video when videoId is set, otherwise a list when
     * listJson is set. If both are empty no init effect is sent. Finish is still sent at the end
     * in every case.
     */
    private fun loadInitialData() {
        val pinyinCourse = decodePinyinCourse(pinyinCourse)
        val extras = arrayMapOf<String, Any>(
            "course_id" to courseId,
            "lesson_id" to lessonId,
            "pinyin_course" to (pinyinCourse ?: "")
        )
        if (videoId.isNotEmpty()) {
            viewModel.process(
                VideoDetailEffect.InitIndexVideo(
                    false,
                    videoId = videoId,
                    videoUrl = videoUrl.encodeBase64(),
                    title = title.decodeBase64IfEncoded(),
                    describe = describe,
                    videoCoverUrl = videoCoverUrl,
                    from = from,
                    sceneMap = extras
                )
            )
        } else if (listJson.isNotEmpty()) {
            // Decoded as a mutable list of VideoEntity through a TypeToken, so that the generic
            // element type survives erasure.
            val videos: List<VideoEntity> =
                Formatter.jsonHelper.decodeType(listJson, object :
                    TypeToken<MutableList<VideoEntity>>() {}.type)

            viewModel.process(
                VideoDetailEffect.InitPager(
                    autoPlayPager = false,
                    index = index,
                    videos = videos,
                    pageIndex = pageIndex,
                    isSubPlaylist = isSubPlaylist,
                    from = from,
                    sceneMap = extras,
                )
            )

            // Posted so that the scroll runs after the pager has laid out. It is skipped when
            // renderPagerState has not yet filled the adapter, since scrolling an empty list has
            // nothing to reach.
            binding.pager.post {
                if (pagerAdapter.data.isNotEmpty()) {
                    binding.pager.scrollToPosition(index)
                }
            }
        }
        // Sent after whichever branch ran, including when neither start mode matched.
        viewModel.process(VideoDetailEffect.Finish)
    }

    /**
     * A vertical list that snaps one page at a time. canScrollVertically reads controlsVisible on
     * every call, so swiping stops as soon as fullscreen clears that flag.
     */
    private fun setupPager() {
        binding.pager.run {
            adapter = pagerAdapter
            layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean = controlsVisible
            }
            PagerSnapHelper().attachToRecyclerView(this)
            disableItemAnimations()
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Report the page the pager settled on.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Only a settled scroll reports a page. If no item is visible the position
                        // is null and no Sync is sent.
                        recyclerView.findFirstVisibleItemPosition()?.let { position ->
                            viewModel.process(VideoDetailEffect.Sync(position))
                        }
                    }
                }
            })
        }
    }

    /**
     * The same title string is used for the entry button and the panel header, and it is chosen by
     * whether the source is a pinyin course.
     */
    private fun setupPlaylist() {
        val title = if (isPinyinCourse()) {
            getFormattedString(R.string.video_detail_playlist_lesson_name)
        } else {
            getFormattedString(R.string.video_detail_playlist)
        }
        binding.playlistEntry.text = title
        binding.playlistEntry.setDebouncingClick {
            viewModel.process(VideoDetailEffect.Mute)
        }

        playlistBinding.run {
            playlistTitle.text = title
            playlistMask.setDebouncingClick { }
            playlistClose.setDebouncingClick {
                viewModel.process(VideoDetailEffect.FastForward)
            }
            playlist.let {
                // A horizontal CenterLayoutManager, kept in a field for the smooth scroll done
                // when the panel opens.
                centerLayoutManager = CenterLayoutManager(it.context, RecyclerView.HORIZONTAL)
                it.layoutManager = centerLayoutManager
                it.adapter = playlistAdapter
            }
        }
    }

    private fun observeBasics() {
        observePagerState()
        observeFullscreen()
        observePlaylistState()
        observeMapped3Layout()
    }

    /**
     * pagerHandler is observed only so that a change to it renders again. Its value is ignored in
     * the lambda.
     */
    private fun observePagerState() {
        viewModel.viewState.observeMapped3(
            this,
            VideoDetailState::index,
            VideoDetailState::pager,
            VideoDetailState::pagerHandler
        ) { index, pagerList, _ ->
            renderPagerState(index, pagerList)
        }
    }

    /**
     * Applies the fullscreen flag to orientation, system bars, the pager, its swipe gate and the
     * bottom controls. When leaving fullscreen it realigns the caption list of the item that
     * hosted the player.
     */
    private fun observeFullscreen() {
        viewModel.viewState.observeMapped2(this, VideoDetailState::from, VideoDetailState::isFullscreen) { from, fullscreen ->
            if (isLandscape() != fullscreen) {
                setPortraitOrientation(fullscreen)
            }
            setSystemBarsVisible(!fullscreen)
            setViewsVisible(arrayOf<View>(binding.pager), !fullscreen)
            controlsVisible = !fullscreen
            binding.playlistEntry.isVisible = !fullscreen
            binding.action.isVisible = !fullscreen
            // Dubbing entry only shows outside fullscreen when no source is given.
            binding.dubGroup.isVisible = !fullscreen && from == ""
            // setFullscreen returns the page view that holds the player, or null. The caption
            // realignment runs only on the way out of fullscreen.
            val itemView = playerRecyclerFinder.setFullscreen(fullscreen)
            if (itemView != null && !fullscreen) {
                scrollCaptionAdapter(itemView)
            }
        }

        // Outside fullscreen the title bar is fully opaque. In fullscreen it takes titleViewAlpha,
        // and an alpha of 0 or below also marks it gone so that it stops taking taps. For example,
        // an alpha of 0.4 keeps it shown and faded.
        viewModel.viewState.observeMapped2(this, VideoDetailState::isFullscreen, VideoDetailState::titleViewAlpha) { fullscreen, alpha ->
            titleBarBinding.titleBar.run {
                this.alpha = if (fullscreen.not()) 1F else alpha
                isGone = this.alpha <= 0F
            }
        }
    }

    private fun bootObservers() {
        observePagerList()
        observeShareState()
        observeSettingsState()
    }

    fun observePagerList() {
        viewModel.viewState.observeMapped2(
            this,
            VideoDetailState::index,
            VideoDetailState::pager,
            distinct = false
        ) { index, pager ->
            renderPagerList(index, pager)
        }
    }

    /**
     * Updates the finder's playable flag and the current player's controller, syncs the adapter
     * with the new list, then moves the pager to index if it is not already there.
     */
    private fun renderPagerState(
        index: Int,
        list: List<VideoUiState>
    ) {
        "renderPagerState: $index in ${list.size}".logWarning(logTag)
        // For the current item, an unplayable video pauses the visible player right away. The
        // controller receives the video's multi-caption flag, and a missing controller is only
        // logged.
        list.getOrNull(index)?.let {
            playerRecyclerFinder.playable = it.playable
            if (!it.playable) {
                playerRecyclerFinder.findVisiblePlayerView()?.player?.pause()
            }

            playerRecyclerFinder.findVisiblePlayerView()?.controller?.postUiTask(it.video.isMultiCaptionType)
                ?: run {
                    "renderPagerState: play controller is null!".logWarning(logTag)
                }
        }

        // Set again outside the block above so that an index with no item leaves the finder
        // playable (true) instead of keeping the previous value.
        playerRecyclerFinder.playable = list.getOrNull(index)?.playable ?: true
        // Three cases: an empty adapter takes the whole list, an equal size patches only the
        // current index, and any other size patches changed items and appends the rest.
        pagerAdapter.let {
            if (it.data.isEmpty()) {
                it.setList(list)
            } else {
                if (it.data.size == list.size) {
                    // An index outside the list patches nothing, as the getOrNull above skips it.
                    list.getOrNull(index)?.let { item -> it.setData(index, item) }
                } else {
                    // A different size is treated as an append: a held item that changed is
                    // replaced in place and the items past the adapter's are added at the end. For
                    // example, adapter [a,b] and list [a,b,c,d] appends [c,d].
                    list.forEachIndexed { i, videoUiState ->
                        if (i < it.data.size && it.data[i] != videoUiState) it.setData(i, videoUiState)
                    }
                    it.addData(list.filterIndexed { i, _ ->
                        i >= it.data.size
                    })
                }
            }
        }

        // A null first-visible position also lands in the else branch and scrolls.
        when (binding.pager.findFirstVisibleItemPosition()) {
            index -> Unit
            else -> binding.pager.scrollToPosition(index)
        }
    }

    /**
     * Refreshes the collect icon and count for the current video. Both views are hidden for a
     * pinyin course, and nothing changes when index has no item.
     */
    private fun renderPagerList(index: Int, list: List<VideoUiState>) {
        list.getOrNull(index)?.video?.let { entity ->
            val pinyinCourse = isPinyinCourse()
            titleBarBinding.collect.isVisible = !pinyinCourse
            titleBarBinding.collectCount.isVisible = !pinyinCourse
            if (!pinyinCourse) {
                titleBarBinding.collect.setImageResource(
                    if (entity.isCollected()) R.drawable.ic_collect_heart_selected
                    else R.drawable.ic_collect_heart_normal
                )
                // A count of 0 or below shows blank text, while for example 12 shows "12".
                titleBarBinding.collectCount.text =
                    if (entity.collectCount <= 0) "" else entity.collectCount.toString()
            }
        }
    }

    private fun observePlaylistState() {
        viewModel.viewState.observeMapped3(
            this,
            VideoDetailState::index,
            VideoDetailState::pager,
            VideoDetailState::isSubPlaylist,
            distinct = false
        ) { index, pager, subPlaylist ->
            renderPlaylist(index, pager, subPlaylist)
        }

        // The panel is made invisible rather than gone. On opening it scrolls to the selected
        // entry, and -1 means nothing is selected, so the scroll is skipped.
        viewModel.viewState.observeMapped1(this, VideoDetailState::isPlaylistOpening) { visible ->
            playlistBinding.playlistGroup.isInvisible = !visible
            if (visible && playlistAdapter.getSelectPosition() != -1) {
                centerLayoutManager?.smoothScrollToPosition(
                    playlistBinding.playlist,
                    RecyclerView.State(),
                    playlistAdapter.getSelectPosition()
                )
            }
        }
    }

    /**
     * Three cases, checked in order. In a sub-playlist the pager list is the playlist. Otherwise
     * the current video's own non-empty playlist is used. Otherwise the entry is disabled and the
     * panel emptied. Nothing happens when index has no video.
     */
    private fun renderPlaylist(index: Int, pager: List<VideoUiState>, subPlaylist: Boolean) {
        val entity = pager.getOrNull(index)?.video ?: return
        if (subPlaylist) {
            // In a sub-playlist the selection follows index, but the list, entry state and count
            // are set only the first time, while the adapter is still empty.
            playlistAdapter.setSelectPosition(index)
            if (playlistAdapter.data.isEmpty()) {
                updatePlaylistEntry(true)
                updatePlaylistCount(pager.size)
                playlistAdapter.setList(pager.map { it.video })
            }
            return
        }

        val playlist = entity.playlist?.takeIf { it.isNotEmpty() }
        if (playlist != null) {
            // The selection is found by indexOf, so an entity that is not equal to any playlist
            // item gives -1.
            playlistAdapter.setSelectPosition(playlist.indexOf(entity))
            // selectedKey records whose playlist is loaded. A new video id replaces the list,
            // re-enables the entry and updates the count, while the same id only refills an empty
            // adapter.
            if (playlistAdapter.selectedKey != entity.getIdCompat()) {
                playlistAdapter.selectedKey = entity.getIdCompat()
                playlistAdapter.setSelectPosition(playlist.indexOf(entity))
                updatePlaylistEntry(true)
                updatePlaylistCount(playlist.size)
                playlistAdapter.setList(playlist)
                return
            }
            if (playlistAdapter.data.isEmpty()) {
                playlistAdapter.setList(playlist)
            }
            return
        }

        // The entry tag remembers the page for which the entry was last disabled.
        if (binding.playlistEntry.tag != index) {
            // For example, on page 3 without a playlist the tag differs, so the entry is disabled
            // and the tag becomes 3. Later emissions for page 3 skip the drawable change.
            updatePlaylistEntry(false)
        }
        binding.playlistEntry.tag = index
        playlistAdapter.setList(emptyList())
    }

    /**
     * Swaps both the left drawable and the text colour, so the entry looks enabled (white) or
     * disabled (grey).
     */
    private fun updatePlaylistEntry(enabled: Boolean) {
        binding.playlistEntry.setCompoundDrawablesWithIntrinsicBounds(
            ResourceUtils.getDrawable(
                if (enabled) R.drawable.video_detail_ic_playlist_normal
                else R.drawable.video_detail_ic_playlist_disabled
            ),
            null,
            null,
            null
        )
        binding.playlistEntry.setTextColor(if (enabled) Color.WHITE else UxResources.colorDisableGray)
    }

    /**
     * Picks the lesson-count format for pinyin courses and the general count format otherwise,
     * both filled with count.
     */
    fun updatePlaylistCount(count: Int) {
        playlistBinding.playlistCount.text = if (isPinyinCourse()) {
            getFormattedString(R.string.video_detail_playlist_lesson_count, count)
        } else {
            getFormattedString(R.string.video_detail_playlist_count, count)
        }
    }

    /**
     * Runs only while player.isBuffering() returns true. It then finds the caption RecyclerView
     * inside the page and, when its adapter is a VideoCaptionLandscapeAdapter, has its scroll
     * helper scroll to the first fully visible caption.
     */
    fun scrollCaptionAdapter(playerView: View) {
        val player = playerView.findViewById<IxrotorPlayerView>(PlayerIds.INSTANCE.containerId)
        if (player != null && player.player.isBuffering()) {
            val recyclerView = playerView.findViewById<RecyclerView>(PlayerIds.INSTANCE.captionsId) ?: return
            val adapter = recyclerView.adapter as? VideoCaptionLandscapeAdapter ?: return
            recyclerView.findFirstCompletelyVisibleItemPosition()?.let {
                adapter.scrollHelper.scrollToPosition(it, false)
            }
        }
    }

    /**
     * The two VIP overlays are mutually exclusive: both need visibleSecond at 0 or below, and
     * isFullscreen picks which one shows. For example, 0 seconds in fullscreen shows only the
     * fullscreen overlay, while any positive value hides both.
     */
    fun observeVipState() {
        viewModel.viewState.observeMapped2(
            this,
            VideoDetailState::visibleSecond,
            VideoDetailState::isFullscreen
        ) { visibleSecond, isFullscreen ->
            vipBinding.vipGroup.isInvisible = !(visibleSecond <= 0 && isFullscreen.not())
            vipFullscreenBinding.vipGroupFullscreen.isInvisible = !(visibleSecond <= 0 && isFullscreen)
        }

        // Both overlays get the same text, built from visibleSecondAddByShare divided by 60 before
        // formatting.
        viewModel.viewState.observeMapped1(
            this,
            VideoDetailState::visibleSecondAddByShare
        ) { visibleSecond ->
            val formatResult = getFormattedString(
                R.string.video_detail_vip_share_obtain,
                (visibleSecond / 60).toString()
            )
            vipBinding.vipShareDesc.text = formatResult
            vipFullscreenBinding.vipShareDescFullscreen.text = formatResult
        }
    }

    /**
     * Resizes the settings title view for the mode: 368dp wide and full height in fullscreen, full
     * width and 256dp tall otherwise. It then shows or hides the panel and sets its heading.
     */
    private fun observeSettingsState() {
        viewModel.viewState.observeMapped3(
            this,
            VideoDetailState::isSettingsOpening,
            VideoDetailState::isLanguageSettingOpening,
            VideoDetailState::isFullscreen
        ) { opening, translateMode, isFullscreen ->
            (settingsBinding.settingsTitle.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                it.width = when {
                    isFullscreen -> dpToPx(368)
                    else -> ViewGroup.LayoutParams.MATCH_PARENT
                }
                it.height = when {
                    isFullscreen -> ViewGroup.LayoutParams.MATCH_PARENT
                    else -> dpToPx(256)
                }
                settingsBinding.settingsTitle.layoutParams = it
            }

            settingsBinding.settingsGroup.isInvisible = !opening
            // The language list shows only while the translate-language setting is open.
            settingsBinding.languageList.isInvisible = !(opening && translateMode)

            // The heading changes only while the panel is open, so a closed panel keeps its last
            // heading.
            when {
                opening -> settingsBinding.settingsTitle.setText(
                    when {
                        translateMode -> R.string.video_detail_translate_language.getStringResource()
                        else -> R.string.video_detail_settings.getStringResource()
                    }
                )

                else -> Unit
            }
        }

        // The toggle icon depends on the current video's multi-caption flag, which counts as false
        // when index has no item, and on whether pinyin is showing. pagerHandler is observed only
        // to trigger a new render.
        viewModel.viewState.observeMapped4(
            this,
            VideoDetailState::isShowPinyin,
            VideoDetailState::index,
            VideoDetailState::pager,
            VideoDetailState::pagerHandler
        ) { isPinyinShowing, index, list, _ ->
            settingsBinding.showPinyinToggle.setImageResource(
                PinyinToggleIcons.iconFor(
                    list.getOrNull(index)?.video?.isMultiCaptionType ?: false,
                    isPinyinShowing
                )
            )
        }

        viewModel.viewState.observeMapped1(
            this,
            VideoDetailState::translateLanguage
        ) { translateLanguage ->
            settingsBinding.translateLanguage.text = translateLanguage.name
        }

        viewModel.viewState.observeMapped1(
            this,
            VideoDetailState::translatableLanguages,
            distinct = false
        ) { list ->
            translateLanguageAdapter.setList(list)
        }
    }

    /**
     * Each true emission builds a new dialog and keeps it in shareDialogFragment. A false emission
     * dismisses the held one, using the state-loss variant so that it does not throw after the
     * state has been saved.
     */
    private fun observeShareState() {
        viewModel.viewState.observeMapped1(this, VideoDetailState::isSharing) { visible ->
            if (visible) {
                val fragment = ShareDialogFragment()
                fragment.onPlatformSelected = { position ->
                    viewModel.process(VideoDetailEffect.SelectTab(position))
                }
                fragment.onDisappear = {
                    viewModel.process(VideoDetailEffect.Collect)
                }
                shareDialogFragment = fragment
                fragment.show(this)
            } else {
                shareDialogFragment?.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Shows or hides the translate container. When translating with a sentence, it serializes that
     * sentence to JSON and places a new TranslateFragment for it, whose dismissal sends
     * CloseTranslate.
     */
    private fun observeMapped3Layout() {
        viewModel.viewState.observeMapped3(
            this,
            VideoDetailState::isTranslating,
            VideoDetailState::translatingIndex,
            VideoDetailState::translatingSentence
        ) { isTranslating, index, translatingSentence ->
            binding.translateContainer.isInvisible = !isTranslating

            // A new TranslateFragment replaces the container's on every matching emission, so a
            // recreated screen's restored one does not stay under it.
            if (isTranslating && translatingSentence != null) {
                val sentenceJson = Formatter.jsonHelper.encode(translatingSentence)
                val translateFragment =
                    AppRoutes.StudyRoutes.VideoRoutes.TranslateRoutes.createFragment(index, sentenceJson) as TranslateFragment
                translateFragment.dismissCallback = {
                    viewModel.process(VideoDetailEffect.CloseTranslate)
                }
                supportFragmentManager.beginTransaction().apply {
                    replace(
                        R.id.translateContainer,
                        translateFragment
                    )
                    // commitAllowingStateLoss lets the replace go through even after the
                    // activity's state has been saved, at the cost of that transaction not being
                    // restored.
                    commitAllowingStateLoss()
                }
            }
        }
    }

    /**
     * Handles one-shot actions, most of which navigate. ShowMessage and OpenLesson also finish
     * this screen.
     */
    override fun renderViewEffect(effect: VideoDetailAction) {
        when (effect) {
            is VideoDetailAction.Back ->
                createVideoDetailDialog(guideType = "video_detail", onGuideSwitchClick = {
                    viewModel.process(VideoDetailEffect.Empty)
                }).show(this)

            is VideoDetailAction.ShowMessage -> {
                if (effect.isError) {
                    // On error, the activities above HomeActivity are finished, and the false
                    // argument keeps HomeActivity itself open.
                    ActivityUtils.finishToActivity(HomeActivity::class.java, false)
                } else {
                    // Otherwise the message text is opened as a web route and this screen closes.
                    AppRoutes.WebRoutes.navigate(effect.message.toString())
                    finish()
                }
            }

            is VideoDetailAction.PlayVideo -> {
                AppRoutes.StudyRoutes.VideoRoutes.DubberRoutes.DubRoute.openDub(
                    "video-detail",
                    effect.video.getIdCompat(),
                    Formatter.jsonHelper.encode(effect.video)
                )
            }

            is VideoDetailAction.ShowVideoList -> AppRoutes.StudyRoutes.VideoRoutes.VideoDetailRoute.openVideoDetail(
                index = effect.index,
                listJson = Formatter.jsonHelper.encode(effect.list),
                isSubPlaylist = true,
                from = from
            )

            VideoDetailAction.Refresh -> {
                AppRoutes.UserRoutes.LoginRoutes.navigate()
            }

            is VideoDetailAction.SetFavorited ->
                guideBinding.guideSwitch.isInvisible = !effect.favorited

            is VideoDetailAction.SetLiked ->
                guideBinding.guideTranslateGroup.isInvisible = !effect.liked

            // Opens the VIP intro, tagged with "video-detail" as its source.
            VideoDetailAction.Retry ->
                AppRoutes.UserRoutes.VipRoutes.VipIntroRoutes.navigateMerge(from = "video-detail")

            is VideoDetailAction.SeekTo -> {
                // Runs in lifecycleScope, so the 2-second wait and the hide that follows are
                // cancelled if the activity is destroyed first. The toast shows the position
                // divided by 60.
                lifecycleScope.launch {
                    binding.addVisibleDurationToast.text = getFormattedString(
                        R.string.video_detail_add_visible_duration,
                        (effect.position / 60).toString()
                    )
                    binding.addVisibleDurationToast.isInvisible = false
                    delay(2000L)
                    binding.addVisibleDurationToast.isInvisible = true
                }
            }

            is VideoDetailAction.OpenLesson -> {
                AppRoutes.PracticeRoutes.PracticeLessonRoutes.PinyinCourseRoutes.openPinyinCourse(courseId = effect.courseId, lessonId = effect.lessonId, videoId = effect.videoId)
                finish()
            }
        }
    }

    /**
     * The order of these calls is the order in which the observers are registered with the view
     * state.
     */
    override fun observeViewStateCustom() {
        bootObservers()
        observeFromSource()
        observeBasics()
        observeVipState()
    }

    /**
     * Every rotation reports whether the new orientation is landscape, as the fullscreen flag.
     * This closes the loop with the orientation check in observeFullscreen.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        viewModel.process(VideoDetailEffect.ToggleFullscreen(isLandscape()))
    }

    /**
     * System back sends the same Completed effect as the title bar's back button.
     */
    override fun onNormalBackPressed() {
        viewModel.process(VideoDetailEffect.Completed)
    }

    override fun onPostAndroidActivityCreate() {
        super.onPostAndroidActivityCreate()
        // Keeps the display awake for as long as this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Binds each sub-layout onto the root that was just inflated. This must finish before
     * onCreate's setup reads these lateinit fields, or they would throw.
     */
    override fun onPostInflateViewBinding() {
        super.onPostInflateViewBinding()

        titleBarBinding = VideoDetailLayoutTitleBarBinding.bind(binding.root)
        playlistBinding = VideoDetailLayoutPlaylistBinding.bind(binding.root)
        settingsBinding = VideoDetailLayoutSettingsBinding.bind(binding.root)
        guideBinding = VideoDetailLandscapeLayoutGuideBinding.bind(binding.root)
        initVipBindings()
    }

    override fun onRestart() {
        super.onRestart()
        // Tells the view model the screen became visible again after being stopped.
        viewModel.processCommon(CommonEvent.Active(isReVisible = true))
    }

    /**
     * The default reads the route's from, and observeFromSource passes the value held in the state
     * instead.
     */
    fun isPinyinCourse(from: String = this.from) =
        from == "pinyin-course"
}
