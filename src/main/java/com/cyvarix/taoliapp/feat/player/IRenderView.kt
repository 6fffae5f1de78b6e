/*
 * A view that owns a drawing Surface and reports its lifecycle to one callback.
 */
package com.cyvarix.taoliapp.feat.player

import android.view.Surface
import android.view.View

interface IRenderView {

    val view: View

    fun setRenderCallback(renderCallback: IRenderCallback?)

    fun getSurface(): Surface?
}
