/*
 * Receives a render view's drawing Surface lifecycle: creation, resize and destruction.
 */
package com.cyvarix.taoliapp.feat.player

import android.view.Surface

interface IRenderCallback {

    fun onSurfaceCreate(surface: Surface)

    fun onSurfaceChanged(width: Int, height: Int)

    fun onSurfaceDestroyed()
}
