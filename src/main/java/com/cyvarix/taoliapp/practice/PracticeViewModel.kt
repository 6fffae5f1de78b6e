package com.cyvarix.taoliapp.practice

import androidx.lifecycle.viewModelScope
import app.api2.PracticeRemoteDataSource
import com.cyvarix.taoliapp.feat.domain.entity.PracticeSubmitEntity
import com.cyvarix.taoliapp.fx.common.EnvConfig
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import container.AppContainer
import kotlinx.coroutines.launch
import practice.helper.getPracticeAudioRes
import practice.helper.toQuestions
import practice.helper.toStems
import practice.helper.toTitles
import practice.helper.typeIndexMap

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
 * Debug switches; only question audio playback for results is on.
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

    init {
        state = PracticeState2()
    }

    override fun process(event: PracticeEvent) {
        super.process(event)
        when (event) {
            is PracticeEvent.ParamsUpdated -> {
                state = state.copy(initParamMap = event.paramMap)
                fetchPractices()
            }

            PracticeEvent.Refresh -> fetchPractices()
            PracticeEvent.Submit -> onAction()
            is PracticeEvent.ReplySubmitted -> submitReply(event.isAuto)
            PracticeEvent.Skip -> checkReply(isUnknown = true)
            PracticeEvent.Finish -> submitResults()
            else -> {}
        }
    }

    private fun param(key: String): String = (state.initParamMap[key] ?: "").toString()

    private fun fetchPractices() {
        val questionIds = state.questionIds()
        val chapterId = state.chapterId()
        val lessonId = state.lessonId()
        state = state.copy(isLoading = true)
        viewModelScope.launch {
            val resp = try {
                when {
                    questionIds.isNotEmpty() -> PracticeRemoteDataSource.fetchPracticesByIds(questionIds)
                    chapterId.isNotBlank() -> PracticeRemoteDataSource.fetchPracticeList(chapterId, param("station_id"))
                    lessonId.isNotBlank() -> PracticeRemoteDataSource.fetchPracticeList(lessonId, state.courseId())
                    else -> null
                }
            } catch (e: Exception) {
                LogHelper.logDebug("fetchPractices: ${e.message}", TAG)
                null
            }
            val practices = resp?.takeIf { it.isSuccess() }?.getContent().orEmpty()
            submits.clear()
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
                isSubmitted = false,
                submitState = SubmitState.SUBMIT_DISABLE,
                result = null,
            )
            if (practices.isEmpty()) {
                effect = PracticeEffect.Toast(resp?.msg.orEmpty())
            }
        }
    }

    /**
     * 作答按钮：可提交时判定，判定后进入下一题或完成练习。
     */
    private fun onAction() {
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
        val reply = state.replies.getOrNull(state.index) ?: return
        checkReply(isUnknown = isAuto && reply.selectedIndex == -1)
    }

    /**
     * 选择当前题的选项，index 为 -1 时取消选择。
     */
    fun chooseReplyOption(index: Int) {
        if (!state.isSubmitStateIdle()) return
        val reply = state.replies.getOrNull(state.index) ?: return
        if (reply.locked) return
        reply.selectedIndex = index
        state = state.copy(
            replyCounter = state.nextReplyCounter(),
            submitState = SubmitState.STATE_HELPER.toSubmitValue(index >= 0),
        )
    }

    /**
     * 标记当前正在播放的选项（音频选项），-1 表示没有选项在播放。
     */
    fun selectReplyOption(index: Int) {
        val reply = state.replies.getOrNull(state.index) ?: return
        reply.marker = index
        reply.selected = index >= 0
        state = state.copy(replyCounter = state.nextReplyCounter())
    }

    fun setStemPlaying(playing: Boolean) {
        val stem = state.stems.getOrNull(state.index) ?: return
        stem.isAudioPlaying = playing
        state = state.copy(stemCounter = state.nextStemCounter())
    }

    private fun checkReply(isUnknown: Boolean) {
        if (!state.isSubmitStateIdle()) return
        val practice = state.remotes.getOrNull(state.index) ?: return
        val reply = state.replies.getOrNull(state.index) ?: return
        val isCorrect = !isUnknown && reply.isAnswerCorrect()
        reply.locked = true
        reply.answered = true
        val continueCount = if (state.result?.isCorrect == isCorrect) state.resultContinueCount() + 1 else 1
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
            result = PracticeResult(isCorrect = isCorrect, continueCount = continueCount),
            replyCounter = state.nextReplyCounter(),
            resultIndex = state.nextResultIndex(),
            isSkipped = isUnknown,
        )
        effect = PracticeEffect.PlayResultAudio(getPracticeAudioRes(isCorrect, if (isCorrect) 100 else 0))
    }

    private fun nextQuestion() {
        if (state.isLastIndex()) return
        val next = state.index + 1
        state = state.copy(
            index = next,
            stemAndReplyIndex = next,
            isSubmitted = false,
            isSkipped = false,
            submitState = SubmitState.SUBMIT_DISABLE,
        )
    }

    /**
     * 提交全部作答；关卡练习再取关卡报告，报告 id 交给页面跳转（非关卡练习为空）。
     */
    private fun submitResults() {
        state = state.copy(isLoading = true)
        viewModelScope.launch {
            val reportId = try {
                PracticeRemoteDataSource.submitPractices(submits.toList())
                val chapterId = state.chapterId()
                if (param("station_id").isNotBlank() && chapterId.isNotBlank()) {
                    AppContainer.roadmapRepository().getStationReport(chapterId)
                        .takeIf { it.isSuccess() }?.getContent()?.id ?: ""
                } else {
                    ""
                }
            } catch (e: Exception) {
                LogHelper.logDebug("submitResults: ${e.message}", TAG)
                ""
            }
            state = state.copy(isLoading = false)
            effect = PracticeEffect.NavToStationReport(reportId)
        }
    }
}
