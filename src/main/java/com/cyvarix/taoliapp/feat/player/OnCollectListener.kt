package com.cyvarix.taoliapp.feat.player

/**
 * True when the video is collected, false when it is taken out of the collection.
 */
fun interface OnCollectListener {
    fun onCollect(isCollected: Boolean)
}
