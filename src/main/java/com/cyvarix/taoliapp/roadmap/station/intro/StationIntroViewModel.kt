/*
 * Runs a station intro screen as an MVI view model. Events from process() update state or emit
 * effects. fetchContent turns the station intro entity into one header row followed by one row per
 * word. Episodes are loaded only when study starts, then cached in state and turned into
 * navigation effects. Audio and collect toggles change item objects in place and then copy the
 * state with a higher itemsHandler so observers see a change. The floating third-party entry is
 * shared with ThirdPartFloatEntryRender.cardState, and every change to it must be followed by
 * refreshFloatEntry. ShowDialog must arrive before any fetch, because requests read the ids it
 * stores.
 */
package com.cyvarix.taoliapp.roadmap.station.intro

import stat.PipelineStat
import androidx.lifecycle.viewModelScope
import app.prefs.IxrotorConfig
import appconfig.PromoManager
import app.prefs.UserCenter.currentUser
import app.audio.AudioPlayerListener
import com.blankj.utilcode.util.TimeUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.RxChannelEpisodeEntity
import com.cyvarix.taoliapp.feat.domain.entity.StationIntroEntity
import com.cyvarix.taoliapp.feat.domain.entity.ThirdPartEntryEntity
import com.cyvarix.taoliapp.feat.player.audio.AudioPlayerManager
import com.cyvarix.taoliapp.fx.common.util.encodeBase64
import com.cyvarix.taoliapp.fx.common.util.resString
import com.cyvarix.taoliapp.fx.common.util.logDebug
import com.cyvarix.taoliapp.fx.common.util.logMessage
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import com.cyvarix.taoliapp.fx.mvi.lce.LceFetchState
import com.cyvarix.taoliapp.fx.protocol.IxrotorException
import com.cyvarix.taoliapp.operate.thirdpart.ThirdPartFloatEntryUiState
import app.config.SingleParamCallbacks
import app.config.isIntegerOne
import thirdpart.ThirdPartFloatEntryRender
import helper.EntryTracker
import app.course2.toLceError
import app.json.JsonHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.device.I18nExporter
import container.AppContainer
import app.net.fetchApi
import mobtech.ErrorMapper
import app.share.ShareProxy
import app.mapper.isMemberActive

/**
 * 站点课程概要页
 */
class StationIntroViewModel : MviViewModel<StationIntroState, StationIntroEffect, StationIntroEvent>() {
    val logTag = "StationIntroViewModel"

    /**
     * A single lazy listener is passed to the player on every play. On stop it clears the playing
     * flag on every row, not only the row that was playing.
     */
    val audioPlayCallback by lazy {
        object : AudioPlayerListener {
            override fun onStop() {
                val items = state.items
                items.forEach { it.isWordAudioPlaying = false }
                // itemChangedPosition -1 asks for a full list refresh. The list object is the same
                // one that was changed in place, so only the bumped itemsHandler makes the new
                // state differ from the old one.
                state = state.copy(items = items, currentIndex = state.currentIndex, itemChangedPosition = -1, itemsHandler = state.itemsHandler + 1)
            }
        }
    }

    init {
        state = StationIntroState()
    }

// region ===== API: 概要信息&课时数据 =====

    fun fetchContent() {
        // With the mock flag set, the simulated entity is applied at once: no loading dialog and
        // no network call.
        if (IntroFlags.mockContent) {
            applyStationIntro(SimulateStationIntroEntity())
            return
        }
        // The request lambda reads state.stationId when it runs, so the id must already be in
        // state.
        viewModelScope.fetchApi(
            { AppContainer.roadmapRepository.getStationIntro(state.stationId) },
            ::configureContentFetch
        )
    }

    private fun configureContentFetch(fetchApi: SingleParamCallbacks<StationIntroEntity>) {
        fetchApi.onStart { showContentLoading() }
        // A success with a null body is shown as a FetchError with code "-404" and the
        // course-updated message, instead of an empty list.
        fetchApi.onSingleAction { entity: StationIntroEntity? -> if (entity != null) applyStationIntro(entity) else state = 
            state.copy(
                itemsFetchState = LceFetchState.FetchError(
                    "-404",
                    resString(R.string.roadmap_station_intro_course_updated),
                    true
                )
            )
         }
        fetchApi.onError(::onContentFetchError)
        // This closes the dialog that onStart opened.
        fetchApi.onFinish { hideLoadingDialog() }
    }

    private fun showContentLoading() {
        showLoadingDialog()
    }

    private fun onContentFetchError(e: IxrotorException) {
        state = 
            state.copy(
                itemsFetchState = e.toLceError()
            )
        
    }

    /**
     * 获取课时列表（已有课时时直接跳转学习页面）
     *
     * @param epId 课时序号，-1 表示默认位置
     */
    fun fetchEpisodes(epId: Int = -1) {
        // Episodes are fetched only while the cached list is empty. Later calls navigate straight
        // from state. A fetch that returns an empty list is repeated on the next call.
        if (state.episodes.isEmpty()) {
            viewModelScope.fetchApi(
                {
                    AppContainer.roadmapRepository.getChannelEpisodes(
                        state.chapterId
                    )
                },
                { configureEpisodesFetch(epId, this) })
        } else {
            navigateToStudyAfterLoad(epId)
        }
    }

    private fun configureEpisodesFetch(epId: Int, fetchApi: SingleParamCallbacks<List<RxChannelEpisodeEntity>>) {
        fetchApi.onStart { showEpisodesLoading() }
        fetchApi.onSingleAction { episodes ->
            val mapped = if (IntroFlags.filterByWords) filterEpisodes(episodes) else {
                mapEpisodes(episodes)
                episodes
            }
            // Episodes must be stored before navigating, because navigateToStudyAfterLoad reads
            // them from state.
            state = state.copy(episodes = mapped)
            navigateToStudyAfterLoad(epId)
        }
        // A failure only shows a toast. state.episodes stays empty, so the next start retries the
        // fetch.
        fetchApi.onError { e -> updateToastEffect(e.errorMessage) }
        fetchApi.onFinish { hideLoadingDialog() }
    }

    private fun showEpisodesLoading() {
        showLoadingDialog()
    }

// endregion

// region ===== API: 第三方入口 =====

    private fun fetchThirdPartFloatEntry() {
        // Only the success callback is set, so a failed request leaves the float entry as it was.
        viewModelScope.fetchApi(
            { AppContainer.operationRepository.getThirdPartEntries(352) },
            { onSingleAction { list -> configureThirdPartFetch(list) } }
        )
    }

    private fun configureThirdPartFetch(list: List<ThirdPartEntryEntity>?) {
        val entry = ThirdPartFloatEntryRender.pickTeacherEntry(list)
        val newState = ThirdPartFloatEntryUiState(entry = entry)

        // The first load makes newState the shared card state. Later loads replace only the entry
        // and keep the visibility and collapsed flags that were set through events.
        if (ThirdPartFloatEntryRender.cardState == null) {
            ThirdPartFloatEntryRender.cardState = newState
        } else {
            ThirdPartFloatEntryRender.cardState?.entry = entry
        }
        // An existing screen entry keeps its own flags and takes the new entry. If there is none,
        // a copy of newState is used.
        state = 
            state.copy(
                thirdPartFloatEntry = state.thirdPartFloatEntry?.copy(entry = entry)
                    ?: newState.copy()
            )
        
    }

// endregion

// region ===== Handle: string urls & list filter =====

    /**
     * 生成推广页URL
     *
     * @param platform 分享平台
     */
    private fun buildPreviewUrl(platform: Int): String {
        val localeCode = I18nExporter.getLanguageOr()
        // The grade label is Base64-encoded before it goes into the query, while the language code
        // and ids are added raw.
        val path = IxrotorConfig.gradeChartUrl + "preview?language=" + localeCode + "&id=" +
                state.stationId + "&levelName=" + state.getGradeLabel().encodeBase64() + "&platform=$platform"
        return path
    }

    /**
     * 截取拼音片段并打印映射信息
     *
     * @param words     拼音列表
     * @param fromIndex 起始位置
     * @param toIndex   结束位置（超出时取列表长度）
     */
    private fun mapEpisodeSubList(
        words: List<String>,
        fromIndex: Int,
        toIndex: Int
    ): List<String> {
        // Only the upper bound is capped. For example, from 1 and to 5 on a three-item list gives
        // items 1 and 2, but a fromIndex above the size still throws.
        val list = words.subList(fromIndex, toIndex.coerceAtMost(words.size))
        val unit = list.joinToString("-") { it }
        logDebug("\t\t mapEpisodes: target > [$fromIndex, $toIndex] -> [$unit]", logTag)
        return list
    }

    /**
     * 分享
     *
     */
    private fun share(platform: Int) {
        // The URL carries the same platform that picks the share target.
        val url = buildPreviewUrl(platform)
        val shareContent = ShareProxy(platform)
        shareContent.shareUrl(
            url = url,
            urlTitle = this.state.getGradeLabel(),
            description = resString(R.string.station_intro_share_desc),
            coverUrl = "https://static.course.example/share/h5/hsk-course.png"
        ) {
            // on share success
            onComplete { plat, action, data ->
                logMessage("share: success")
            }
            // on share error
            onError { plat, action, throwable ->
                viewModelScope.launch {
                    // The toast comes 200 ms after the error and runs in viewModelScope, so it is
                    // dropped if the view model is cleared first.
                    delay(200L)
                    updateToastEffect(ErrorMapper.getShareErrorMessage(platform, throwable))
                }
            }
            // on share cancel
            onCancel { plat, action ->
                viewModelScope.launch {
                    delay(200L)
                    updateToastEffect(R.string.share_cancel)
                }
            }
        }
    }

    /**
     * 按单词列表顺序筛选出匹配的课时，并校正拼音
     *
     * @param remoteList 接口返回的课时列表
     */
    fun filterEpisodes(remoteList: List<RxChannelEpisodeEntity>): List<RxChannelEpisodeEntity> {
        // Episodes are taken in word-row order, not in server order. For example, word rows [A, B,
        // C] and remote [C, A] give [A, C]. A word with no match is skipped, and two rows with the
        // same text add the same episode twice.
        val filteredList: MutableList<RxChannelEpisodeEntity> = mutableListOf()
        val wordList = state.items.filter { it.isWordType }
        wordList.forEach { word ->
            val matchedEpisode = remoteList.firstOrNull { episode ->
                episode.word?.text == word.wordText
            }
            matchedEpisode?.let { filteredList.add(it) }
        }
        mapEpisodes(filteredList)
        return filteredList
    }

    fun navigateToStudyAfterLoad(epId: Int) {
        // defaultDialog is set before the effect, whichever branch runs, even when no effect
        // follows.
        state = state.copy(defaultDialog = true)
        if (epId == -1) {
            // With the default id, the whole list opens at the first word position, or at 0 when
            // that is -1. A specific id opens a one-item list at index 0 with fromCurrentPage
            // true. An id out of range only logs.
            val defaultIndex = if (state.firstWordPosition == -1) 0 else state.firstWordPosition
            effect = buildEpisodesEffect(defaultIndex, state.episodes, false)
        } else {
            val episode = state.episodes.getOrNull(epId)
            if (null != episode) {
                effect = buildEpisodesEffect(0, listOf(episode), true)
            } else {
                logDebug("navToStudy: episode at $epId is null", logTag)
            }
        }
    }
// endregion

// region ===== override =====

    override fun process(event: StationIntroEvent) {
        // The base class handles the event first.
        super.process(event)
        when (event) {
            is StationIntroEvent.ShowDialog -> {
                // The ids are stored before fetchContent because the request reads them from
                // state.
                state = 
                    state.copy(
                        chapterId = event.chapterId,
                        stationId = event.stationId,
                        gradeId = event.gradeId
                    )
                
                fetchContent()
            }

            StationIntroEvent.ShowLoading -> fetchContent()
            is StationIntroEvent.ShowPosition -> applyState(event.position)
            is StationIntroEvent.ShowProgress -> switchAudioPlayState(event.progress)
            is StationIntroEvent.ShowIndex -> switchWordCollect(event.index)
            is StationIntroEvent.ShowCount -> {
                // Ids that are not numbers are reported as 0.
                StationIntroTracker.reportClickRestudy(
                    state.gradeId.toLongOrNull() ?: 0L,
                    state.chapterId.toLongOrNull() ?: 0L
                )
                // This turns a list position into an episode index. For example, total 3 with
                // headerCount 1 starts episode 2.
                startStudy(event.total - state.headerCount)
            }

            StationIntroEvent.ViewReport -> effect = buildCourseEffect()
            StationIntroEvent.Dismiss -> startStudy()
            is StationIntroEvent.ShowOptions -> submitFeedback(event.options)
            StationIntroEvent.Clear -> {
                EntryTracker.track(1, state.stationId, state.chapterId, state.stationIndex)
                effect = StationIntroEffect.NavToEntry
            }

            StationIntroEvent.Finish -> effect = StationIntroEffect.Exit
            is StationIntroEvent.ShowToast -> share(event.count)
            is StationIntroEvent.SetFlag -> {
                // enabled hides the card, and any other value only collapses it. Both then push a
                // copy to the screen without fetching again.
                if (event.enabled) {
                    ThirdPartFloatEntryRender.cardState?.isVisible = false
                } else {
                    ThirdPartFloatEntryRender.cardState?.isCollapsed = true
                }
                refreshFloatEntry(false)
            }

            StationIntroEvent.Reset -> {
                ThirdPartFloatEntryRender.cardState?.isCollapsed = false
                refreshFloatEntry(false)
            }

            StationIntroEvent.Close -> {
                ThirdPartFloatEntryRender.cardState?.isCollapsed = true
                // The card is collapsed before the link is opened, so it comes back collapsed.
                effect = 
                    StationIntroEffect.OpenUrl(
                        ThirdPartFloatEntryRender.resolveLinkUrl(state.thirdPartFloatEntry)
                    )
                
            }
        }
    }

    /**
     * Each activation reports a view, restarts the stay timer, collapses the card and fetches the
     * entries again. The promo is checked only when active is true.
     */
    override fun active(loaded: Boolean?, active: Boolean?) {
        super.active(loaded, active)
        StationIntroTracker.reportView(state.stationId, state.chapterId, state.gradeId)
        StationIntroTracker.resetStayTimer()
        if (active == true && state.promoEnabled) {
            showPromoDialog()
        }
        ThirdPartFloatEntryRender.cardState?.isCollapsed = true
        refreshFloatEntry(true)
    }

    /**
     * Leaving the screen stops playback but keeps the player for the next visit.
     */
    override fun inactive(loaded: Boolean?) {
        super.inactive(loaded)
        StationIntroTracker.reportLeaveStay(state.gradeId, state.chapterId)
        stopAudio()
    }

    /**
     * 更新学习进度
     *
     * @param index 已学完的单词序号
     */
    fun applyState(index: Int) {
        // current is taken before the loop, but the loop changes only item objects, so it still
        // equals state.
        val current = state
        val items = state.items
        // Rows only change while study is pending. The header progress becomes index + 1, and the
        // word row whose position minus headerCount equals index is marked studied. For example,
        // headerCount 1 and index 0 mark position 1 and set the progress to 1.
        items.forEachIndexed { position, item ->
            val wordIndex = position - state.headerCount
            if (item.isHeaderType) {
                if (state.isStudyPending) {
                    item.titleWordProgress = index + 1
                }
            } else if (item.isWordType && state.isStudyPending && wordIndex == index) {
                item.isWordStudied = true
            }
        }
        state = 
            current.copy(
                studyState = if (state.isStudyPending) {
                    // Reaching lastItemIndex sets studyState to 2, and any earlier index sets it
                    // to 1.
                    if (index >= state.lastItemIndex) 2 else 1
                } else state.studyState,
                items = items,
                currentIndex = state.currentIndex,
                itemChangedPosition = -1
            )
        
    }

    /**
     * 开始学习：未免费、未购买且非会员时提示购买
     *
     * @param epId 课时序号，-1 表示默认位置
     */
    fun startStudy(epId: Int = -1) {
        StationIntroTracker.reportClickStart(state.stationId, state.chapterId, state.gradeId)
        // Study is blocked unless the course is free, bought with coins, or the user is an active
        // member. Otherwise Refresh is emitted instead.
        if (!state.free && !state.coinPurchased && !currentUser().isMemberActive()) {
            effect = StationIntroEffect.Refresh
        } else {
            // A default start with studyState 2 opens the study page directly and skips the
            // episode fetch.
            if (epId == -1 && state.studyState == 2) {
                state = state.copy(defaultDialog = true)
                effect = buildStudyEffect()
            } else {
                fetchEpisodes(epId)
            }
            // This is tracked only on the allowed path. The last argument is !state.free.
            PipelineStat.trackStartCourseStudy("HSK\u6807\u51c6\u8bfe", "\u7efc\u5408\u8bfe", state.chapterId, !state.free)
        }
    }

    fun submitFeedback(options: List<Int>) {
        // -1 in the first place means the choice is ignored. An empty list still gets submitted,
        // because firstOrNull gives null, which is not -1.
        if (options.firstOrNull() != -1) {
            // No callbacks are set, so the result of the submit is not used.
            viewModelScope.fetchApi(
                { AppContainer.roadmapRepository.submitFeedbackReasons(state.chapterId, options) }
            )
        } else {
            logDebug("submitFeedback: unknown option and ignore", logTag)
        }
    }

    fun buildStudyEffect(): StationIntroEffect.OpenStudy {
        return StationIntroEffect.OpenStudy(
            state.stationId,
            state.stationIndex,
            state.chapterId,
            state.gradeLevel,
            state.gradeId
        )
    }

    fun buildCourseEffect(
    ): StationIntroEffect.ShowReport {
        return StationIntroEffect.ShowReport(
            state.reportId,
            state.stationId,
            state.chapterId,
            state.gradeLevel,
            state.stationIndex,
            state.gradeId
        )
    }

    /**
     * 生成学习页跳转效果
     *
     * @return
     */
    fun buildEpisodesEffect(
        episodeIndex: Int,
        episodes: List<RxChannelEpisodeEntity>,
        fromCurrentPage: Boolean,
    ): StationIntroEffect.PlayVideo {
        // Episodes are passed in the effect as a JSON string.
        return StationIntroEffect.PlayVideo(
            episodeIndex,
            JsonHelper().encode(episodes),
            state.stationId,
            state.stationIndex,
            state.chapterId,
            state.gradeLevel,
            state.gradeId,
            state.videoId,
            state.studyState,
            fromCurrentPage
        )
    }
// endregion

// region ===== State Handle =====
    fun applyStationIntro(entity: StationIntroEntity) {
        // Items are built first, so the content state below can use their count. A null reportId
        // or lessonOrderDesc becomes "".
        val items = buildItems(entity)
        state = 
            state.copy(
                stationIndex = entity.stationPosition,
                gradeId = entity.gradeIdCompat,
                gradeLevel = entity.gradeCode,
                videoId = entity.videoId,
                free = entity.free.isIntegerOne(),
                coinPurchased = entity.isCoinPurchased,
                reportId = entity.reportId ?: "",
                studyState = entity.studyStatus,
                // 只有标题项时以负时间戳标记
                itemsFetchState = LceFetchState.Content(TimeUtils.getNowMills() * (if (items.size <= 1) -1 else 1), false),
                items = items,
                lessonOrderDesc = entity.lessonOrderDesc ?: ""
            )
        
    }

    /**
     * 生成列表：一个标题项，之后每个单词一项
     */
    fun buildItems(entity: StationIntroEntity): List<StationIntroItem> {
        // The header always sits at position 0, so word i appears at list position i + 1.
        val list = ArrayList<StationIntroItem>()
        list.add(
            StationIntroItem(
                itemType = StationIntroItem.ITEM_TYPE_HEADER,
                title = entity.title,
                coverUrl = entity.coverUrl,
                bgUrl = entity.coverUrl,
                titleWordProgress = entity.wordProgress,
                titleWordTotal = entity.wordTotal,
                avatar1Url = entity.avatarUrls?.getOrNull(0) ?: "",
                avatar2Url = entity.avatarUrls?.getOrNull(1) ?: "",
                avatar3Url = entity.avatarUrls?.getOrNull(2) ?: "",
                titleCompletedCount = entity.completedCount
            )
        )
        // A channel counts as completed when studyStatus equals STUDY_STATUS_AGAIN, and that flag
        // is copied to every word row.
        val completed = entity.studyStatus == StationIntroEntity.STUDY_STATUS_AGAIN
        if (!completed) {
            entity.words.count { it.isStudied }
        }
        entity.words.forEachIndexed { index, word ->
            list.add(
                StationIntroItem(
                    itemType = StationIntroItem.ITEM_TYPE_WORD,
                    wordId = word.id,
                    wordText = word.text,
                    wordPinyin = word.pinyin,
                    wordExplainEn = word.explainEn,
                    wordAudioUrl = word.audioUrl ?: "",
                    isWordFirst = index == 0,
                    isWordLast = index == entity.words.lastIndex,
                    isWordCollected = word.isCollected,
                    isWordStudied = word.isStudied,
                    isChannelStudied = completed
                )
            )
        }
        return list
    }

    /**
     * 用于校正拼音字母
     *
     * @param episodes 课时列表
     */
    fun mapEpisodes(episodes: List<RxChannelEpisodeEntity>) {
        // Pinyin pieces are split among a word's letters in order. Each letter takes the next run
        // of chars until their trimmed join equals its pinyin. For example, chars [n, i, h, ao]
        // with letters "ni" and "hao" give [n, i] to "ni" and [h, ao] to "hao".
        episodes.forEach { episode ->
            val word = episode.word ?: return@forEach
            // Episodes without a word or pinyin chars are left as they are.
            val chars = word.pinyinChars ?: return@forEach
            val logText = chars.joinToString("-") { it }
            logDebug(
                "mapEpisodes: chars=[$logText]",
                logTag
            )
            // startIndex is where the next letter begins, and endIndex is one past the last char
            // taken. Both carry over from one letter to the next.
            var startIndex = 0
            var endIndex = 0
            word.letters?.forEach { letter ->
                logDebug("mapEpisodes: letter=${letter.text} & pinyin=[${letter.pinyin}]", logTag)
                for ((currIndex, char) in chars.withIndex()) {
                    // Chars that earlier letters already used are skipped.
                    if (currIndex >= startIndex) {
                        // This accepts a char longer than the pinyin that equals it once spaces
                        // are trimmed, for example "ni " against "ni". A plain contains check
                        // would reject it.
                        val sameTrimmed = char.length > letter.pinyin.length &&
                                char.trim() == letter.pinyin.trim()
                        // On the first char that does not fit, the letter keeps whatever it had
                        // gathered, which may be an empty slice. The char that did not fit is left
                        // for the next letter.
                        if (!letter.pinyin.contains(char) && !sameTrimmed) {
                            letter.pinyinChars = mapEpisodeSubList(chars, startIndex, endIndex)
                            logDebug("\t mapEpisodes: [${letter.pinyin}] not contains [$char]", logTag)
                            startIndex = endIndex
                            break
                        }
                        logDebug("\t mapEpisodes: [${letter.pinyin}] contains [$char]", logTag)
                        endIndex++
                        val target = mapEpisodeSubList(chars, startIndex, endIndex)
                        val targetStr = target.joinToString("").trim()
                        // An exact trimmed match ends this letter and moves startIndex past its
                        // chars.
                        if (letter.pinyin.trim() == targetStr) {
                            logDebug("\t\t mapEpisodes: [${letter.pinyin}].trim()=tmpTargetStr", logTag)
                            letter.pinyinChars = target
                            startIndex = endIndex
                            break
                        }
                        // If the chars run out without an exact match, the letter takes the rest
                        // and startIndex stays put. endIndex may then pass chars.size, and the cap
                        // in mapEpisodeSubList keeps later slices in range.
                        if (endIndex == chars.size) {
                            logDebug(
                                "\t\t mapEpisodes: endIndex($endIndex)=chars.size(${chars.size})",
                                logTag
                            )
                            letter.pinyinChars = target
                        }
                    } else {
                        logDebug("\t mapEpisodes: (currIndex)$currIndex < $startIndex(startIndex)", logTag)
                    }
                }
            }
            logDebug("mapEpisodes: --- next letter ---", logTag)
        }
    }

    /**
     * 当前点击item请求，切换播音
     *
     * @param position 当前序列
     */
    fun switchAudioPlayState(position: Int) {
        // Mock mode only shows the playing flag for 2 seconds, with no real playback.
        if (IntroFlags.mockAudioPlay) {
            viewModelScope.launch {
                setWordAudioPlaying(position, true)
                delay(2000L)
                setWordAudioPlaying(position, false)
            }
            return
        }
        // An invalid position does nothing. A playing row stops the player, and stopAudio does not
        // change the row's flag here.
        state.items.getOrNull(position)?.let { intro ->
            if (intro.isWordAudioPlaying) {
                stopAudio()
            } else {
                playWordAudio(position)
            }
        }
    }

    private fun playWordAudio(position: Int) {
        // A missing or blank URL returns before the flag is set, so the row never shows as
        // playing.
        val uriString = state.items.getOrNull(position)?.wordAudioUrl?.takeIf { it.isNotBlank() }
        if (uriString == null) {
            logDebug("playAudio: url is blank", logTag)
            return
        }
        // Only this row is flagged. Other rows' flags are not cleared here.
        AudioPlayerManager.playUriString(uriString, audioPlayCallback)
        setWordAudioPlaying(position, true)
    }

    fun setWordAudioPlaying(position: Int, playing: Boolean) {
        updateItemState(position) { isWordAudioPlaying = playing }
    }

    fun updateItemState(position: Int, block: StationIntroItem.() -> Unit) {
        // Indexing here is unchecked and throws if the position is out of range, so callers must
        // pass a valid item position. The state is rebuilt with changedPosition so the view can
        // refresh just that row, and a new itemsHandler so a repeat on the same row refreshes too.
        state.items[position].block()
        state = state.copy(currentIndex = state.currentIndex, itemChangedPosition = position, itemsHandler = state.itemsHandler + 1)
    }

    /**
     * 当前点击item请求，切换收藏
     *
     * @param position 当前序列
     */
    fun switchWordCollect(position: Int) {
        state.items.getOrNull(position)?.let { target ->
            val flag = !target.isWordCollected
            if (IntroFlags.mockWordCollect) {
                viewModelScope.launch {
                    showLoadingDialog()
                    delay(1000L)
                    setWordCollected(position, flag)
                    hideLoadingDialog()
                }
                return
            }
            viewModelScope.fetchApi(
                {
                    AppContainer.roadmapRepository.updateWordStatus(
                        state.gradeId,
                        state.stationId,
                        state.chapterId,
                        target.wordId,
                        flag
                    )
                },
                {
                    onStart { showLoadingDialog() }
                    // The row changes only after success, so a failed request leaves it unchanged.
                    // position is the one captured when the row was tapped.
                    onSuccess { setWordCollected(position, flag) }
                    onError { }
                    onFinish { hideLoadingDialog() }
                }
            )
        }
    }

    fun setWordCollected(position: Int, flag: Boolean) {
        updateItemState(position) { isWordCollected = flag }
    }

    /**
     * 未开始学习时，按需显示推广弹窗
     */
    fun showPromoDialog() {
        // The promo is only considered when studyState is 0. The show time is recorded before the
        // effect is emitted.
        if (state.studyState == 0) {
            if (PromoManager.shouldShowPromo()) {
                PromoManager.recordShowTime(TimeUtils.getNowMills())
                effect = StationIntroEffect.ShowPromo
            }
        }
    }

    private fun refreshFloatEntry(fetchRemote: Boolean) {
        // copies (here and in configureThirdPartFetch), as the roadmap's and the region page's view models give theirs:
        // the render's state is changed in place, so the screen's distinct observer saw no change on a fold
        state = state.copy(thirdPartFloatEntry = ThirdPartFloatEntryRender.cardState?.copy())
        // Only active() asks for a remote fetch. Event handlers just push the changed card state.
        if (fetchRemote) fetchThirdPartFloatEntry()
    }

    /**
     * The player is always stopped, but released only when release is true.
     */
    private fun stopAudio(release: Boolean = false) {
        AudioPlayerManager.stop()
        logDebug("stopAudio() invoked", logTag)
        if (release) {
            AudioPlayerManager.release()
        }
    }
// endregion

    override fun onCleared() {
        super.onCleared()
        // Releasing here, and not in inactive, keeps the player reusable while the screen goes
        // inactive and comes back.
        stopAudio(release = true)
    }
}
