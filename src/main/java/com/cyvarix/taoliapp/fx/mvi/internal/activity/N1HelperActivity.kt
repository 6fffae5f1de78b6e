/*
 * Adds navigation helpers to the base activity: starting another activity by class with optional
 * extras, finishing with a result bundle, and starting an activity for a result. Results come back
 * through one launcher, which hands each result to the callback stored by the most recent
 * startActivityForResult call.
 */
package com.cyvarix.taoliapp.fx.mvi.internal.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts

/**
 * 帮助类 Activity.
 */
abstract class N1HelperActivity : N0Activity() {

    /**
     * Callback for the launch in flight; a later launch made before a result arrives replaces it.
     */
    private var pendingResultCallback: ActivityResultCallback<ActivityResult>? = null

    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val callback = pendingResultCallback
        // Cleared before invoking, so a callback that itself starts another activity for a result
        // keeps the new callback instead of having it wiped afterwards.
        pendingResultCallback = null
        callback?.onActivityResult(result)
    }

    /**
     * 关闭当前页面并设置返回值，结果状态码默认为 Activity.RESULT_OK.
     */
    @JvmOverloads
    fun finishActivity(resultCode: Int = Activity.RESULT_OK, bundle: Bundle) {
        val intent = Intent().apply {
            putExtras(bundle)
        }
        setResult(resultCode, intent)
        finish()
    }

    /**
     * 打开新页面.
     */
    @JvmOverloads
    fun <T : Activity> startActivity(clz: Class<T>, bundle: Bundle? = null) {
        val intent = Intent(this, clz).apply {
            bundle?.let { putExtras(it) }
        }
        startActivity(intent)
    }

    /**
     * 打开新页面并返回结果值.
     */
    @JvmOverloads
    fun <T : Activity> startActivityForResult(
        clz: Class<T>,
        bundle: Bundle? = null,
        activityResultCallback: ActivityResultCallback<ActivityResult>,
    ) {
        val intent = Intent(this, clz).apply {
            bundle?.let { putExtras(it) }
        }
        // A single launcher is registered at construction, before the activity is STARTED, as
        // AndroidX requires; each call routes its result to the given callback.
        pendingResultCallback = activityResultCallback
        resultLauncher.launch(intent)
    }
}
