/*
 * Keys and values read from the extra JSON of a push message.
 */
package com.cyvarix.taoliapp.feat.push

object PushProtocol {
    const val ARG_REDIRECT_ID = "redirect_id"
    const val ARG_CONTENT_TYPE = "content_type"
    const val ARG_REDIRECT_STAT = "redirect_stat"

    object Redirect {
        const val NAME = "router"
        const val ARG_REDIRECT_URI = "redirect_uri"
    }
}
