/*
 * Single-method callback for a request to play the next item.
 */
package com.cyvarix.taoliapp.feat.player

fun interface OnNextListener {
    fun onNext()
}
