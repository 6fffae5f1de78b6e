/*
 * Receives the share and retry clicks from EvaluatePopup's buttons.
 */
package com.cyvarix.taoliapp.study.main

interface OnEvaluateListener {
    fun onShare()
    fun onAgain()
}
