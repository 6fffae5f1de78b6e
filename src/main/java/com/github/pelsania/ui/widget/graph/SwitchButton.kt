/*
 * Draws and animates an on/off switch. A rounded track blends its color from backColor to onColor
 * as the thumb moves, and the thumb is a square drawn with rounded corners. thumbRect holds the
 * thumb's resting position at minOffset or maxOffset, while thumbOffset is a temporary shift added
 * during drags and Scroller animations. A touch either drags the thumb through moveThumb and
 * settles it through settleThumb on release, or counts as a tap and calls toggle. computeScroll
 * copies the Scroller into thumbOffset and, once finished, moves thumbRect to the new end and
 * resets thumbOffset to 0.
 */
package com.github.pelsania.ui.widget.graph

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.Scroller
import androidx.core.graphics.ColorUtils
import com.github.pelsania.alib.R
import com.cyvarix.taoliapp.fx.common.util.DensityUtil
import app.async.Logger2

class SwitchButton @JvmOverloads constructor(
	context: Context,
	attributeSet: AttributeSet? = null
) : View(context, attributeSet) {

	private var touching = false
	private var downX = 0f
	private var downY = 0f
	private var velocityTracker: VelocityTracker? = null

	/**
	 * Thumb移动的距离,它只是一个偏移量
	 */
	private var thumbOffset = 0f
	/**
	 * These are bounds for thumbRect.left and are set in onSizeChanged, so they are 0 before the
	 * first layout. Their difference, maxOffset - minOffset, equals width - height, the thumb's
	 * travel.
	 */
	private var minOffset = 0f
	private var maxOffset = 0f
	private var thumbRadius = 0f

	private var scrolling = false
	private var rightBound = 0f
	private var checked = false
	private var listener: OnCheckedChangeListener? = null

	private var paint = Paint(Paint.ANTI_ALIAS_FLAG)
	private var inset = DensityUtil.dp2pxF(1).toFloat()
	private var thumbRect = RectF()

	var backColor = -0x313132
	var frontColor = Color.WHITE
	var onColor = -0xFF0001

	interface OnCheckedChangeListener {
		fun onCheckedChanged(switchButton: SwitchButton, checked: Boolean)
	}

	/**
	 * The setter only toggles when the value differs, so the listener fires only for real changes.
	 */
	var isChecked: Boolean
		get() = this.checked
		set(value) {
			if (this.checked != value) {
				this.toggle()
			}
		}

	private var touchSlop = 0

	fun setOnCheckedChangeListener(listener: OnCheckedChangeListener) {
		this.listener = listener
	}

	/**
	 * desX is the total drag since ACTION_DOWN, not a per-event step. The offset is clamped so
	 * left + thumbOffset stays within [minOffset, maxOffset]. For example, with the thumb resting
	 * at minOffset and a travel of 100, a 150 drag clamps to 100.
	 */
	private fun moveThumb(desX: Float, desY: Float) {
		thumbOffset = desX

		val left = thumbRect.left

		if (left + thumbOffset < minOffset) {
			thumbOffset = minOffset - left
		}

		if (left + thumbOffset > maxOffset) {
			thumbOffset = maxOffset - left
		}

		invalidate()
	}

	private fun settleThumb(xVelocity: Float, yVelocity: Float) {
		val desX: Int
		if (!checked) {
			//判断滑动的距离是否一半或者快速滑动，用来判断是否开启
			if (thumbRect.centerX() + thumbOffset > width / 2 || xVelocity > flingThreshold) {
				desX = (maxOffset - minOffset - thumbOffset).toInt()
				checked = true

				Logger2.d(
					"-----------------左边开始: 向右 %s, %f, desX = %d",
					thumbRect.toString(), thumbOffset, desX
				)
			} else {
				// This returns the offset to 0, so the thumb slides back to where it rests.
				desX = -(thumbOffset.toInt())
			}
		} else {
			if (thumbRect.centerX() + thumbOffset < width / 2 || Math.abs(xVelocity) > flingThreshold) {
				// thumbRect rests at maxOffset here, so the scroll ends at -(maxOffset -
				// minOffset), which is the left end.
				desX = -((thumbOffset + maxOffset - minOffset).toInt())
				checked = false
			} else {
				// minOffset - minOffset is 0, so desX is -thumbOffset and the thumb slides back to
				// its right-hand rest.
				desX = -((thumbOffset - (minOffset - minOffset)).toInt())
			}
		}
		val desY: Int = 0
		// The scroll starts from the current drag offset, and computeScroll then drives
		// thumbOffset frame by frame.
		scroller.startScroll(thumbOffset.toInt(), 0, desX, desY)
		postInvalidate()
	}

	private var flingThreshold = 0f
	private var maxFlingVelocity = 0f
	private var scroller: Scroller

	val swipeDistance = 400f

	/**
	 * The framework calls this while drawing. While the Scroller runs, currX becomes thumbOffset,
	 * and scrolling records that the end still has to be handled once.
	 */
	override fun computeScroll() {
		super.computeScroll()
		if (!scroller.isFinished && scroller.computeScrollOffset()) {
			val currX: Int = scroller.currX
			thumbOffset = currX.toFloat()
			invalidate()
			scrolling = true
		} else {
			if (scrolling) {
				if (checked) {
					// At the end, the rect moves by exactly the final offset and the offset resets
					// to 0. The thumb stays drawn in the same place.
					thumbRect.offsetTo(maxOffset, inset + DensityUtil.dp2pxF(1))
				} else {
					thumbRect.offsetTo(minOffset, inset + DensityUtil.dp2pxF(1))
				}
				thumbOffset = 0f
				invalidate()
				scrolling = false
			}
		}
	}

	/**
	 * Aborts any running scroll first. The listener fires before the animation starts. The scroll
	 * starts at 0 because the thumb is first placed at its end.
	 */
	fun toggle(animated: Boolean = false) {
		scroller.abortAnimation()
		thumbRect.offsetTo(if (checked) maxOffset else minOffset, inset + DensityUtil.dp2pxF(1))
		thumbOffset = 0f
		scrolling = false
		checked = !checked

		if (listener != null) {
			listener!!.onCheckedChanged(this, checked)
		}

		val desX: Float
		if (checked) {
			desX = maxOffset - minOffset
		} else {
			desX = -(maxOffset - minOffset)
		}

		val desY = 0
		scroller.startScroll(0, 0, desX.toInt(), desY)

		postInvalidate()
	}

	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)
		//绘制背景,根据thumb移动的距离找到插值并去Hook求值出背景色
		val fraction: Float =
			(thumbRect.left + thumbOffset - inset - DensityUtil.dp2pxF(1)) / (this.width - thumbRect.width() - (inset * 2) - DensityUtil.dp2pxF(
				2
			))
		paint.color = ColorUtils.blendARGB(backColor, onColor, fraction)
		paint.setShadowLayer(inset, 0f, 0f, 0x40000000)
		val rectF = RectF()
		rectF.set(inset, inset, width - inset, height - inset)
		canvas.drawRoundRect(rectF, height / 2f, height / 2f, paint)

		paint.clearShadowLayer()

		//绘制Thumb
		val r: Float = (height - (inset * 2) - DensityUtil.dp2pxF(2)) / 2
		rightBound = width - (inset * 2) - DensityUtil.dp2pxF(2) - (r * 2)
		canvas.save()
		paint.setShadowLayer(inset, 0f, 0f, 0x60000000)
		paint.color = frontColor
		// The canvas is shifted rather than the rect, so thumbRect keeps its resting position
		// during drags and animations.
		canvas.translate(thumbOffset, 0f)
		canvas.drawRoundRect(thumbRect, r, r, paint)
		paint.clearShadowLayer()
		canvas.restore()
	}

	override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
		super.onSizeChanged(w, h, oldw, oldh)
		// The thumb is a square with side height - 2 * inset - 2 * dp2pxF(1). With maxOffset as
		// its left edge, its right edge sits the same gap from the view's right edge as the left
		// gap.
		thumbRadius = (height - inset * 2 - DensityUtil.dp2pxF(2)) / 2
		minOffset = inset + DensityUtil.dp2pxF(1)
		maxOffset = width - height + inset + DensityUtil.dp2pxF(1)

		thumbRect.set(
			inset + DensityUtil.dp2pxF(1), inset + DensityUtil.dp2pxF(1),
			(height - inset - DensityUtil.dp2pxF(1)).toFloat(),
			(height - inset - DensityUtil.dp2pxF(1)).toFloat()
		)
		// A resize rebuilds the rect at the left, so a checked switch is moved back to the right
		// end.
		if (checked) {
			thumbRect.offsetTo(maxOffset, inset + DensityUtil.dp2pxF(1))
		}

		invalidate()
	}

	private val clickTimeout: Float

	init {
		val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.SwitchButton, 0, 0)
		backColor = typedArray.getColor(R.styleable.SwitchButton_sb_backColor, -0x313132)
		frontColor = typedArray.getColor(R.styleable.SwitchButton_sb_frontColor, -0x1)
		onColor = typedArray.getColor(R.styleable.SwitchButton_sb_onColor, -0xff0001)

		// The timeout is in milliseconds and is compared with the touch's duration in
		// onTouchEvent.
		clickTimeout = (ViewConfiguration.getPressedStateDuration() + ViewConfiguration.getTapTimeout()).toFloat()
		typedArray.recycle()

		paint.style = Paint.Style.FILL
		touchSlop = ViewConfiguration.get(context).scaledTouchSlop

		// Init the scroller and thresholds
		val configuration = ViewConfiguration.get(context)
		val density = context.resources.displayMetrics.density
		// This later assignment decides touchSlop: the paging slop, which is compared with
		// horizontal travel.
		touchSlop = configuration.scaledPagingTouchSlop
		// 400 dp/s converted to px/s. For example, density 2 gives 800, the same units that
		// computeCurrentVelocity(1000) reports.
		flingThreshold = 400f * density
		maxFlingVelocity = configuration.getScaledMaximumFlingVelocity().toFloat()
		scroller = Scroller(context)
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		// The tracker is released here; ACTION_DOWN obtains a new one if the view is used again.
		velocityTracker?.recycle()
		velocityTracker = null
	}

	override fun onTouchEvent(event: MotionEvent): Boolean {
		if (event.action == MotionEvent.ACTION_DOWN) {
			scroller.abortAnimation()

			downX = event.x
			downY = event.y

			// Only a touch that starts on the thumb begins a drag and velocity tracking.
			if (thumbRect.contains(event.x, event.y)) {
				touching = true

				if (velocityTracker == null) {
					velocityTracker = VelocityTracker.obtain()
				}

				velocityTracker?.clear()
				velocityTracker?.addMovement(event)
			}

			// Returning true on down is what makes the later MOVE and UP events arrive.
			return true
		} else if (event.action == MotionEvent.ACTION_MOVE) {
			if (touching) {
				val desX = event.x - downX
				val desY = event.y - downY

				moveThumb(desX, desY)
				velocityTracker?.apply {
					addMovement(event)
					computeCurrentVelocity(1000, maxFlingVelocity)
				}
			}
		} else {
			// Every action other than DOWN and MOVE lands here, including UP and CANCEL. A touch
			// that moved less than touchSlop horizontally and lasted less than clickTimeout counts
			// as a tap. Anything else settles, with zero velocity when the drag did not start on
			// the thumb.
			val eventDelta: Long = event.eventTime - event.downTime
			if (Math.abs((event.x - downX).toDouble()) < touchSlop && eventDelta < clickTimeout) {
				toggle(true)
				performClick()
			} else {
				//释放松开手指后
				settleThumb(
					xVelocity = if (touching) (velocityTracker?.xVelocity ?: 0f) else 0f,
					yVelocity = if (touching) (velocityTracker?.yVelocity ?: 0f) else 0f
				)
			}
			touching = false
		}

		return false
	}
}
