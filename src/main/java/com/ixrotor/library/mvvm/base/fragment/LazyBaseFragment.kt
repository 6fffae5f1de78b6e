/*
 * Turns resume and pause into first-visible, visible-again and invisible callbacks, and reports
 * lifecycle changes to an analytics tracker. onViewCreated arms the first-visible flag. Each
 * onResume calls updateUserVisibility, which posts onFirstUserVisible for a newly created view and
 * calls onUserAgainVisible on later resumes. onPause clears visibility and calls onUserInvisible.
 */
package com.ixrotor.library.mvvm.base.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.cyvarix.taoliapp.fx.common.util.LogHelper

/**
 * MVVM模式中Fragment简单的基类封装
 */
open class LazyBaseFragment : Fragment() {

    /**
     * 界面对用户是否可见
     */
    private var isVisibleToUser = false

    //是否第一次可见
    private var isFirstVisible = false

    fun updateUserVisibility() {
        // 仅在生命周期处于STARTED状态时更新可见状态
        if (lifecycle.currentState != Lifecycle.State.STARTED) {
            return
        }
        isVisibleToUser = true
        if (isFirstVisible) {
            // 第一次可见
            view?.post { dispatchFirstUserVisible(this@LazyBaseFragment) }
        } else {
            // 再次可见
            onUserAgainVisible()
        }
    }

    open fun onFirstUserVisible() {
        LogHelper.logD("onFirstUserVisible===>fragment第一次可见--->${javaClass.simpleName}")
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        isVisibleToUser = false
        onUserInvisible()
        // 页面不可见，在Fragment onPause的时候调用即可
        FragmentTrackHelper.trackFragmentPause(this@LazyBaseFragment)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        updateUserVisibility()
        FragmentTrackHelper.trackFragmentResume(this@LazyBaseFragment)
    }

    open fun onUserAgainVisible() {
        LogHelper.logD("onUserVisible===>fragment再次可见--->${javaClass.simpleName}")
    }

    open fun onUserInvisible() {
        LogHelper.logD("onUserInvisible===>fragment不可见--->${javaClass.simpleName}")
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set again on every view creation, so a fragment whose view is rebuilt gets
        // onFirstUserVisible once more.
        isFirstVisible = true
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    companion object {

        @JvmStatic
        private fun dispatchFirstUserVisible(f: LazyBaseFragment) {
            f.onFirstUserVisible()
            // Cleared only inside the posted task, after the callback has run.
            f.isFirstVisible = false
        }


    }
}
