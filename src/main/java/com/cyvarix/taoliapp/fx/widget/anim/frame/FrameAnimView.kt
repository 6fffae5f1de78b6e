package com.cyvarix.taoliapp.fx.widget.anim.frame

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.cyvarix.taoliapp.fx.widget.R

/**
 * Plays the frames of the animation-list drawable given as `animSrc` once, each for its own
 * duration. The listener hears of every frame shown and of the end, whether the last frame has
 * run out or [stop] cut the animation short.
 */
class FrameAnimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    interface Listener {
        fun onDrawable(drawable: BitmapDrawable?)
        fun onFinish()
    }

    var listener: Listener? = null

    private var frames: AnimationDrawable? = null
    private var index = -1
    private val nextFrame = Runnable { showFrame(index + 1) }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.FrameAnimView)
        frames = array.getDrawable(R.styleable.FrameAnimView_animSrc) as? AnimationDrawable
        array.recycle()
        frames?.takeIf { it.numberOfFrames > 0 }?.let { setImageDrawable(it.getFrame(0)) }
    }

    val isRunning: Boolean get() = index >= 0

    fun start() {
        removeCallbacks(nextFrame)
        showFrame(0)
    }

    fun stop() {
        if (!isRunning) return
        removeCallbacks(nextFrame)
        finish()
    }

    private fun showFrame(i: Int) {
        val anim = frames
        if (anim == null || i >= anim.numberOfFrames) {
            finish()
            return
        }
        index = i
        val frame = anim.getFrame(i)
        setImageDrawable(frame)
        listener?.onDrawable(frame as? BitmapDrawable)
        postDelayed(nextFrame, anim.getDuration(i).toLong())
    }

    private fun finish() {
        index = -1
        listener?.onFinish()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(nextFrame)
        super.onDetachedFromWindow()
    }
}
