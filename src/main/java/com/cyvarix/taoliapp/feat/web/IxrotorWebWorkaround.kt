/*
 * Creates and discards one WebView the first time it is called and records that in
 * IxrotorWebConfig.hasCreated; an exception leaves the flag unset, so the next call tries again.
 */
package com.cyvarix.taoliapp.feat.web

import android.content.Context
import android.webkit.WebView

object IxrotorWebWorkaround {

    fun fixFirstCreate(context: Context) {
        try {
            if (!IxrotorWebConfig.hasCreated) {
                //先初始化一次 WebView。
                WebView(context)
                IxrotorWebConfig.hasCreated = true
            }
        } catch (e: Exception) {
        }
    }
}
