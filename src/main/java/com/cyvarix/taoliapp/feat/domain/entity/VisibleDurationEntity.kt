/*
 * Carries two server counters, the remaining time and the time added by sharing. Both default to 0
 * through the generated no-arg constructor when their keys are absent.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class VisibleDurationEntity(

    @SerializedName("remainsTime")
    val remains: Int = 0,

    @SerializedName("shareAddDuration")
    val addByShare: Int = 0,

    ) : IProguard {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VisibleDurationEntity) return false

        if (remains != other.remains) return false
        if (addByShare != other.addByShare) return false

        return true
    }

    override fun hashCode(): Int {
        // For example, remains 5 and addByShare 2 hash to 31 * 5 + 2 = 157.
        var result = remains
        result = 31 * result + addByShare

        return result
    }

    override fun toString(): String {
        return "VisibleDurationEntity(remains=$remains, addByShare=$addByShare)"
    }

}
