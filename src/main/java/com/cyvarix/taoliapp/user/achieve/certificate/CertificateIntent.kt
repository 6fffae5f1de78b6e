/*
 * Single fetch intent, which the result view model routes to fetchAchievements.
 */
package com.cyvarix.taoliapp.user.achieve.certificate

sealed class CertificateIntent {
    object CertificateIntentFetch : CertificateIntent()
}
