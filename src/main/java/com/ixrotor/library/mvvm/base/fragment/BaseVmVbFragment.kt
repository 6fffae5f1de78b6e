/*
 * Adds ViewBinding ownership and enter/leave timing to the view-model fragment. The binding is
 * inflated in initViewBind, read through binding while the view exists, and cleared in
 * onDestroyView. onEnter starts a stopwatch after the view is created, and onLeave logs the
 * elapsed time when the view is destroyed.
 */
package com.ixrotor.library.mvvm.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.stat.StopWatch
import app.stat.logDebug
import app.stat.logInfo
import com.ixrotor.library.mvvm.ktx.inflateBinding
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import alias.Aliasable

abstract class BaseVmVbFragment<VM : BaseViewModel, VB : ViewBinding> : BaseVmFragment<VM>(),
    Aliasable {

    /**
     * Started in onEnter and read in onLeave; an empty aliasName skips both.
     */
    private val statDuration = StopWatch()

    override val aliasName: String
        get() = javaClass.simpleName

    override fun onEnter() {
        val name = aliasName
        if (name.isNotEmpty()) {
            statDuration.start()
            "view_$name".logInfo()
        }
    }

    override fun onLeave() {
        val name = aliasName
        if (name.isNotEmpty()) {
            "leave_$name".logDebug(statDuration.stopAsMap())
        }
    }

    private var _binding: VB? = null

    // 提供给外部访问的非空 get 方法，方便访问子类中的 binding
    val binding: VB
        get() = _binding!!


    override fun initViewBind(inflater: LayoutInflater, container: ViewGroup?): View? {
        _binding = inflateBinding(inflater, container, false)
        return binding.root
    }

    fun isInnerBindingEmpty(): Boolean {
        return _binding == null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        onLeave()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the parent's whole init sequence, so the timing starts once setup has
        // finished.
        onEnter()
    }
}
