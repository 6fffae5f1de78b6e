/*
 * Suspending source that LCE content is fetched from, wrapped in an IxrotorResult.
 */
package com.cyvarix.taoliapp.fx.mvi.lce

import com.cyvarix.taoliapp.fx.protocol.IxrotorResult

interface LceFetcher<T> {
    suspend fun fetchContent(): IxrotorResult<out T>
}
