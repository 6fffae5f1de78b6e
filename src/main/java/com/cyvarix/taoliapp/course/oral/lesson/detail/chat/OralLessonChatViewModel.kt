/*
 * Runs an oral lesson chat screen: it turns a loaded lesson into time-sorted dialogue nodes,
 * follows which left and right node the video is showing, records the learner's reply, sends it
 * for scoring, and plays example or learner audio. Every event comes in through process and ends
 * as a copy of the single OralLessonChatState, or as an effect such as a score or a move to the
 * report. Recorder callbacks drive updateMicState, which also owns the record countdown coroutine.
 * LoadLesson has to arrive first, because every API call and tracking call reads the course, unit,
 * lesson, video and request ids it stores.
 */
package com.cyvarix.taoliapp.course.oral.lesson.detail.chat

import android.Manifest
import androidx.lifecycle.viewModelScope
import com.cyvarix.taoliapp.fx.common.util.executeByPermission
import app.audio.AudioPlayerListener
import app.audio.AudioRecordEvaluator
import app.audio.AudioRecorder
import app.audio.AudioThresholds
import com.blankj.utilcode.util.TimeUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.oral.lesson.detail.OralLessonPlayerNode
import com.cyvarix.taoliapp.course.oral.lesson.detail.OralVideoTracker
import app.lesson.LessonRoute
import com.cyvarix.taoliapp.feat.domain.entity.OralLessonEvaluateResultEntity
import com.cyvarix.taoliapp.feat.domain.entity.OralLessonNodeEntity
import com.cyvarix.taoliapp.feat.domain.entity.OralLessonReportEntity
import com.cyvarix.taoliapp.feat.player.PlayerState
import com.cyvarix.taoliapp.feat.player.audio.AudioPlayerManager
import com.blankj.utilcode.util.Utils
import com.cyvarix.taoliapp.fx.common.util.StringParser
import com.cyvarix.taoliapp.fx.common.util.printLog
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import app.lesson.LessonStage
import app.lesson.OralLessonUtils
import app.net.AppCoroutineScope
import app.net.fetchApi
import com.cyvarix.taoliapp.media.RECORD_ERROR_NOT_ENOUGH_TIME
import container.AppContainer
import com.teldara.practise.util.PracticeCommonUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.device.I18nExporter
import java.io.File

/**
 * State is never changed in place; each step replaces it with a copy, so a later copy within the
 * same method sees the values set by an earlier one.
 */
class OralLessonChatViewModel : MviViewModel<OralLessonChatState, ChatEffect, ChatEvent>() {
  /**
   * Ticks the record countdown. It is replaced each time recording starts and cancelled by any mic
   * update that is not recording.
   */
  private var countdownJob: Job? = null

  private val tag = "OralLessonChatViewModel"

  /**
   * One listener is shared by all playAudio calls. On stop it clears every playing flag that is
   * set, so it does not need to know which of the three sources was started.
   */
  private val playbackListener by lazy {
    object : AudioPlayerListener {
      override fun onStop() {
        if (state.leftAudioPlaying) {
          setFlags(isLeft = true, isExample = true, playing = false)
        }
        if (state.rightAudioPlaying) {
          setFlags(isLeft = false, isExample = true, playing = false)
        }
        if (state.userAudioPlaying) {
          setFlags(isLeft = false, isExample = false, playing = false)
        }
      }
    }
  }

  /**
   * Built on first access. That access can come from stopRecord in inactive, which only asks
   * isRecording.
   */
  private val recorder: AudioRecorder by lazy {
    return@lazy AudioRecorder(
      Utils.getApp(),
      object : AudioRecordEvaluator() {
        override fun onRecordStarted(outputFile: File) {
          super.onRecordStarted(outputFile)
          // recording = true also makes micBusy true through updateMicState's default. The
          // countdown then overwrites the countdown value every second.
          updateMicState(recording = true)
          startRecordCountdown()
        }

        override fun onRecording(volume: Double, duration: Double, status: Int) {
          super.onRecording(volume, duration, status)
          // The current flags and countdown are passed through so that only the volume changes.
          // With the defaults, each volume callback would reset countdown to 60 and, when not
          // recording, cancel the countdown job.
          updateMicState(
            state.recording,
            state.evaluating,
            state.micBusy,
            state.countdown,
            volume
          )
        }

        override fun onSilenceChecked(
          step: Int, status: Int, silenceDuration: Double, recordState: Int
        ) {
          super.onSilenceChecked(step, status, silenceDuration, recordState)
          // Detected silence ends the take. stopRecord ignores the call if the recorder has
          // already stopped.
          stopRecord()
        }

        override fun onRecordError(errorCode: Int, errorMsg: String) {
          printLog("audioRecorder#onRecordError: $errorCode-$errorMsg", tag)
          // Recording stops, but the mic stays marked busy after an error, as the region chat keeps
          // its record panel shown.
          updateMicState(recording = false, busy = true)
          // -2 means the recording was too short
          val resId =
            if (errorCode == RECORD_ERROR_NOT_ENOUGH_TIME) R.string.record_fail_case_short else R.string.record_fail
          updateToastEffect(resId)
        }

        override fun onRecordComplete(file: File, duration: Long) {
          // Mic state is not touched here. The evaluation start step switches it from recording to
          // evaluating, and that switch also cancels the countdown.
          evaluateAudio(file, duration)
        }
      }
    )
  }

  init {
    state = OralLessonChatState()
  }

  override fun process(event: ChatEvent) {
    super.process(event)
    when (event) {
      ChatEvent.Start -> startRecord()
      is ChatEvent.PlaybackFlags -> playExampleAudio(event)
      ChatEvent.Exit -> playUserAudio()
      is ChatEvent.ProgressChanged -> reportVideoViewDuration(event.position)
      is ChatEvent.LoadLesson -> loadLesson(event)
      is ChatEvent.NodeRendered -> nodeRendered(event)
      is ChatEvent.PlayerStateChanged -> {
        onPlayerStateChanged(event.playerState)
      }

      // Pause only ends an active recording. With nothing recording, it just logs.
      ChatEvent.Pause -> stopRecord()
      ChatEvent.Complete -> reportFinished()
      // Retry opens the report, reusing one already fetched when the video completed.
      ChatEvent.Retry -> generateReport(true)
      ChatEvent.Stop -> stopFlowFinish()
    }
  }

  /**
   * The click is tracked before the permission check, so it is counted even when permission is
   * denied. A denial shows the record_fail toast.
   */
  private fun startRecord() {
    OralVideoTracker.trackRecordClick(
      state.courseId, state.unitId, state.lessonId, state.videoId
    )
    executeByPermission(
      Manifest.permission.RECORD_AUDIO,
      { updateToastEffect(R.string.record_fail) },
      { launchRecorder() }
    )
  }

  private fun launchRecorder() {
    // Any playing audio is stopped first, so playback and recording do not run together.
    stopAudio()
    recorder.startRecord(AudioThresholds.maxDuration(), AudioThresholds.minDuration())
  }

  /**
   * Clears videoFinished as well as restarting the player, so that active() will again resume
   * playback on return.
   */
  fun reportFinished() {
    OralVideoTracker.trackPageView(
      state.courseId, state.unitId, state.lessonId, 264192, state.videoId
    )
    state = state.copy(playerState = PlayerState.STATE_STARTED, videoFinished = false)
  }

  fun stopFlowFinish() {
    stopAudio()

    // The stored result must be read before resetNodeState sets evaluateResult to null. Swapping
    // the two steps would mean no result is ever submitted.
    state.evaluateResult?.let {
      reportEvaluateResult(it)
    }

    resetNodeState()

    state = state.copy(playerState = PlayerState.STATE_STARTED)
  }

  /**
   * Clears only the per-node chat state. The lesson, ids, cached report, countdown and volume are
   * kept.
   */
  fun resetNodeState() {
    state = state.copy(
      leftNode = null,
      rightNode = null,
      rightEnabled = false,
      leftAudioPlaying = false,
      rightAudioPlaying = false,
      userAudioUrl = "",
      userAudioPlaying = false,
      micBusy = false,
      recording = false,
      evaluating = false,
      evaluateResult = null,
    )
  }

  /**
   * Every call in this class uses the default, so the player is stopped but never released here.
   */
  private fun stopAudio(release: Boolean = false) {
    val player = AudioPlayerManager
    player.stop()
    if (release) {
      player.release()
    }
  }

  private fun startRecordCountdown() {
    cancelRecordCountdown()
    countdownJob = viewModelScope.launch {
      // maxDuration is in milliseconds. For example, 15000 gives 15, and the loop shows 15 down to
      // 1, one per second. The value 0 is never shown.
      var countdown = (AudioThresholds.maxDuration() / 1000).toInt()
      while (countdown > 0) {
        // volume defaults to 0.0, so each tick resets the level shown until the next onRecording
        // callback.
        updateMicState(recording = true, countdown = countdown)
        countdown--
        delay(1000L)
      }
    }
  }

  private fun cancelRecordCountdown() {
    countdownJob?.cancel()
  }

  private fun onPlayerStateChanged(playerState: Int) {
    // Acting only on a change keeps repeated completion callbacks from reporting and prefetching
    // more than once.
    if (playerState != state.playerState) {
      val finished = PlayerState.COMPANION.isCompleted(playerState)
      state = state.copy(playerState = playerState, videoFinished = finished)
      if (finished) {
        reportVideoViewDuration(100)
        // Prefetches the report without a dialog or navigation, so a later Retry can open it at
        // once.
        generateReport(false)
        OralVideoTracker.trackPlayCompleted(
          state.courseId, state.unitId, state.lessonId, 264192, state.videoId
        )
      }
    }
  }

  /**
   * Nodes are sorted by start within each chapter, and chapters with no nodes are skipped.
   * lessonNodes and playerNodes stay index-aligned, which nodeRendered relies on. The fallback end
   * is the start of the chapter's last listed node minus 1; a last start of 30000 gives 29999.
   */
  fun loadLesson(e: ChatEvent.LoadLesson) {
    val nodes = ArrayList<OralLessonNodeEntity>()
    val playerNodes = ArrayList<OralLessonPlayerNode>()
    e.lesson.useEpisode?.chapters?.forEach { chapter ->
      chapter.nodes.ifEmpty { null }?.sortedBy { it.startTimestamp }?.forEach { node ->
        nodes.add(node)
        playerNodes.add(
          nodeToPlayer(
            node, (chapter.nodes.lastOrNull()?.startTimestamp ?: 1L) - 1L
          )
        )
      }
    }

    state = state.copy(
      courseId = e.courseId,
      unitId = e.unitId,
      unitIndex = e.unitIndex,
      lessonId = e.lessonId,
      lessonIndex = e.lessonIndex,
      locked = e.locked,
      lesson = e.lesson,
      requestId = e.requestId,
      videoId = e.lesson.getUseVideoId(),
      videoUrl = e.lesson.getUseVideoUrl(),
      lessonNodes = nodes,
      playerNodes = playerNodes,
    )

    // Called after state is set because it reads state.videoId. Until it succeeds, the lesson's
    // own video URL stays in use.
    fetchVideoDetail()
  }

  /**
   * Only a left node with an open end (Long.MAX_VALUE) is adjusted. With start 5000, a defaultEnd
   * of 29999 is used as is. A defaultEnd of 0, MAX_VALUE or 5000 or less gives 5997. Right nodes
   * keep endTimestampOrMax even when it is MAX_VALUE.
   */
  fun nodeToPlayer(
    node: OralLessonNodeEntity,
    defaultEnd: Long = 0L,
  ): OralLessonPlayerNode {
    val start = node.startTimestamp
    // An open-ended left node ends at the given fallback, or 997 ms after its start
    val end = if (node.isLeftNode) {
      if (node.endTimestampOrMax == Long.MAX_VALUE) {
        if (defaultEnd == 0L || defaultEnd == Long.MAX_VALUE || defaultEnd <= node.startTimestamp) {
          node.startTimestamp + 997L
        } else {
          defaultEnd
        }
      } else {
        node.endTimestampOrMax
      }
    } else {
      node.endTimestampOrMax
    }
    return OralLessonPlayerNode(start, end, node)
  }

  fun nodeRendered(e: ChatEvent.NodeRendered) {
    // The index refers to lessonNodes as built in loadLesson. An out-of-range index is logged and
    // ignored.
    val node = state.lessonNodes.getOrNull(e.index)
    if (node == null) {
      printLog("NodeRendered: node of ${e.index} is null", tag)
      return
    }
    state = if (node.isLeftNode) {
      state.copy(leftNode = node)
    } else {
      // rightEnabled follows isStart, and it is passed on to the report screen later.
      state.copy(rightNode = node, rightEnabled = e.isStart)
    }
  }

  fun fetchVideoDetail() {
    viewModelScope.fetchApi({
      AppContainer.videoApi().getVideoDetail(
        state.videoId, I18nExporter.getLanguageOr()
      )
    }) {
      onSingleAction {
        state = state.copy(videoUrl = it.getStreamUrlCompat())
      }
      // A failure keeps the video URL taken from the lesson.
      onError { }
    }
  }

  /**
   * openReport true means the learner asked to see the report. False is a silent prefetch, which
   * shows no dialog, no toast and no navigation.
   */
  fun generateReport(openReport: Boolean) {
    if (openReport) {
      OralVideoTracker.trackReportView(
        state.courseId, state.unitId, state.lessonId, state.videoId
      )
    }
    val report = state.report
    // A cached report is reused. With openReport false and a cache present, the call does nothing.
    if (report != null) {
      if (openReport) reportEntity(report)
      return
    }
    viewModelScope.fetchApi({
      AppContainer.oralLessonApi().fetchOralLessonReport(
        state.courseId, state.unitId, state.lessonId, state.requestId
      )
    }) {
      onStart {
        if (openReport) showLoadingDialog()
      }
      onSingleAction { report: OralLessonReportEntity ->
        state = state.copy(report = report)
        if (openReport) reportEntity(report)
      }
      onError {
        if (openReport) updateToastEffect(R.string.practice_submit_error)
      }
      onFinish {
        if (openReport) hideLoadingDialog()
      }
    }
  }

  /**
   * Navigation carries the cached or freshly fetched report together with the current ids and
   * indexes.
   */
  private fun reportEntity(report: OralLessonReportEntity) {
    effect = ChatEffect.NavToReport(
      state.courseId,
      state.unitId,
      state.unitIndex,
      state.lessonId,
      state.lessonIndex,
      state.rightEnabled,
      report,
    )
  }

  private fun evaluateAudio(file: File, duration: Long) {
    // The mock path waits 2 s and then alternates scores using the counter on OralLessonUtils: an
    // even count gives 80 and an odd count gives 50.
    if (OralLessonUtils.isMockEvaluate) {
      viewModelScope.launch {
        updateMicState(evaluating = true)
        delay(2000L)
        val score = if (StringParser.isEven(OralLessonUtils.mockEvaluateCount)) 80 else 50
        onEvaluateResult(OralLessonEvaluateResultEntity(score = score))
        OralLessonUtils.mockEvaluateCount++
      }
      return
    }
    viewModelScope.fetchApi({
      AppContainer.oralLessonApi().submitOralEvaluation(
        state.courseId,
        state.unitId,
        state.lessonId,
        state.requestId,
        state.rightNode?.id ?: "",
        state.rightNode?.text ?: "",
        duration,
        file,
      )
    }) {
      onStart {
        updateMicState(evaluating = true)
      }
      onSingleAction { evaluateResult: OralLessonEvaluateResultEntity ->
        onEvaluateResult(evaluateResult)
      }
      onError {
        // On failure evaluating ends and micBusy falls back to false, because busy defaults to
        // recording || evaluating.
        updateMicState(evaluating = false)
      }
    }
  }

  private fun onEvaluateResult(evaluateResult: OralLessonEvaluateResultEntity) {
    // The right node's segments are attached to the result before it is stored and shown.
    evaluateResult.segments = state.rightNode?.segments
    state = state.copy(
      userAudioUrl = evaluateResult.audioUrl,
      evaluating = false,
      evaluateResult = evaluateResult,
    )
    // The score decides which sound resource the score effect plays.
    effect = ChatEffect.ShowScore(PracticeCommonUtil.getRecordResultAudioResId(evaluateResult.score))
  }

  fun playExampleAudio(event: ChatEvent.PlaybackFlags) {
    // Example audio is refused during recording, so it cannot overlap the take.
    if (state.recording) {
      printLog(
        "playExampleAudio: recording, ignore", tag
      )
      return
    }
    // isLeft chooses between the left and right node's example URL. A missing node gives an empty
    // URL, and then no flag is set.
    if (!playAudio(
      url = if (event.isLeft) state.leftNode?.exampleAudioUrl.orEmpty() else state.rightNode?.exampleAudioUrl.orEmpty(),
    )) return
    setFlags(
      isLeft = event.isLeft, isExample = true, playing = true
    )
  }

  fun playUserAudio() {
    if (state.recording) {
      printLog(
        "playUserAudio: recording, ignore", tag
      )
      return
    }
    if (!playAudio(
      url = state.userAudioUrl,
    )) return
    setFlags(
      isLeft = false, isExample = false, playing = true
    )
  }

  /**
   * Returns false and logs for a null or empty URL. Callers set their playing flag only on true.
   */
  fun playAudio(url: String?): Boolean {
    if (!url.isNullOrEmpty()) {
      AudioPlayerManager.playUriString(url, playbackListener)
      return true
    }
    printLog("playAudio: url is empty", tag)
    return false
  }

  fun reportVideoViewDuration(progressMills: Int) {
    // This runs on AppCoroutineScope rather than viewModelScope, so it is not cancelled when
    // viewModelScope is. It receives the player position from ProgressChanged, and 100 on
    // completion.
    AppCoroutineScope.get().fetchApi({
      AppContainer.oralLessonApi().reportVideoWatch(
        state.courseId,
        state.unitIndex,
        state.unitId,
        state.lessonId,
        state.videoId,
        264192,
        (TimeUtils.getNowMills() - state.startTime) / 1000L,
        state.lesson?.languageCode ?: "en",
        progressMills,
      )
    })
  }

  fun reportEvaluateResult(evaluateResult: OralLessonEvaluateResultEntity) {
    viewModelScope.fetchApi({
      AppContainer.oralLessonApi().submitOralLessonResult(
        state.courseId,
        state.unitId,
        state.lessonId,
        state.requestId,
        264192,
        LessonRoute.toIntValue(264192),
        evaluateResult,
      )
    })
  }

  /**
   * A page view is tracked on every activation. On resume, the player restarts unless the lesson
   * is locked or the video has finished.
   */
  override fun active(first: Boolean?, resumed: Boolean?) {
    super.active(first, resumed)
    OralVideoTracker.trackPageView(
      state.courseId, state.unitId, state.lessonId, 264192, state.videoId
    )
    if (resumed == true) {
      if (!state.locked && !state.videoFinished) {
        state = state.copy(playerState = PlayerState.STATE_STARTED)
      }
    }
  }

  private fun stopRecord() {
    // Calling stopRecord on a recorder that is not running is avoided; the call is only logged.
    if (recorder.isRecording()) {
      recorder.stopRecord()
    } else {
      printLog(
        "stopRecord: audioRecorder is not recording, ignore", tag
      )
    }
  }

  override fun inactive(first: Boolean?) {
    super.inactive(first)
    OralVideoTracker.trackStayDuration(
      state.courseId, state.unitId, state.lessonId, 264192, state.videoId
    )
    stopAudio()
    // Leaving the screen stops both playback and any take in progress.
    stopRecord()
  }

  /**
   * isExample picks the example flags, and isLeft then picks left or right. A non-example call
   * always targets the learner's own audio.
   */
  private fun setFlags(isLeft: Boolean, isExample: Boolean, playing: Boolean) {
    state = if (isExample) {
      if (isLeft) {
        state.copy(leftAudioPlaying = playing)
      } else {
        state.copy(rightAudioPlaying = playing)
      }
    } else {
      state.copy(userAudioPlaying = playing)
    }
  }

  /**
   * The defaults reset every field not passed. For example, updateMicState(evaluating = true)
   * gives busy true, recording false, countdown 60 and volume 0.0, and it cancels the countdown.
   * onRecordError passes busy = true explicitly so the mic stays busy.
   */
  private fun updateMicState(
    recording: Boolean = false,
    evaluating: Boolean = false,
    busy: Boolean = recording || evaluating,
    countdown: Int = 60,
    volume: Double = 0.0,
  ) {
    state = state.copy(
      micBusy = busy,
      recording = recording,
      countdown = countdown,
      volume = volume,
      evaluating = evaluating,
    )

    if (!recording) {
      // Without this cancel, a countdown tick still pending would set recording back to true after
      // the take ended.
      cancelRecordCountdown()
    }
  }
}
