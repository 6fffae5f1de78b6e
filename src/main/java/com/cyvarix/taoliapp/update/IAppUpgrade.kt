/*
 * Upgrade contract with default bodies: onActivityResult only logs its codes, and upgradeChecking
 * does nothing.
 */
package com.cyvarix.taoliapp.update

import android.content.Intent
import android.util.Log

interface IAppUpgrade {

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.i("AppUpdateManager", "onActivityResult: requestCode=$requestCode,resultCode=$resultCode")
    }

    fun upgradeChecking() {}
}
