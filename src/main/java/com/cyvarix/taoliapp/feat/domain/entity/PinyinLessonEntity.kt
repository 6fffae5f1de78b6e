/*
 * Holds one lesson of a pinyin course, read by Gson with server keys renamed. It reports progress
 * by comparing studyState against the three codes in its companion.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class PinyinLessonEntity(
    /**
     * 课程id
     */
    val id: String = "",

    /**
     * 课程顺序
     */
    val sort: Int = 0,

    /**
     * 课程封面
     */
    @SerializedName("picture")
    val coverUrl: String = "",

    /**
     * 课程标题
     */
    val title: String = "",

    /**
     * 课程时长
     */
    val duration: String = "",

    /**
     * 学习状态
     */
    @SerializedName("studyStatus")
    var studyState: Int = 0,

    /**
     * 所属视频id
     */
    @SerializedName("relatedId")
    val videoId: String = "",

    /**
     * 视频名称
     */
    val videoName: String = "",

    /**
     * 视频源链接
     */
    @SerializedName("videoUri")
    val videoUrl: String = ""
) : IProguard {

    fun isCompleted(): Boolean {
        // Only code 1 counts as completed. The default 0 and any unknown code make both
        // isCompleted and isStudying return false.
        return studyState == STUDY_STATE_COMPLETED
    }

    fun isStudying(): Boolean {
        return studyState == STUDY_STATE_DOING
    }

    /**
     * studyState is a var, so setting it to STUDY_STATE_COMPLETED makes isCompleted return true.
     * Because this is a data class, that change also alters equals and hashCode.
     */
    companion object {

        /**
         * 未进行
         */
        const val STUDY_STATE_NO = 0

        /**
         * 已完成
         */
        const val STUDY_STATE_COMPLETED = 1

        /**
         * 进行中
         */
        const val STUDY_STATE_DOING = 2
    }
}
