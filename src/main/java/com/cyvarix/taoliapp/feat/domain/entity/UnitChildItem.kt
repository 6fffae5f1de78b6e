/*
 * Describes one node of a course unit tree read from JSON, with mutable nullable fields bound to
 * keys by annotation. Companion constants name numeric and string codes for node states and types.
 * The computed liveRecordState turns the raw integer status into a LiveRecordState value through
 * the private live codes.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Fields are var, so status can change after parsing and liveRecordState follows the new value on
 * its next read.
 */
data class UnitChildItem(

    /**
     * 子节点
     */
    @SerializedName("children")
    var children: Any? = null,

    /**
     * 节点 ID
     */
    @SerializedName("cid")
    var cid: String? = null,

    /**
     * 节点名称
     */
    @SerializedName("name")
    var name: String? = null,

    /**
     * 节点编码
     */
    @SerializedName("nodeCode")
    var nodeCode: String? = null,

    /**
     * 节点类型
     */
    @SerializedName("nodeType")
    var nodeType: String? = null,

    /**
     * 显示状态
     */
    @SerializedName("showStatus")
    var showStatus: Int? = null,

    /**
     * 直播状态：0：未开始 1：直播中 2：已结束 3：回播
     */
    @SerializedName("status")
    var status: Int? = null,

    /**
     * 直播状态文案
     */
    @SerializedName("statusValue")
    var statusValue: String? = null,

    /**
     * 节点解锁时间
     */
    @SerializedName("unlockTime")
    var unlockTime: String? = null,

    /**
     * 是否免费
     */
    @SerializedName("isFree")
    var isFree: Int? = null,

    ) : IProguard {

    companion object {

        /**
         * 未解锁
         */
        const val STATUS_UNLOCK: Int = 0

        /**
         * 未学习
         */
        const val STATUS_NOT_LEARN: Int = 1

        /**
         * 学习中
         */
        const val STATUS_LEARNING: Int = 2

        /**
         * 已学完
         */
        const val STATUS_FINISHED: Int = 3

        /**
         * 单元节点
         */
        const val TYPE_UNIT: Int = 0

        /**
         * 专题节点
         */
        const val TYPE_SPECIAL: Int = 1

        /**
         * 课程节点
         */
        const val TYPE_LESSON: Int = 2

        /**
         * 考试节点
         */
        const val TYPE_EXAM: Int = 3

        /**
         * 作业（练习）
         */
        const val TYPE_EXERCISE: Int = 4

        /**
         * 直播节点
         */
        const val TYPE_LIVE: Int = 5

        // 节点类型
        const val NODE_TYPE_LESSON: String = "lesson"
        const val NODE_TYPE_LIVE: String = "live"
        const val NODE_TYPE_EXAM: String = "exam"
        const val NODE_TYPE_EXERCISE: String = "exercise"
        /**
         * These private codes match the live status values listed on status and are read only by
         * liveRecordState.
         */
        private const val NOT_START: Int = 0
        private const val LIVE: Int = 1
        private const val FINISHED: Int = 2
        private const val PLAYBACK: Int = 3
    }


    /**
     * Computed on each access with no backing field, so it always reflects the current status; for
     * example status 3 gives PLAYBACK.
     */
    val liveRecordState: LiveRecordState?
        get() = when (status) {
            // A null status or any value outside 0 to 3 falls through to UNKNOWN, so the getter
            // never returns null despite the nullable type.
            NOT_START -> LiveRecordState.NOT_START
            LIVE -> LiveRecordState.LIVE
            FINISHED -> LiveRecordState.FINISHED
            PLAYBACK -> LiveRecordState.PLAYBACK
            else -> LiveRecordState.UNKNOWN
        }
}
