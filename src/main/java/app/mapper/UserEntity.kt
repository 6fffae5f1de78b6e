/*
 * Helpers for user data: a coin count that falls back to 0, and detection of a user id change.
 */
package app.mapper

import com.cyvarix.taoliapp.feat.domain.entity.UserEntity

/** 获取用户金币 */
fun UserEntity?.getUserCoin(): Int {
    return this?.userCoin ?: 0
}

/**
 * 判断用户ID是否发生变化
 */
fun isUserIdChanged(oldUserId: String, newUserId: String): Boolean {
    // Two blank ids count as unchanged; for example, "" to " " gives false.
    return (oldUserId.isBlank() && newUserId.isNotBlank()) ||      // 首次登录
            (oldUserId.isNotBlank() && newUserId.isBlank()) ||      // 退出登录
            (oldUserId.isNotBlank() && newUserId.isNotBlank()       // 切换用户
                    && oldUserId != newUserId)
}
