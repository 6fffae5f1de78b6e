package com.cyvarix.taoliapp.study.video.detail

/**
 * Log tag for this screen.
 */
private const val TAG = "VideoDetailActivity"
