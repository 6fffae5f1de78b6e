/*
 * No-op OnVisibilityListener, so subclasses override only the callback they care about.
 */
package com.cyvarix.taoliapp.feat.player

open class OnVisibilityListenerAdapter : OnVisibilityListener {

    override fun onVisibleByValueChange(value: Float) {
        //ignore
    }

    override fun onVisibilityChange(visibility: Int) {
        //ignore
    }

}
