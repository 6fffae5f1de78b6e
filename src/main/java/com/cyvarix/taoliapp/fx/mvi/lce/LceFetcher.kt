package com.cyvarix.taoliapp.fx.mvi.lce

import app.config.FetchResult

interface LceFetcher<T> {
    suspend fun fetchContent(): FetchResult<out T>
}
