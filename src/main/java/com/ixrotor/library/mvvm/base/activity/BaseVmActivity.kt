/*
 * Base activity for MVVM screens. onCreate runs a fixed sequence: it sets the optional binding
 * view as content, sets up the status bar, creates the view model and registers with EventBus if
 * opted in. It then calls initViews, initDatas, initEvents and processEvents in that order, so
 * mViewModel is ready for every hook. MessageEvents are delivered on the main thread and passed to
 * the receiveEvent or receiveStickyEvent hooks, with null events ignored.
 */
package com.ixrotor.library.mvvm.base.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.base.IBaseView
import ui.model.MessageEvent
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.ixrotor.library.mvvm.ktx.ViewModelClassResolver
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import eventbus.EventBusHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseVmActivity<VM : BaseViewModel> : AppCompatActivity(), IBaseView {
    /**
     * Set in onCreate before initViews; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewBinding
        val contentView = initViewBind()
        // When initViewBind returns null, no content view is set here.
        if (contentView != null) {
            setContentView(contentView)
        }
        // 沉浸式状态栏
        statusBarInit()
        // 创建viewmodel
        mViewModel = createViewModel()
        // 注册eventbus
        if (isRegisterEventBus()) {
            EventBusHelper.register(this)
        }
        initViews(savedInstanceState)
        initDatas()
        initEvents()
        processEvents()
    }

    open fun statusBarInit() {
        if (supportActionBar != null) {
            supportActionBar?.hide()
        }
        // Makes the status bar fully transparent with dark icons and hides any support action bar
        // first.
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColor("#00000000")
            .init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Must match the check in onCreate, so isRegisterEventBus should return the same value
        // both times.
        if (isRegisterEventBus()) {
            EventBusHelper.unregister(this)
        }
    }

    /**
     * 是否注册eventbus
     *
     * @return true-注册，false-不注册，默认不注册
     */
    open fun isRegisterEventBus(): Boolean {
        return false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusCome(ev: MessageEvent?) {
        if (ev == null) return
        receiveEvent(ev)
    }

    @Subscribe(
        sticky = true,
        threadMode = ThreadMode.MAIN
    )
    /**
     * A sticky subscriber also receives the last sticky MessageEvent posted before registration.
     */
    fun onStickyEventBusCome(ev: MessageEvent?) {
        if (ev == null) return
        receiveStickyEvent(ev)
    }

    /**
     * 接收到事件
     * 可在子类中重写该方法来接收事件通知
     *
     * @param event
     */
    open fun receiveStickyEvent(event: MessageEvent) {}

    /**
     * 接收到事件
     * 可在子类中重写该方法来接收事件通知
     *
     * @param event
     */
    open fun receiveEvent(event: MessageEvent) {}

    /**
     * 创建viewmodel
     */
    private fun createViewModel(): VM {
        // The ViewModelProvider is scoped to this activity, so the same instance is returned
        // across configuration changes. ViewModelClassResolver resolves the class, and the cast to
        // Class<VM> is unchecked.
        return ViewModelProvider(this)[ViewModelClassResolver.resolve(this) as Class<VM>]
    }

    open fun showToast(resId: Int) {
        ToastUtils.showLong(resId)
    }

    open fun showToast(str: String?) {
        // A null string shows no toast.
        if(str != null) {
            ToastUtils.showLong(str)
        }
    }

    open fun initViewBind(): View? {
        return null
    }
}
