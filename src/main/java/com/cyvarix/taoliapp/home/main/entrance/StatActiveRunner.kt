/*
 * Clears the first-study and VIP-shown flags, waits 600 ms, then tracks the home view.
 */
package com.cyvarix.taoliapp.home.main.entrance

import kotlinx.coroutines.delay

suspend fun statActiveRunner() {
    HomeEventTracker.isFirstStudy = false
    HomeEventTracker.isVipShown = false
    delay(600)
    HomeEventTracker.trackHomeView()
}
