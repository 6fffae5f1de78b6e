/*
 * Carries one video's title, picture, duration and two playable addresses, and picks which address
 * to play.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class VideoInfo(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("picture")
    var picture: String? = null,
    @SerializedName("duration")
    var duration: String? = null,
    @SerializedName("videoUri")
    var videoUri: String? = null,
    @SerializedName("mpsUri")
    var mpsUri: String? = null,
) : IProguard {

    /**
     * Prefers mpsUri and falls back to videoUri. For example, mpsUri "" with videoUri set yields
     * videoUri, and null results only when both are unusable.
     */
    val realUrl: String? get() = if (!mpsUri.isNullOrEmpty()) mpsUri else videoUri
}
