/*
 * Shows a view as a floating system overlay window and lets it be dragged and snapped to a screen
 * side. The chainable setters only store settings, and attach() copies them into the shared
 * params, then adds the FloatLayout to the WindowManager. Content must be added before attach,
 * because attach reads the first child's size. While dragging, FloatLayout turns each touch move
 * into a pixel delta and passes it to mCallback, which shifts params.x and params.y and updates
 * the window layout. After release, a delayed step animation slides the window to the nearer left
 * or right edge.
 */
package com.github.pelsania.tool.float_

import android.content.Context
import android.graphics.PixelFormat
import android.graphics.Point
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.core.view.children
import app.async.Logger2
import app.thread.ThreadUtils
import app.thread.AppUtils
import kotlin.math.abs

class FloatKit(private val context: Context) {
    companion object {
        const val DRAG_H  = 1
        const val DRAG_V  = 2
        const val DRAG_BOTH = 3

        fun create(context: Context) = FloatKit(context)
    }
    /**
     * The live window parameters; every layout update and the drag callback write into this same
     * object.
     */
    var params = WindowManager.LayoutParams()
        private set

    private val windowManager = (AppUtils.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
    private var layout: FloatLayout =  FloatLayout(context)
    private var position = Point(0, 0)
    private var dragMode = 0
    private var draggable = false
    private var width = WindowManager.LayoutParams.WRAP_CONTENT
    private var height = WindowManager.LayoutParams.WRAP_CONTENT
    private var keepInScreen = false
    private var passTouchOutside = false
    private var attached = false
        // false: 未开始移动, true: 已经开始移动
    private var dragging = false
    private var alpha = 1.0f

    inner class FloatLayout @JvmOverloads constructor(
        context: Context?,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : FrameLayout(context!!, attrs, defStyleAttr) {
        private var lastRawX = 0f
        private var lastRawY = 0f
        var mCallback: ((Int, Int) -> Unit)? = null
        private var snapAction: (() -> Unit)? = null
        /**
         * The back key closes the soft keyboard first if one is showing; a second press detaches
         * the window. Both the down and up events reach here, and detach ignores a call when the
         * window is already removed.
         */
        override fun dispatchKeyEvent(event: KeyEvent): Boolean {
            if (KeyEvent.KEYCODE_BACK == event.keyCode) {
                val focusedView = this.findFocus()
                if (focusedView != null) {
                    val inputMethodManager = AppUtils.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    val hideResult = inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0)
                    if (!hideResult) {
                        detach()
                    }
                } else {
                    detach()
                }
            }
            return super.dispatchKeyEvent(event)
        }
        /**
         * Only DRAG_H and DRAG_V take the gesture from the children, and only for a mostly
         * one-axis move. For example, with a 10px sideways move, a vertical move of 40px past the
         * slop wins because it is over 3×10. DRAG_BOTH never intercepts here.
         */
        override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
            Logger2.d("...")
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastRawX = ev.rawX
                    lastRawY = ev.rawY
                }
                MotionEvent.ACTION_MOVE -> {
                    val distanceY = abs(ev.rawY - lastRawY)
                    val distanceX = abs(ev.rawX - lastRawX)
                    val slop = ViewConfiguration.get(context).scaledPagingTouchSlop
                    if (dragMode == DRAG_V) {
                        if (distanceY > slop && distanceY > distanceX * 3) {
                            requestDisallowInterceptTouchEvent(true)
                            return true.also { dragging = it }
                        }
                    } else  if (dragMode == DRAG_H) {
                        if (distanceX > slop && distanceX > distanceY * 3) {
                            requestDisallowInterceptTouchEvent(true)
                            return true.also { dragging = it }
                        }
                    }
                }
                else -> {
                    dragging = false
                }
            }
            return super.onInterceptTouchEvent(ev)
        }
        override fun onTouchEvent(event: MotionEvent): Boolean {
            Logger2.d("...")
            // With no drag mode, touches are not consumed and fall through.
            if (dragMode == 0) return false
            if (MotionEvent.ACTION_DOWN == event.action) {
                x = 0f
                // A new touch cancels a snap that is still waiting in its one-second delay. It
                // does not stop one that has already started.
                snapAction = null
            } else {
                // The delta comes from the last event's raw position, saved at the end of this
                // method, so each move shifts the window only by the distance since the previous
                // event.
                mCallback?.invoke((event.rawX.toInt() - lastRawX.toInt()), (event.rawY.toInt() - lastRawY.toInt()))
            }
            if (MotionEvent.ACTION_UP == event.action) {
                // 松手后延时吸附到屏幕边缘
                snapAction = {
                    val xy = intArrayOf(0, 0)
                    getLocationOnScreen(xy)
                    val frames = 10
                    ThreadUtils.runInBackground {
                        repeat(frames) {
                            Thread.sleep(20)
                            ThreadUtils.runOnMain {
                                // The window goes to the side its centre is on. Say the screen is
                                // 1080 wide, the view 200 and x is 600: the centre 700 is past
                                // 540, so each of the 10 frames moves (1080-200-600)/10 = 28px.
                                // Integer division drops any remainder, so 285 would travel only
                                // 280.
                                if (xy[0] + measuredWidth / 2 > AppUtils.getScreenWidth() / 2) {
                                    mCallback?.invoke((AppUtils.getScreenWidth() - measuredWidth - xy[0]) / frames, 0)
                                } else {
                                    mCallback?.invoke(-  xy[0] / frames, 0)
                                }
                            }
                        }
                    }
                }
                // The position is read when the delayed action runs, not at release, so it sees
                // where the window ended up.
                ThreadUtils.postDelayed({ snapAction?.invoke() }, 1000L)
            }
            lastRawX = event.rawX
            lastRawY = event.rawY
            return true
        }
    }

    val view: View
        get() = layout

    val isAttached: Boolean
        get() = attached

    /**
     * Without passTouchOutside the window takes no touches at all. With it, the window handles its
     * own touches and touches outside it go to the windows behind. keepInScreen replaces the whole
     * flag set, so it drops FLAG_NOT_FOCUSABLE and both touch flags chosen above.
     */
    private fun updateFlags() {
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
        if (!passTouchOutside) {
            params.flags = params.flags or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        } else {
            params.flags = params.flags or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        }
        if (keepInScreen) {
            params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        }
    }

    fun detach() {
        if (attached) {
            windowManager.removeView(layout)
            attached = false
        }
    }

    fun setAlpha(alpha: Float) {
        this.alpha = alpha
    }

    fun setDraggable(draggable: Boolean): FloatKit {
        this.draggable = draggable
        return this
    }

    fun dragBoth(both: Boolean): FloatKit {
        // Passing false clears the mode only when it is DRAG_BOTH, so an H or V mode set earlier
        // stays.
        this.dragMode = if (both) DRAG_BOTH else if (dragMode == DRAG_BOTH) 0 else dragMode
        return this
    }

    fun dragHorizontal(): FloatKit {
        this.dragMode = DRAG_H
        return this
    }
    fun dragVertical(): FloatKit {
        this.dragMode = DRAG_V
        return this
    }

    fun setKeepInScreen(keepInScreen: Boolean): FloatKit {
        this.keepInScreen = keepInScreen
        return this
    }

    /**
     * Takes effect at once on an attached window; otherwise it is applied at the next attach.
     */
    fun setPassTouchOutside(passTouchOutside: Boolean): FloatKit {
        this.passTouchOutside = passTouchOutside
        if (attached) {
            updateFlags()
            windowManager.updateViewLayout(layout, params)
        }
        return this
    }

    fun attach(): FloatKit {
        // The value -3 means "follow the first child's layout width or height"; the defaults stay
        // WRAP_CONTENT unless setBounds is called. first() throws when no content was added.
        val firstView = layout.children.first()
        // 跟随子view宽高(-3), 有需求可以指定宽高
        if (width == -3) {
            params.width = firstView.layoutParams.width
        } else {
            params.width = width
        }
        if (height == -3) {
            params.height = firstView.layoutParams.height
        } else {
            params.height = height
        }
        params.alpha = alpha
        params.gravity = Gravity.TOP or Gravity.LEFT
        params.x = position.x
        params.y = position.y
        // 允许绘制到刘海区域
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            params.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Showing this window type over other apps needs the overlay permission on newer
            // platforms.
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            params.type = WindowManager.LayoutParams.TYPE_PHONE
        }
        params.format = PixelFormat.TRANSLUCENT
        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        updateFlags()
        if (dragMode > 0) {
            // The callback reads dragMode each time it runs, but it is installed only if a drag
            // mode was set before attach.
            layout.mCallback = { dx, dy ->
                if (dragMode == DRAG_H || dragMode == DRAG_BOTH) {
                    params.x += dx
                }
                if (dragMode == DRAG_V || dragMode == DRAG_BOTH) {
                    params.y += dy
                }
                if (attached) {
                    windowManager.updateViewLayout(layout, params)
                }
            }
        }
        // The flag is set before addView and rolled back if addView throws, so isAttached never
        // reports a window that failed to show.
        attached = true
        try {
            windowManager.addView(layout, params)
        } catch (e: RuntimeException) {
            attached = false
            throw e
        }
        return this
    }
    /**
     * Calls updateViewLayout without checking attached, so it expects the window to be shown
     * already.
     */
    fun moveTo(x: Int, y: Int) {
        position.set(x, y)
        params.x = x
        params.y = y
        windowManager.updateViewLayout(layout, params)
    }

    /**
     * The new width and height are only stored, to be used by the next attach; on an attached
     * window only the position and flags are pushed.
     */
    fun setBounds(x: Int, y: Int, width: Int = -3, height: Int = -3): FloatKit {
        if (params.width == width && params.height == height && params.x == x && params.y == y) {
            return this
        }
        position.set(x, y)
        params.x = x
        params.y = y
        this.width = width
        this.height = height
        if (attached) {
            updateFlags()
            windowManager.updateViewLayout(layout, params)
        }
        return this
    }

    /**
     * The callback receives the container layout, not the inflated child.
     */
    fun inflateContent(layoutId: Int, onInflated: ((View) -> Unit)? = null): FloatKit {
        LayoutInflater.from(context).inflate(layoutId, layout, true)
        onInflated?.invoke(layout)
        return this
    }
    fun addContent(child: View, layoutParams: ViewGroup.LayoutParams? = null): FloatKit {
        if (layoutParams == null) {
            layout.addView(child)
        } else {
            layout.addView(child, layoutParams)
        }
        return this
    }

    /**
     * Runs the configuration block on this instance and then attaches it, so the block must add
     * content.
     */
    inline fun apply(func: FloatKit.() -> Unit): FloatKit {
        this.func()
        return this.attach()
    }
}
