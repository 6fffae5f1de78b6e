/*
 * Holds a ranking response and derives a non-null list, an empty-state code and the position of
 * type among the rank names.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import app.mapper.getRankNames
import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard
import com.cyvarix.taoliapp.fx.common.util.StringParser

data class RankDetailEntity(
    @SerializedName("countDownSeconds")
    val countDownSeconds: String = "",
    @SerializedName("level")
    val level: Int = 0,
    @SerializedName("experience")
    val experience: String? = null,
    @SerializedName("list")
    val list: List<RankEntity>? = listOf(),
    @SerializedName("notGenerate")
    val notGenerate: Boolean = false,
    @SerializedName("rank")
    val rank: Int = 0,
    @SerializedName("type")
    val type: String = "",
    @SerializedName("taskList")
    val taskList: List<TaskEntity> = listOf()
) : IProguard {

    /**
     * A null list comes back as an empty one.
     */
    val compatList get() = if (list == null || list.isEmpty()) listOf() else list

    val emptyType
        get() = if (compatList.isEmpty()) {
            // With an empty list, experience "15" gives 1, and null, "" or "0" gives 2. A
            // non-empty list gives 0.
            if (experience == null || experience.isEmpty()) 2
            else if (StringParser.parseIntOrDefault(experience, 0) > 0) 1
            else 2
        } else
            0

    /**
     * If type is not among the names, indexOf gives -1, and coerceAtMost caps only the top, so -1
     * is returned.
     */
    val rankLevel get() = getRankNames().indexOf(type).coerceAtMost(getRankNames().lastIndex)
}
