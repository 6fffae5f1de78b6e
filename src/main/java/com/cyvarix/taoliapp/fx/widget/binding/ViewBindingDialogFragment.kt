/*
 * Base dialog that inflates its layout through a subclass-supplied ViewBinding factory and times
 * how long the dialog is shown. crateView creates the binding and calls bindingView for setup.
 * onEnter then starts the stopwatch and logs a view event. onDestroy clears the binding, and
 * onLeave logs the elapsed time, so the binding is usable only between crateView and onDestroy.
 */
package com.cyvarix.taoliapp.fx.widget.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import marker.PopupTarget
import alias.Aliasable
import app.stat.StopWatch
import app.stat.logDebug
import app.stat.logVerbose

/**
 * @property _binding 视图
 * @property statDuration 统计Dialog时长
 */
abstract class ViewBindingDialogFragment<VB : ViewBinding>(tag: String, style: Int = 0) :
    WrapperDialogFragment(tag, style),
    Aliasable {

    private var _binding: VB? = null

    private val statDuration: StopWatch = StopWatch()

    abstract fun getBindingInflater(): (LayoutInflater) -> VB

    /**
     * Outside the crateView–onDestroy window _binding is null, and the unchecked cast lets that
     * null through to fail at first use.
     */
    @Suppress("UNCHECKED_CAST")
    val binding: VB
        get() = _binding as VB

    @PopupTarget
    inline fun binding(scope: VB.() -> Unit): VB = binding.apply(scope)

    override fun crateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = getBindingInflater().invoke(layoutInflater)
        checkNotNull(_binding) { "ViewBinding is NULL!" }

        // bindingView runs before onEnter, so subclasses can already use binding there, and the
        // stopwatch starts only after setup.
        bindingView()
        onEnter()

        return binding.root
    }

    /**
     * @return 别名，用于统计用
     */
    override val aliasName: String
        get() = javaClass.simpleName

    /**
     * 检测 binding 是否被设置过
     */
    fun isBindNotEmpty(): Boolean {
        return _binding != null
    }

    abstract fun bindingView()

    /**
     * 进入页面，相当于创建页面
     */
    override fun onEnter() {
        val aliasName = this.aliasName
        // An empty alias skips both timing and logging; onLeave checks the same condition, so a
        // stop is only logged where a start happened.
        if (aliasName.isNotEmpty()) {
            statDuration.start()
            "view_${aliasName}".logVerbose()
        }
    }

    /**
     * 离开页面，相当于销毁界面
     */
    override fun onLeave() {
        val aliasName = this.aliasName
        if (aliasName.isNotEmpty()) {
            "leave_${aliasName}".logDebug(statDuration.stopAsMap())
        }
    }

    /**
     * 销毁时释放 binding 并统计离开
     */
    override fun onDestroy() {
        super.onDestroy()
        // The binding is cleared before onLeave, which only uses the alias and the stopwatch.
        _binding = null
        onLeave()
    }

}
