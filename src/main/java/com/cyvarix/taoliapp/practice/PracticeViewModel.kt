/*
 * Drives the practice content page as an MVI view model: events arrive in process, each change
 * copies a new PracticeState2, and one-shot toasts, result sounds and navigation go out through
 * effect. A load fills parallel lists (remotes, titles, stems, replies, match pagers) that are
 * read at state.index. An answer enables submit; a check locks the reply, appends a
 * PracticeSubmitEntity to submits and moves to the next-question or complete step, which sends all
 * of submits at once. Replies, stems and match cards are changed in place, so a counter in the
 * state is bumped to mark each change.
 */
package com.cyvarix.taoliapp.practice

import android.Manifest
import androidx.lifecycle.viewModelScope
import app.api2.PracticeRemoteDataSource
import app.audio.AudioRecordEvaluator
import app.audio.AudioRecorder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.player.audio.AudioPlayerManager
import com.cyvarix.taoliapp.fx.common.util.getApplicationContext2
import com.cyvarix.taoliapp.fx.common.util.getResStr
import com.cyvarix.taoliapp.media.RECORD_ERROR_NOT_ENOUGH_TIME
import permission.RecordPermissionHelper
import practice.helper.getEvaluateAudioRes
import java.io.File
import com.cyvarix.taoliapp.feat.domain.entity.PracticeSubmitEntity
import com.cyvarix.taoliapp.fx.common.EnvConfig
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import container.AppContainer
import kotlinx.coroutines.launch
import practice.helper.PracticeItemKind
import practice.helper.blankSegment
import practice.helper.buildMatchPagers
import practice.helper.createFillItem
import practice.helper.getPracticeAudioRes
import app.practice.reply.PracticeReplyItem
import practice.helper.toQuestions
import practice.helper.toStems
import practice.helper.toTitles
import practice.helper.typeIndexMap
import practice.match.PracticeMatchItem
import practice.match.isSameSegmentPair
import java.util.Collections

/**
 * 录音时间限制
 *
 * 最少录音时长，单位为毫秒。
 */
private const val RECORD_MIN_DURATION = 1000L

/**
 * 录音时间限制
 *
 * 限制录音最多录制的时间，单位为毫秒。
 */
internal val RECORD_MAX_DURATION = if (EnvConfig.isDevelop()) 10_000L else 60_000L


/**
 * Log tag used by every LogHelper.logDebug call here; it is also exposed through tag.
 */
private const val TAG = "PracticeViewModel"

/**
 * 是否模拟固定id，用于调试
 */
internal const val simulateFixId = false

/**
 * 是否开启录音
 */
internal const val simulateRecord = false

/**
 * 是否播放题目音频
 */
internal const val simulatePlayQuestionAudio = false

/**
 * 是否播放选项音频
 */
internal const val simulatePlayOptionAudio = false

/**
 * 是否播放结果答案音频
 */
internal const val simulatePlayResultAnswerAudio = true

/**
 * 是否所有类型暴露到外面，包括隐藏的
 */
internal const val simulateAllTypes = false

/**
 * 是否模拟加载、内容、错误状态
 */
internal const val simulateLce = false

/**
 * 练习内容页（/app/practice-content）的 ViewModel。
 *
 * 按路由参数加载题目（题目 id 列表，或关卡/课时下的题目），逐题展示题干与作答区，
 * 提交后判定对错并播放结果音效，最后一题完成时提交全部作答并给出报告。
 */
class PracticeViewModel : MviViewModel<PracticeState2, PracticeEffect, PracticeEvent>() {

    val tag = TAG

    /** 当前状态（与 [state] 相同，RecorderCallback / PlaybackListener 以此名读取） */
    val practiceState: PracticeState2
        get() = state

    /** 已作答的题目，完成时一并提交 */
    private val submits = mutableListOf<PracticeSubmitEntity>()

    /**
     * Starts from a default PracticeState2, so the getters and event handling have a state before
     * ParamsUpdated loads anything.
     */
    init {
        state = PracticeState2()
    }

    /**
     * 口语题的录音：开始后作答区显示提交按钮与音量，结束（点提交或到达最长时长）后上传评测。
     */
    private val recorderLazy = lazy {
        // The recorder is created lazily, so it and its callbacks exist only once recorder is
        // first read. Every callback edits the oral reply at the current index through
        // updateOralReply.
        AudioRecorder(getApplicationContext2(), object : AudioRecordEvaluator() {
            override fun onRecordStarted(file: File) {
                updateOralReply {
                    completed = true
                    // count is the maximum length in whole seconds: 60 normally, or 10 when
                    // EnvConfig.isDevelop() is true. completed stays true until evaluation or an
                    // error clears it, and while it is true startOralRecord will not start another
                    // recording.
                    count = (RECORD_MAX_DURATION / 1000L).toInt()
                }
            }

            override fun onRecording(maxAmplitude: Double, db: Double, progress: Int) {
                super.onRecording(maxAmplitude, db, progress)
                // Each level update bumps replyCounter, so the volume display follows
                // maxAmplitude.
                updateOralReply { ratio = maxAmplitude }
            }

            override fun onRecordComplete(file: File, duration: Long) {
                // completed is not cleared here: evaluateRecord clears it on failure and checkOral
                // clears it on success.
                evaluateRecord(file, duration)
            }

            override fun onRecordError(errorCode: Int, message: String) {
                super.onRecordError(errorCode, message)
                // Clearing completed lets the user record again. The too-short error code gets its
                // own message.
                updateOralReply { completed = false }
                effect = PracticeEffect.Toast(getResStr(if (errorCode == RECORD_ERROR_NOT_ENOUGH_TIME) R.string.record_fail_case_short else R.string.record_fail))
            }
        })
    }

    private val recorder: AudioRecorder by recorderLazy

    override fun onCleared() {
        // isInitialized is checked first, so clearing a view model that never recorded does not
        // create a recorder just to cancel it.
        if (recorderLazy.isInitialized()) recorder.cancel()
        super.onCleared()
    }

    override fun process(event: PracticeEvent) {
        // super.process runs before the dispatch, and events not listed fall into the empty
        // branch.
        super.process(event)
        when (event) {
            is PracticeEvent.ParamsUpdated -> {
                state = state.copy(initParamMap = event.paramMap)
                // fetchPractices reads its ids through state, so the new map is copied in first.
                fetchPractices()
            }

            PracticeEvent.Refresh -> fetchPractices()
            PracticeEvent.Submit -> onAction()
            is PracticeEvent.ReplySubmitted -> submitReply(event.isAuto)
            // Skip always checks as unknown, whatever is selected.
            PracticeEvent.Skip -> checkReply(isUnknown = true)
            is PracticeEvent.RankItemClicked -> chooseRank(event.isReply, event.position)
            // Finish sends the results directly, without the COMPLETE check that onAction makes.
            PracticeEvent.Finish -> submitResults()
            else -> {}
        }
    }

    /**
     * A missing key gives an empty string, so the isNotBlank checks treat it as absent.
     */
    private fun param(key: String): String = (state.initParamMap[key] ?: "").toString()

    private fun fetchPractices() {
        // The ids are read before the coroutine starts, so the request uses the params as they
        // were when the fetch began.
        val questionIds = state.questionIds()
        val chapterId = state.chapterId()
        val lessonId = state.lessonId()
        state = state.copy(isLoading = true)
        viewModelScope.launch {
            val resp = try {
                // Sources are tried in order: explicit question ids, then a chapter with
                // station_id, then a lesson with the course id. With none of them resp is null and
                // the page loads empty.
                when {
                    questionIds.isNotEmpty() -> PracticeRemoteDataSource.fetchPracticesByIds(questionIds)
                    chapterId.isNotBlank() -> PracticeRemoteDataSource.fetchPracticeList(chapterId, param("station_id"))
                    lessonId.isNotBlank() -> PracticeRemoteDataSource.fetchPracticeList(lessonId, state.courseId())
                    else -> null
                }
            } catch (e: Exception) {
                LogHelper.logDebug("fetchPractices: ${e.message}", TAG)
                // A request that throws is logged and treated like no response.
                null
            }
            // A null or unsuccessful response gives an empty list rather than an error state.
            val practices = resp?.takeIf { it.isSuccess() }?.getContent().orEmpty()
            // Earlier answers are dropped, so a refresh does not submit answers from the previous
            // load.
            submits.clear()
            // Every list is built from the same practices, and every index and result is reset.
            // Index 0 of titles, stems, replies and match pagers therefore all belong to the first
            // practice.
            state = state.copy(
                isLoading = false,
                startTime = System.currentTimeMillis(),
                remotes = practices,
                size = practices.size,
                index = 0,
                stemAndReplyIndex = 0,
                titles = practices.toTitles(),
                typeMap = practices.typeIndexMap(),
                stems = practices.toStems(),
                replies = practices.toQuestions(state.from()),
                matchPagers = practices.buildMatchPagers(),
                matchPagerIndex = 0,
                isSubmitted = false,
                submitState = SubmitState.SUBMIT_DISABLE,
                result = null,
            )
            if (practices.isEmpty()) {
                // An empty load shows the server message, if the response had one.
                effect = PracticeEffect.Toast(resp?.msg.orEmpty())
            }
        }
    }

    /**
     * 作答按钮：可提交时判定，判定后进入下一题或完成练习。
     */
    private fun onAction() {
        // SUBMIT_DISABLE and any other state do nothing.
        when (state.submitState) {
            SubmitState.SUBMIT_ENABLE -> checkReply(isUnknown = false)
            SubmitState.NEXT_QUESTION -> nextQuestion()
            SubmitState.COMPLETE -> submitResults()
            else -> {}
        }
    }

    /**
     * 自动提交（如倒计时结束）：已选答案时判定，否则按不会处理。
     */
    private fun submitReply(isAuto: Boolean) {
        if (!state.isSubmitStateIdle()) return
        // For a match question, answered means every card is paired. Otherwise a rank reply needs
        // every slot filled with no -1, and other types need a selected option. With no reply at
        // this index nothing happens.
        val answered = state.currentMatchPager()?.let { pager -> pager.matches.all { it.hasSelection } }
            ?: (state.replies.getOrNull(state.index) ?: return).let {
                if (it.isRankType()) it.fillRankIndies.isNotEmpty() && !it.fillRankIndies.contains(-1) else it.selectedIndex != -1
            }
        // Only an automatic submit with nothing answered counts as unknown; a manual submit is
        // checked as an answer even when empty.
        checkReply(isUnknown = isAuto && !answered)
    }

    /**
     * 配对题：标记正在播放的音频卡片，-1 表示没有卡片在播放。
     */
    fun setMatchPlaying(position: Int) {
        val pager = state.currentMatchPager() ?: return
        // Only the card at position is flagged as playing; -1 flags none.
        pager.matches.forEachIndexed { i, item -> item.playing = i == position }
        // matchAudioPlayTuple pairs the position with whether anything is playing, and the tuple
        // index is bumped to mark the in-place change on the cards.
        state = state.copy(matchAudioPlayTuple = position to (position >= 0), matchTupleIndex = state.nextMatchTupleIndex())
    }

    /**
     * 配对题：点选第 position 张卡片（偶数位置在左列，奇数位置在右列）。
     *
     * 先点的卡片记为待配对（resultIndex），再点另一列的卡片时两张连成一对：右列的卡片移到左列卡片的旁边，
     * 两张卡片的 selectedIndex 互指对方位置。点已连成一对的卡片时先拆开这一对。全部连好后才能提交。
     */
    fun chooseMatch(position: Int) {
        if (!state.isSubmitStateIdle()) return
        val pager = state.currentMatchPager() ?: return
        // A new list is built for the new pager, but the cards are the same objects and are
        // changed in place.
        val matches = pager.matches.toMutableList()
        val item = matches.getOrNull(position) ?: return
        // Tapping a paired card first unlinks both cards of the pair, then the tap goes on as a
        // fresh choice.
        if (item.hasSelection) {
            matches.getOrNull(item.selectedIndex)?.selectedIndex = -1
            item.selectedIndex = -1
        }
        // The waiting card is the first one that has a result mark but no partner.
        val pending = matches.indexOfFirst { it.hasResult && !it.hasSelection }
        // Pairing needs the waiting card and the tapped card in opposite columns. A tap in the
        // same column, or with nothing waiting, just moves the waiting mark to the tapped card.
        if (pending >= 0 && pending % 2 != position % 2) {
            val left = if (position % 2 == 0) position else pending
            val right = if (left == position) pending else position
            // Example: card 2 (left) is waiting and card 1 (right) is tapped, so left is 2 and
            // right is 1. The cards at 1 and 3 swap, then cards 2 and 3 point at each other. Each
            // pair thus sits at an even index and the odd index after it.
            Collections.swap(matches, right, left + 1)
            matches[left].selectedIndex = left + 1
            matches[left + 1].selectedIndex = left
            // All waiting marks are cleared once a pair is made.
            matches.forEach { it.resultIndex = -1 }
        } else {
            matches.forEach { it.resultIndex = -1 }
            item.resultIndex = position
        }
        // The changed pager replaces the one at matchPagerIndex, and the submit state follows
        // whether every card has a partner.
        state = state.copy(
            matchPagers = state.matchPagers.toMutableList().also { it[state.matchPagerIndex] = pager.copy(matches = matches) },
            matchTupleIndex = state.nextMatchTupleIndex(),
            submitState = SubmitState.STATE_HELPER.toSubmitValue(matches.all { it.hasSelection }),
        )
    }

    /**
     * 排序题：点作答区的第 position 张卡片（isReply）时，卡片填入题干中第一个空位；点题干中已填入的卡片（position 为题干分段下标）
     * 时，卡片退回作答区。
     *
     * 空位按在题干中的顺序编号，即答案中的位置：卡片的 destPosition 为它所在的空位，fillRankIndies 为每个空位上的卡片下标（-1 为空），
     * rankIndex 为最后填入的卡片。题干中已填的空位显示这张卡片（destTag 为 item）。每个空位都填好后才能提交。
     */
    fun chooseRank(isReply: Boolean, position: Int) {
        if (!state.isSubmitStateIdle()) return
        // Only an unlocked rank reply at the current index takes taps.
        val reply = state.replies.getOrNull(state.index)?.takeIf { it.isRankType() && !it.locked } ?: return
        val stem = state.stems.getOrNull(state.index)
        val segments = stem?.rankSegmentsList.orEmpty().toMutableList()
        val extras = stem?.rankExtras.orEmpty().toMutableList()
        // 题干中空位的分段下标；题干没有空位时，每张卡片各占一个位置
        val fills = extras.indices.filter { PracticeItemKind.isFill(extras[it].srcTag) }
        // When the stem has no blanks, the slot count is the number of reply cards.
        val slots = if (fills.isEmpty()) reply.rankSegmentsList.size else fills.size
        // The slot list is rebuilt as all -1 whenever its size does not match, which also sets it
        // up on the first tap.
        if (reply.fillRankIndies.size != slots) reply.fillRankIndies = MutableList(slots) { -1 }
        if (isReply) {
            // Only reply cards that are still unanswered can be placed, and a tap is ignored when
            // every slot is full.
            val extra = reply.rankExtras.getOrNull(position)?.takeIf { it.isUnanswered() } ?: return
            val slot = reply.fillRankIndies.indexOf(-1).takeIf { it >= 0 } ?: return
            // Example: fills is [1, 4] and slots are [-1, -1], and reply card 2 is tapped. The
            // card goes to slot 0, slots become [2, -1], and stem segment 1 shows card 2's
            // segments tagged as an item.
            extra.destPosition = slot
            reply.fillRankIndies[slot] = position
            reply.rankIndex = position
            // When the stem has no blanks, fills.getOrNull gives null and only the reply side
            // changes.
            fills.getOrNull(slot)?.let { at ->
                segments[at] = reply.rankSegmentsList.getOrNull(position).orEmpty()
                extras[at] = extra.copy(srcTag = PracticeItemKind.TYPE_FILL, destTag = PracticeItemKind.TYPE_ITEM)
            }
        } else {
            // Here position is a stem segment index, and it must be a blank that currently holds a
            // card.
            val slot = fills.indexOf(position)
            if (slot < 0 || !PracticeItemKind.isItem(extras[position].destTag)) return
            // The card goes back to the reply area, its slot and the blank in the stem are
            // cleared, and rankIndex no longer points at a last card.
            reply.rankExtras.getOrNull(reply.fillRankIndies[slot])?.destPosition = -1
            reply.fillRankIndies[slot] = -1
            reply.rankIndex = -1
            segments[position] = listOf(blankSegment())
            extras[position] = createFillItem()
        }
        state = state.copy(
            stems = if (stem == null || fills.isEmpty()) state.stems else state.stems.toMutableList().also {
                it[state.index] = stem.copy(rankSegmentsList = segments, rankExtras = extras)
            },
            stemCounter = state.nextStemCounter(),
            replyCounter = state.nextReplyCounter(),
            submitState = SubmitState.STATE_HELPER.toSubmitValue(!reply.fillRankIndies.contains(-1)),
        )
    }

    /**
     * 口语题：点录音按钮开始录音（先取得录音权限）。
     */
    fun startOralRecord() {
        if (!state.isSubmitStateIdle()) return
        val reply = state.replies.getOrNull(state.index) ?: return
        // Recording is refused on a locked reply or while completed is true, which covers a
        // running recording and one waiting for evaluation.
        if (!reply.isOralType() || reply.locked || reply.completed) return
        RecordPermissionHelper.request(
            listOf(Manifest.permission.RECORD_AUDIO),
            { effect = PracticeEffect.Toast(getResStr(R.string.record_fail)) },
            {
                // 停止播放，免得录进录音里
                AudioPlayerManager.stop()
                // Playback is stopped before recording starts. The limits are passed as maximum
                // then minimum, in milliseconds.
                recorder.startRecord(RECORD_MAX_DURATION, RECORD_MIN_DURATION)
            },
        )
    }

    /**
     * 口语题：点提交结束录音，录音交给评测。
     */
    fun stopOralRecord() {
        // Reading recorder here creates it if nothing created it before; a call while not
        // recording does nothing.
        if (recorder.isRecording()) recorder.stopRecord()
    }

    private fun updateOralReply(update: PracticeReplyItem.() -> Unit) {
        // Only an oral reply at the current index is changed. The update runs on the reply object
        // itself, so replyCounter is bumped to mark the change.
        val reply = state.replies.getOrNull(state.index)?.takeIf { it.isOralType() } ?: return
        reply.update()
        state = state.copy(replyCounter = state.nextReplyCounter())
    }

    /**
     * 上传录音评测，得分即作答结果：60 分及以上算对。评测失败时提示，可以重新录音。
     */
    private fun evaluateRecord(file: File, duration: Long) {
        // The id sent is the practice at the current index when the recording completes.
        val practice = state.remotes.getOrNull(state.index) ?: return
        viewModelScope.launch {
            val resp = try {
                PracticeRemoteDataSource.uploadSentenceCapture(practice.id.toString(), true, file, duration)
            } catch (e: Exception) {
                LogHelper.logDebug("evaluateRecord: ${e.message}", TAG)
                null
            }
            // An upload that throws, an unsuccessful response and a missing score all end as -1.
            val score = resp?.takeIf { it.isSuccess() }?.getContent()?.evaluateScore ?: -1
            if (score < 0) {
                // A failed evaluation clears completed so the user can record again. It shows the
                // server message, or the generic failure text when the message is blank.
                updateOralReply { completed = false }
                effect = PracticeEffect.Toast(resp?.msg?.takeIf { it.isNotBlank() } ?: getResStr(R.string.record_fail))
                return@launch
            }
            checkOral(score)
        }
    }

    private fun checkOral(score: Int) {
        if (!state.isSubmitStateIdle()) return
        val practice = state.remotes.getOrNull(state.index) ?: return
        val reply = state.replies.getOrNull(state.index) ?: return
        // A score of 60 or above is correct: 59 is wrong and 60 is right. The score is kept in
        // recordIndex and the reply is locked.
        val isCorrect = score >= 60
        reply.completed = false
        reply.recordIndex = score
        reply.locked = true
        // The streak grows when this answer matches the previous result. After two correct answers
        // in a row, a third correct one gives 3 and a wrong one gives 1; with no earlier result
        // the count is 1.
        val continueCount = if (state.result?.isCorrect == isCorrect) state.resultContinueCount() + 1 else 1
        // Oral answers are sent with the raw score and never marked as skipped.
        submits.add(
            PracticeSubmitEntity(
                questionId = practice.id.toString(),
                result = if (isCorrect) 1 else 2,
                score = score,
                skipNext = "NO",
            )
        )
        // submitState moves to the next-question or complete step, depending on whether this is
        // the last question.
        state = state.copy(
            isSubmitted = true,
            submitState = SubmitState.STATE_HELPER.toNextValue(state.isLastIndex()),
            result = PracticeResult(isCorrect = isCorrect, continueCount = continueCount),
            replyCounter = state.nextReplyCounter(),
            resultIndex = state.nextResultIndex(),
            isSkipped = false,
        )
        // The result sound is chosen from the score.
        effect = PracticeEffect.PlayResultAudio(getEvaluateAudioRes(score))
    }

    /**
     * 选择当前题的选项，index 为 -1 时取消选择。
     */
    fun chooseReplyOption(index: Int) {
        // A selection is ignored once a check has started or the reply is locked.
        if (!state.isSubmitStateIdle()) return
        val reply = state.replies.getOrNull(state.index) ?: return
        if (reply.locked) return
        reply.selectedIndex = index
        // Selecting -1 clears the answer, and the submit state follows that.
        state = state.copy(
            replyCounter = state.nextReplyCounter(),
            submitState = SubmitState.STATE_HELPER.toSubmitValue(index >= 0),
        )
    }

    /**
     * 标记当前正在播放的选项（音频选项），-1 表示没有选项在播放。
     */
    fun selectReplyOption(index: Int) {
        // There is no idle check here, so the playing marker also moves after a check.
        val reply = state.replies.getOrNull(state.index) ?: return
        reply.marker = index
        reply.selected = index >= 0
        state = state.copy(replyCounter = state.nextReplyCounter())
    }

    fun setStemPlaying(playing: Boolean) {
        // The flag is set on the stem object itself, and stemCounter is bumped to mark the change.
        val stem = state.stems.getOrNull(state.index) ?: return
        stem.isAudioPlaying = playing
        state = state.copy(stemCounter = state.nextStemCounter())
    }

    private fun checkReply(isUnknown: Boolean) {
        if (!state.isSubmitStateIdle()) return
        val practice = state.remotes.getOrNull(state.index) ?: return
        val pager = state.currentMatchPager()
        // Match questions are checked by checkMatches, and this method returns there.
        if (pager != null) return checkMatches(pager, isUnknown)
        val reply = state.replies.getOrNull(state.index) ?: return
        // 排序题：每张卡片都在答案中的位置上（干扰卡片未填入）才算对
        val isCorrect = !isUnknown && reply.isFinished()
        val stem = state.stems.getOrNull(state.index)
        if (reply.isRankType()) {
            // 题干中填入的卡片显示对错
            stem?.rankExtras?.filter { PracticeItemKind.isItem(it.destTag) }?.forEach { it.isCheckResult = true }
        }
        // Locking stops further taps on the options and rank cards.
        reply.locked = true
        reply.answered = true
        val continueCount = if (state.result?.isCorrect == isCorrect) state.resultContinueCount() + 1 else 1
        // replyText is the option id at the selected index; with no selection it is empty.
        submits.add(
            PracticeSubmitEntity(
                questionId = practice.id.toString(),
                result = if (isCorrect) 1 else 2,
                score = if (isCorrect) 100 else 0,
                skipNext = if (isUnknown) "YES" else "NO",
                replyText = reply.optionIds.getOrNull(reply.selectedIndex)?.toString() ?: "",
            )
        )
        state = state.copy(
            isSubmitted = true,
            submitState = SubmitState.STATE_HELPER.toNextValue(state.isLastIndex()),
            result = PracticeResult(
                isCorrect = isCorrect,
                continueCount = continueCount,
                // 排序题答错或不会时给出正确的语序
                segments = if (reply.isRankType() && !isCorrect) reply.flattenTextSegments else emptyList(),
            ),
            replyCounter = state.nextReplyCounter(),
            // 排序题的题干显示填入卡片的对错；其他题的题干不重绑（拼音书写题的输入在题干里）
            stemCounter = if (reply.isRankType()) state.nextStemCounter() else state.stemCounter,
            resultIndex = state.nextResultIndex(),
            isSkipped = isUnknown,
        )
        // Checks without a score pass 100 or 0 to choose the result sound.
        effect = PracticeEffect.PlayResultAudio(getPracticeAudioRes(isCorrect, if (isCorrect) 100 else 0))
    }

    /**
     * 配对题判定：每一对（左列卡片与它旁边的卡片）都是正确配对才算对。判定后每张连好的卡片显示这一对的对错；
     * 答错或不会时，结果区给出正确的配对。
     */
    private fun checkMatches(pager: PracticeMatchPager, isUnknown: Boolean) {
        val practice = state.remotes.getOrNull(state.index) ?: return
        val matches = pager.matches
        val isCorrect = !isUnknown && matches.isNotEmpty() &&
            matches.filterIndexed { i, _ -> i % 2 == 0 }.all { isSameSegmentPair(matches, it) }
        // Each card is marked selected exactly when it has a partner. pager.isCorrect is set on
        // the pager object itself.
        matches.forEach { it.selected = it.hasSelection }
        pager.isCorrect = isCorrect
        val continueCount = if (state.result?.isCorrect == isCorrect) state.resultContinueCount() + 1 else 1
        submits.add(
            PracticeSubmitEntity(
                questionId = practice.id.toString(),
                result = if (isCorrect) 1 else 2,
                score = if (isCorrect) 100 else 0,
                skipNext = if (isUnknown) "YES" else "NO",
            )
        )
        // When the answer is wrong, the result carries the correct pairs to show; when it is right
        // the list is empty.
        state = state.copy(
            isSubmitted = true,
            submitState = SubmitState.STATE_HELPER.toNextValue(state.isLastIndex()),
            result = PracticeResult(
                isCorrect = isCorrect,
                continueCount = continueCount,
                matches = if (isCorrect) emptyList() else matches.correctPairs(),
            ),
            matchTupleIndex = state.nextMatchTupleIndex(),
            resultIndex = state.nextResultIndex(),
            isSkipped = isUnknown,
        )
        effect = PracticeEffect.PlayResultAudio(getPracticeAudioRes(isCorrect, if (isCorrect) 100 else 0))
    }

    /**
     * 正确的配对：按左列原来的顺序，每张左列卡片后面是它的正确搭档（durationMs 为搭档的选项 id）。
     */
    private fun List<PracticeMatchItem>.correctPairs(): List<PracticeMatchItem> =
        filter { it.position % 2 == 0 }.sortedBy { it.position }.flatMap { left ->
            val right = firstOrNull { it.timeMs == left.durationMs } ?: return@flatMap emptyList()
            // A left card whose partner is not found adds nothing, so the output stays in
            // left-right pairs and selectedIndex i+1 or i-1 points each card at its neighbour. For
            // left cards at positions 0 and 2, the output is [left0, partner, left2, partner] with
            // selectedIndex 1, 0, 3, 2.
            listOf(left, right)
        }.mapIndexed { i, item ->
            item.copy(selectedIndex = if (i % 2 == 0) i + 1 else i - 1, resultIndex = -1, selected = true, revealed = true)
        }

    private fun nextQuestion() {
        // On the last question nothing happens; COMPLETE leads to submitResults instead.
        if (state.isLastIndex()) return
        val next = state.index + 1
        // The question, stem-and-reply and match pager indices all move together, and submit
        // starts disabled for the new question.
        state = state.copy(
            index = next,
            stemAndReplyIndex = next,
            matchPagerIndex = next,
            isSubmitted = false,
            isSkipped = false,
            submitState = SubmitState.SUBMIT_DISABLE,
        )
    }

    /**
     * 提交全部作答；关卡练习再取关卡报告，报告 id 交给页面跳转（非关卡练习为空）。
     */
    private fun submitResults() {
        // Loading stays on until both calls finish or one of them throws.
        state = state.copy(isLoading = true)
        viewModelScope.launch {
            val reportId = try {
                // All collected answers go in one call. If it throws, the report lookup and the
                // navigation are skipped.
                PracticeRemoteDataSource.submitPractices(submits.toList())
                val chapterId = state.chapterId()
                // A report is requested only when both a station_id and a chapter id are present.
                // A failed or unsuccessful report lookup gives an empty id instead of an error.
                if (param("station_id").isNotBlank() && chapterId.isNotBlank()) {
                    runCatching { AppContainer.roadmapRepository().getStationReport(chapterId) }.getOrNull()
                        ?.takeIf { it.isSuccess() }?.getContent()?.id ?: ""
                } else {
                    ""
                }
            } catch (e: Exception) {
                LogHelper.logDebug("submitResults: ${e.message}", TAG)
                // The error message is shown, and reportId becomes null.
                effect = PracticeEffect.Toast(e.message.orEmpty())
                null
            }
            state = state.copy(isLoading = false)
            // Loading is cleared first. Navigation happens only when the submit did not throw, and
            // it uses an empty id when no report was fetched.
            effect = PracticeEffect.NavToStationReport(reportId ?: return@launch)
        }
    }
}
