/*
 * Drives a study flow over a list of word episodes. Screen events arrive through process, which
 * replaces the state with updated copies and emits one-shot effects. Steps are numbered ints:
 * updateStep runs a requested step through a chain of resolvers that skip stages the current
 * episode does not offer, with 4 as the final fallback. Step 5 ends the current word and moves to
 * the next episode that still needs study, or starts practice by reporting study time first.
 * Active time is summed across active and inactive calls, and each move to another word raises
 * studyCount.
 */
package com.cyvarix.taoliapp.roadmap.station.channel

import androidx.lifecycle.viewModelScope
import com.cyvarix.taoliapp.feat.domain.entity.RxChannelEpisodeEntity
import com.cyvarix.taoliapp.feat.router.EventCenter
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import com.cyvarix.taoliapp.roadmap.station.channel.explain.ChannelExplainViewModel
import com.cyvarix.taoliapp.roadmap.station.report.ReportTracker
import app.async.Logger2
import app.common.BuildTypeManager
import container.AppContainer
import app.mapper.IxrotorGradeCache
import app.net.CoroutineLauncher
import org.greenrobot.eventbus.EventBus
import app.config.SingleParamCallbacks

class StationChannelViewModel : MviViewModel<StationChannelState, ChannelEffect, ChannelEvent>() {

    private val tag = "StationChannelViewModel"

    /**
     * Starts at step pair 0 to the default step and stamps the creation time, which navToPractice
     * later reports through elapsedSinceVmStart.
     */
    init {
        state = 
            StationChannelState(
                stepPair = 0 to getDefaultStep(),
                vmStartTimestamp = System.currentTimeMillis() // 记录 ViewModel 创建时间戳
            )
        
    }

    fun getDefaultStep(): Int {
        return if (BuildTypeManager.isRuntimeDebug) {
            1
        } else {
            1
        }
    }

    /**
     * The merge counter is raised as each merge page is entered, so subtracting one gives the
     * zero-based index of the type now shown; with the counter at 0 this is -1.
     */
    fun getCurrentMergeIndex(): Int {
        return state.currentMergeStep - 1
    }

    /**
     * Maps the current step to a label for tracking; steps 3, 6 and 7 share one label and unlisted
     * steps give an empty string.
     */
    fun getTypeLabel(): String {
        val currentStep = state.stepSecond
        return when (currentStep) {
            2 -> "视频"
            3, 6, 7 -> "拼音"
            4 -> "释义"
            8 -> "录音"
            9 -> "书写"
            else -> ""
        }
    }


    /**
     * Opens a timing window; inactive closes it and adds its length to preActiveDuration.
     */
    override fun active(isFirstVisible: Boolean?, isReVisible: Boolean?) {
        super.active(isFirstVisible, isReVisible)
        Logger2.debug("active: isFirstVisible=$isFirstVisible, isReVisible=$isReVisible")
        // 每次 active 时更新 activeStartTimestamp
        state = 
            state.copy(
                activeStartTimestamp = System.currentTimeMillis()
            )
        
    }

    override fun inactive(isReInvisible: Boolean?) {
        super.inactive(isReInvisible)
        Logger2.debug("inactive: isReInvisible=$isReInvisible")
        // 每次 inactive 时累加本次活跃时长并重置 activeStartTimestamp
        if (state.activeStartTimestamp > 0) {
            val now = System.currentTimeMillis()
            val currentSessionActiveTime = now - state.activeStartTimestamp
            state = 
                state.copy(
                    preActiveDuration = state.preActiveDuration + currentSessionActiveTime,
                    activeStartTimestamp = 0 // 重置为 0 表示当前不活跃
                )
            
        }
    }

    override fun process(event: ChannelEvent) {
        super.process(event)
        when (event) {
            is ChannelEvent.LoadEpisodes -> {
                // Runs before the copy below, so the new index is compared with the previous one
                // and a changed index raises studyCount.
                updateStudyCount(event.index)
                // An index outside the list gives an empty type list, which later sends the merge
                // stage straight to the follow, write or step 4 fallbacks.
                val types = event.episodes.getOrNull(event.index)?.types ?: emptyList()
                state = state.copy(
                    gradeId = event.stationId,
                    chapterId = event.chapterId,
                    index = event.index,
                    episodes = event.episodes,
                    studyState = event.studyCount,
                    isStudyAgain = event.enabled,
                    types = types
                )
                // Clears the class-level auto-play flag for the newly loaded word list.
                resetExplain()
            }

            ChannelEvent.IntroWordClick -> {
                EventBus.getDefault().post(EventCenter.STATION_INTRO_WORD_INDEX(state.index))
            }

            is ChannelEvent.StepChanged -> {
                updateStep(event.step)
            }

            is ChannelEvent.BackPressed -> {
                // 如果从物理后退按钮触发，且当前为讲解视频页面，则不处理
                if (event.fromPhysicalBack && state.stepFirst == 4 && state.stepSecond == 2) {
                    LogHelper.logDebug("讲解视频页面, 不响应物理后台按钮", tag)
                } else {
                    // Outside that case, only step 1 leaves the screen directly; every other step
                    // shows a toast instead.
                    if (state.stepSecond == 1) {
                        effect = ChannelEffect.NavigateBack
                    } else {
                        effect = ChannelEffect.ShowToast
                    }
                }
            }

            ChannelEvent.ShareClick -> {
                val gradeId = state.gradeId
                // The grade is looked up by its id as text; a missing entry leaves the name empty.
                val chapter = IxrotorGradeCache.findGradeById(state.gradeId.toString())
                val courseName = chapter?.nameCompat ?: ""
                val chapterNum = state.chapterId
                val difficulty = state.studyCount
                val word = state.getCurrentEpisode()?.word?.text ?: ""

                // Reports an unfinished exit with studyCount as the exit index plus the current
                // word and step label, then leaves the screen.
                StationChannelTracker.trackReadWordExit(
                    levelId = gradeId,
                    gradeName = courseName,
                    chapterId = chapterNum,
                    exitIndex = difficulty,
                    currWordText = word,
                    currStepName = getTypeLabel(),
                    isFinished = false
                )

                effect = ChannelEffect.NavigateBack
            }

            ChannelEvent.Reset -> {
                state = state.copy(
                    isBackConfirmShowing = false
                )
            }

            ChannelEvent.Complete -> {
                // 已掌握按钮点击埋点
                StationChannelTracker.trackMasteredClick(
                    clickType = state.stepSecond,
                    levelId = state.gradeId,
                    chapterId = state.chapterId
                )
                // Step 4 is not in updateStep's resolver table, so it is stored as it stands.
                updateStep(4)
            }

            is ChannelEvent.MergeEpisodes -> {
                // Passes the event's data on and adds the zero-based merge index and the mergeType
                // set by resolveMergeType.
                effect = 
                    ChannelEffect.ShowEpisodes(
                        event.episodes,
                        event.index,
                        event.count,
                        event.step,
                        getCurrentMergeIndex(),
                        state.mergeType
                    )
                
            }
        }
    }

    /**
     * Step 5 means the current word is done and moves on; any other step is resolved through the
     * skip chain and stored as the new step, with the step being left kept as the pair's first
     * value.
     */
    private fun updateStep(step: Int) {
        if (step == 5) {
            // A word studied again (from the intro's word list) ends the channel after that word.
            if (state.isStudyAgain) {
                effect = ChannelEffect.NavigateBack
            } else {
                resetExplain()
                if (state.isLastEpisode) {
                    LogHelper.logDebug("updateStep: last and practice", tag)
                    navToPractice()
                } else {
                    // Scans only episodes after the current index. The first one that has no word
                    // or is unstudied, or any one once isStudyFinished holds, becomes current;
                    // studied ones are skipped; reaching the last index with no match starts
                    // practice. Example: index 1, episode 2 studied, episode 3 not: 2 is skipped
                    // and 3 becomes current.
                    for ((n, item) in state.episodes.withIndex()) {
                        if (n > state.index) {
                            val word = item.word
                            if (state.isStudyFinished || word == null || !word.isStudied) {
                                LogHelper.logDebug("updateStep: next($n) is enable", tag)
                                // Called before index changes, so n differs from the old index and
                                // studyCount goes up by one.
                                updateStudyCount(n)
                                // The new word starts again from the default step with the merge
                                // counter cleared.
                                val stepPair = state.stepSecond to getDefaultStep()
                                val types = state.episodes.getOrNull(n)?.types ?: emptyList()
                                state = state.copy(
                                    index = n, 
                                    stepPair = stepPair,
                                    currentMergeStep = 0,
                                    types = types
                                )
                                break
                            } else if (n == state.episodes.lastIndex) {
                                LogHelper.logDebug("updateStep: next($n) is last and nav to practice", tag)
                                navToPractice()
                                break
                            } else {
                                LogHelper.logDebug("updateStep: next($n) is studied and ignore", tag)
                                // A skipped episode still clears the merge counter and loads its
                                // types, which the next match overwrites.
                                val types = state.episodes.getOrNull(n)?.types ?: emptyList()
                                state = state.copy(
                                    currentMergeStep = 0,
                                    types = types
                                )
                            }
                        }
                    }
                }
            }
        } else {
            // Each resolver falls through to the next stage when the current episode lacks that
            // content: video (2), merge (3), follow (8), write (9), ending at 4.
            val newStep = when (step) {
                2 -> resolveVideoStep(step)
                3 -> transferMergeStep(step)
                8 -> resolveFollowStep(step)
                9 -> resolveWriteStep(step)
                else -> step
            }

            LogHelper.logDebug("updateStep: nextStep=$step and newStep=$newStep", tag)
            // stationsHandler takes the next handler value on every step change other than 5.
            state = state.copy(
                stepPair = state.stepSecond to newStep,
                stationsHandler = state.nextStationsHandler
            )
        }
    }

    /**
     * Picks the next merge page from state.types at currentMergeStep. Example: types ["0","2"]
     * with counter 0 gives step 6, mergeType 1, counter 1; the next call gives 6, mergeType 0,
     * counter 2; the next finds the counter at the list size, resets it and moves to the follow
     * stage.
     */
    fun transferMergeStep(nextStep: Int): Int {
        var newStep = nextStep
        if (newStep == 3) {
            val types = state.types
            LogHelper.logInfo("transferMergeStep: currentMergeStep=${state.currentMergeStep}, types=$types", tag)

            if (types.isEmpty()) {
                state = state.copy(currentMergeStep = 0, mergeType = 0)
                newStep = resolveFollowStep(8)
            } else if (state.currentMergeStep >= types.size) {
                state = state.copy(currentMergeStep = 0, mergeType = 0)
                newStep = resolveFollowStep(8)
            } else {
                newStep = resolveMergeType(state.types[state.currentMergeStep])
            }
        }
        return newStep
    }

    /**
     * Keeps 8 only when the current episode has followSwitch 1, otherwise hands off to the write
     * check; other inputs return unchanged.
     */
    fun resolveFollowStep(nextStep: Int): Int {
        var newStep = nextStep
        if (newStep == 8) {
            val episode = state.getCurrentEpisode()
            if (episode != null && episode.followSwitch == 1) {
                newStep = 8
            } else {
                newStep = resolveWriteStep(9)
            }
        }
        return newStep
    }

    /**
     * Keeps 9 only when writeSwitch is 1, else returns 4, the last fallback of the chain.
     */
    fun resolveWriteStep(nextStep: Int): Int {
        var newStep = nextStep
        if (newStep == 9) {
            val episode = state.getCurrentEpisode()
            if (episode != null && episode.writeSwitch == 1) {
                newStep = 9
            } else {
                newStep = 4
            }
        }
        return newStep
    }

    /**
     * Each known type raises the merge counter and leads to step 6; only "0" sets mergeType 1. Any
     * other type goes to the follow stage without raising the counter.
     */
    fun resolveMergeType(type: String): Int {
        return when (type) {
            "0" -> {
                state = state.copy(currentMergeStep = state.currentMergeStep + 1, mergeType = 1)
                6
            }
            "1" -> {
                state = state.copy(currentMergeStep = state.currentMergeStep + 1, mergeType = 0)
                6
            }
            "2" -> {
                state = state.copy(currentMergeStep = state.currentMergeStep + 1, mergeType = 0)
                6
            }
            else -> resolveFollowStep(8)
        }
    }

    /**
     * When the step being left is 4 the episode's end video is checked, otherwise its front video;
     * without it the flow goes on to the merge stage.
     */
    fun resolveVideoStep(nextStep: Int): Int {
        var newStep = nextStep
        if (newStep == 2) {
            val flow = if (state.stepSecond == 4) {
                state.getCurrentEpisode()?.hasEndVideo == true
            } else {
                state.getCurrentEpisode()?.hasFrontVideo == true
            }
            newStep = if (flow) {
                2
            } else {
                transferMergeStep(3)
            }

        }
        return newStep
    }

    /**
     * Unlike transferMergeStep, this checks only the episode's hasMerge flag and changes no merge
     * counters.
     */
    fun resolveMergeStep(nextStep: Int): Int {
        var newStep = nextStep
        if (newStep == 3) {
            // 当前单词没有拼音合并内容时跳到步骤 4
            val episode = state.getCurrentEpisode()
            newStep = if (episode != null && episode.hasMerge) {
                3
            } else {
                4
            }
        }
        return newStep
    }

    /**
     * Counts a move only when index differs from state.index; the exit record takes the new count
     * and the word from getCurrentEpisode, read before callers change the index.
     */
    fun updateStudyCount(index: Int) {
        val oldIndex = state.index
        if (index != state.index) {
            val newStudyCount = state.studyCount + 1
            state = state.copy(studyCount = newStudyCount)
            
            val word = state.getCurrentEpisode()?.word?.text ?: ""
            ReportTracker.recordExit(newStudyCount, word)
        }
        LogHelper.logInfo(
            "updateStudyCount: count=${state.studyCount}, newIndex=${index}, oldIndex=$oldIndex",
            tag
        )
    }

    /**
     * 跳转到练习流程
     */
    fun navToPractice() {
        // Without a current episode nothing is reported and practice does not start.
        val episode = state.getCurrentEpisode() ?: return
        val channelVM = this

        // The request reports study duration for the episode's station and chapter, reading
        // elapsedSinceVmStart when the request runs; fetchPracticeApi then registers the start,
        // retry and finish handlers on the callback receiver.
        CoroutineLauncher.launchFetch(
            scope = viewModelScope,
            request = {
                val chapterId = episode.chapterId
                AppContainer.roadmapRepository.reportStudyDuration(episode.stationId, chapterId, currentStateOf(channelVM).elapsedSinceVmStart)
            },
            callbacks = {
                fetchPracticeApi(episode, channelVM, this)
            }
        )
    }

    /**
     * Called on LoadEpisodes and when a word ends with step 5; the flag is read through the class,
     * not an instance.
     */
    fun resetExplain() {
        // 重置
        ChannelExplainViewModel.autoPlayStarted = false
    }

    private companion object {
        /**
         * Used inside the request lambda, so the state is read when the request runs, not when
         * navToPractice was called.
         */
        fun currentStateOf(stationChannelViewModel: StationChannelViewModel): StationChannelState {
            return stationChannelViewModel.state
        }

        fun postEffectTo(stationChannelViewModel: StationChannelViewModel, effect: ChannelEffect) {
            stationChannelViewModel.effect = effect
        }

        /**
         * On start it tracks the practice click and shows loading; retry is allowed only in
         * runtime debug builds; on finish it hides the loading dialog and posts HideLoading.
         */
        fun fetchPracticeApi(
            episode: RxChannelEpisodeEntity,
            channelVM: StationChannelViewModel,
            fetchApi: SingleParamCallbacks<Boolean>,
        ) {
            fetchApi.onStart {
                startPractice(episode, channelVM)
            }

            fetchApi.canRetry {
                isPracticeReady()
            }

            fetchApi.onFinish {
                channelVM.hideLoadingDialog()
                postEffectTo(channelVM, ChannelEffect.HideLoading)
            }
        }

        fun startPractice(episode: RxChannelEpisodeEntity, channelVM: StationChannelViewModel) {
            // 讲解练习埋点：trackExplainPracticeClick
            StationChannelTracker.trackExplainPracticeClick(
                levelId = episode.gradeId,
                chapterId = episode.chapterId
            )
            channelVM.showLoadingDialog()
        }

        fun isPracticeReady(): Boolean {
            return BuildTypeManager.isRuntimeDebug
        }
    }
}
