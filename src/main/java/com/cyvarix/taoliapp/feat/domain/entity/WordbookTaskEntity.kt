/*
 * Gson-mapped state of one wordbook punch task: its coin costs and prizes, its required and
 * current punch days, whether the user joined, and a first-completion flag.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and Gson keeps
 * these defaults for keys missing from the JSON.
 */
data class WordbookTaskEntity(
    @SerializedName("currentPunchDays") var currentPunchDays: Int = 0,
    @SerializedName("isJoin") var isJoin: Boolean = false,
    @SerializedName("joinCoins") var joinCoins: Int = 0,
    @SerializedName("prizesCoins") var prizesCoins: Int = 0,
    @SerializedName("punchDays") var punchDays: Int = 0,
    @SerializedName("serialNumber") var serialNumber: Int = 0,
    @SerializedName("taskCode") var taskCode: String = "",
    @SerializedName("taskName") var taskName: String = "",
    @SerializedName("firstCompleteChallenge") var firstCompleteChallenge: Boolean = false
) : IProguard
