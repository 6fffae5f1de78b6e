package com.cyvarix.taoliapp.feat.domain.entity

import android.annotation.SuppressLint
import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard
import java.text.DateFormat
import java.text.ParsePosition
import java.text.SimpleDateFormat

/**
 * 直播回播列表实体类
 *
 * @param remark        备注
 * @param createBy      创建者
 * @param createTime    创建时间
 * @param updateBy      更新者
 * @param updateTime    更新时间
 * @param id            直播id
 * @param moduleName    直播模块
 * @param title         直播标题
 * @param startTime     开始直播时间
 * @param endTime       结束直播时间
 * @param serverTime    服务器时间
 * @param liveLink      直播地址
 * @param recordVideoId 录播id
 * @param recordVideoName 录播名称
 * @param videoInfo     视频信息
 * @param liveFiles     直播课件（文件地址）
 */
data class LiveRecord(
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
    @SerializedName("startTime")
    var startTime: String? = null,
    @SerializedName("endTime")
    var endTime: String? = null,
    @SerializedName("serverTime")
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
    var liveFiles: List<FileInfo>? = listOf(),

    //额外添加的直播课状态
    var liveState: LiveRecordState? = null
) : IProguard {

    /**
     * 获取直播课状态
     */
    @get:SuppressLint("SimpleDateFormat")
    val liveRecordState: LiveRecordState
        get() {
            val startTime = this.startTime
            val endTime = this.endTime
            val serverTime = this.serverTime
            // Missing start, end or server time means no state can be worked out.
            if (startTime.isNullOrEmpty() || endTime.isNullOrEmpty() || serverTime.isNullOrEmpty()) {
                return LiveRecordState.UNKNOWN
            }

            // The pattern is parsed in the default time zone, so all three times must share one
            // zone for the comparisons to hold; unparseable text gives null, and so UNKNOWN.
            val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

            val startTimeTS = sdf.parse(startTime, ParsePosition(0))?.time

            val endTimeTS = sdf.parse(endTime, ParsePosition(0))?.time

            val serverTimeTS = sdf.parse(serverTime, ParsePosition(0))?.time

            // Zero or negative timestamps are treated as unset, e.g. a time at or before the
            // epoch, and yield UNKNOWN.
            if (startTimeTS == null || startTimeTS <= 0 || endTimeTS == null || endTimeTS <= 0
                || serverTimeTS == null || serverTimeTS <= 0
            ) {
                return LiveRecordState.UNKNOWN
            }

            // A server time before the start yields NOT_START, so whether the start itself counts
            // as LIVE rests only on the range check below.
            if (serverTimeTS < startTimeTS) {
                return LiveRecordState.NOT_START
            }

            // The range runs from the start to the end timestamp in milliseconds; a server time
            // outside it here is at or after the start.
            val liveTimeRange = LongRange(startTimeTS, endTimeTS)
            if (liveTimeRange.contains(serverTimeTS)) {
                return LiveRecordState.LIVE
            }

            // Past the live range, a non-empty mpsUri or videoUri means a recording exists and
            // yields PLAYBACK; otherwise the live is FINISHED.
            return if (!videoInfo?.mpsUri.isNullOrEmpty() || !videoInfo?.videoUri.isNullOrEmpty()) {
                LiveRecordState.PLAYBACK
            } else {
                LiveRecordState.FINISHED
            }
        }

}
