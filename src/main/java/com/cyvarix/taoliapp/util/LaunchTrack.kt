/*
 * Holds launch timestamps for the whole process and logs a duration each time a later stage is
 * set. Each setter subtracts an earlier field, usually applicationAttachTime, so that field must
 * be assigned first or the log shows the raw value minus 0. Units are whatever the caller stores.
 */
package com.cyvarix.taoliapp.util

import com.cyvarix.taoliapp.fx.common.util.logDebug

object LaunchTrack {
    private const val TAG = "LaunchTrack"
    var applicationAttachTime = 0L
    var applicationCreateStartTime = 0L
    /**
     * Logs the time since applicationCreateStartTime, e.g. start 1000 and end 1250 logs 250.
     */
    var applicationCreateEndTime = 0L
        set(value) {
            field = value
            logDebug("ApplicationCreateDuration=${value - applicationCreateStartTime}" +
                    " & ApplicationAttachTime=$applicationAttachTime", TAG)
        }
    var homeActivityCreateTime = 0L
        set(value) {
            field = value
            logDebug("HomeActivityCreateDuration=${homeActivityCreateTime - applicationAttachTime}", TAG)
        }
    var homeActivityVisitTime = 0L
        set(value) {
            field = value
            logDebug("HomeActivityVisitDuration=${homeActivityVisitTime - applicationAttachTime}", TAG)
        }
    var mainFragmentCreateTime = 0L
        set(value) {
            field = value
            logDebug("MainFragmentCreateDuration=${mainFragmentCreateTime - applicationAttachTime}", TAG)
        }
    var mainFragmentVisitTime = 0L
        set(value) {
            field = value
            logDebug("MainFragmentVisitDuration=${mainFragmentVisitTime - applicationAttachTime}", TAG)
        }

}
