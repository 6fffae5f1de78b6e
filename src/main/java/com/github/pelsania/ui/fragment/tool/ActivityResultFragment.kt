/*
 * Launches an Intent for a result through a headless fragment added to a parent fragment, and
 * passes the result to a callback. attachTo runs the caller's setup block, which calls setIntent,
 * setTask and setResultListener, and then adds the fragment under TAG. onViewReady runs the task
 * and starts the activity with REQUEST_CODE. onActivityResult removes the fragment and then calls
 * the listener.
 */
package com.github.pelsania.ui.fragment.tool

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.github.pelsania.ui.activity.HostActivity
import com.github.pelsania.ui.fragment.HostFragment

import app.async.Logger2

class ActivityResultFragment : HostFragment<Any> {
    private var task: (() -> Unit)? = null
    private lateinit var intent: Intent
    private lateinit var parent: Fragment
    private var result: ((Int, Int, Intent?) -> Unit)? = null

    constructor() : super() {

    }

    constructor(parent: Fragment):super() {
        this.parent = parent
    }
    constructor(context: Context):super() {
        // Only a HostActivity works here, because the cast throws ClassCastException for any other
        // Context.
        this.parent = (context as HostActivity).requireHostFragment<Fragment>()
    }

    fun setIntent(intent: Intent) {
        this.intent = intent
    }

    fun removeSelf() {
        fragmentManager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
    }

    fun setResultListener(result: (Int, Int, Intent?) -> Unit) {
        this.result = result
    }

    fun attachTo(func:(ActivityResultFragment)->Unit) : ActivityResultFragment{
        // The setup block runs before the add, so the intent is already set when onViewReady reads
        // it.
        func(this)
        parent.childFragmentManager.beginTransaction()
            .add(this, TAG)
            .commit()
        return this
    }

    fun setTask(task: () -> Unit) {
        this.task = task
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        removeSelf()
        result?.let {
            it.invoke(requestCode, resultCode, data)
        }
    }

    override fun onViewReady() {
        super.onViewReady()
        Logger2.d("onFirstShow ...")
        // An instance made with the no-argument constructor has no parent, so it returns here and
        // never starts an activity.
        if (!::parent.isInitialized) {
            return
        }
        task?.apply { invoke() }
        startActivityForResult(intent, REQUEST_CODE)
    }

    companion object {
        const val REQUEST_CODE = 100
        const val TAG = "result_tag"

        /**
         * Finds the fragment already added under TAG and gives it a new listener, so a result can
         * still be delivered when the first lambda is gone.
         */
        fun setResultCallback(parent: Fragment, result: (Int, Int, Intent?) -> Unit) {
            val fragment= parent.childFragmentManager.findFragmentByTag(TAG)

            fragment?.apply {
                (this as ActivityResultFragment).
                setResultListener(result)
            }

        }
    }
}
