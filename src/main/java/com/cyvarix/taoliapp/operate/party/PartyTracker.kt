/*
 * Logs a party click as the activityZoomClick event, passing the party id under the activity_id
 * key.
 */
package com.cyvarix.taoliapp.operate.party

import androidx.collection.arrayMapOf
import app.stat.logInfo

object PartyTracker {

    fun trackZoomClick(partyId: String) {
        val params = arrayMapOf(
            "activity_id" to partyId
        )
        "activityZoomClick".logInfo(params)
    }

}
