/*
 * Provides a load-more footer for SmartRefreshLayout that plays a Lottie animation while loading
 * and switches to a "no more content" label once the list is exhausted. Its layout binding is
 * inflated into the view on first access. The library drives it through onStateChanged, onFinish
 * and setNoMoreData, and noMoreContent decides whether a pull-up may start the animation.
 */
package com.cyvarix.taoliapp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.scwang.smart.refresh.layout.api.RefreshComponent
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.fx.widget.databinding.LayoutSmartRefreshFooterBinding

class ReachedFooterView : SimpleComponent, RefreshFooter {

    /**
     * Inflating attaches the footer layout to this view, and it happens only on the first use of
     * binding.
     */
    private val bindingLazy by lazy { LayoutSmartRefreshFooterBinding.inflate(LayoutInflater.from(context), this) }

    private val binding get() = bindingLazy

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Each constructor sets the same background colour, so every creation path looks the same.
        setBackgroundColor(UxResources.colorBackground)
    }

    constructor(wrapped: View) : super(wrapped) {
        setBackgroundColor(UxResources.colorBackground)
    }

    constructor(wrappedView: View, wrappedInternal: RefreshComponent) : super(
        wrappedView, wrappedInternal
    ) {
        setBackgroundColor(UxResources.colorBackground)
    }

    private var noMoreContent = false

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        super.onStateChanged(refreshLayout, oldState, newState)
        // Once no-more-data is set, a pull-up leaves the animation hidden and the status text
        // stays in place.
        if (!noMoreContent) {
            when (newState) {
                RefreshState.PullUpToLoad -> {
                    binding.lottieView.visibility = VISIBLE
                    binding.lottieView.playAnimation()
                }
                else -> {

                }
            }
        }
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        binding.lottieView.pauseAnimation()
        binding.lottieView.visibility = GONE
        // The value comes from the superclass and is returned unchanged to the refresh layout.
        return super.onFinish(refreshLayout, success)
    }

    override fun setNoMoreData(noMore: Boolean): Boolean {
        // Acts only when the flag changes, so repeated calls with the same value leave the
        // animation running or stopped as it is.
        if (noMoreContent != noMore) {
            noMoreContent = noMore
            binding.tvStatus.visibility = if (noMore) VISIBLE else GONE
            binding.tvStatus.setText(R.string.no_more_content)
            if (noMore) {
                binding.lottieView.pauseAnimation()
                binding.lottieView.visibility = GONE
            } else {
                binding.lottieView.playAnimation()
                binding.lottieView.visibility = VISIBLE
            }
        }
        return super.setNoMoreData(noMore)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Accessing binding here also inflates the layout if nothing has used it yet.
        binding.tvStatus.setText(R.string.no_more_content)
    }
}
