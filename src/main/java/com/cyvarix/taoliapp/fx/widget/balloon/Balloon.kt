package com.cyvarix.taoliapp.fx.widget.balloon

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.cyvarix.taoliapp.fx.widget.databinding.BalloonLayoutBodyBinding
import com.cyvarix.taoliapp.fx.widget.databinding.BalloonLayoutOverlayBinding
import layout.BaseSize
import layout.DimenPairSize

/**
 * A tip bubble: the builder's layout in the rounded card of balloon_layout_body, with its arrow,
 * in a popup window over a coloured overlay window (balloon_layout_overlay). Int.MIN_VALUE as a
 * width leaves that width unset.
 */
class Balloon private constructor(context: Context, builder: Builder) : DefaultLifecycleObserver {

    val binding: BalloonLayoutBodyBinding = BalloonLayoutBodyBinding.inflate(LayoutInflater.from(context))
    val overlayBinding: BalloonLayoutOverlayBinding = BalloonLayoutOverlayBinding.inflate(LayoutInflater.from(context))
    val bodyWindow: PopupWindow
    val overlayWindow: PopupWindow

    init {
        builder.layoutRes?.let { LayoutInflater.from(context).inflate(it, binding.balloonContent, true) }
        binding.root.alpha = builder.alpha
        binding.balloonCard.setBackgroundColor(builder.backgroundColor)
        binding.balloonArrow.visibility = if (builder.arrowVisible) View.VISIBLE else View.GONE
        binding.balloonArrow.alpha = builder.arrowAlpha
        binding.balloonArrow.translationX = builder.arrowPosition.toFloat()
        (builder.paddingSize as? DimenPairSize)?.let { size ->
            val (horizontal, vertical) = size.sizePx?.let { it.first.toInt() to it.second.toInt() }
                ?: size.sizeRes?.let {
                    context.resources.getDimensionPixelSize(it.first) to context.resources.getDimensionPixelSize(it.second)
                } ?: (0 to 0)
            binding.balloonContent.setPadding(horizontal, vertical, horizontal, vertical)
        }
        if (builder.minWidth != Int.MIN_VALUE) binding.root.minimumWidth = builder.minWidth
        var width = ViewGroup.LayoutParams.WRAP_CONTENT
        if (builder.maxWidth != Int.MIN_VALUE) {
            binding.root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            if (binding.root.measuredWidth > builder.maxWidth) width = builder.maxWidth
        }
        bodyWindow = PopupWindow(binding.root, width, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            isFocusable = builder.focusable
            isOutsideTouchable = builder.dismissOnTouchOutside
            if (!builder.animated) animationStyle = 0
        }
        overlayBinding.balloonOverlayView.setBackgroundColor(builder.overlayColor)
        overlayWindow = PopupWindow(
            overlayBinding.root,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ).apply { isClippingEnabled = false }
        bodyWindow.setOnDismissListener { overlayWindow.dismiss() }
        setTouchRules(builder)
        builder.lifecycleOwner?.lifecycle?.addObserver(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setTouchRules(builder: Builder) {
        bodyWindow.setTouchInterceptor { _, event ->
            if (event.action == MotionEvent.ACTION_OUTSIDE && builder.dismissOnTouchOutside) {
                dismiss()
                true
            } else {
                false
            }
        }
        // A tap on the balloon closes it only with auto dismiss; a tap on the overlay only when cancelable.
        if (builder.autoDismiss) binding.root.setOnClickListener { dismiss() }
        if (builder.cancelable) overlayBinding.root.setOnClickListener { dismiss() }
    }

    private fun dismiss() {
        bodyWindow.dismiss()
        overlayWindow.dismiss()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        dismiss()
    }

    class Builder(private val context: Context) {
        @LayoutRes
        internal var layoutRes: Int? = null
        internal var arrowPosition: Int = 0
        internal var cancelable: Boolean = true
        internal var alpha: Float = 1f
        internal var minWidth: Int = Int.MIN_VALUE
        internal var maxWidth: Int = Int.MIN_VALUE
        internal var backgroundColor: Int = 0
        internal var overlayColor: Int = 0
        internal var arrowVisible: Boolean = true
        internal var arrowAlpha: Float = 1f
        internal var animated: Boolean = true
        internal var paddingSize: BaseSize? = null
        internal var dismissOnTouchOutside: Boolean = true
        internal var focusable: Boolean = true
        internal var autoDismiss: Boolean = true
        internal var lifecycleOwner: LifecycleOwner? = null

        fun setLayout(@LayoutRes layoutRes: Int) = apply { this.layoutRes = layoutRes }

        /** The arrow's offset from the start of the balloon, in px. */
        fun setArrowPosition(position: Int) = apply { arrowPosition = position }

        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

        fun setAlpha(alpha: Float) = apply { this.alpha = alpha }

        fun setMinWidth(minWidth: Int) = apply { this.minWidth = minWidth }

        fun setMaxWidth(maxWidth: Int) = apply { this.maxWidth = maxWidth }

        fun setBackgroundColorResource(@ColorRes color: Int) = apply {
            backgroundColor = ContextCompat.getColor(context, color)
        }

        fun setOverlayColorResource(@ColorRes color: Int) = apply {
            overlayColor = ContextCompat.getColor(context, color)
        }

        fun setArrowVisible(visible: Boolean) = apply { arrowVisible = visible }

        fun setArrowAlpha(alpha: Float) = apply { arrowAlpha = alpha }

        fun setAnimated(animated: Boolean) = apply { this.animated = animated }

        fun setPaddingSize(size: BaseSize) = apply { paddingSize = size }

        fun setDismissOnTouchOutside(dismiss: Boolean) = apply { dismissOnTouchOutside = dismiss }

        fun setFocusable(focusable: Boolean) = apply { this.focusable = focusable }

        fun setAutoDismiss(autoDismiss: Boolean) = apply { this.autoDismiss = autoDismiss }

        fun setLifecycleOwner(owner: LifecycleOwner) = apply { lifecycleOwner = owner }

        fun build(): Balloon = Balloon(context, this)
    }
}
