/*
 * Holds the displayed profile fields plus three flags for dialog visibility. Each profile default
 * is read from UserCenter when an instance is built, and falls back to an empty string or gender 0
 * when there is no current user. The nickname is read directly from UserCenter.nickname.
 */
package com.cyvarix.taoliapp.user.info

import app.prefs.UserCenter

data class UserInfoState(
        val avatarUri: String = (UserCenter.currentUser?.avatarUrl ?: ""),
        val uid: String = (UserCenter.currentUser?.uid ?: ""),
        val nickname: String = (UserCenter.nickname),
        val country: String = (UserCenter.currentUser?.country ?: ""),
        val oemNo: String = (UserCenter.currentUser?.oemNo ?: ""),
        val birthday: String = (UserCenter.currentUser?.birthday ?: ""),
        val gender: Int = (UserCenter.currentUser?.gender ?: 0),
        val nicknameInputDialogShow: Boolean = false,
        val birthdaySelectDialogShow: Boolean = false,
        val genderSelectDialogShow: Boolean = false,
        val phone: String = (UserCenter.currentUser?.phone ?: ""),
)
