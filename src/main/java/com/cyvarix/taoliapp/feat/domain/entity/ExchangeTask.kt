/*
 * Holds one task entry that Gson fills from JSON keys matching the field names, with each field
 * falling back to an empty string or zero when absent. Getters derive an event id from questId or
 * eventName and classify the task by a case-insensitive match on code.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 *
 * 用户可兑换次数的任务
 */
data class ExchangeTask(
    @SerializedName("eventName")
    val eventName: String = "",
    @SerializedName("giveIntegral")
    val giveIntegral: Int = 0,
    @SerializedName("increaseType")
    val increaseType: Int = 0,
    @SerializedName("routerUrl")
    val routerUrl: String = "",
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("taskJump")
    val taskJump: Int = 0,
    @SerializedName("taskType")
    val taskType: Int = 0,
    @SerializedName("images")
    val images: String = "",
    @SerializedName("gradeId")
    val gradeId: String = "",
    @SerializedName("code")
    val code: String = "",
    @SerializedName("questId")
    val questId: String = "",
) : IProguard {


    /**
     * questId 为空白时退回到 eventName
     */
    val compatEventId: String
        get() = if (questId.isBlank()){
            // Blank also covers whitespace-only text, so a questId of "  " falls back to eventName
            // too.
            eventName
        } else{
            // Any questId holding a non-whitespace character is returned as is, without trimming.
            questId
        }

    /**
     * 是否是口语任务
     */
    val isOral: Boolean
        get() = "ai_course_exchange".equals(code, ignoreCase = true)

    /**
     *
     * 是否是口袋城堡的任务
     */
    val isRoadmap: Boolean
        get() = "roadmap_cost".equals(code, ignoreCase = true)


}
