/*
 * Portrait variant of the player view that disables and removes the inherited landscape
 * controller, then adds a node container and a portrait controller on top. Adding the portrait
 * controller in init forces its lazy creation, which reads player, so the player exists once
 * construction finishes. Taps on the view are handled here rather than by the base class.
 */
package com.cyvarix.taoliapp.feat.player

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.view.isVisible
import com.cyvarix.taoliapp.fx.common.util.dpToPx

class PortraitPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : IxrotorPlayerView(context, attrs, defStyleAttr),
    View.OnClickListener {

    val nodesContainer: FrameLayout by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        FrameLayout(context, attrs, defStyleAttr)
    }
    val portraitController: PortraitPlayerControllerView by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        PortraitPlayerControllerView(context, attrs, defStyleAttr).apply {
            // Shares the player with the base view; the player property creates it on first use, so
            // reading this property can create the player.
            player = this@PortraitPlayerView.player
        }
    }

    init {
        // Runs after the base init, so the inherited controller's bars are hidden and it drops the
        // player before being removed below.
        setUseController(false)

        addView(nodesContainer)
        addView(portraitController)
        // Replaces the base click listener, so taps no longer trigger the landscape controller's
        // auto-hide.
        setOnClickListener(this)

        adjustLoadingSize()

        // 移除原有的控制器视图
        (controller?.parent as ViewGroup).removeView(controller)
    }

    fun enableCompletionBar() {
        portraitController.setCompletionBarEnable(true)
    }

    private fun adjustLoadingSize() {
        val loading = requireViewById<ProgressBar>(R.id.loading)
        var layoutParams = loading.layoutParams
        // Changes the existing layout params object in place to 66 dp on each side.
        layoutParams.width = 66.dpToPx
        layoutParams.height = 66.dpToPx
    }

    fun hideControls() {
        portraitController.hideNextMenu()
    }

    fun hideRightBar() {
        portraitController.rightBar.isVisible = false
    }

    fun showPortraitControls() {
        portraitController.replay()
    }

    /**
     * A shown panel is hidden; a locked panel gets the non-showing update; otherwise the panel is
     * shown.
     */
    override fun onClick(v: View) {
        // 响应触摸区域
        when {
            portraitController.isPanelShown() ->
                portraitController.showPanel(false)

            portraitController.isPanelLocked() ->
                portraitController.updatePanel("click", false, true)

            else -> portraitController.updatePanel("click", true, true, true)
        }
    }
}
