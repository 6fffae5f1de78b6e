package com.cyvarix.taoliapp.course.micro.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.course2.decodeVideoList
import app.route.RouterExt
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.CourseMicroVideoDetailActivityPagerBinding
import com.cyvarix.taoliapp.databinding.CourseMicroVideoDetailLayoutPlaylistBinding
import com.cyvarix.taoliapp.databinding.CourseMicroVideoDetailLayoutTitleBarBinding
import com.cyvarix.taoliapp.feat.player.PlayerIds
import com.cyvarix.taoliapp.feat.player.ext.PlayerRecyclerFinder
import com.cyvarix.taoliapp.fx.common.util.decodeBase64IfEncoded
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.mvi.MviActivity2
import com.cyvarix.taoliapp.fx.mvi.observeMapped2
import com.cyvarix.taoliapp.share.ShareDialogFragment

/**
 * The micro course's videos (/app/course/micro/video; the discover page and the column list open it, its interceptor
 * fetches the course's videos for a signed-in user and hands them over as `list_json`): one video a page, the current
 * one plays with its captions; at its end (or on the player's "next") the next video plays. The title bar goes back and
 * shares the video; the playlist panel lists the course's videos and plays the one tapped; the player's like is
 * recorded for the current video. The route target was
 * missing from the first commit: written on the shape of the study video detail (VideoDetailPortraitActivity), which
 * takes the same route arguments, with the micro course's own pager adapter.
 */
@Route(path = "/app/course/micro/video", extras = 1)
class MicroVideoDetailActivity : MviActivity2<
        CourseMicroVideoDetailActivityPagerBinding,
        MicroVideoState,
        Unit,
        PlayerEvent,
        MicroVideoDetailViewModel
        >() {

    @Autowired(name = "from")
    @JvmField
    var from: String = ""

    @Autowired(name = "course_id")
    @JvmField
    var courseId: String = ""

    @Autowired(name = "lesson_id")
    @JvmField
    var lessonId: String = ""

    @Autowired(name = "video_id")
    @JvmField
    var videoId: String = ""

    @Autowired(name = "video_url")
    @JvmField
    var videoUrl: String = ""

    @Autowired(name = "title")
    @JvmField
    var title: String = ""

    @Autowired(name = "describe")
    @JvmField
    var describe: String = ""

    @Autowired(name = "video_cover_url")
    @JvmField
    var videoCoverUrl: String = ""

    @Autowired(name = "list_json")
    @JvmField
    var listJson: String = ""

    @Autowired(name = "index")
    @JvmField
    var index: Int = 0

    @Autowired(name = "page_index")
    @JvmField
    var pageIndex: Int = 1

    @Autowired(name = "is_sub_playlist")
    @JvmField
    var isSubPlaylist: Boolean = false

    override val viewModel: MicroVideoDetailViewModel by viewModels()

    override val bindingInflater: (LayoutInflater) -> CourseMicroVideoDetailActivityPagerBinding
        get() = CourseMicroVideoDetailActivityPagerBinding::inflate

    private val pagerAdapter by lazy {
        MicroVideoPagerAdapter(
            lifecycle = lifecycle,
            playerStateBlock = { },
            fullscreenBlock = { },
            nextBlock = { viewModel.process(PlayerEvent.PlayerNext) },
            captionTypeBlock = { },
            shareBlock = null,
            likeBlock = { liked -> viewModel.like(liked) },
            collectBlock = null,
            definitionBlock = { },
            speedBlock = { speed -> viewModel.process(PlayerEvent.PlayerSpeed(speed)) },
            completionBlock = { viewModel.process(PlayerEvent.PlayerEnd) },
            loopMoodBlock = { },
            sentenceIndexBlock = { },
            wordBlock = { _, _ -> },
        )
    }

    /** Starts the player of the page that settles in view (and pauses the others), as the study video detail does. */
    private lateinit var playerFinder: PlayerRecyclerFinder

    private lateinit var titleBarBinding: CourseMicroVideoDetailLayoutTitleBarBinding

    private lateinit var playlistBinding: CourseMicroVideoDetailLayoutPlaylistBinding

    /** The course's videos; a tapped one plays and the panel closes. */
    private val playlistAdapter by lazy {
        MicroVideoPlayListAdapter().apply {
            setOnItemClickListener { _, _, position ->
                showPlaylist(false)
                viewModel.selectVideo(position)
            }
        }
    }

    override fun onPostInflateViewBinding() {
        super.onPostInflateViewBinding()
        // the title bar and the playlist panel are merged into the page's root
        titleBarBinding = CourseMicroVideoDetailLayoutTitleBarBinding.bind(binding.root)
        playlistBinding = CourseMicroVideoDetailLayoutPlaylistBinding.bind(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RouterExt.injectActivity(this)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        binding.pager.layoutManager = LinearLayoutManager(this)
        PagerSnapHelper().attachToRecyclerView(binding.pager)
        binding.pager.adapter = pagerAdapter
        playerFinder = PlayerRecyclerFinder(lifecycle, binding.pager, PlayerIds.INSTANCE.containerId)
        bindTitleBar()
        bindPlaylist()

        val sceneMap = mapOf<String, Any?>("course_id" to courseId, "lesson_id" to lessonId)
        val videos = decodeVideoList(listJson)
        // the route's list (from the interceptor) comes first; a single video otherwise
        when {
            !videos.isNullOrEmpty() -> viewModel.process(
                PlayerEvent.InitPager(index, videos, pageIndex, isSubPlaylist, from, sceneMap)
            )

            videoId.isNotBlank() -> viewModel.process(
                PlayerEvent.InitIndexVideo(
                    videoId = videoId,
                    videoUrl = videoUrl.decodeBase64IfEncoded() ?: videoUrl,
                    title = title,
                    describe = describe,
                    videoCoverUrl = videoCoverUrl,
                    from = from,
                    sceneMap = sceneMap,
                )
            )

            else -> Unit
        }
    }

    override fun observeViewStateCustom() {
        // not distinct: a video's detail replaces a pager item that equals the old one (a video equals another by its id)
        viewModel.viewState.observeMapped2(this, MicroVideoState::pager, MicroVideoState::index, distinct = false) { pager, index ->
            playerFinder.playable = pager.getOrNull(index)?.playable ?: true
            pagerAdapter.setList(pager)
            if (index in pager.indices) binding.pager.scrollToPosition(index)
            renderPlaylist(pager.map { it.video }, index)
        }
    }

    private fun bindTitleBar() {
        titleBarBinding.back.setDebouncingClick { onBackPressedDispatcher.onBackPressed() }
        // the micro course's page has no settings panel
        titleBarBinding.more.visibility = View.GONE
        titleBarBinding.share.setDebouncingClick { openShareDialog() }
    }

    private fun openShareDialog() {
        ShareDialogFragment().apply {
            onPlatformSelected = { platform ->
                dismissAllowingStateLoss()
                viewModel.share(platform)
            }
        }.show(this)
    }

    private fun bindPlaylist() {
        val title = getFormattedString(R.string.video_detail_playlist)
        binding.playlistEntry.text = title
        binding.playlistEntry.setDebouncingClick {
            viewModel.trackPlaylistClick()
            showPlaylist(true)
        }
        playlistBinding.playlistTitle.text = title
        // the mask keeps taps from the page below; the close button closes the panel
        playlistBinding.playlistMask.setDebouncingClick { }
        playlistBinding.playlistClose.setDebouncingClick { showPlaylist(false) }
        playlistBinding.playlist.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        playlistBinding.playlist.adapter = playlistAdapter
    }

    private fun showPlaylist(show: Boolean) {
        playlistBinding.playlistGroup.visibility = if (show) View.VISIBLE else View.INVISIBLE
        if (show && playlistAdapter.selectPosition >= 0) playlistBinding.playlist.scrollToPosition(playlistAdapter.selectPosition)
    }

    private fun renderPlaylist(videos: List<com.cyvarix.taoliapp.feat.domain.entity.VideoEntity>, index: Int) {
        binding.playlistEntry.visibility = if (videos.isEmpty()) View.INVISIBLE else View.VISIBLE
        playlistBinding.playlistCount.text = getFormattedString(R.string.video_detail_playlist_count, videos.size)
        playlistAdapter.playingVideoId = videos.getOrNull(index)?.getIdCompat()
        playlistAdapter.setList(videos)
        playlistAdapter.updateSelectPosition(index)
    }

    override fun renderViewEffect(effect: Unit) {
    }
}
