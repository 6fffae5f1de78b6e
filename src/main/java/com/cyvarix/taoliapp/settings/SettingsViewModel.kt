package com.cyvarix.taoliapp.settings

import app.common2.UserManager
import com.cyvarix.taoliapp.feat.domain.local.IxrotorConfig
import com.cyvarix.taoliapp.fx.mvi.MviViewModel

class SettingsViewModel : MviViewModel<SettingState, SettingsEffect, SettingsIntent>() {

    init {
        state = SettingState()
    }

    override fun process(event: SettingsIntent) {
        super.process(event)
        when (event) {
            SettingsIntent.ClickService -> effect = SettingsEffect.OpenService(IxrotorConfig.userAgreementUrl)
            SettingsIntent.ClickAbout -> effect = SettingsEffect.OpenUrl(IxrotorConfig.privacyPolicyUrl)
            SettingsIntent.ClickBack -> effect = SettingsEffect.Exit
            SettingsIntent.ClickLogout -> {
                // The sign-out is the user's own, as the hybrid pages record it.
                SettingHandler.logoutClicked = true
                UserManager.logout()
                effect = SettingsEffect.Logout
            }
        }
    }
}
