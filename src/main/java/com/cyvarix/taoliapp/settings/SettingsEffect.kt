package com.cyvarix.taoliapp.settings

/**
 * Where the settings screen goes: the agreement page, the privacy page, the account cancellation
 * page, or home after signing out.
 */
sealed class SettingsEffect {
    class OpenService(val url: String) : SettingsEffect()
    class OpenUrl(val url: String) : SettingsEffect()
    object Exit : SettingsEffect()
    object Logout : SettingsEffect()
}
