/*
 * Holds the achievement center state and updates it for each event after the base class has
 * handled it. A refresh copies in the current user from UserCenter, and a loaded count replaces
 * certificateCount. All other fields keep their values through copy.
 */
package com.cyvarix.taoliapp.user.achieve

import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import app.prefs.UserCenter

class AchieveCenterViewModel : MviViewModel<AchieveCenterState, AchieveCenterViewEffect, AchieveCenterEvent>() {

    init {

        state = AchieveCenterState()

    }

    override fun process(event: AchieveCenterEvent) {
        super.process(event)
        when (event) {
            is AchieveCenterEvent.RefreshRequested -> {
                state = state.copy(userEntity = UserCenter.currentUser)

            }
            is AchieveCenterEvent.CertificateCountLoaded -> {
                state = state.copy(certificateCount = event.certificateCount)
            }
        }
    }


}
