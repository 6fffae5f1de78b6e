/*
 * Reports visits to the protocol page and the user's agree or decline answer to StatManager,
 * tagging each event with the user id and name or their visitor fallbacks.
 */
package com.cyvarix.taoliapp.home.protocol

import com.cyvarix.taoliapp.feat.domain.local.UserCenter
import com.cyvarix.taoliapp.fx.stat.StatManager

object ProtocolStat {
    fun pageStart() {
        StatManager.statEvent("Um_event_startup_protocol_visit", mapOf(
            "user_id" to UserCenter.getUserIdOrVisitor(),
            "user_name" to UserCenter.getUsernameOrVisitor(),
        ))
    }
    fun agree(result: Boolean) {
        StatManager.statEvent("Um_event_startup_protocol_agree", mapOf(
            "user_id" to UserCenter.getUserIdOrVisitor(),
            "user_name" to UserCenter.getUsernameOrVisitor(),
            "agree" to if (result) "yes" else "no"
        ))
    }
}
