/*
 * Gives MVVM activities a view binding built by inflateWithGeneric and times each visit: onCreate
 * starts a stopwatch and logs entry, and onDestroy stops it and logs the elapsed time under the
 * class's simple name.
 */
package com.ixrotor.library.mvvm.base.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import alias.Aliasable
import app.stat.StopWatch
import app.stat.logDebug
import app.stat.logVerbose
import com.ixrotor.library.mvvm.ktx.inflateWithGeneric
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel

abstract class BaseVmVbActivity<VM : BaseViewModel, VB : ViewBinding> : BaseVmActivity<VM>(), Aliasable {

    /**
     * Assigned only in initViewBind; because it is lateinit, any read before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding : VB

    override fun initViewBind(): View? {
        binding = inflateWithGeneric(layoutInflater)
        return binding.root
    }

    private val statDuration = StopWatch()
    override val aliasName: String
        get() = javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onEnter()
    }

    override fun onDestroy() {
        super.onDestroy()
        onLeave()
    }

    override fun onEnter() {
        // Anonymous subclasses have an empty simpleName, so they skip both the stopwatch and the
        // logs.
        if (aliasName.isNotEmpty()) {
            statDuration.start()
            "view_${aliasName}".logVerbose()
        }
    }

    override fun onLeave() {
        if (aliasName.isNotEmpty()) {
            val duration = statDuration.stopAsMap()
            "leave_${aliasName}".logDebug(duration)
        }
    }

}
