/*
 * Adds status views, a loading dialog and a stateful content wrapper on top of BaseVmVbActivity,
 * all driven by LiveData on the view model. initViews creates the StatusViewUtil, then builds the
 * StatefulView, then subscribes to the view model. The observers send error, loading and normal
 * signals to StatusViewUtil, the dialog pair to show or hide, and StatefulAction codes to
 * statefulChange. Every retry button ends in retryRequest, which subclasses override, and the back
 * action on the status view finishes the activity. Intent helpers start other activities with
 * optional extras and request codes.
 */
package com.ixrotor.library.mvvm.base.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.viewbinding.ViewBinding
import app.base.IBaseView
import ui.model.StatefulAction
import com.gyf.immersionbar.ImmersionBar
import com.cyvarix.taoliapp.fx.common.util.MainThreadUtils
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.widget.R
import com.cyvarix.taoliapp.fx.widget.RetryViewIds
import com.cyvarix.taoliapp.fx.widget.stateful.StatefulView
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.cyvarix.taoliapp.fx.widget.LoadingDialog
import util.StatusViewUtil

abstract class BaseActivity<VM : BaseViewModel, VB : ViewBinding> : BaseVmVbActivity<VM, VB>(),
    IBaseView {

    /**
     * Assigned in initViews before observeViewModels runs, so the observers below always find it
     * set.
     */
    private lateinit var mStatusViewUtil: StatusViewUtil

    /**
     * Defaults to the runtime subclass's simple name.
     */
    var TAG = javaClass.simpleName

    /**
     * Created lazily by showLoadingDialog and cleared by hideLoadingDialog, so a show after a hide
     * builds a new dialog.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * StatefulView
     */
    @JvmField
    protected var statefulView: StatefulView? = null

    /**
     * Does nothing here; the status view retry and both StatefulView retry buttons all call it, so
     * a subclass overrides it to reload.
     */
    override fun retryRequest() {

    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The first lambda finishes the activity on back, and the second routes retry clicks to
        // retryRequest.
        mStatusViewUtil = StatusViewUtil(
            this,
            getStatusOwnerView(),
            { onBackClick2(this, it) }
        ) { onRetryClick(this, it) }

        // The StatefulView is bound before the observers are attached, so a StatefulAction
        // delivered on subscription already has a view to act on.
        bindStatefulView()
        observeViewModels()
    }

    fun observeViewModels() {
        mViewModel?.netErrorLiveData?.observe(this) {
            // Dark status bar font is reapplied on every error.
            ImmersionBar.with(this).statusBarDarkFont(true).init()
            var errMsg = it as String?
            if (TextUtils.isEmpty(errMsg)) {
                // A null or empty error message is replaced with a fixed fallback text before
                // showError.
                errMsg = "出错了"
            }
            mStatusViewUtil.showError(errMsg!!)
        }

        mViewModel?.loadingLiveData?.observe(this) {
            mStatusViewUtil.showLoading(it!!)
        }

        mViewModel?.normalLiveData?.observe(this) {
            mStatusViewUtil.showNormal()
        }

        mViewModel.loadingDialog.observe(this) {
            // first is the show flag and second is the tip text.
            if (it.first) {
                showLoadingDialog(this, it.second)
            } else {
                hideLoadingDialog()
            }
        }

        mViewModel.statefulAction.observe(this) {
            statefulChange(it)
        }
    }

    /**
     * 绑定 StatefulView
     */
    open fun bindStatefulView() {
        // provideStateful also assigns the field itself; this stores the same result, or null when
        // no content is provided.
        statefulView = provideStateful()
    }

    /**
     * 隐藏loading dialog
     */
    open fun hideLoadingDialog() {
        loadingDialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }
        // Cleared even when the dialog was never shown.
        loadingDialog = null
    }

    /**
     * 加载状态布局的content
     *
     * @return
     */
    open fun provideStatefulContent(): View? {
        return null
    }

    /**
     * 加载状态布局的父容器
     *
     * @return
     */
    open fun getStatusOwnerView(): View? = null

    override fun initDatas() {

    }

    override fun initEvents() {

    }

    override fun processEvents() {

    }

    open fun provideStateful(): StatefulView? {
        // A wrapper is built only when a subclass returns content from provideStatefulContent;
        // otherwise this returns null and statefulChange does nothing.
        provideStatefulContent()?.let {
            statefulView = StatefulView.wrap(it, true).apply {
                // The loading layout's retry view gets a plain click listener, while the error
                // layout's gets a debounced one. Both layouts must contain RetryViewIds.retryId,
                // or the !! lookup throws.
                setLoadingCallback {
                    bindRetryListener(this@BaseActivity, it)
                }
                // The error layout is replaced before the error callback is set.
                setErrorLayout(R.layout.stateful_layout_error2)
                setErrorCallback {
                    bindNoNetRetry(this@BaseActivity, it)
                }
            }
            return statefulView
        }
        return null
    }

    /**
     * 跳转Activity
     */
    fun showActivity(cls: Class<*>) {
        val intent = Intent()
        intent.setClass(this, cls)
        super.startActivity(intent)
    }

    /**
     * 跳转Activity
     */
    fun showActivityForResult(cls: Class<*>, requestCode: Int) {
        val intent = Intent()
        intent.setClass(this, cls)
        super.startActivityForResult(intent, requestCode)
    }

    /**
     * 显示loading dialog
     */
    open fun showLoadingDialog(context: Context, tips: String?) {
        // An existing dialog is reused; only the first call after a hide builds one on the calling
        // thread.
        if (loadingDialog == null) {
            loadingDialog =
                LoadingDialog(
                    context
                )
        }
        // Only the show step goes through MainThreadUtils.runOnMainThread, and it is skipped when
        // the dialog is already visible.
        MainThreadUtils.runOnMainThread {
            loadingDialog?.apply {
                if (!isShowing) {
                    show()
                }
            }
        }
    }

    /**
     * 跳转Activity
     */
    fun showActivity(cls: Class<*>, extras: Bundle) {
        val intent = Intent()
        intent.setClass(this, cls)
        intent.putExtras(extras)
        super.startActivity(intent)
    }

    /**
     * 跳转Activity
     */
    fun showActivityForResult(cls: Class<*>, bundle: Bundle, requestCode: Int) {
        val intent = Intent()
        intent.setClass(this, cls)
        intent.putExtras(bundle)
        super.startActivityForResult(intent, requestCode)
    }

    /**
     * 跳转Activity
     */
    open fun skipActivity(cls: Class<*>, extras: Bundle) {
        // The target starts first and then this activity finishes, which takes it off the back
        // stack.
        val intent = Intent()
        intent.putExtras(extras)
        intent.setClass(this, cls)
        startActivity(intent)
        finish()
    }

    open fun statefulChange(action: StatefulAction) {
        // Codes: 1 loading, 2 normal, 3 empty, 4 error, 5 no network. Any other value is ignored.
        when (action.stateful) {
            1 -> {
                statefulView?.loadingStateful?.show()
            }
            4 -> {
                statefulView?.errorStateful?.show()
            }
            2 -> {
                statefulView?.normalStateful?.show()
            }
            5 -> {
                statefulView?.noNetworkStateful?.show()
            }
            3 -> {
                statefulView?.emptyStateful?.apply {
                    // The message text is set only when it is non-empty and the icon only when
                    // drawableRes is non-zero; otherwise the empty layout keeps its current
                    // content.
                    if (!TextUtils.isEmpty(action.message)) {
                        setText2(R.id.message, action.message)
                    }
                    if (action.drawableRes != 0) {
                        setImageRes(R.id.icon, action.drawableRes)
                    }
                    show()
                }
            }
        }
    }

    /**
     * These helpers take the activity as an explicit parameter instead of capturing it.
     */
    companion object {
        /**
         * 返回
         */
        private fun onBackClick2(activity: BaseActivity<*, *>, view: View) {
            // The clicked view is not used.
            activity.finish()
        }

        /**
         * 刷新
         */
        fun onRetryClick(activity: BaseActivity<*, *>, view: View) {
            activity.retryRequest()
        }


        /**
         * 绑定刷新
         *
         * @param mainView
         */
        fun bindRetryListener(activity: BaseActivity<*, *>, mainView: View) {
            // Uses a plain click listener, so fast repeated taps can trigger several retries.
            val retryView = mainView.findViewById<View>(RetryViewIds.retryId)!!
            retryView.setOnClickListener { retryFromView(activity, it) }
        }

        /**
         * view Retry点击事件
         *
         * @param v
         */
        fun retryFromView(activity: BaseActivity<*, *>, v: View) {
            activity.retryRequest()
        }

        /**
         * 绑定刷新
         *
         * @param mainView
         */
        fun bindNoNetRetry(activity: BaseActivity<*, *>, mainView: View) {
            val retryView = mainView.findViewById<View>(RetryViewIds.retryId)!!
            // A debounced click, unlike the loading-layout retry.
            retryView.setDebouncingClick { retryFromNoNet(activity, it) }
        }

        /**
         * view Retry点击事件
         *
         * @param v
         */
        fun retryFromNoNet(activity: BaseActivity<*, *>, v: View) {
            activity.retryRequest()
        }
    }
}
