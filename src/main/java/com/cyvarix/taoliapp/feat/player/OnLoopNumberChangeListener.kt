/*
 * Single-method callback reporting the new loop count as an integer.
 */
package com.cyvarix.taoliapp.feat.player

fun interface OnLoopNumberChangeListener {

    /**
     * 获取循环次数改变
     */
    fun onLoopNumbChange(loopNum: Int)
}
