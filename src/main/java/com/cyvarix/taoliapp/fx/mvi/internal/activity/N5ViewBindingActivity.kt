/*
 * Top activity layer that builds the screen from a ViewBinding supplied by the subclass's
 * bindingInflater and times how long the screen stays open. onCreate inflates the binding, calls
 * the onPostInflateViewBinding hook, sets the content view and applies I18nExporter to the root,
 * then starts timing. onDestroy drops the binding and logs the elapsed time.
 */
package com.cyvarix.taoliapp.fx.mvi.internal.activity

import android.os.Bundle
import android.view.LayoutInflater

import androidx.viewbinding.ViewBinding

import alias.Aliasable

import app.device.I18nExporter

import marker.PopupTarget

import app.stat.StopWatch
import app.stat.logDebug
import app.stat.logVerbose

abstract class N5ViewBindingActivity<VB : ViewBinding> : N4LoadingActivity(), Aliasable {
    /**
     * Holds a value only between onCreate and onDestroy; check isInnerBindingEmpty outside that
     * span.
     */
    val binding: VB
        get() = _binding as VB

    /**
     * 判断内置的 ViewBinding 是否为空.
     */
    val isInnerBindingEmpty: Boolean
        get() = _binding == null

    @PopupTarget
    inline fun binding(crossinline block: VB.() -> Unit): VB = binding.also(block)

    override val aliasName: String
        get() = javaClass.simpleName

    /**
     * 用于创建 ViewBinding 实例.
     */
    abstract val bindingInflater: (LayoutInflater) -> VB

    /**
     * @see .bindingInflater
     */
    private var _binding: VB? = null

    /**
     * 当前页面的停留时间统计.
     */
    private val statDuration = StopWatch()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = bindingInflater(layoutInflater)
        if (_binding == null)
            throw IllegalStateException("ViewBinding is NULL!")

        // 给子类数据处理的时机
        onPostInflateViewBinding()

        setContentView(binding.root)

        // 设置国际化
        I18nExporter.applyI18n(this, binding.root)

        onEnter()
    }

    open fun onPostInflateViewBinding() {
        // 在此方法内使用 binding{} 处理数据.
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released before onLeave, so the binding is no longer reachable there.
        this._binding = null
        onLeave()
    }

    override fun onEnter() {
        // An empty alias, which simpleName gives for anonymous classes, skips timing here and
        // logging in onLeave.
        aliasName.takeIf { it.isNotEmpty() }?.let {
            statDuration.start()
            "view_$it".logVerbose()
        }
    }

    override fun onLeave() {
        aliasName.takeIf { it.isNotEmpty() }?.let {
            "leave_$it".logDebug(statDuration.stopAsMap())
        }
    }
}
