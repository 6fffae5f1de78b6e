/*
 * Status code plus landing page id and URL; defaults are empty strings and zero.
 */
package com.cyvarix.taoliapp.user.learcollect.bean

data class LearingCollectRecordResult(
    var landingPageId: String? = "",
    var landingPageUrl: String? = "",
    var status: Int? = 0
)
