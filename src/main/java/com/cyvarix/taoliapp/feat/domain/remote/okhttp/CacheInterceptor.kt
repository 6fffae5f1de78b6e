package com.cyvarix.taoliapp.feat.domain.remote.okhttp

/**
 * These header names are private to this file, so other interceptors here spell the names out
 * inline.
 */
private const val PRAGMA = "Pragma"
private const val CACHE_CONTROL = "Cache-Control"
