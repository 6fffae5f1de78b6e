package com.cyvarix.taoliapp.course.micro.video

import androidx.lifecycle.viewModelScope
import app.course2.buildVideoUrl
import app.net.fetchApi
import app.share.ShareProxy
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import kotlinx.coroutines.launch
import playernode.VideoUiState
import com.cyvarix.taoliapp.fx.mvi.internal.StatefulActionFactory

/**
 * The micro course's video screen (/app/course/micro/video): the course's videos that the route hands over (or the one
 * video it names), the current one's detail (stream, captions) from the backend, and the move to the next video when one
 * ends or the player's "next" is tapped, a playlist row, the like ([ReserveLikeCall], [ReserveLikeHandler]) and the share
 * of the current video (toasts of [ShareSuccessEffect], [ShareCancelEffect], [ShareErrorEffect]). Written from its
 * callers: [MicroVideoDetailActivity], [PlayerEvent], [MicroVideoState], [FetchVideoCall] and those handlers. It sends
 * no effects of its own.
 */
class MicroVideoDetailViewModel : MviViewModel<MicroVideoState, Unit, PlayerEvent>() {

    /** Videos per page of [FetchVideosCall]. */
    val pageSize = 10

    init {
        state = MicroVideoState()
    }

    override fun process(event: PlayerEvent) {
        super.process(event)
        when (event) {
            is PlayerEvent.InitPager -> open(event.videos, event.index, event.pageIndex, event.subPlaylist, event.from, event.sceneMap)
            is PlayerEvent.InitIndexVideo -> open(event.toVideoList(), 0, 1, false, event.from, event.sceneMap)
            PlayerEvent.PlayerNext, PlayerEvent.PlayerEnd -> select(state.index + 1)
            PlayerEvent.PlayerPrevious -> select(state.index - 1)
            else -> Unit
        }
    }

    private fun open(
        videos: List<com.cyvarix.taoliapp.feat.domain.entity.VideoEntity>,
        index: Int,
        pageIndex: Int,
        subPlaylist: Boolean,
        from: String,
        sceneMap: Map<String, Any?>,
    ) {
        val current = index.coerceIn(0, (videos.size - 1).coerceAtLeast(0))
        state = state.copy(
            from = from,
            sceneMap = sceneMap.filterValues { it != null }.mapValues { it.value!! },
            pager = videos.mapIndexed { i, video -> VideoUiState(video = video, playable = i == current) },
            index = current,
            pageIndex = pageIndex,
            isSubPlaylist = subPlaylist,
        )
        fetchVideo(current)
    }

    /** Only the current video plays; the others are paused. */
    private fun select(index: Int) {
        if (index == state.index || index !in state.pager.indices) return
        state = state.copy(
            index = index,
            pager = state.pager.mapIndexed { i, item -> item.copy(playable = i == index) },
        )
        fetchVideo(index)
    }

    /** A playlist row: that video plays. */
    fun selectVideo(index: Int) {
        state.pager.getOrNull(index)?.let { VideoTracker.trackPlaylistItemSwitch(state.videoId, it.video.getIdCompat()) }
        select(index)
    }

    fun trackPlaylistClick() {
        if (state.index in state.pager.indices) {
            VideoTracker.trackPlaylistClick(state.videoId, state.from, state.courseId, state.lessonId)
        }
    }

    /** The player's like: [liked] is the current state, the reply turns it over. */
    fun like(liked: Boolean) {
        val video = state.pager.getOrNull(state.index)?.video ?: return
        viewModelScope.fetchApi({ ReserveLikeCall(video)() }) {
            onSingleFallback { ReserveLikeHandler(this@MicroVideoDetailViewModel, !liked)(it) }
        }
    }

    /** The current video is [like]d or not; its count follows. */
    fun updateLikeState(like: Boolean) {
        val current = state.pager.getOrNull(state.index) ?: return
        if (current.video.isLiked() == like) return
        val pager = state.pager.toMutableList()
        pager[state.index] = current.copy(video = current.video.copy().also { it.reverseLike() })
        state = state.copy(pager = pager)
    }

    /** The current video's link (with its course and lesson) to the chosen platform; the outcome is toasted. */
    fun share(platform: Int) {
        val video = state.pager.getOrNull(state.index)?.video ?: return
        VideoTracker.trackShare(video.getIdCompat(), state.from, state.courseId, state.lessonId)
        val url = buildVideoUrl(
            from = "micro-video-detail", videoId = video.getIdCompat(), platform = platform,
            courseId = state.courseId, lessonId = state.lessonId,
        )
        ShareProxy(platform).shareUrl(url, video.getTitleI18n(), video.desc, video.getShareCoverUrlCompat()) {
            onComplete { _, _, _ -> viewModelScope.launch { ShareSuccessEffect(this@MicroVideoDetailViewModel)() } }
            onError { _, _, t ->
                viewModelScope.launch { ShareErrorEffect(this@MicroVideoDetailViewModel, platform, t ?: Exception())() }
            }
            onCancel { _, _ -> viewModelScope.launch { ShareCancelEffect(this@MicroVideoDetailViewModel)() } }
        }
    }

    /** Changes the current video's ui state in place ([VideoFetchedHandler], [PlaylistLoadedHandler]); [notify] republishes the state. */
    fun updateState(notify: Boolean = true, update: (VideoUiState) -> Unit) {
        update(state.pager.getOrNull(state.index) ?: return)
        if (notify) state = state.copy()
    }

    fun showEmptyState() {
        changeStateful(StatefulActionFactory.empty())
    }

    /** Notes a stream to load ahead; blank urls are skipped. */
    fun prefetchUrl(url: String) {
        if (url.isNotBlank()) state = state.copy(prefetchVideoUrls = state.prefetchVideoUrls + url)
    }

    /** The detail of the video after the current one, stored by [PrefetchNextHandler]. */
    fun prefetchNextVideo() {
        val next = state.index + 1
        val id = state.pager.getOrNull(next)?.video?.getIdCompat().orEmpty()
        if (id.isBlank()) return
        viewModelScope.fetchApi({ FetchVideoCall(id)() }) {
            onSingleFallback { video -> if (video != null) PrefetchNextHandler(this@MicroVideoDetailViewModel, next)(video) }
        }
    }

    /** The video at [index] with its stream and captions; the route's url and cover stand where the answer has none. */
    private fun fetchVideo(index: Int) {
        val id = state.pager.getOrNull(index)?.video?.getIdCompat().orEmpty()
        if (id.isBlank()) return
        viewModelScope.fetchApi({ FetchVideoCall(id)() }) {
            onSingleFallback { video ->
                val pager = state.pager.toMutableList()
                val i = pager.indexOfFirst { it.video.getIdCompat() == id }
                if (video != null && i >= 0) {
                    val old = pager[i].video
                    pager[i] = pager[i].copy(video = video.copy(
                        _videoUrl = video.getStreamUrlCompat().ifBlank { old.getStreamUrlCompat() },
                        _coverUrl = video.getCoverUrl().ifBlank { old.getCoverUrl() },
                    ))
                    state = state.copy(pager = pager)
                }
            }
        }
    }
}
