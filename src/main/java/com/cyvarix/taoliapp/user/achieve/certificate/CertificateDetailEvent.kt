/*
 * Closed set of certificate detail events: one carries a nullable, reassignable achievement
 * entity, while the loading and error events hold no data.
 */
package com.cyvarix.taoliapp.user.achieve.certificate

import com.cyvarix.taoliapp.feat.domain.entity.UserAchievementEntity

sealed class CertificateDetailEvent {
    class CertificateDetailEntityEvent(var entity : UserAchievementEntity?) : CertificateDetailEvent()
    object CertificateDetailLoadingEvent : CertificateDetailEvent()
    object CertificateDetailErrorEvent : CertificateDetailEvent()
}
