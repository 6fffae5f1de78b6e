/*
 * Gives view models a shared way to run network requests in viewModelScope and to publish UI state
 * through LiveData. Each request helper with a showLoading flag first checks connectivity and
 * posts a message to netErrorLiveData when offline. Otherwise it brackets the call with loadStart
 * and loadFinish, so loadingLiveData goes true and then false. A successful response posts true to
 * normalLiveData before the data reaches a callback, a StateFlow or a LiveData, and failures go to
 * a string handler. requestApi and requestApiResult hand the work to CoroutineLauncher instead.
 */
package com.ixrotor.library.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.FetchResult
import app.config.SingleParamCallbacks
import app.net.CoroutineLauncher
import com.blankj.utilcode.util.NetworkUtils
import com.cyvarix.taoliapp.fx.common.util.SingleLiveEvent
import com.cyvarix.taoliapp.fx.protocol.IxrotorException
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ui.model.StatefulAction

/**
 * Open so that subclasses inherit these fields and helpers. Coroutines started here use
 * viewModelScope, so they are cancelled when the view model is cleared.
 */
open class BaseViewModel : ViewModel() {

    private val _loadingLiveData = MutableLiveData<Boolean>()
    /**
     * Exposed as the mutable object itself, because its type is inferred from the private field;
     * the same holds for the next two.
     */
    val loadingLiveData = _loadingLiveData

    private val _netErrorLiveData = MutableLiveData<String>()
    val netErrorLiveData = _netErrorLiveData

    private val _normalLiveData = MutableLiveData<Boolean>()
    val normalLiveData = _normalLiveData

    /**
     * The first value tells whether the dialog is shown. The second is an optional message, which
     * is null when hiding.
     */
    private val _loadingDialog = SingleLiveEvent<Pair<Boolean, String?>>()
    val loadingDialog: LiveData<Pair<Boolean, String?>> = _loadingDialog

    private val _statefulAction = SingleLiveEvent<StatefulAction>()
    val statefulAction: LiveData<StatefulAction> = _statefulAction

    /**
     * 显示请求数据失败响应
     */
    fun changeStateful(action: StatefulAction){
        // Assigned through value rather than postValue, and LiveData's setValue requires the main
        // thread; the same applies to the two dialog methods below.
        _statefulAction.value = action
    }

    /**
     * 关闭Loading框
     */
    fun hideLoadingDialog(){
        _loadingDialog.value = false to null
    }

    /**
     * 打开Loading框
     */
    fun showLoadingDialog(message: String? = null){
        _loadingDialog.value = true to message
    }

    /**
     * loading 提示
     */
    suspend fun loadStart() {
        // postValue may be called from any thread, so this works on whatever dispatcher the
        // request coroutine uses, and observers get the value later on the main thread.
        try {
            _loadingLiveData.postValue(true)
        } catch (e: Exception) {
            // 忽略异常
        }
    }

    /**
     * loading 提示
     */
    suspend fun loadFinish() {
        try {
            _loadingLiveData.postValue(false)
        } catch (e: Exception) {
            // 忽略异常
        }
    }

    /**
     * 统一处理与用户交互的接口请求
     */
    fun <T> requestApi(
        apiFn: suspend () -> IxrotorResp<T>?,
        callbacks: (SingleParamCallbacks<T>.() -> Unit)? = null
    ){
        // Launches in viewModelScope through CoroutineLauncher; the callbacks block configures how
        // the result is handled.
        CoroutineLauncher.launch(viewModelScope, apiFn, callbacks)
    }

    /**
     * 执行API请求
     */
    suspend fun <T> requestApiResult(
        apiFn: suspend () -> IxrotorResp<T>,
        onStart: (suspend () -> Unit)? = null,
        onSuccess: (suspend (T) -> Unit)? = null,
        onFinish: (suspend () -> Unit)? = null,
        onError: ((IxrotorException) -> Unit)? = null,
        onSuspendAction: (suspend (Int) -> Unit)? = null
    ): FetchResult<T>?{
        // Suspends the caller instead of launching a coroutine, and returns whatever
        // CoroutineLauncher.fetch returns.
        return CoroutineLauncher.fetch(apiFn, onStart, onSuccess, onFinish, onError, onSuspendAction)
    }

    /**
     * 获取结果
     * request 请求的回调
     * successHandleEx 成功的结果
     * failedHandleEx 错误的处理
     */
    fun <T> requestDataNotWithLiveData(
        showLoading: Boolean = true,
        request: suspend () -> IxrotorResp<T>,
        successHandleEx: suspend (T) -> Unit,
        failedHandleEx: suspend (String) -> Unit = {}
    ) {
        viewModelScope.launch {
            // The offline check comes before loadStart, so this early return never leaves the
            // loading flag set.
            if (NetworkUtils.isConnected().not()) {
                _netErrorLiveData.postValue("The network is not connected. Please check the network and try again.")
                return@launch
            }
            if (showLoading) loadStart()
            try {
                //获取请求结果
                val response = request.invoke()
                // If the response is null, failedHandleEx receives the fixed retry message and
                // successHandleEx is never called.
                if (response != null) {
                    if (response.isCodeOk()) {
                        // Posted before the success handler runs, so observers see the normal
                        // state even if the handler then throws.
                        _normalLiveData.postValue(true)
                        successHandleEx.invoke(response.getData())
                    } else {
                        //非成功码则交给失败回调
                        failedHandleEx.invoke(response.msg)
                    }
                } else {
                    failedHandleEx.invoke("The data is abnormal, please try again later!")
                }
            } catch (e: CancellationException) {
                // Rethrown so that cancelling viewModelScope stops the coroutine instead of being
                // reported through failedHandleEx.
                throw e
            } catch (e: Exception) {
                // Any other exception ends up here, including one thrown by successHandleEx, so a
                // failure inside the success handler is also reported as a parsing error.
                failedHandleEx.invoke("Data parsing error!")
            } finally {
                // Runs after success, failure and cancellation alike, so each loadStart here is
                // matched by a loadFinish.
                if (showLoading) loadFinish()
            }
        }
    }

    /**
     * 获取结果 Flow
     * request 请求的回调
     * handleEx 执行异常的处理
     * flow 页面根据 model 改变的
     */
    fun <T> requestDataWithFlow(
        showLoading: Boolean = true,
        flow: MutableStateFlow<T>? = null,
        handleEx: suspend (String) -> Unit = {},
        request: suspend () -> IxrotorResp<T>
    ) {
        viewModelScope.launch {
            if (NetworkUtils.isConnected().not()) {
                _netErrorLiveData.postValue("网络未连接")
                return@launch
            }
            if (showLoading) loadStart()
            try {
                //获取请求结果
                val baseData = request.invoke()
                // When isSuccess is false and msg is null, nothing is thrown, so handleEx is not
                // called and the flow keeps its old value.
                if (baseData.isSuccess()) {
                    _normalLiveData.postValue(true)
                    baseData.getContent()?.let {
                        // Null content leaves the flow untouched, and emitting a value equal to
                        // the current one does not notify StateFlow collectors.
                        flow?.emit(it)
                    }
                } else {
                    //success = false，则为逻辑错误
                    baseData.msg?.let { throw IllegalStateException(it.toString()) }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Every other exception reaches handleEx. One with a null message is reported by
                // its description instead.
                handleEx.invoke(e.message ?: e.toString())
            } finally {
                if (showLoading) loadFinish()
            }
        }
    }

    /**
     * Works like requestDataWithFlow, but delivers the content into a LiveData that the caller
     * must supply.
     */
    fun <T> requestDataWithLiveData(
        showLoading: Boolean = true,
        modelFlow: MutableLiveData<T>,
        handleEx: suspend (String) -> Unit = {},
        request: suspend () -> IxrotorResp<T>
    ) {
        viewModelScope.launch {
            if (NetworkUtils.isConnected().not()) {
                _netErrorLiveData.postValue("网络未连接")
                return@launch
            }
            if (showLoading) loadStart()
            try {
                //获取请求结果
                val baseData = request.invoke()
                if (baseData.isSuccess()) {
                    _normalLiveData.postValue(true)
                    baseData.getContent()?.let {
                        // postValue hands the value to the main thread later, and if several
                        // values are posted before that happens, observers see only the last.
                        modelFlow.postValue(it)
                    }
                } else {
                    //success = false，则为逻辑错误
                    baseData.msg?.let { throw IllegalStateException(it.toString()) }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                handleEx.invoke(e.message ?: e.toString())
            } finally {
                // Clears the loading flag however the try block ends, including on cancellation.
                if (showLoading) loadFinish()
            }
        }
    }
}
