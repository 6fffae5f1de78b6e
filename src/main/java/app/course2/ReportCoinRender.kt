/*
 * Fills in the coin and combo texts and sets which of the coin, combo and VIP views show, then
 * fades and slides the coin panel in with ViewAnimator. The start and end callbacks run on the
 * main thread through MainThreadUtils, and when the animation stops the panel returns to alpha 0
 * before the end callback runs. Nothing animates and null is returned when coinCount is zero or
 * less.
 */
package app.course2

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.fx.common.util.dpToPxFloat
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.MainThreadUtils
import com.github.florent37.viewanimator.ViewAnimator

/**
 * 渲染金币奖励（含连击、VIP 翻倍）的展示动画
 */
internal object ReportCoinRender {
    const val tag = "ReportCoinRender"
    private fun postCallback(callback: (() -> Unit)?) {
        MainThreadUtils.runOnMain {
            callback?.invoke()
        }
    }

    private fun hideAndPost(coinRoot: ViewGroup, endCallback: (() -> Unit)?) {
        MainThreadUtils.runOnMain {
            coinRoot.alpha = 0f
            endCallback?.invoke()
        }
    }

    @SuppressLint("SetTextI18n")
    fun renderCoinAnimator(
        creditTextView: TextView,
        comboTextView: TextView,
        coinRoot: ViewGroup,
        comboRoot: ViewGroup,
        vipTextView: TextView,
        comboCount: Int,
        comboCoinCount: Int,
        isComboDoubleReward: Boolean,
        coinCount: Int,
        delay: Long = 0L,
        startCallback: (() -> Unit)? = null,
        endCallback: (() -> Unit)? = null
    ): ViewAnimator? {
        LogHelper.logInfo(
            "renderCoinAnimator: coinCount=$coinCount, comboCount=$comboCount, comboCoinCount=$comboCoinCount, isComboDoubleReward=$isComboDoubleReward",
            tag = tag
        )
        creditTextView.text = getFormattedString(R.string.coin_plus, coinCount.toString())
        val comboText = getFormattedString(R.string.combo_get_coin, comboCount, comboCoinCount)
        // Changes "Coin" to "Coins" only when comboCoinCount is greater than 1 and the formatted
        // text contains the literal "Coin"; translations without that word stay unchanged.
        comboTextView.text = if (comboCoinCount > 1 && comboText.contains("Coin")) {
            comboText.replace("Coin", "Coins")
        } else {
            comboText
        }
        val showComboCountCoin = comboCount > 0 && comboCoinCount > 0
        coinRoot.isVisible = true
        // The panel is visible but transparent, so only the fade-in reveals it; when no animation
        // runs, it stays invisible.
        coinRoot.alpha = 0f
        comboRoot.isVisible = showComboCountCoin
        vipTextView.isVisible = isComboDoubleReward
        // The base is 2000 ms, or 2500 ms with the combo row, plus 500 ms for a VIP double; for
        // example, combo and VIP together give 3000 ms.
        var duration = if (showComboCountCoin) 2500L else 2000L
        if (isComboDoubleReward) {
            duration += 500L
        }
        return if (coinCount > 0) {
            // The keyframes are spread over the whole duration: the panel rises 40dp while it
            // fades to full opacity, then holds still.
            ViewAnimator.animate(coinRoot)
                .startDelay(delay)
                .duration(duration)
                .alpha(0f, 0.5f, 1f, 1f)
                .translationY(dpToPxFloat(40f), dpToPxFloat(0f), 0f, 0f)
                .onStart {
                    postCallback(startCallback)
                }.onStop {
                    hideAndPost(coinRoot, endCallback)
                }.start()

        } else {
            null
        }

    }
}
