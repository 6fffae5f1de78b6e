/*
 * Renders the player into a SurfaceView, forwarding holder create, change and destroy events to
 * one IRenderCallback and exposing the current surface. setSecure(true) keeps its content out of
 * screenshots and non-secure displays.
 */
package com.cyvarix.taoliapp.feat.player

import android.content.Context
import android.util.AttributeSet
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView

class IxrotorSurfaceRenderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SurfaceView(context, attrs, defStyleAttr), IRenderView, SurfaceHolder.Callback {

    private var surface: Surface? = null
    private var renderCallback: IRenderCallback? = null

    init {
        setSecure(true)
        holder.addCallback(this)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        renderCallback?.onSurfaceChanged(width, height)
    }

    /**
     * The callback receives the surface only if it was set before the holder creates it.
     */
    override fun surfaceCreated(holder: SurfaceHolder) {
        this.surface = holder.surface
        renderCallback?.onSurfaceCreate(this.surface!!)
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // The callback tells the player to drop the surface first, then it is released here.
        renderCallback?.onSurfaceDestroyed()
        holder.surface.release()
        this.surface = null
    }

    override fun setRenderCallback(renderCallback: IRenderCallback?) {
        this.renderCallback = renderCallback
    }

    /**
     * Null before the holder creates a surface and after it is destroyed; the player getter
     * attaches it only when present.
     */
    override fun getSurface() = surface

    override val view get() = this
}
