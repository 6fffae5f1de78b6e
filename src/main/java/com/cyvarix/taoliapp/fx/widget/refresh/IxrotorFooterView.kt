/*
 * Acts as the load-more footer for a SmartRefreshLayout: it paints its own background when built,
 * inflates its layout into itself on first use, and drives a Lottie view from the layout's
 * callbacks. As the user drags, the layout calls onStateChanged, and this footer reacts only to
 * the pull-up-to-load state by showing and playing the animation. onFinish later pauses and hides
 * it. Both paths go through the lazy binding, so whichever runs first does the inflation.
 */
package com.cyvarix.taoliapp.fx.widget.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.fx.widget.databinding.LayoutSmartRefreshFooterBinding
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshComponent
import com.scwang.smart.refresh.layout.api.RefreshLayout

class IxrotorFooterView : SimpleComponent, RefreshFooter {

    /**
     * Inflates the footer layout with this view as its parent, and only on first access to
     * binding; until then the view has no children.
     */
    private val bindingLazy = lazy {
        LayoutSmartRefreshFooterBinding.inflate(
            LayoutInflater.from(context), this
        )
    }

    private val binding: LayoutSmartRefreshFooterBinding
        by bindingLazy

    init {
        // Runs inside each secondary constructor right after its super call, so every way of
        // building the footer gets this color.
        setBackgroundColor(UxResources.colorBackground)
    }

    @JvmOverloads
    constructor(
        context: Context?, attrs: AttributeSet? = null, defStyle: Int = 0
    ) : super(context, attrs, defStyle)

    constructor(wrapped: View) : super(wrapped)

    constructor(wrappedView: View, wrappedInternal: RefreshComponent) : super(wrappedView, wrappedInternal)

    override fun onStateChanged(
        refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState
    ) {
        super.onStateChanged(refreshLayout, oldState, newState)
        when (newState) {
            RefreshState.None -> {
            }

            RefreshState.PullDownToRefresh -> {
            }

            RefreshState.ReleaseToRefresh -> {
            }

            RefreshState.PullUpToLoad -> {
                binding.lottieView.visibility = View.VISIBLE
                binding.lottieView.playAnimation()
            }

            RefreshState.LoadReleased -> {
            }

            RefreshState.Loading -> {
            }

            RefreshState.Refreshing -> {
            }

            RefreshState.RefreshReleased -> {
            }

            RefreshState.TwoLevel -> {
            }

            RefreshState.TwoLevelReleased -> {
            }

            RefreshState.TwoLevelFinish -> {
            }

            RefreshState.TwoLevelFinish -> {
            }

            else -> {}
        }
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        binding.lottieView.pauseAnimation()
        binding.lottieView.visibility = View.GONE
        // After the animation is hidden, the superclass decides the value the refresh layout
        // receives.
        return super.onFinish(refreshLayout, success)
    }
}
