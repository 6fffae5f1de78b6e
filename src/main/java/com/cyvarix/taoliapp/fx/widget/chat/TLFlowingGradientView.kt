/*
 * A frame layout that shows a large image through a circular window with a faint ring around it,
 * and animates it. The window can pop in once, then loops either a slow breathing scale or, while
 * speaking, a faster pulse scale, while the image inside drifts along a circle. Setting speaking
 * cancels both scale loops and the drift, restarts the drift through markBackgroundActive, then
 * starts the matching loop. recalculateLayout reads the image's measured size, derives the drift
 * ranges and restarts the background animator. That animator's end listener calls
 * recalculateLayout again while backgroundActive holds, so the drift runs as chained one-shot
 * cycles. onLayout positions the window and ring and clips the window to a circle.
 */
package com.cyvarix.taoliapp.fx.widget.chat

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ScreenUtils
import com.cyvarix.taoliapp.fx.common.util.dp
import java.util.Random
import kotlin.math.cos
import kotlin.math.sin

/**
 * 流动渐变效果的自定义视图
 * 
 *  在图片范围内随机变化图片所在的位置，并配合轻微的缩放形成呼吸效果，说话状态下改用更快的脉冲缩放
 */
class TLFlowingGradientView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Orb diameter in pixels; at density 3, 210dp gives 630 px. It sizes scaleLayer and drives the
     * clip, layout and drift maths.
     */
    private val orbSize = intToPixels(210)

    /**
     * Ring diameter; at density 3 this is 840 px, so once centred on the orb it extends
     * (840-630)/2 = 105 px past each side.
     */
    private val ringSize = intToPixels(280)

    private val random = Random()

    var speaking : Boolean = false
        set(speaking) {
            if (field == speaking) return
            field = speaking
            // stopAnimations clears backgroundActive, so the markBackgroundActive call that
            // follows always re-measures and restarts the drift.
            stopAnimations()
            markBackgroundActive()
            if (speaking) {
                startPulsing()
            } else {
                startBreathing()
            }
        }

    /**
     * Still 0 while setupViews runs during construction; only setImageResourceId changes it
     * afterwards.
     */
    private var imageResId = 0

    private var scaleLayer: FrameLayout? = null

    private var imageView: ImageView? = null

    /**
     * Lazy, so the first stopAnimations call creates both scale animators.
     */
    private val breathAnimation by lazy { createBreathAnimator() }

    private val pulseAnimation by lazy { createPulseAnimator() }

    /**
     * Holds only the intro set, so detaching or release can cancel it.
     */
    private var currentAnimator: AnimatorSet? = null

    private var orbitRadius = 0f

    /**
     * Angle in radians, kept within [0, 2π) by moveOrbit.
     */
    private var orbitPhase = 0f

    private val backgroundAnimator by lazy { createBackgroundAnimator() }

    private var imageWidth = 0f

    private var imageHeight = 0f

    private var containerSize = 0f

    private var offsetX = 0f

    private var offsetY = 0f

    private var movementRangeX = 0f

    private var movementRangeY = 0f

    /**
     * Guards markBackgroundActive against restarting an active drift, and tells the end listener
     * whether to chain another cycle.
     */
    private var backgroundActive = false

    /**
     * Set inside the background animator's lazy initialiser. From then on, onLayout stops
     * re-centring the image, because moveOrbit owns its translation.
     */
    private var backgroundStarted = false

    private var ringView: View? = null

    private var ringDrawable: GradientDrawable? = null


    init {
        setupViews()
    }


    private fun setupViews() {
        // 创建缩放容器
        scaleLayer = FrameLayout(context)
        val layoutParams = LayoutParams(orbSize.toInt(), orbSize.toInt())
        scaleLayer?.layoutParams = layoutParams
        
        // 将scaleLayer添加到当前FrameLayout
        addView(scaleLayer)
        
        // 创建ImageView作为子视图添加到scaleLayer中
        imageView = ImageView(context).apply {
            setImageResource(imageResId)
            scaleType = ImageView.ScaleType.MATRIX
            
            // 设置高度跟随图片，让ImageView足够大以容纳移动
            val screenWidth = ScreenUtils.getScreenWidth()
            
            // 按480x853的宽高比设置合适的高度
            val expectedWidth = screenWidth
            // For example, a 1080 px screen gives a height of 1080*853/480 = 1919 px. This makes
            // the image far larger than the 630 px orb, leaving overhang to drift across.
            val expectedHeight = (expectedWidth * 853f / 480f).toInt()
            
            this.layoutParams = LayoutParams(expectedWidth, expectedHeight)
        }
        
        // 将ImageView添加到scaleLayer中
        scaleLayer?.addView(imageView)

        // 不设置背景，在onLayout中进行圆形裁剪
        
        // 创建光环View
        addRingView()
        // The field already starts false, so this assignment returns at the equality check and
        // starts no animation.
        speaking = false
    }

    private fun addRingView() {
        ringView = View(context)

        // 设置光环的布局参数
        ringView?.layoutParams = LayoutParams(ringSize.toInt(), ringSize.toInt())

        // Added after scaleLayer, so the ring draws on top of the orb.
        addView(ringView)

        // 创建光环渐变效果
        ringDrawable = GradientDrawable(
            GradientDrawable.Orientation.TL_BR,
            intArrayOf(
                Color.TRANSPARENT,      // 透明
                Color.TRANSPARENT,
                Color.argb(30, 255, 255, 255),  // 淡白色
                Color.argb(15, 255, 255, 255),  // 更淡白色
                Color.TRANSPARENT       // 透明
            )
        ).apply {
            shape = GradientDrawable.OVAL
            gradientRadius = ringSize / 2
            setGradientCenter(0.5f, 0.5f)

        }

        ringView?.background = ringDrawable
    }

    /**
     * 开始进场动画 - 从内到外逐渐放大出现
     */
    fun startIntroAnimation() {
        val targetView = scaleLayer ?: return
        
        // 标记背景已激活，启动图片移动动画
        markBackgroundActive()
        
        // 初始状态：极小且透明
        targetView.scaleX = 0f
        targetView.scaleY = 0f
        targetView.alpha = 0f
        
        // 进场动画：缩放和透明度同时变化
        val scaleXAnimator = ObjectAnimator.ofFloat(targetView, "scaleX", 0f, 1f)
        val scaleYAnimator = ObjectAnimator.ofFloat(targetView, "scaleY", 0f, 1f)
        // Alpha starts at 0.3 rather than the 0 set above, so the fade jumps to 0.3 on the first
        // frame.
        val alphaAnimator = ObjectAnimator.ofFloat(targetView, "alpha", 0.3f, 1f)
        
        // 过冲效果：稍微放大后回弹
        val overshootScaleX = ObjectAnimator.ofFloat(targetView, "scaleX", 1f, 1.2f, 1f)
        val overshootScaleY = ObjectAnimator.ofFloat(targetView, "scaleY", 1f, 1.2f, 1f)
        
        // 组合动画
        val introSet = AnimatorSet().apply {
            playTogether(scaleXAnimator, scaleYAnimator, alphaAnimator)
            duration = 600
            interpolator = DecelerateInterpolator()
        }
        
        val overshootSet = AnimatorSet().apply {
            playTogether(overshootScaleX, overshootScaleY)
            duration = 600
            interpolator = OvershootInterpolator(2f)
            addListener(AnimationEndListener())
        }
        
        AnimatorSet().apply {
            // Runs a 600 ms decelerating grow from 0 to 1, then a 600 ms 1→1.2→1 swell whose
            // overshoot interpolator pushes past those values; 1.2 s in total.
            playSequentially(introSet, overshootSet)
            start()
            currentAnimator = this
        }
    }

    /**
     * 标记背景为激活状态
     */
    private fun markBackgroundActive() {
        // Repeated calls while active leave the running drift alone.
        if (backgroundActive) return
        backgroundActive = true
        recalculateLayout()
    }

    /**
     * 开始呼吸动画
     */
    private fun startBreathing() {
        // Cancelling first makes start begin again from the first keyframe.
        breathAnimation.cancel()
        breathAnimation.start()
    }

    /**
     * 开始脉冲动画
     */
    private fun startPulsing() {
        pulseAnimation.cancel()
        pulseAnimation.start()
    }

    /**
     * 停止所有动画
     */
    private fun stopAnimations() {
        breathAnimation.cancel()
        pulseAnimation.cancel()
        deactivateBackground()
    }
    
    /**
     * 停止背景动画
     */
    private fun deactivateBackground() {
        // Cleared before cancelling, so the end listener, which also fires on cancel, sees false
        // and does not chain another cycle.
        backgroundActive = false
        backgroundAnimator.cancel()
    }
    
    /**
     * 平滑重置缩放到原始状态
     */
    private fun animateScaleReset() {
        // 停止所有动画
        stopAnimations()
        
        // Animates from the current scale back to 1 over 200 ms after every loop has been stopped.
        val finalView = scaleLayer

        // 创建平滑的恢复动画
        val resetAnimator = ValueAnimator.ofFloat(finalView?.scaleX ?: 1f, 1f).apply {
            duration = 200
            interpolator = LinearInterpolator()
            addUpdateListener { animation ->
                val scale = animation.animatedValue as Float
                finalView?.scaleX = scale
                finalView?.scaleY = scale
            }
        }
        resetAnimator.start()
    }

    /**
     * 设置要显示的图片资源
     */
    fun setImageResourceId(resId: Int) {
        this.imageResId = resId
        imageView?.setImageResource(resId)
    }

    /**
     * 创建呼吸动画
     */
    private fun createBreathAnimator(): ValueAnimator {
        // Nine keyframes over 4000 ms give eight 500 ms segments. Scale peaks at 1.03 and dips to
        // 0.98.
        val breathPoints = listOf(
            1.0f, 1.02f, 1.03f, 1.02f, 1.0f, 0.99f, 0.98f, 0.99f, 1.0f
        )
        return ValueAnimator.ofFloat(*breathPoints.toFloatArray()).apply {
            duration = 4000
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener { animation ->
                val scale = animation.animatedValue as Float
                scaleLayer?.scaleX = scale
                scaleLayer?.scaleY = scale
            }
        }
    }

    /**
     * 创建脉冲动画
     */
    private fun createPulseAnimator(): ValueAnimator {
        // Keyframes are drawn once, when the lazy property is first read, so the same random
        // sequence repeats on every loop. For example, 10 random values give 12 keyframes, or 11
        // segments of about 91 ms each.
        val pulsePoints = buildList {
            add(1.0f)
            repeat((8..12).random()) {
                add(randomInRange(0.99f, 1.04f))
            }
            add(1.0f)
        }.toFloatArray()

        return ValueAnimator.ofFloat(*pulsePoints).apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener { animation ->
                val scale = animation.animatedValue as Float
                scaleLayer?.scaleX = scale
                scaleLayer?.scaleY = scale
            }
        }
    }

    /**
     * 创建背景运动动画
     */
    private fun createBackgroundAnimator(): ValueAnimator {
        // Runs on first access to backgroundAnimator. The duration is read only then: 800 ms if
        // speaking at that moment, otherwise 1500 ms.
        backgroundStarted = true
        return ValueAnimator.ofFloat(0f, 1f).apply {
            duration = if (speaking) 800 else 1500
            interpolator = LinearInterpolator()
            addUpdateListener { animation ->
                if (DeviceUtils.isTablet()) {
                    return@addUpdateListener
                }
                moveOrbit()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Each 0→1 run ends by re-measuring and starting again, so the drift continues
                    // until backgroundActive is cleared.
                    if (backgroundActive) {
                        recalculateLayout()
                    }
                }
            })
        }
    }

    private fun recalculateLayout() {
        val targetView = imageView ?: return
        
        // Before the first measure these are 0, giving ranges of 0 and offsets of orbSize/2.
        imageWidth = targetView.measuredWidth.toFloat()
        imageHeight = targetView.measuredHeight.toFloat()
        // 使用scaleLayer的尺寸
        containerSize = orbSize
        
        
        // Allowed drift is 65% of the half-overhang, e.g. (1080-630)/2*0.65 = about 146 px on X;
        // zero-size measures give a range of zero.
        movementRangeX = ((imageWidth - orbSize) * 0.5f * 0.65f).coerceAtLeast(0f)
        movementRangeY = ((imageHeight - orbSize) * 0.5f * 0.65f).coerceAtLeast(0f)
        // Uses the smaller range so the circle fits both axes. With a 1080x1919 image, Y allows
        // (1919-630)*0.5*0.65 ≈ 419 but X only about 146, so the radius is 146.
        orbitRadius = minOf(movementRangeX, movementRangeY)

        // Centres the image on the orb; for example, (630-1080)/2 = -225 px on X.
        offsetX = (containerSize - imageWidth) * 0.5f
        offsetY = (containerSize - imageHeight) * 0.5f

        // Cancel then start restarts the run from 0.
        backgroundAnimator.cancel()
        backgroundAnimator.start()
    }

    /**
     * 移动轨道
     */
    private fun moveOrbit() {
        val targetView = imageView ?: return
        
        // The phase grows per frame by a random 0.005–0.015 rad, so drift speed depends on frame
        // rate. At about 0.01 rad per frame and 60 fps, one lap takes roughly 10.5 s.
        orbitPhase += randomInRange(0.005f, 0.015f)
        
        // 保持orbitPhase在0-2π范围内，避免数值过大
        if (orbitPhase >= (2 * Math.PI).toFloat()) {
            orbitPhase -= (2 * Math.PI).toFloat()
        }
        
        // 计算基础移动（以中心为基准）
        val baseMovementX = orbitRadius * cos(orbitPhase).toFloat()
        val baseMovementY = orbitRadius * sin(orbitPhase).toFloat()

        // 应用偏移量，使移动以中心为基准
        val targetMovementX = offsetX + baseMovementX
        val targetMovementY = offsetY + baseMovementY

        // 安全限制范围，确保图片不会移动到可视区域外（考虑偏移量）
        val minX = (containerSize - imageWidth) * 0.5f - movementRangeX
        val maxX = (containerSize - imageWidth) * 0.5f + movementRangeX
        val minY = (containerSize - imageHeight) * 0.5f - movementRangeY
        val maxY = (containerSize - imageHeight) * 0.5f + movementRangeY
        // coerceIn needs minX <= maxX, which holds because movementRangeX is never negative.
        val constrainedX = targetMovementX.coerceIn(minX, maxX)
        val constrainedY = targetMovementY.coerceIn(minY, maxY)
        
        // Translation is set absolutely on each frame, replacing any earlier centring.
        targetView.translationX = constrainedX
        targetView.translationY = constrainedY
    }


    private fun centerImageView() {
        val targetView = imageView ?: return
        
        val actualWidth = targetView.measuredWidth
        val actualHeight = targetView.measuredHeight
        
        
        // 将图片向scaleLayer中心移动，显示中心区域
        val imageOffsetX = (actualWidth - orbSize) / 2f
        val imageOffsetY = (actualHeight - orbSize) / 2f
        
        
        // 设置初始位置，让图片的中心区域显示在scaleLayer中
        if (DeviceUtils.isTablet()) {
            targetView.translationX = -imageOffsetX + 200.dp
            targetView.translationY = -imageOffsetY + 200.dp
        } else {
            targetView.translationX = -imageOffsetX
            targetView.translationY = -imageOffsetY
        }
        
    }

    private fun clipToCircle(view: View, diameter: Float) {
        val path = Path().apply {
            addOval(RectF(0f, 0f, diameter, diameter), Path.Direction.CW)
        }

        // On P and later, the outline clips the view and its children; earlier versions fall back
        // to the clipping background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            view.clipToOutline = true
            // The full diameter is passed, and the provider uses it as both width and height, so
            // the outline covers the whole orb.
            view.outlineProvider = CircleOutlineProvider(diameter)
        } else {
            // 对于P之前的版本，使用简单的Drawable实现裁剪
            view.background = ClipPathDrawable(path)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // animateScaleReset also stops the drift, then eases the scale back to 1 over 200 ms.
        animateScaleReset()
        currentAnimator?.cancel()
    }


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        
        val containerView = scaleLayer ?: return
        val glowView = ringView ?: return


        if (changed) {
            // Despite their names, these hold the layout's width and height. The orb is centred
            // horizontally with its bottom edge at the vertical middle; for a 1080x2000 layout, x
            // = 225 and y = 1000-630 = 370.
            val centerX = (right - left).toFloat()
            val centerY = (bottom - top).toFloat()
            containerView.let {
                it.x = (centerX - orbSize) / 2f
                it.y = centerY / 2f - orbSize
            }

            glowView.let {
                // Shifted back by half the size difference, so the ring surrounds the orb evenly.
                it.x = containerView.x - (ringSize - orbSize) / 2f
                it.y = containerView.y - (ringSize - orbSize) / 2f
            }

            // 在containerView布局完成后对其进行圆形裁剪
            clipToCircle(containerView, orbSize)
            // After the drift animator exists, moveOrbit controls translation, so centring is
            // skipped.
            if (!backgroundStarted) {
                centerImageView()
            }
        }
    }

    // 辅助方法
    private fun toPixels(dp: Float): Float {
        return dp * context.resources.displayMetrics.density
    }

    private fun intToPixels(dp: Int): Float {
        return toPixels(dp.toFloat())
    }

    private fun randomInRange(min: Float, max: Float): Float {
        // nextFloat lies in [0, 1), so the result lies in [min, max).
        return min + (max - min) * random.nextFloat().toFloat()
    }

    /**
     * Stops every loop (breath, pulse, drifting image) when the screen goes.
     */
    fun release() {
        // Unlike detaching, this leaves the scale wherever it stopped, with no reset.
        stopAnimations()
        currentAnimator?.cancel()
    }

    /**
     * 停止当前动画并重新激活背景移动
     */
    fun restartAnimations() {
        // The scale loops are not restarted here; only the drift resumes, because stopAnimations
        // cleared backgroundActive.
        stopAnimations()
        markBackgroundActive()
    }
}
