/*
 * Adds fragment helpers that start activities with optional extras, finish the host activity with
 * an optional result, and deliver activity results through one launcher made at construction.
 * startActivityForResult puts the caller's callback in a single slot and launches. The launcher's
 * callback empties that slot and then calls what it held.
 */
package com.cyvarix.taoliapp.fx.mvi.internal.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts

abstract class N1HelperFragment : N0Fragment() {

    /**
     * Holds at most one callback, so launching again before a result arrives replaces the earlier
     * callback, which then never runs.
     */
    private var pendingResultCallback: ActivityResultCallback<ActivityResult>? = null

    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultCallback { result ->
            val cb = pendingResultCallback
            // Cleared before the call so that a callback which launches again keeps its new
            // callback.
            pendingResultCallback = null
            cb?.onActivityResult(result)
        })

    @JvmOverloads
    fun finishActivity(resultCode: Int? = null, extras: Bundle? = null) {
        val act = requireActivity()
        // A null resultCode sets no result at all, so any extras are dropped and the activity just
        // finishes.
        resultCode?.also {
            val i = Intent()
            extras?.also {
                i.putExtras(it)
            }
            act.setResult(it, i)
        }
        act.finish()
    }

    @JvmOverloads
    fun <T : Activity> startActivity(clz: Class<T>, extras: Bundle? = null) {
        val i = Intent(requireActivity(), clz)
        extras?.also {
            i.putExtras(it)
        }
        startActivity(i)
    }

    @JvmOverloads
    open fun <T : Activity> startActivityForResult(
        clz: Class<T>,
        extras: Bundle? = null,
        activityResultCallback: ActivityResultCallback<ActivityResult>
    ) {
        val i = Intent(requireActivity(), clz)
        extras?.also {
            i.putExtras(it)
        }

        // The launcher is registered when the fragment is constructed, so it can be launched at
        // any later point in the lifecycle.
        pendingResultCallback = activityResultCallback
        resultLauncher.launch(i)
    }

}
