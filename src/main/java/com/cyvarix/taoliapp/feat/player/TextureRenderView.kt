/*
 * TextureView-backed render target. It wraps each available SurfaceTexture in a new Surface and
 * forwards size changes. On destruction it releases that Surface and clears it before notifying
 * the single IRenderCallback. A callback set after the texture is available receives no create
 * event and must read getSurface.
 */
package com.cyvarix.taoliapp.feat.player

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView

class TextureRenderView @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextureView(context, attrs, defStyleAttr), IRenderView, TextureView.SurfaceTextureListener {

    private var mSurface: Surface? = null
    private var renderCallback: IRenderCallback? = null

    init {
        surfaceTextureListener = this
    }

    override val view: TextureRenderView
        get() = this

    override fun getSurface() = mSurface

    override fun setRenderCallback(renderCallback: IRenderCallback?) {
        this.renderCallback = renderCallback
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        // A new Surface wraps each new texture, and the previous one was already released in
        // onSurfaceTextureDestroyed.
        mSurface = Surface(surface)
        renderCallback?.onSurfaceCreate(mSurface!!)
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        renderCallback?.onSurfaceChanged(width, height)
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        // Releasing and nulling first means getSurface returns null while the callback runs.
        mSurface?.release()
        mSurface = null
        renderCallback?.onSurfaceDestroyed()
        // True means the SurfaceTexture is released by the view at this point.
        return true
    }

    // Per-frame updates need no handling here.
    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

    }
}
