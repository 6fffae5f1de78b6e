/*
 * Holds one exam, lesson or live session record read from JSON through Gson field names, and
 * derives its live state on demand. The time fields are strings in "yyyy-MM-dd HH:mm:ss" form.
 * liveRecordState compares the server's current time with the start and end times, then checks
 * videoInfo for a recording.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import android.annotation.SuppressLint
import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard
import java.text.ParsePosition
import java.text.SimpleDateFormat

data class ExamProperties(
    @SerializedName("paperId")
    var paperId: String? = null,
    @SerializedName("hskLevel")
    var hskLevel: Int? = null,
    @SerializedName("type")
    var type: Int? = null,
    @SerializedName("webExamName")
    var examName: String? = null,
    @SerializedName("coverImage")
    var examCoverImage: String? = null,//封面
    @SerializedName("lessonList")
    var lessonList: List<LessonBean>? = null,
    @SerializedName("practiceList")
    var practiceList: List<Time>? = null,
    @SerializedName("remark")
    var remark: String? = null,
    @SerializedName("createBy")
    var createBy: String? = null,
    @SerializedName("createTime")
    var createTime: String? = null,
    @SerializedName("updateBy")
    var updateBy: String? = null,
    @SerializedName("updateTime")
    var updateTime: String? = null,
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("moduleName")
    var moduleName: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("startTime")  //nullable
    var startTime: String? = null,
    @SerializedName("endTime") //nullable
    var endTime: String? = null,
    @SerializedName("serverTime") //nullable 注意：当前时间
    var serverTime: String? = null,

    @SerializedName("liveLink")
    var liveLink: String? = null,

    @SerializedName("recordVideoId")
    var recordVideoId: String? = null,
    @SerializedName("recordVideoName")
    var recordVideoName: String? = null,

    @SerializedName("videoInfo")
    var videoInfo: VideoInfo? = null,
    @SerializedName("liveFiles")
    var liveFiles: List<FileInfo>? = emptyList(),

    //Internal
    var liveState: LiveRecordState? = null,

    @SerializedName("list")
    var weekHomeworkList: List<WeekHomework>? = emptyList(),
) : IProguard {

    // Derived from the start, end and server times and whether a recording exists
    @get:SuppressLint("SimpleDateFormat")
    val liveRecordState: LiveRecordState
        get() {
            val startTimeString = startTime
            val endTimeString = endTime
            val serverTimeString = serverTime
            // If any of the three time strings is null or empty, the result is UNKNOWN and nothing
            // is parsed.
            if (startTimeString.isNullOrEmpty()) return LiveRecordState.UNKNOWN
            if (endTimeString.isNullOrEmpty()) return LiveRecordState.UNKNOWN
            if (serverTimeString.isNullOrEmpty()) return LiveRecordState.UNKNOWN

            // A new formatter is built on each read. Parsing with a ParsePosition returns null on
            // text it cannot read instead of throwing, so bad input ends up as UNKNOWN below.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val startTime = sdf.parse(startTimeString, ParsePosition(0))?.time
            val endTime = sdf.parse(endTimeString, ParsePosition(0))?.time
            val curTime = sdf.parse(serverTimeString, ParsePosition(0))?.time

            // Times at or before the epoch are also treated as unreadable.
            if (startTime == null || startTime <= 0) return LiveRecordState.UNKNOWN
            if (endTime == null || endTime <= 0) return LiveRecordState.UNKNOWN
            if (curTime == null || curTime <= 0) return LiveRecordState.UNKNOWN

            // This check comes before the range test, so any time before the start is NOT_START.
            if (curTime < startTime) {
                return LiveRecordState.NOT_START
            }
            // LongRange includes both ends. With start 10:00:00 and end 11:00:00, a server time of
            // exactly 11:00:00 is LIVE. If the end is before the start, the range is empty and any
            // later time falls through to the recording check.
            val timeRange = LongRange(startTime, endTime)
            if (timeRange.contains(curTime)) {
                return LiveRecordState.LIVE
            }

            // A null videoInfo makes both checks count as empty, which gives FINISHED. A non-empty
            // mpsUri or videoUri is enough for PLAYBACK.
            val videoSource = !videoInfo?.mpsUri.isNullOrEmpty() || !videoInfo?.videoUri.isNullOrEmpty()
            return if (videoSource) {
                LiveRecordState.PLAYBACK
            } else {
                LiveRecordState.FINISHED
            }
        }

}
