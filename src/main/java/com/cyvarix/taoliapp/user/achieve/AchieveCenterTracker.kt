/*
 * Sends analytics events for the certificate screens. The three tap functions attach the
 * certificate name under the certificate_name property, while the page view event carries no
 * properties.
 */
package com.cyvarix.taoliapp.user.achieve

import stat.track
import stat.trackEvent

object AchieveCenterTracker {

    fun trackCertificateDetailTap(certificateName: String) {
        val props = mapOf("certificate_name" to certificateName)
        trackEvent("click_查看证书页_点击中文角", props)
    }

    fun trackCertificateTap(certificateName: String) {
        val props = mapOf("certificate_name" to certificateName)
        trackEvent("click_证书页_点击证书", props)
    }

    fun trackCertificateLessonTap(certificateName: String) {
        val props = mapOf("certificate_name" to certificateName)
        trackEvent("click_查看证书页_点击口语课", props)
    }

    fun trackCertificatePageView() {
        "view_证书页".track()
    }
}
