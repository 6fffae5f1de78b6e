package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * The token answer of login and refresh-token; UserCenter keeps it per user and reads "mid" and
 * "username" from its JSON.
 */
data class LoginEntity(
    @SerializedName("access_token")
    val accessToken: String = "",
    @SerializedName("token_type")
    val tokenType: String = "",
    @SerializedName("refresh_token")
    val refreshToken: String = "",
    @SerializedName("mid")
    val userId: String = "",
    val username: String = "",
) : IProguard {

    /**
     * The Authorization header value, e.g. "bearer abc".
     */
    val wholeAccessToken: String
        get() = if (tokenType.isBlank()) accessToken else "$tokenType $accessToken"
}
