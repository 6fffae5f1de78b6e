/*
 * Holds a column course read from JSON, with @SerializedName mapping JSON keys onto nullable
 * fields prefixed with an underscore. Computed getters turn these into values that are never null.
 * The description, last-studied video ID and play URL fall back to "", and the labels fall back to
 * an empty list.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * 专栏课程实体对象。
 */
data class ColumnCourseEntity(
    val id: String = "",
    val title: String = "",
    @SerializedName("describes")
    val _describes: String? = "", // 简介,
    @SerializedName("introduce")
    val _introduce: String? = "", // 介绍,
    @SerializedName("coverImg")
    val coverUrl: String = "", // 专栏封面,
    @SerializedName("backImg")
    val bgCoverUrl: String = "", // 专栏背景封面,
    @SerializedName("labelList")
    val _labels: List<String>? = null, // 课程标签,

    @SerializedName("lastVideoId")
    val _lastStudyVideoId: String? = "", // 当前学习课程ID
    @SerializedName("lastVideoMpsUri")
    val _lastStudyVideoM3u8Url: String? = "", // 当前学习课程视频播放地址 m3u8 地址格式
    @SerializedName("lastVideoUri")
    val _lastStudyVideoMp4Url: String? = "" // 当前学习课程视频播放地址 mp4 地址格式
) : IProguard {

    /**
     * 获取课程简介介绍。
     *
     * 优先使用 describes 简介,为空时使用 introduce 介绍。
     */
    val desc: String
        get() {
            // Null and blank strings are both skipped. For example, describes "  " with introduce
            // "abc" gives "abc", and both blank gives "".
            return _describes.takeIf { !it.isNullOrBlank() }
                ?: _introduce.takeIf { !it.isNullOrBlank() }
                ?: ""
        }

    /**
     * 当前课程标签。
     */
    val labels: List<String> get() = _labels ?: emptyList()

    /**
     * 获取上一次学习视频ID。
     */
    val lastStudyVideoId: String get() = _lastStudyVideoId ?: ""

    /**
     * 当前学习视频播放地址。
     */
    val lastStudyVideoUrl: String
        get() {
            // The m3u8 address is preferred when it is non-blank. Otherwise the mp4 address is
            // used, and if both are null or blank the result is "".
            return _lastStudyVideoM3u8Url.takeIf { !it.isNullOrBlank() }
                ?: _lastStudyVideoMp4Url.takeIf { !it.isNullOrBlank() }
                ?: ""
        }
}
