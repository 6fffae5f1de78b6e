/*
 * Turns panel intents into new EggState copies and writes the chosen build types to AppConfig and
 * BuildTypeManager.
 */
package com.cyvarix.taoliapp.router.egg

import app.common.BuildTypeManager
import app.prefs.UserCenter
import app.prefs.AppConfig
import com.cyvarix.taoliapp.fx.mvi.MviViewModel

class EggViewModel : MviViewModel<EggState, EggViewEffect, EggViewIntent>() {

    init {
        state = EggState()
    }

    override fun process(event: EggViewIntent) {
        super.process(event)

        when (event) {
            is EggViewIntent.CodeSubmitted -> {
                // The token is trimmed and lowercased before the check, so case and outer spaces
                // are ignored; the result is 1 or -1, never 0 again.
                state = state.copy(
                    legal = if (event.token.trim().lowercase() == "wwsswxwl") 1 else -1
                )
            }

            is EggViewIntent.DynamicBuildTypeChanged -> {
                // Only a real change resets the user session and shows a toast; picking the same
                // type again does neither.
                if (event.buildType != state.dynamicBuildType) {
                    UserCenter.reset()
                    updateToastEffect("请手动重启应用~")
                }

                state = state.copy(dynamicBuildType = event.buildType)

                // The value is saved even when blank, which clears the override so a new EggState
                // falls back to the manager's value.
                AppConfig.dynamicBuildType = event.buildType
                if (event.buildType.isNotBlank()) {
                    BuildTypeManager.dynamicBuildType = event.buildType
                }
            }

            is EggViewIntent.StaticBuildTypeChanged -> {
                // Unlike the dynamic type, a change here resets no session and shows no toast.
                state = state.copy(staticBuildType = event.buildType)

                AppConfig.staticBuildType = event.buildType
                if (event.buildType.isNotBlank()) {
                    BuildTypeManager.runtimeBuildType = event.buildType
                }
            }
        }
    }
}
