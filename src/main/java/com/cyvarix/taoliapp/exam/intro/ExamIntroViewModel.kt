/*
 * Runs the exam intro screen as an MVI view model. At start it restores a gzip-cached main exam
 * entity, then answers each incoming effect by changing state, emitting an action, fetching data
 * through fetchApi or sharing the activity link. The main exam entity fills the activity, cover,
 * rule, HSK level and share fields, and seeds a per-level map of exam lists. That map is changed
 * in place, so every change is made visible by flipping hskExamsHandler in a new state copy. When
 * ContentDefaults mock mode is on, ExamSimulation data replaces fetched exams.
 */
package com.cyvarix.taoliapp.exam.intro

import androidx.lifecycle.viewModelScope
import app.config.booleanToIntFlag
import app.course2.deserializeGzip
import app.course2.serializeGzip
import app.device.I18nExporter
import container.AppContainer
import app.exam.ContentDefaults
import app.exam.ExamSimulation
import app.exam.PracticeTracker
import app.json.JsonProvider
import app.net.fetchApi
import app.prefs.ExamConfig
import app.share.ShareProxy
import app.state.toggle
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.ExamEntity
import com.cyvarix.taoliapp.feat.domain.entity.ExamMainEntity
import com.cyvarix.taoliapp.feat.domain.entity.ExamReportEntity
import com.cyvarix.taoliapp.feat.domain.entity.HskLevelEntity
import com.cyvarix.taoliapp.fx.common.util.appendQueryPairs
import com.cyvarix.taoliapp.fx.common.util.logInfo
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mobtech.ErrorMapper

class ExamIntroViewModel : MviViewModel<ExamIntroState, ExamIntroAction, ExamIntroEffect>() {

    private val tag: String = "ExamIntroViewModel"

    init {
        // The state is set before the launch so that applyExamMain always has a state to copy.
        setState(ExamIntroState())
        // Only the cache is read here, not the network; a null result leaves the default state.
        // fetchExamMain is reached only through NavigateReport.
        viewModelScope.launch {
            // cache first
            loadExamMainCache()?.run { applyExamMain(this) }
        }
    }

    override fun process(event: ExamIntroEffect) {
        super.process(event)
        when (event) {
            ExamIntroEffect.ShowPurchase -> {}
            is ExamIntroEffect.ShowProgress -> shareActivity(event.count)
            ExamIntroEffect.ShowLogin -> setEffect(ExamIntroAction.ToggleFlag(true))

            ExamIntroEffect.NavigateHome -> setState(state.copy(isRuleVisible = false))
            ExamIntroEffect.NavigateBack -> setState(state.copy(isRuleVisible = true))

            is ExamIntroEffect.ShowHskLevel -> {
                setState(state.copy(hskLevel = event.hskLevel))
                saveHskLevel(event.hskLevel)
                // The list is fetched only when the state holds no exams for the level, so a level
                // that is already loaded is not requested again.
                if (state.hskExams.isNullOrEmpty()) {
                    fetchExamList()
                }
            }

            ExamIntroEffect.ShowRetry -> setEffect(ExamIntroAction.SelectLevels(state.hskLevels))
            ExamIntroEffect.ShowEmpty -> setEffect(ExamIntroAction.SelectActivity(state.activityId))
            is ExamIntroEffect.ShowExam -> {
                // A completed exam becomes StartExam. Any other exam is first tracked as a
                // practice start with its questionIds and then becomes OpenExam.
                val action = if (event.exam.isCompleted()) {
                    ExamIntroAction.StartExam(event.exam)
                } else {
                    PracticeTracker.trackStartPractice(
                        true, true, event.exam.questionIds
                    )
                    ExamIntroAction.OpenExam(event.exam)
                }
                setEffect(action)
            }

            is ExamIntroEffect.SetLoading -> setEffect(ExamIntroAction.Retry)
            is ExamIntroEffect.NavigateReport -> {
                setState(state.copy(from = event.from))
                // When the report matches a stored exam, only a page view is tracked. When it
                // matches nothing or is null, the whole main exam is fetched again.
                if (updateExamIfCompleted(event.report)) {
                    PracticeTracker.trackSeckillPageView(state.activityId)
                } else {
                    fetchExamMain()
                }
            }
        }
    }

    /**
     * Scans every level's list and returns true at the first exam whose examId equals the
     * report's; later duplicates are left as they are. The matched entity is changed in place: its
     * state is set to the int flag for true and it takes the report's coin count, report id and
     * report.
     */
    private fun updateExamIfCompleted(report: ExamReportEntity?): Boolean {
        if (report == null) {
            "updateExamIfCompleted: report is null and ignore".logInfo(tag)
            return false
        }

        // A level whose list is null is skipped by the safe call.
        for ((hskLevel, exams) in state.hskExamsMap) {
            exams?.forEach {
                if (it.examId == report.examId) {
                    it.state = true.booleanToIntFlag()
                    it.coinCount = report.coinCount
                    it.reportId = report.reportId
                    it.report = report

                    // This must run before fetchExamList, which reads state.hskLevel, so the
                    // refetch targets the level that owns the exam.
                    setState(
                        state.copy(
                            hskLevel = hskLevel,
                            hskExamsHandler = state.hskExamsHandler.toggle(),
                        )
                    )

                    "updateExamIfCompleted: exam(${it.examId}) have updated to completed by report($report)".logInfo(tag)

                    fetchExamList()
                    return true
                }
            }
        }

        "updateExamIfCompleted: report(${report.reportId}) is not contains".logInfo(tag)
        return false
    }

    private fun updateExamList(hskLevel: HskLevelEntity, list: List<ExamEntity>) {
        viewModelScope.launch {
            delay(2000)
            // The write happens after the 2000 ms delay, under the hskLevel the list was fetched
            // for, whatever level is current then.
            state.hskExamsMap[hskLevel] = list
            // Flipping the handler produces a state that differs from the last one, because the
            // map write alone does not change any state field.
            setState(state.copy(hskExamsHandler = state.hskExamsHandler.toggle()))
        }
    }

    private fun saveHskLevel(hsk: HskLevelEntity) {
        ExamConfig.apply {
            // Only the id, code and name are persisted, so other fields of the level are not
            // restored from ExamConfig.
            hskLevelId = hsk.id
            hskLevelCode = hsk.code
            hskLevelName = hsk.name
        }
    }

    private fun cacheExamMain(entity: ExamMainEntity?) {
        // A null entity writes nothing, so the previous cache stays.
        entity ?: return
        viewModelScope.launch {
            serializeGzip(entity) {
                // loadExamMainCache reads this same value back and decompresses it.
                ExamConfig.examMain = it
            }
        }
    }

    private fun fetchExamList() {
        // The level is captured before the request, so a late result is still filed under the
        // level it was requested for.
        val hskLevel = state.hskLevel
        viewModelScope.fetchApi(
            { AppContainer.examApi.getExamListPaged(state.activityId, hskLevel.id, true) },
            {
                // On success, mock mode discards the server list and uses the simulated exams for
                // the level code.
                onSingleFallback = {
                    updateExamList(
                        hskLevel,
                        list = if (ContentDefaults.isMockEnabled) ExamSimulation.getExamsForLevel(hskLevel.code) else it
                    )
                }
                // Without mock mode an error changes nothing, and the level keeps whatever list it
                // had.
                onError = {
                    if (ContentDefaults.isMockEnabled) {
                        updateExamList(hskLevel, list = ExamSimulation.getExamsForLevel(hskLevel.code))
                    }
                }
            }
        )
    }

    /**
     * 获取考试主
     */
    private fun fetchExamMain() {
        viewModelScope.fetchApi(
            { AppContainer.examApi.getMainExam() },
            {
                onSingleAction = {
                    setState(state.copy(isOffShelf = it == null))

                    it?.run {
                        applyExamMain(
                            mainExam = if (ContentDefaults.isMockEnabled) ExamSimulation.getExamMain() else this
                        )
                        // The cache gets the server entity even when mock data was applied.
                        cacheExamMain(entity = this)
                        PracticeTracker.trackSeckillPageView(activityId = this.activityId)
                    }
                }

                onError = {
                    if (ContentDefaults.isMockEnabled) {
                        applyExamMain(mainExam = ExamSimulation.getExamMain())
                    } else {
                        // Without mock mode a failed request also hides the activity as off shelf.
                        setState(state.copy(isOffShelf = true))
                    }
                }
            }
        )
    }

    /**
     * Load cached ExamMain
     */
    private suspend fun loadExamMainCache(): ExamMainEntity? = withContext(Dispatchers.IO) {
        // The decompressed text is decoded as JSON into an ExamMainEntity.
        return@withContext deserializeGzip(ExamConfig.examMain) { jsonStr ->
            JsonProvider.formatter.decode<ExamMainEntity>(jsonStr)
        }
    }

    private fun applyExamMain(mainExam: ExamMainEntity) {
        // The exams are written before setState so that the new state, through its toggled
        // handler, already covers them.
        state.hskExamsMap[mainExam.hskLevel] = mainExam.exams

        setState(
            state.copy(
                activityId = mainExam.activityId,
                coverUrl = mainExam.coverUrl,
                rule = mainExam.intro,
                hskLevels = mainExam.hskLevels,
                hskLevel = mainExam.hskLevel,
                hskExamsHandler = state.hskExamsHandler.toggle(),
                shareUrl = mainExam.shareUrl ?: "",
                shareTitle = mainExam.shareTitle ?: "",
                shareDesc = mainExam.shareDesc ?: "",
                shareCoverUrl = mainExam.shareCoverUrl ?: ""
            )
        )

        // The level list and the selected level are mirrored to ExamConfig whenever a main exam is
        // applied, whether it comes from the cache, the server or a mock.
        ExamConfig.hskLevels = mainExam.hskLevels
        saveHskLevel(hsk = mainExam.hskLevel)
    }

    /**
     * 分享活动
     */
    private fun shareActivity(type: Int) {
        PracticeTracker.trackSeckillShare(state.activityId, type)

        var url = state.shareUrl
        // The share type goes into platform, while the query key type is always 1. For example,
        // type 2 adds platform 2, the current language, gradeId equal to the level id, and type 1.
        url = url.appendQueryPairs(
            "platform", type.toString(),
            "language", I18nExporter.getLanguageOr(),
            "gradeId", state.hskLevel.id,
            "type", "1",
        )

        // This emits false before sharing, as the counterpart of the true emitted for ShowLogin.
        setEffect(ExamIntroAction.ToggleFlag(false))

        ShareProxy(type).shareUrl(url, state.shareTitle, state.shareDesc, state.shareCoverUrl) {
            // Each outcome waits 200 ms in viewModelScope before posting its toast, so the toast
            // is dropped if the view model is cleared first.
            onComplete = { _, _, _ ->
                viewModelScope.launch {
                    delay(200)
                    updateToastEffect(R.string.share_success)
                }
            }
            onError = { _, _, throwable ->
                viewModelScope.launch {
                    delay(200)
                    // The message comes from ErrorMapper and depends on both the share type and
                    // the throwable.
                    updateToastEffect(ErrorMapper.getShareErrorMessage(type, throwable))
                }
            }
            onCancel = { _, _ ->
                viewModelScope.launch {
                    delay(200)
                    updateToastEffect(R.string.share_cancel)
                }
            }
        }
    }
}
