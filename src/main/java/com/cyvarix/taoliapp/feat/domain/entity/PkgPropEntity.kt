/*
 * Holds an item's counts, notes and an image URL that Gson fills from the JSON key lightImg.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class PkgPropEntity(
    val id: String = "",
    val name: String = "",
    val receiveCount: Int = 0,
    val notReceiveCount: Int = 0,
    val notes: String = "",
    @SerializedName(value = "lightImg")
    val imgUrl: String = ""
) : IProguard {
    /**
     * True once notReceiveCount is 1 or more.
     */
    val haveUnclaimed get() = notReceiveCount > 0
}
