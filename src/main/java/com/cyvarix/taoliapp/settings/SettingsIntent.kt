package com.cyvarix.taoliapp.settings

/**
 * Taps on the settings screen: the user agreement, the privacy policy, signing out and cancelling
 * the account.
 */
sealed class SettingsIntent {
    object ClickService : SettingsIntent()
    object ClickAbout : SettingsIntent()
    object ClickLogout : SettingsIntent()
    object ClickBack : SettingsIntent()
}
