package com.cyvarix.taoliapp.feat.player

/**
 * True when the video is liked, false when the like is taken back.
 */
fun interface OnLikeListener {
    fun onLike(isLiked: Boolean)
}
