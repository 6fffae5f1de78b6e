/*
 * Holds two one-shot LiveData streams for a screen. One is a loading-dialog request, sent as a
 * (show, message) pair. The other is a StatefulAction. Callers push values through the three
 * methods, and observers read them through the read-only LiveData properties.
 */
package com.cyvarix.taoliapp.fx.mvi.internal

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.cyvarix.taoliapp.fx.common.util.SingleLiveEvent


open class WrapperViewModel : ViewModel() {

    private val _loadingDialog = SingleLiveEvent<Pair<Boolean, String?>>()
    val loadingDialog: LiveData<Pair<Boolean, String?>> = _loadingDialog

    private val _statefulAction = SingleLiveEvent<StatefulAction>()
    val statefulAction: LiveData<StatefulAction> = _statefulAction

    fun changeStateful(action: StatefulAction) {
        _statefulAction.value = action
    }

    /**
     * 隐藏加载对话框.
     */
    fun hideLoadingDialog() {
        _loadingDialog.value = Pair(false, null)
    }

    /**
     * 显示加载对话框.
     *
     * @param message 对话框文本.
     */
    @JvmOverloads
    fun showLoadingDialog(message: String? = null) {
        _loadingDialog.value = Pair(true, message)
    }
}
