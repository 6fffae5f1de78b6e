/*
 * Immutable screen state; the view model replaces it through copy on each event.
 */
package com.cyvarix.taoliapp.user.achieve

import com.cyvarix.taoliapp.feat.domain.entity.UserEntity

data class AchieveCenterState(
    val type: Int = 0,
    val userEntity: UserEntity? = null,
    val certificateCount: Int = 0
)
