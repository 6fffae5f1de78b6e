/*
 * Events the achievement view model handles: refresh user, store certificate count.
 */
package com.cyvarix.taoliapp.user.achieve

sealed class AchieveCenterEvent {

    class RefreshRequested(var forceRefresh: Boolean = false) : AchieveCenterEvent()

    class CertificateCountLoaded(val certificateCount: Int) : AchieveCenterEvent()


}
