/*
 * Drives a live-stream page: it keeps the current live card in state, turns page events into
 * one-off effects and fetches a paged replay list through the base list view model. The first page
 * of replays is serialized and cached on disk. An Empty event reads that cache back into the list
 * state. Idle and Error events act only after loadLiveCard has stored a card, because both return
 * early while the card is null.
 */
package com.cyvarix.taoliapp.discover.pager.live

import app.prefs.UserCenter
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.google.gson.reflect.TypeToken
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.live.LiveDetailListEntity
import com.cyvarix.taoliapp.feat.domain.entity.live.ReplayEntity
import com.cyvarix.taoliapp.feat.domain.entity.live.toReplayEntities
import com.cyvarix.taoliapp.feat.exporter.SerializationProvider
import com.cyvarix.taoliapp.fx.common.util.logMessage
import com.cyvarix.taoliapp.fx.mvi.lce.ListLceMviViewModel
import com.cyvarix.taoliapp.fx.mvi.lce.LceFetchState
import com.cyvarix.taoliapp.fx.mvi.lce.LceState
import com.cyvarix.taoliapp.fx.protocol.IxrotorException
import com.cyvarix.taoliapp.fx.protocol.IxrotorResult
import app.config.FetchResult
import container.AppContainer
import livecard.toLocalEntity
import app.net.fetchApi
import app.net.CoroutineLauncher.request

/**
 * 直播单集列表的 MVI ViewModel。
 */
class LiveStreamViewModel : ListLceMviViewModel<ReplayEntity, LiveStreamState, LiveReplayEvent, LiveReplayPageState>() {

    /**
     * Sets the initial screen state and an empty list state before any event is processed.
     */
    init {
        setState(LiveStreamState())
        lceState = LceState()
    }

    /**
     * The base class handles the event first; the branches below only add page-specific effects.
     */
    override fun process(event: LiveReplayPageState) {
        super.process(event)
        when (event) {
            is LiveReplayPageState.Idle -> {
                // With no card loaded yet, both Idle and Error are ignored.
                val cardEntity = state.liveCardLocalEntity ?: return
                // A logged-out user always gets TypeSelected. A logged-in user gets CardLoaded
                // only when liveState is 0; any other state emits nothing.
                if (!UserCenter.isLoggedIn()) {
                    setEffect(LiveReplayEvent.TypeSelected)
                } else if (cardEntity.liveState == 0) {
                    setEffect(LiveReplayEvent.CardLoaded(cardEntity))
                }
            }

            is LiveReplayPageState.Error -> {
                val cardEntity = state.liveCardLocalEntity ?: return
                // Only logged-out users with liveState 1 are redirected. A logged-out user with
                // liveState 4 still reaches the play branch below.
                if (!UserCenter.isLoggedIn() && cardEntity.liveState == 1) {
                    setEffect(LiveReplayEvent.TypeSelected)
                } else when(cardEntity.liveState) {
                    1 -> {
                        // The loading dialog is shown at start and hidden in onSuspendAction.
                        // RoomOpened carries the room response, and retries are allowed.
                        viewModelScope.fetchApi({
                            AppContainer.liveApi.getLiveRoom(cardEntity.liveId)
                        }) {
                            onStart {
                                showLoadingDialog()
                            }
                            onSingleFallback { responseData ->
                                setEffect(LiveReplayEvent.RoomOpened(responseData))
                            }
                            canRetry {
                                true
                            }
                            onSuspendAction {
                                hideLoadingDialog()
                            }
                        }
                    }
                    2 -> {
                        setEffect(LiveReplayEvent.RetryRequested)
                    }
                    // States 3 and 0 both emit LoadMoreRequested.
                    3, 0 -> {
                        setEffect(LiveReplayEvent.LoadMoreRequested)
                    }
                    4 -> {
                        val replayUrl =  cardEntity.streamVideoUrl
                        // A null or blank URL only shows a toast, so no play effect is sent.
                        if (replayUrl == null || replayUrl.isBlank()) {
                            updateToastEffect("playUrl is null")
                            return
                        }
                        setEffect(LiveReplayEvent.PlayRequested(cardEntity.videoId, replayUrl, cardEntity.liveCover, cardEntity.shareNum, cardEntity.isLiked, cardEntity.likeNum))
                    }
                    else -> {
                        updateToastEffect("unknown live state")
                    }
                }
            }

            is LiveReplayPageState.CardShown -> {
                val cardEntity = event.entity
                viewModelScope.fetchApi({
                    AppContainer.liveApi.getLiveChatStatus(cardEntity.liveId)
                }) {
                    // The chat-status payload is ignored. A successful call just reloads the card
                    // so that state picks up changes.
                    onSingleFallback { _ ->
                        loadLiveCard()
                    }
                    onError { error ->
                        showReserveError(error)
                    }
                }
            }

            is LiveReplayPageState.ReplayShown -> {
                // Missing fields get defaults: a null URL becomes an empty string, null counts
                // become 0, and a null isLiked becomes false.
                val replayEntity = event.replay
                setEffect(
                    LiveReplayEvent.PlayRequested(
                        replayEntity.videoId,
                        replayEntity.streamVideoUrl.orEmpty(),
                        replayEntity.coverUrl,
                        replayEntity.shareNum?.toInt() ?: 0,
                        replayEntity.isLiked == true,
                        replayEntity.likeNum?.toInt() ?: 0
                    )
                )
            }

            LiveReplayPageState.Empty -> {
                // Reads the cache under the same key that onContentFetched writes for the first
                // page.
                loadReplays(state.buildListKey())
            }

            LiveReplayPageState.Hidden -> {
                loadLiveCard()
            }
        }
    }

    override suspend fun fetchContent(): IxrotorResult<out List<ReplayEntity>> {
        val res = request(
            {
                // Requests pages of 10 at the index tracked by eventFlow.
                AppContainer.liveApi.getPlaybackList(null, eventFlow.index, 10)

            }
        )
        // A successful response whose converted list is empty is reported as Empty, the same as an
        // empty server reply.
        return when (res) {
            is FetchResult.Success -> onContentFetched(res.data).let { if (it.isEmpty()) IxrotorResult.Empty else IxrotorResult.Success(it) }
            is FetchResult.Empty -> IxrotorResult.Empty
            is FetchResult.Error -> IxrotorResult.Error(res.code, res.message)
        }
    }

    /**
     * 把接口返回的 DTO 转成 UI 层实体；处于首页时把结果序列化后缓存到本地。
     */
    private fun onContentFetched(playbacks: List<LiveDetailListEntity.Playback>): List<ReplayEntity> {
        val replays = playbacks.toReplayEntities()
        // Only the first page is cached, so later pages never overwrite the cached list.
        if (eventFlow.isAtStart()) {
            val listKey = state.buildListKey()
            saveReplays(listKey, replays)
        }
        return replays
    }

    /**
     * 通过 SerializationProvider 序列化回放列表并写入本地缓存。
     */
    private fun saveReplays(key: String, data: List<ReplayEntity>) {
        // The provider is looked up by route on each call. If it is absent or serializes to blank
        // text, nothing is written.
        val serializationProvider = ARouter.getInstance()
            .build("/app/exporter/serialization")
            .navigation() as? SerializationProvider
        val serialized = serializationProvider?.serialize(data)?.takeIf { it.isNotBlank() }
        if (serialized != null) {
            CacheDiskStaticUtils.put(key, serialized)
        }
    }

    fun loadLiveCard() {
        viewModelScope.fetchApi({
            AppContainer.liveApi.getLiveCard()
        }) {
            // Replaces only liveCardLocalEntity and keeps the other state fields through copy.
            onSingleFallback { it ->
                setState(state.copy(liveCardLocalEntity = it.toLocalEntity()))
            }
            onError { error ->
                showError(error)
            }
        }
    }

    fun showReserveError(error: IxrotorException) {
        // Shows the same fixed toast text for every error.
        updateToastEffect(R.string.live_reserve_failed)
    }

    fun showError(error: IxrotorException) {
        // A failed card load is only logged, so the previous card stays in state.
        logMessage(error.message)
    }

    /**
     * 从本地读取上次缓存的回放列表，作为列表内容展示。
     */
    private fun loadReplays(key: String) {
        val entities = parseReplays(key) ?: return
        // Marks the list as initialized and shows the cached entities as refreshed content, then
        // emits Dismissed. With no usable cache, nothing changes.
        lceState = lceState.copy(
            initialized = true,
            fetchState = LceFetchState.Content(entities, refresh = true),
            data = entities
        )
        setEffect(LiveReplayEvent.Dismissed)
    }

    private fun parseReplays(key: String): List<ReplayEntity>? {
        // Returns null when the cache has no value or only blank text under this key.
        val json = CacheDiskStaticUtils.getString(key, "")?.takeIf { it.isNotBlank() } ?: return null
        val serializationProvider = ARouter.getInstance()
            .build("/app/exporter/serialization")
            .navigation() as? SerializationProvider
        val entities: List<ReplayEntity>? = serializationProvider?.deserialize(
            json,
            object : TypeToken<List<ReplayEntity>>() {}.type
        )
        // An empty deserialized list counts as no cache, so loadReplays leaves the state
        // untouched.
        return entities?.takeIf { it.isNotEmpty() }
    }
}
