/*
 * Adds configurable back-press handling on top of the status-bar layer. The mode set by
 * setBackPressedType chooses between default back, ignoring back, and a double-press-to-exit flow.
 * In that flow a hint toast is shown, and the page finishes only if the second press lands within
 * the interval.
 */
package com.cyvarix.taoliapp.fx.mvi.internal.activity

import android.os.Handler
import android.os.Looper

import com.blankj.utilcode.util.ToastUtils
import com.cyvarix.taoliapp.fx.common.util.printLog
import com.cyvarix.taoliapp.fx.mvi.R

import app.strings.ResourceStrings

abstract class N3BackPressActivity : N2StatusBarActivity() {
    companion object {
        const val BACK_PRESS_AGAIN_INTERVAL = 2000L
        /**
         * The follow-up task runs 6000 ms after the hint, three times the 2000 ms double-press
         * window.
         */
        const val APP_QUIT_HINT_TIME = BACK_PRESS_AGAIN_INTERVAL * 3

        private fun createAppQuitHintTask(): CancelToastTask = CancelToastTask()
        private fun createInnerMainHandler() = Handler(Looper.getMainLooper())
    }

    private var mBackFirstTime: Long = 0
    private var mBackPressType = -1

    private val appQuitHintTask: CancelToastTask by lazy { createAppQuitHintTask() }
    private val innerMainHandler by lazy { createInnerMainHandler() }

    @Deprecated(message = "Deprecated in Java")
    override fun onBackPressed() {
        when (mBackPressType) {
            -1 -> onNormalBackPressed()
            0 -> "unable press back".printLog()
            1 -> {
                // Example: the hint is shown at t=0 ms. A press at 1500 ms finishes the page. A
                // press at 2500 ms shows the hint again and restarts the window from 2500 ms.
                if (System.currentTimeMillis() - mBackFirstTime < BACK_PRESS_AGAIN_INTERVAL) {
                    finishByBackProcess()
                } else {
                    ToastUtils.showShort(ResourceStrings.getString(R.string.app_quit_hint))
                    mBackFirstTime = System.currentTimeMillis()
                    innerMainHandler.run {
                        // Removing first keeps only one task pending, timed from the latest hint.
                        removeCallbacks(appQuitHintTask)
                        postDelayed(appQuitHintTask, APP_QUIT_HINT_TIME)
                    }
                }
            }
            else -> super.onBackPressed()
        }
    }

    open fun onNormalBackPressed() = super.onBackPressed()

    /**
     * @param type -1（默认）：系统默认返回；0：不能进行物理返回；
     * 1：连续点击两次返回键关闭当前页面；其他值：系统默认返回.
     */
    open fun setBackPressedType(type: Int) {
        mBackPressType = type
    }

    /**
     * 子类有特别的话，可重写，比如关闭页面时显示对话框等.
     */
    open fun finishByBackProcess() = finish()
}
