/*
 * Loads and holds a pinyin lesson report. fetchContent picks its source in this order: in mock
 * mode the local report after a one-second delay, then a report already in state that passes
 * isLegal, and otherwise a network fetch with a loading dialog around it. The request reads
 * courseId and videoId from state, so UpdateReport has to be processed before that fetch.
 * SaveReport logs a click and sets the share effect. Audio is stopped and released whenever
 * inactive runs.
 */
package com.cyvarix.taoliapp.course.pinyin.lesson.report

import container.AppContainer
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.PinyinLessonReportEntity
import com.cyvarix.taoliapp.feat.player.audio.AudioPlayerManager
import com.cyvarix.taoliapp.fx.mvi.lce.LceMviViewModel
import com.cyvarix.taoliapp.fx.mvi.lce.LceState
import kotlinx.coroutines.delay
import app.net.CoroutineLauncher
import app.pinyin.analytics.PinyinTrack
import com.cyvarix.taoliapp.fx.protocol.IxrotorResult
import com.cyvarix.taoliapp.user.toIxrotorResult
import pinyin.PinyinCourseCache

class PinyinLessonReportViewModel :
    LceMviViewModel<PinyinLessonReportEntity, PinyinLessonReportState, PinyinLessonAction, PinyinLessonEvent>() {

    init {
        state = PinyinLessonReportState()
        lceState = LceState<PinyinLessonReportEntity>()

    }

    override suspend fun fetchContent(): IxrotorResult<PinyinLessonReportEntity> {
        //直接返回本地报告
        if (PinyinCourseCache.isMockMode) {
            //模拟服务端请求，🤔……
            delay(1000)
            return IxrotorResult.Success(PinyinCourseCache.localReport())
        }

        //尝试返回已经加载好了的
        val retainEntity = state.report
        // A report handed in through UpdateReport is reused when it passes isLegal, so no network
        // call is made.
        if (retainEntity != null && retainEntity.isLegal()) {
            return IxrotorResult.Success(retainEntity)
        }

        //从网络请求
        return CoroutineLauncher.fetch(request = {
            AppContainer.courseRepository.fetchPinyinReport(
                state.courseId, state.videoId
            )!!

        }, onStart = {
            showLoadingDialog()

        }, onFinish = {
            hideLoadingDialog()
        }).toIxrotorResult()
    }

    override fun process(event: PinyinLessonEvent) {
        super.process(event)
        when (event) {
            is PinyinLessonEvent.UpdateReport -> {
                // This local val shadows the state property. Every field is overwritten from the
                // event, and a null report clears any report already held.
                val state = state.copy(
                    courseId = event.courseId,
                    lessonId = event.lessonId,
                    videoId = event.videoId,
                    reportId = event.reportId,
                    report = event.report
                )
                setState(state)

            }
            is PinyinLessonEvent.SaveReport -> {
                // apply reads courseId, lessonId and videoId from the current state, and the click
                // is tracked before the effect is set.
                state.apply {
                    PinyinTrack.trackContinueClick(courseId, lessonId, videoId)

                    effect = PinyinLessonAction.ShareReport(courseId)
                }
            }
            is PinyinLessonEvent.PlayCoinSound -> {
                AudioPlayerManager.playRawResource(R.raw.audio_obtain_ixrotor_coin)
            }
        }
    }

    override fun inactive(isReInvisible: Boolean?) {
        super.inactive(isReInvisible)
        // Stops and then releases AudioPlayerManager each time inactive runs.
        releaseAudio()
    }

    fun releaseAudio() {
        AudioPlayerManager.apply {
            stop()
            release()
        }
    }
}
