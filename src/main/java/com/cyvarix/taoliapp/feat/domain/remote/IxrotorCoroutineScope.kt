package com.cyvarix.taoliapp.feat.domain.remote

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The app-wide scope for requests that outlive a screen (push binding, upgrade check, user refresh);
 * one failed child does not cancel the others.
 */
object IxrotorCoroutineScope {
    val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
}
