/*
 * Creates the view model, keeps the host activity, and runs a fixed setup sequence once the view
 * exists. onCreateView delegates to initViewBind, which returns no view by default; onViewCreated
 * then creates the view model, optionally registers on the event bus, and calls initViews,
 * initDatas, initEvents and processEvents in that order. Event-bus messages arrive on the main
 * thread and go to receiveEvent or receiveStickyEvent.
 */
package com.ixrotor.library.mvvm.base.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.ixrotor.library.mvvm.ktx.viewModelClassOf
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import app.base.IBaseView
import ui.model.MessageEvent
import eventbus.EventBusHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseVmFragment<VM : BaseViewModel> : LazyBaseFragment(),
    IBaseView {

    /**
     * 接受粘性消息
     */
    open fun receiveStickyEvent(event: MessageEvent) {}

    /**
     * 接受消息
     */
    open fun receiveEvent(event: MessageEvent) {}

    /**
     * Assigned only in onViewCreated; reading it before then throws an uninitialized-property
     * exception.
     */
    lateinit var mViewModel: VM

    /**
     * 创建ViewModel
     */
    open fun createViewModel(): VM {
        // Scoped to this fragment; the class is chosen by passing this instance to
        // viewModelClassOf.
        return ViewModelProvider(this).get(viewModelClassOf(this))
    }

    lateinit var mActivity: AppCompatActivity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the host activity is not an AppCompatActivity.
        mActivity = context as AppCompatActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return initViewBind(inflater, container)
    }

    open fun initViewBind(inflater: LayoutInflater, container: ViewGroup?): View? {
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created before the init hooks so every one of them can use mViewModel.
        mViewModel = createViewModel()
        if (isRegisterEventBus()) EventBusHelper.register(this)
        initViews(savedInstanceState)
        initDatas()
        initEvents()
        processEvents()
    }

    override fun onDestroy() {
        super.onDestroy()
        // isRegisterEventBus is read here and at registration, so its value must not change
        // between the two.
        if (isRegisterEventBus()) EventBusHelper.unregister(this)
    }

    open fun isRegisterEventBus(): Boolean = false

    open fun showToast(resId: Int) {
        ToastUtils.showLong(resId)
    }

    open fun showToast(text: String?) {
        text?.let {
            ToastUtils.showLong(text)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusCome(event: MessageEvent?) {
        // Null events are dropped before reaching subclass handlers.
        if (event != null) receiveEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onStickyEventBusCome(event: MessageEvent?) {
        if (event != null) receiveStickyEvent(event)
    }
}
