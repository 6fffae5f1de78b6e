/*
 * Holds the state of one region lesson detail screen: course, unit, lesson and episode ids,
 * playback settings, the loaded lesson entity, and a pair of packed channel ints. The derived
 * getters decode either int of that pair through LessonFlags, and the hasFlag methods test single
 * flags on the second int only. The ready checks read the episode states of the loaded lesson.
 */
package com.cyvarix.taoliapp.course.region.lesson.detail

import androidx.collection.ArrayMap
import app.lesson.LessonStage
import app.lesson.LessonStep
import com.blankj.utilcode.util.TimeUtils
import com.cyvarix.taoliapp.feat.domain.entity.RegionLessonEntity
import com.cyvarix.taoliapp.fx.common.util.hasFlag
import app.region.LessonFlags

/**
 * requestId is set from the current time only when the constructor default is used; copy() keeps
 * the old value. copy() is shallow, so every copy shares the same episodeStartTimestampMap
 * instance, and a write through one state shows in all of them.
 */
data class RegionLessonDetailState(
    val courseId: String = "",
    val unitId: String = "",
    val lessonPosition: Int = 0,
    val lessonId: String = "",
    val episodeIndex: Int = 0,
    val isFinished: Boolean = false,
    val lesson: RegionLessonEntity? = null,
    val requestId: String = TimeUtils.getNowMills().toString(),
    val isAutoPlay: Boolean = true,
    val videoId: String = "",
    val playbackSpeed: Float = 1.0f,
    val episodeStartTimestampMap: MutableMap<Int, Long> = ArrayMap(),
    val channelTuple: Pair<Int, Int> = 0 to 0
) {
    /**
     * channelFirst and channelSecond are the two halves of channelTuple; both are 0 unless a pair
     * is passed in.
     */
    val channelFirst get() = channelTuple.first
    val channelSecond get() = channelTuple.second

    /**
     * Each of the six derived values applies one LessonFlags decoder to one channel; the getter
     * names do not follow which channel or decoder is used, so read the call, not the name.
     */
    val firstChannelRate: Int get() = LessonFlags.episodeType(channelFirst)

    val secondChannelRate: Int get() = LessonFlags.getIntValue(channelFirst)
    val secondChannelLevel: Int get() = LessonFlags.getIntValue(channelSecond)
    val firstChannelLevel: Int get() = LessonFlags.lowByte(channelFirst)
    val secondChannelRateValue: Int get() = LessonFlags.lowByte(channelSecond)
    val secondChannelLevelValue: Int
        get() = LessonFlags.episodeType(
            channelSecond
        )

    /**
     * Every hasFlag method checks channelSecond; channelFirst is never tested here.
     */
    fun hasFlag2048() = channelSecond.hasFlag(LessonStep.Companion.STEP_4)
    fun hasFlag1024() = channelSecond.hasFlag(LessonStep.Companion.STEP_3)
    fun hasFlag65536() = channelSecond.hasFlag(LessonStage.Companion.PREVIEW)
    fun hasFlag256() = channelSecond.hasFlag(LessonStep.Companion.STEP_1)
    fun hasFlag131072() = channelSecond.hasFlag(LessonStage.Companion.TEACH)
    fun hasFlag262144() = channelSecond.hasFlag(LessonStage.Companion.USE)
    fun hasFlag512() = channelSecond.hasFlag(LessonStep.Companion.STEP_2)

    /**
     * A missing lesson or episode counts as state 0, so the check is false; only a state equal to
     * 3 is ready.
     */
    fun isPreviewReady() = (lesson?.previewEpisode?.state ?: 0) == 3
    fun isTeachReady() = (lesson?.teachEpisode?.state ?: 0) == 3
    fun isUseReady() = (lesson?.useEpisode?.state ?: 0) == 3

    /**
     * Overrides the data-class output and prints only the route keys of the two channels, as
     * "[first -> second]".
     */
    override fun toString(): String {
        return "RegionLessonDetailState(" +
                "channelTuple=[${LessonFlags.routeKey(channelFirst)} -> ${
                    LessonFlags.routeKey(
                        channelSecond
                    )
                }]" +
                ")"
    }
}
