/*
 * Runs a wordbook's main screen: it holds the screen state, loads wordbook detail from the API and
 * turns user actions into one-shot effects. OpenWordbook puts the wordbook id and entity into
 * state, and later actions and requests read them back through state.wordbookId and
 * state.wordbookMain. fetchWordbookDetail first rotates the card color, then on a result stores
 * the daily review count in MemoryStore and picks a study stage. The review and study effects emit
 * nothing while wordbookMain is null.
 */
package com.cyvarix.taoliapp.wordbook.main

import androidx.lifecycle.viewModelScope
import container.AppContainer
import app.mapper.toMainEntity
import app.net.fetchApi
import app.prefs.StudyPrefs
import app.prefs.UserCenter
import app.prefs.updateUserField
import app.wordbook.WordbookTracker
import com.cyvarix.taoliapp.feat.domain.entity.UserEntity
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.fx.common.util.MemoryStore
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import kotlinx.coroutines.launch
import stat.PipelineStat

class WordbookMainViewModel : MviViewModel<WordbookMainState, WordbookSyncState, WordbookMainAction>() {

    private val tag: String = "WordbookMainViewModel"

    init {
        state = WordbookMainState()
    }

    /**
     * Reports a page view with the current wordbookId each time the screen becomes active, after
     * the base class has handled activation.
     */
    override fun active(flag: Boolean?, extra: Boolean?) {
        super.active(flag, extra)

        // 科目泳道页曝光
        PipelineStat.trackMyCoursePageView(
            "词书",
            "词书",
            state.wordbookId,
            true
        )
    }

    /** 保存我正在学习的词书id */
    fun saveStudyingWordbookId(wordbookId: String) {
        UserCenter.updateUserField(UserEntity::studyingWordbookId, wordbookId)
    }

    /** 请求接口拉取词书信息 */
    fun fetchWordbookDetail(wordbookId: String, onSuccess: (() -> Unit)? = null) {
        // switchWordbook runs in onStart, so the card color is updated before the response arrives
        // and even if the request fails.
        viewModelScope.fetchApi({ AppContainer.wordbookApi.fetchWordbook(wordbookId) }) {
            onStart { switchWordbook(wordbookId) }
            onSingleFallback { wordbook ->
                MemoryStore.put("WORDBOOK_DAYREVIEWWORDSCOURSE", wordbook.dayReviewWordsCourse)

                // 是否已完成当天新学
                val forceRestudyReview = MemoryStore.take<Boolean>("WORDBOOK_DAYNEWLEARNCOMPLETE") ?: false

                // A true completion flag forces stage 3; otherwise restDays picks the stage, so
                // restDays 5 gives 4 and restDays 0 gives 1.
                val stage = if (forceRestudyReview) 3 else wordbook.restDays.stageForRestDays()

                state = state.copy(
                        wordbookMain = wordbook.toMainEntity(),
                        studyState = stage
                    )

                // The callback runs only after state is replaced, so a caller such as
                // resetStudyWordCount sees the refreshed counts.
                onSuccess?.invoke()
            }
            onError { LogHelper.logInfo(it.message, tag) }
        }
    }

    private fun Int.stageForRestDays(): Int {
        // Any positive value maps to 4; zero and negative values map to 1.
        return if (this > 0) 4 else 1
    }

    /** 复习 */
    private fun emitReviewEffect() {
        state.wordbookMain?.let {
            // A pending review count, for example 3, emits Progress with type 2; a count of 0
            // emits Done.
            val stillNeedReview = it.dayReviewWordsCourse > 0
            effect = if (stillNeedReview)
                    WordbookSyncState.Progress(wordbookId = state.wordbookId, type = 2)
                else
                    WordbookSyncState.Done
        }
    }

    /** 制定学习进度 */
    private fun updateStudyEffect() {
        state.wordbookMain?.let {
            val wordbookFinished = it.studiedWordCount >= it.totalWordCount
            val needReview = it.dayReviewWordsCourse > 0
            val reachedGoal = it.todayStudiedWordCount >= it.dayLearWordsGoals

            // Branches are checked in order. At 500 of 500 studied with 12 reviews pending, the
            // result is WordbookItem with updateProgress true; with 0 reviews it logs the restudy
            // popup and gives Idle. At 100 of 500 studied with today 20 and goal 20, 5 reviews
            // give updateProgress false; with today at 10 the result is Progress type 0, even
            // though reviews are pending.
            val effect = when {
                wordbookFinished && needReview -> WordbookSyncState.WordbookItem(
                    dayReviewWordsCourse = it.dayReviewWordsCourse,
                    wordbookId = it.wordbookId,
                    updateProgress = true
                )

                wordbookFinished -> {
                    WordbookTracker.viewRestudyPopupExposure(state.wordbookId)
                    WordbookSyncState.Idle
                }

                needReview && reachedGoal -> WordbookSyncState.WordbookItem(
                    dayReviewWordsCourse = it.dayReviewWordsCourse,
                    wordbookId = it.wordbookId,
                    updateProgress = false
                )

                else -> WordbookSyncState.Progress(
                    wordbookId = state.wordbookId,
                    type = 0
                )
            }

            this.effect = effect
        }
    }

    /** 重置学习进度 */
    private fun resetStudyWordCount() {
        WordbookTracker.clickRestartStudy(state.wordbookId)

        viewModelScope.fetchApi({ AppContainer.wordbookApi.resetCourseProgress(state.wordbookId) }) {
            // The effect is computed only after the reset succeeds and the detail has been fetched
            // again, so it uses the reset counts; failed resets may be retried.
            onSingleFallback { fetchWordbookDetail(state.wordbookId) { updateStudyEffect() } }
            canRetry { true }
        }
    }

    /** 切换词书 */
    private fun switchWordbook(wordbookId: String) {
        val lastWordbookId = StudyPrefs.lastStudyWordbookId
        var newIndex = StudyPrefs.lastColorIndex
        // The color index moves only when the id changes from a non-empty last id. For example,
        // index 2 becomes 0, while the first wordbook keeps its stored index.
        if (lastWordbookId != wordbookId) {
            if (lastWordbookId != "") {
                // 词书变了, 轮换卡片颜色
                newIndex++
                newIndex %= 3
                StudyPrefs.lastColorIndex = newIndex
            }
            StudyPrefs.lastStudyWordbookId = wordbookId
        }

        // State always gets the current index, even when the wordbook has not changed.
        state = state.copy(cardColorIndex = newIndex)
    }

    fun advanceStudyState() {
        // Only stages 1 and 4 advance; any other stage is left as it is.
        when (state.studyState) {
            // 1 -> 2
            1 -> updateStudyState(2)
            // 4 -> 5
            4 -> updateStudyState(5)
        }
    }

    private fun updateStudyState(studyState: Int) {
        // The copy is applied inside a launched coroutine, so state may not have changed yet when
        // this method returns.
        viewModelScope.launch { state = state.copy(studyState = studyState) }
    }

    override fun process(event: WordbookMainAction) {
        super.process(event)
        when (event) {
            is WordbookMainAction.OpenWordbook -> {
                // Later actions read this id, so OpenWordbook has to come before Retry, Refresh or
                // Back.
                state = state.copy(
                        from = event.from,
                        wordbookId = event.wordbookId,
                        wordbookMain = event.wordbookMain
                    )
                saveStudyingWordbookId(event.wordbookId)

                WordbookTracker.viewWordbook(event.wordbookId)
            }

            is WordbookMainAction.Retry -> fetchWordbookDetail(state.wordbookId)

            is WordbookMainAction.SelectCardColor -> updateStudyState(event.cardColorIndex)

            is WordbookMainAction.Refresh -> {
                // 切换词书
                WordbookTracker.clickSwitchWordbook(state.wordbookId)
                effect = WordbookSyncState.Paused(wordbookId = state.wordbookId)
            }

            is WordbookMainAction.Confirm -> effect = WordbookSyncState.Failed(state.wordbookId)

            is WordbookMainAction.Close -> advanceStudyState()

            is WordbookMainAction.Reset -> updateStudyEffect()

            is WordbookMainAction.Search -> {
                // 开始复习
                emitReviewEffect()
            }

            is WordbookMainAction.Dismiss -> effect = WordbookSyncState.Idle

            is WordbookMainAction.Back -> {
                resetStudyWordCount()
            }
        }
    }
}
