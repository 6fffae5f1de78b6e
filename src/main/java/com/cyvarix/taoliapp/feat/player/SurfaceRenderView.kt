/*
 * SurfaceView-backed render target. It records the holder's Surface and forwards create, resize
 * and destroy events to one IRenderCallback.
 */
package com.cyvarix.taoliapp.feat.player

import android.content.Context
import android.util.AttributeSet
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView

class SurfaceRenderView @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SurfaceView(context, attrs, defStyleAttr), IRenderView, SurfaceHolder.Callback {
    private var renderCallback: IRenderCallback? = null
    var mSurface: Surface? = null

    init {
        // Secure mode keeps the video out of screenshots and off non-secure displays.
        setSecure(true)
        holder.addCallback(this)
    }

    override val view: SurfaceRenderView
        get() = this

    override fun setRenderCallback(renderCallback: IRenderCallback?) {
        this.renderCallback = renderCallback
    }

    override fun getSurface() = mSurface

    // A callback set after this event misses it and must read getSurface instead.
    override fun surfaceCreated(holder: SurfaceHolder) {
        mSurface = holder.surface
        renderCallback?.onSurfaceCreate(mSurface!!)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        renderCallback?.onSurfaceChanged(width, height)
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // The Surface is released and cleared before the callback runs, so getSurface returns null
        // inside onSurfaceDestroyed.
        holder.surface.release()
        mSurface = null
        renderCallback?.onSurfaceDestroyed()
    }
}
