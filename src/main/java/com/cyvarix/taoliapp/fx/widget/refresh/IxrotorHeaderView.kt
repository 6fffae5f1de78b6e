/*
 * Acts as the pull-to-refresh header for a SmartRefreshLayout, switching between a Lottie view and
 * a status text. Its layout is inflated into the view on first use of binding. When the user
 * starts pulling down, onStateChanged shows the Lottie view and hides the text. When the layout
 * calls onFinish, the text comes back and the Lottie view is hidden. Every other state leaves both
 * views as they are.
 */
package com.cyvarix.taoliapp.fx.widget.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import com.cyvarix.taoliapp.fx.widget.databinding.LayoutSmartRefreshHeaderBinding
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshComponent
import com.scwang.smart.refresh.layout.api.RefreshLayout

class IxrotorHeaderView : SimpleComponent, RefreshHeader {

    private val bindingLazy = lazy {
        LayoutSmartRefreshHeaderBinding.inflate(
            LayoutInflater.from(context), this
        )
    }

    private val binding: LayoutSmartRefreshHeaderBinding
            by bindingLazy

    @JvmOverloads
    constructor(
        context: Context?, attrs: AttributeSet? = null, defStyle: Int = 0
    ) : super(context, attrs, defStyle)

    constructor(wrapped: View) : super(wrapped)

    constructor(wrappedView: View, wrappedInternal: RefreshComponent) : super(wrappedView, wrappedInternal)

    override fun onStateChanged(
        refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState
    ) {
        // The superclass sees every state change first; only the pull-down state changes the views
        // here.
        super.onStateChanged(refreshLayout, oldState, newState)

        when (newState) {
            RefreshState.PullDownToRefresh -> {
                binding.run {
                    lottieView.visibility = View.VISIBLE
                    tvStatus.visibility = View.GONE
                }
            }

            RefreshState.ReleaseToRefresh -> {
            }

            RefreshState.PullUpToLoad -> {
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
        binding.run {
            lottieView.visibility = View.GONE
            tvStatus.run {
                visibility = View.VISIBLE
            }
        }
        // The superclass still runs its finish handling, but its return value is dropped.
        super.onFinish(refreshLayout, success)
        // A fixed 500 is returned instead; SmartRefreshLayout reads this as the milliseconds to
        // wait before closing the header, so the status text stays up for that long.
        return 500
    }
}
