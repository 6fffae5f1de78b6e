/*
 * Adds a loading dialog, a stateful page wrapper, keyboard tracking and activity navigation to the
 * view-model and binding fragment base. initViews first builds the stateful wrapper around the
 * content view a subclass provides, then observes the view model's loadingDialog and
 * statefulAction, routing them to the dialog helpers and to statefulChange. Retry clicks on the
 * error and empty pages call retryRequest, which subclasses override. Keyboard tracking is opt-in:
 * initEvents registers it and onDestroy removes it.
 */
package com.ixrotor.library.mvvm.base.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.KeyboardUtils
import com.cyvarix.taoliapp.fx.common.util.MainThreadUtils
import com.cyvarix.taoliapp.fx.common.util.setDebouncedClickListener
import com.cyvarix.taoliapp.fx.widget.R
import com.cyvarix.taoliapp.fx.widget.RetryViewIds
import com.cyvarix.taoliapp.fx.widget.stateful.StatefulView
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import ui.model.StatefulAction
import com.cyvarix.taoliapp.fx.widget.LoadingDialog

abstract class BaseFragment<VM : BaseViewModel, VB : ViewBinding> : BaseVmVbFragment<VM, VB>() {

    /**
     * Created lazily by showLoadingDialog and set back to null by hideLoadingDialog, so every show
     * after a hide builds a new dialog.
     */
    private var mLoadingDialog: LoadingDialog? = null

    /**
     * Called from initViews before the view model is observed, so statefulView is already set when
     * statefulChange first runs.
     */
    open fun bindStatefulView() {
        statefulView = provideStateful()
    }

    @JvmField
    protected var statefulView: StatefulView? = null

    override fun initEvents() {
        if (isHandleKeyboardChangeKeyboardChangeListener) {
            // Visibility is read from the activity on each change and the height comes from the
            // callback; the listener is tied to the activity window, not to this fragment's view.
            KeyboardUtils.registerSoftInputChangedListener(mActivity.window) { height ->
                onKeyboardChangeListener(KeyboardUtils.isSoftInputVisible(mActivity), height)
            }
        }
    }

    override fun initViews(bundle: Bundle?) {
        bindStatefulView()
        observeViewModel();
    }


    override fun onDestroy() {
        super.onDestroy()
        if (isHandleKeyboardChangeKeyboardChangeListener) {
            KeyboardUtils.unregisterSoftInputChangedListener(mActivity.window)
        }
    }

    /**
     * Checked both when registering and when removing the listener, so an override must return a
     * constant value or the listener is left registered.
     */
    open val isHandleKeyboardChangeKeyboardChangeListener: Boolean
        get() = false

    open fun onKeyboardChangeListener(isShow: Boolean, keyboardHeight: Int) {}

    override fun retryRequest() {}

    open fun provideStateful(): StatefulView? {
        // Without a content view no wrapper is made, and every branch of statefulChange does
        // nothing through its safe calls.
        val contentView = provideStatefulContent() ?: return null
        val statefulHelper: StatefulView = StatefulView.wrap(contentView, true)
        // The error page requires a retry view: bindRetryClick uses !!, so an error layout without
        // RetryViewIds.retryId() throws when this callback runs.
        statefulHelper.setErrorCallback { view -> bindRetryClick(this, view) }
        statefulHelper.setErrorLayout(R.layout.stateful_layout_error2)
        statefulHelper.setEmptyCallback { view -> bindDebouncedRetryClick(this, view) }
        // Also assigned here so a direct call to provideStateful sets statefulView as well;
        // bindStatefulView then assigns the same value again.
        statefulView = statefulHelper
        return statefulHelper
    }

    open fun provideStatefulContent(): View? {
        return null
    }

    override fun initDatas() {}
    override fun processEvents() {}


    open fun statefulChange(stateful: StatefulAction) {
        // 1 加载中, 2 正常, 3 空, 4 错误, 5 无网络
        when (stateful.stateful) {
            1 -> {
                statefulView?.loadingStateful?.show()
            }
            2 -> {
                statefulView?.normalStateful?.show()
            }
            3 -> {
                // For the empty state, the message and icon are only overwritten when given; a
                // drawableRes of 0 keeps the layout's own icon, and state values outside 1 to 5
                // are ignored.
                statefulView?.emptyStateful?.let {
                    if (!stateful.message.isNullOrEmpty())
                        it.setText2(R.id.message, stateful.message)
                    if (stateful.drawableRes != 0)
                        it.setImageRes(R.id.icon, stateful.drawableRes)
                    it.show()
                }
            }
            4 -> {
                statefulView?.errorStateful?.show()
            }
            5 -> {
                statefulView?.noNetworkStateful?.show()
            }
        }
    }

    private fun observeViewModel() {
        // A true first value shows the dialog, and a false one dismisses it and drops the
        // instance.
        mViewModel.loadingDialog.observe(this) { handleLoadingState(this, it) }
        // Passed as a method reference, so subclass overrides of statefulChange receive every
        // state.
        mViewModel.statefulAction.observe(this, ::statefulChange)
    }

    open fun showLoadingDialog(context: Context, text: String? = "") {
        if (mLoadingDialog == null) mLoadingDialog = LoadingDialog(context)
        // The dialog is built on the calling thread, but showing is posted to the main thread; the
        // isShowing check keeps repeated calls from showing it twice.
        MainThreadUtils.runOnMainThread { showLoadingDialogOpt() }
    }

    private fun showLoadingDialogOpt() {
        mLoadingDialog?.let {
            if (!it.isShowing) it.show()
        }
    }

    open fun hideLoadingDialog() {
        mLoadingDialog?.let {
            if (it.isShowing) it.dismiss()
        }
        mLoadingDialog = null
    }

    /**
     * 跳转
     */
    open fun showActivity(cls: Class<*>) {
        activity?.let {
            val intent = Intent()
            intent.setClass(it, cls)
            super.startActivity(intent)
        }
    }

    /**
     * Starts the target with the bundle and then finishes the host activity, so the current screen
     * is replaced instead of stacked.
     */
    open fun skipActivity(cls: Class<*>, bundle: Bundle) {
        activity?.let {
            val intent = Intent()
            intent.putExtras(bundle)
            intent.setClass(it, cls)
            startActivity(intent)
            it.finish()
        }
    }

    open fun showActivityForResult(cls: Class<*>, requestCode: Int) {
        activity?.let {
            val intent = Intent()
            intent.setClass(it, cls)
            super.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * 跳转
     */
    open fun showActivity(cls: Class<*>, bundle: Bundle) {
        activity?.let {
            val intent = Intent()
            intent.setClass(it, cls)
            intent.putExtras(bundle)
            super.startActivity(intent)
        }
    }


    open fun showActivityForResult(cls: Class<*>, bundle: Bundle, requestCode: Int) {
        activity?.let {
            val intent = Intent()
            intent.setClass(it, cls)
            intent.putExtras(bundle)
            super.startActivityForResult(intent, requestCode)
        }
    }

    companion object {
        /**
         * Kept static with the fragment passed in explicitly; every helper below delegates back to
         * that fragment's overridable methods.
         */
        private fun handleLoadingState(f: BaseFragment<*, *>, event: Pair<Boolean, String?>) {
            if (event.first) {
                f.showLoadingDialog(f.mActivity, event.second)
            } else {
                f.hideLoadingDialog()
            }
        }

        private fun bindRetryClick(f: BaseFragment<*, *>, view: View) {
            view.findViewById<View>(RetryViewIds.retryId())!!
                .setOnClickListener(View.OnClickListener { v -> retryOnClick(f, v) })
        }

        /**
         * The clicked view is ignored; any retry click simply calls retryRequest.
         */
        private fun retryOnClick(f: BaseFragment<*, *>, v: View) {
            f.retryRequest()
        }


        private fun bindDebouncedRetryClick(f: BaseFragment<*, *>, view: View) {
            // The empty layout may have no retry view (stateful_layout_empty has none); then the
            // empty page just shows, without a retry.
            val retryView = view.findViewById<View>(RetryViewIds.retryId())
            retryView?.setDebouncedClickListener { v -> retryOnDebouncedClick(f, v) }
        }

        private fun retryOnDebouncedClick(f: BaseFragment<*, *>, v: View) {
            f.retryRequest()
        }
    }
}
