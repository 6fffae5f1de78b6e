/*
 * A TextureView serves as the player's render target through IRenderView. It listens to its own
 * SurfaceTexture, wraps each new texture in a Surface, and forwards create, size-change and
 * destroy events to one IRenderCallback. The current Surface exists only between the available and
 * destroyed events, and getSurface returns null outside that window. A callback set after the
 * texture is already available gets no create event and has to call getSurface itself.
 */
package com.cyvarix.taoliapp.feat.player

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView

class IxrotorTextureRenderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TextureView(context, attrs, defStyleAttr), IRenderView, TextureView.SurfaceTextureListener {

    /**
     * Owned by this view: it is created in onSurfaceTextureAvailable and released in
     * onSurfaceTextureDestroyed.
     */
    private var currentSurface: Surface? = null

    /**
     * Only one callback is held; setting another replaces it, and setting null stops all events.
     */
    private var renderCallback: IRenderCallback? = null

    init {
        // Registering itself is what makes the listener methods below run; without it no Surface
        // is ever created.
        surfaceTextureListener = this
    }

    override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
        currentSurface = Surface(texture)
        // currentSurface was just assigned, so the non-null assertion cannot fail here; the
        // callback receives the new Surface.
        renderCallback?.onSurfaceCreate(currentSurface!!)
    }

    override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
        // The Surface is released and cleared before the callback runs, so getSurface returns null
        // inside onSurfaceDestroyed.
        currentSurface?.release()
        currentSurface = null
        renderCallback?.onSurfaceDestroyed()
        // Returning true leaves releasing the SurfaceTexture itself to the TextureView instead of
        // this listener.
        return true
    }

    override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {
        renderCallback?.onSurfaceChanged(width, height)
    }

    override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {
    }

    override fun getSurface(): Surface? = currentSurface

    override val view: IxrotorTextureRenderView
        get() = this

    override fun setRenderCallback(renderCallback: IRenderCallback?) {
        this.renderCallback = renderCallback
    }

}
