/*
 * Describes one third-party entry item read by Gson, with JSON keys title and tips mapped onto
 * name and desc.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

class ThirdPartEntryEntity(
    @SerializedName("title") val name: String,
    @SerializedName("tips") val desc: String,
    val iconUrl: String,
    val sort: String,
    val lang: String,
    val socialId: String,
    val socialName: String,
    val linkUrl: String
) : IProguard {
    /**
     * Leaves out sort, lang and socialId, so entries differing only in those print the same.
     */
    override fun toString(): String {
        return "ThirdPartEntryEntity(name='$name', desc='$desc', iconUrl='$iconUrl', socialName='$socialName', linkUrl='$linkUrl')"
    }
}
