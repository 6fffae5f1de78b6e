/*
 * Holds one unit record read from JSON by Gson, with its keys taken from the SerializedName
 * annotations, a list of nested child items, and constants for a node type and for status codes.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Every property is nullable and defaults to null, so any key missing from the JSON leaves its
 * property null, and Kotlin also emits a no-argument constructor.
 */
data class UnitItem(
    @SerializedName("children") var children: List<UnitChildItem>? = null,
    @SerializedName("cid") var cid: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("showStatus") var showStatus: Int? = null,
    @SerializedName("status") var status: Int? = null,
    @SerializedName("statusValue") var statusValue: String? = null,
    @SerializedName("unitId") var unitId: String? = null,
    @SerializedName("nodeCode") var nodeCode: String? = null,
    @SerializedName("nodeType") var nodeType: String? = null,
    @SerializedName("unitSort") var unitSort: Int? = null,
    @SerializedName("isFree") var isFree: Int? = null,
    @SerializedName("unlockTime") var unlockTime: String? = null,
) : IProguard {
    companion object {
        const val NODE_TYPE_UNIT: String = "unit"

        /**
         * The status codes run from 0 to 3 in steps of one.
         */
        const val STATUS_UNLOCK = 0
        const val STATUS_NOT_LEARN = 1
        const val STATUS_LEARNING = 2
        const val STATUS_FINISHED = 3

        const val HOMEWORK_P = "homework_p"
        const val HOMEWORK_S = "homework_s"
    }

}
