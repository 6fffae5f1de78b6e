/*
 * Gson model of a user level; the JSON key sort fills levelCode.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class UserLevelEntity(
    val userLevelImg: String? = "",
    val levelImgUrl: String? = "",
    @SerializedName("sort")
    val levelCode: Int? = 0
) : IProguard {
    val levelImgUrlCompat: String
        get() {
            var levelImgUrl = levelImgUrl
            // Prefers levelImgUrl, falling back to userLevelImg when it is null or blank.
            if (levelImgUrl.isNullOrBlank()) {
                levelImgUrl = userLevelImg
            }
            // A blank or null fallback ends as an empty string.
            if (levelImgUrl?.isBlank() == true) {
                levelImgUrl = ""
            }
            return levelImgUrl ?: ""
        }

}
