/*
 * Inflates a ViewBinding through the subclass's inflater function in onCreateView and keeps it
 * only until onDestroyView. The root goes to wrapContent, so a subclass can return a view that
 * wraps it. After creation, I18nExporter.applyI18n runs on the root and then onEnter runs, while
 * view destruction drops the binding before onLeave. onEnter and onLeave start and read one
 * StopWatch and log under the alias, which defaults to the class's simple name.
 */
package com.cyvarix.taoliapp.fx.mvi.internal.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.device.I18nExporter
import app.stat.StopWatch
import alias.Aliasable
import app.stat.logDebug
import app.stat.logVerbose

abstract class N3ViewBindingFragment<VB : ViewBinding> : N2LoadingFragment() , Aliasable {

    private var _binding: VB? = null
    private val statDuration: StopWatch = StopWatch()

    /**
     * The cast of the backing field is unchecked, so read this only while a view exists.
     */
    val binding: VB
        get() = _binding as VB

    val isInnerBindingEmpty: Boolean
        get() = _binding == null

    abstract fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> VB

    override val aliasName: String
        get() = javaClass.simpleName

    fun binding(block: VB.() -> Unit): VB {
        val binding = binding
        block(binding)
        return binding
    }

    open fun onPostInflateViewBinding() {}

    open fun wrapContent(content: View): View = content

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = getBindingInflater().invoke(inflater, container, false)
        if (_binding == null) {
            throw IllegalStateException("ViewBinding is NULL!")
        }
        // Runs after _binding is set, so the hook can use binding, and before wrapContent receives
        // the root.
        onPostInflateViewBinding()
        return wrapContent(binding.root)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        I18nExporter.applyI18n(context, binding.root)
        onEnter()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // binding is null from here on, so onLeave and anything after it must not touch it.
        _binding = null
        onLeave()
    }

    /**
     * The stopwatch is started on entry, so the duration reported on leave is measured from that
     * point. An empty alias disables both logs.
     */
    override fun onEnter() {
        val aliasName = this.aliasName
        if (aliasName.isNotEmpty()) {
            statDuration.start()
            ("view_" + aliasName).logVerbose()
        }
    }

    override fun onLeave() {
        val aliasName = this.aliasName
        if (aliasName.isNotEmpty()) {
            ("leave_" + aliasName).logDebug(statDuration.stopAsMap())
        }
    }
}
