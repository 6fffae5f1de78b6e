/*
 * Listener for control bar visibility, reporting animation progress and the final visibility
 * value.
 */
package com.cyvarix.taoliapp.feat.player

interface OnVisibilityListener {

    /**
     * 控制栏可见性 byValue 进度 (0.0 ~ 1.0)
     */
    fun onVisibleByValueChange(value: Float)

    fun onVisibilityChange(visibility: Int)
}
