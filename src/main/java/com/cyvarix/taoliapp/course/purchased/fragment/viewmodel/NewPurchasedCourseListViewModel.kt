/*
 * Fetches the purchase order list and reports the outcome in two ways: through the page-level
 * stateful state, and through LiveData pairs tagged with the caller's isRefresh flag. The loading
 * state appears only until the first non-empty result arrives; after that, later requests change
 * state without it. Records go to purchaseRecords, while empty and failed outcomes go to
 * resultState.
 */
package com.cyvarix.taoliapp.course.purchased.fragment.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api2.OrderApi
import com.blankj.utilcode.util.NetworkUtils
import com.cyvarix.taoliapp.feat.domain.entity.PurchaseOrderEntry
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import ui.model.StateFactory
import ui.model.StatefulAction

class NewPurchasedCourseListViewModel : BaseViewModel() {

    companion object{
        private const val TAG = "NewPurchasedCourseListViewModel"
    }

    private var showLoading = true // 是否显示加载中（默认显示，下拉刷新后追加不显示）

    val resultState = MutableLiveData<Pair<Boolean, StatefulAction>>() // 结果

    /**
     * The first value is the isRefresh flag of the request that produced the list, the same flag
     * the adapter's updateList takes.
     */
    val purchaseRecords = MutableLiveData<Pair<Boolean,List<PurchaseOrderEntry>>>()

    fun getPurchaseRecord(isRefresh: Boolean = false) {
        requestApi<List<PurchaseOrderEntry>>({
            OrderApi.getPurchaseOrders()
        }) {
            // 配置请求回调
            onStart = {
                if (showLoading) {
                    changeStateful(StateFactory.loading())
                }
            }

            onSingleAction = { data ->
                if (data.isNullOrEmpty()) {
                    resultState.value = Pair(isRefresh, StateFactory.empty())
                    changeStateful(StateFactory.empty())
                } else {
                    showLoading = false
                    purchaseRecords.value = Pair(isRefresh, data)
                    // 当前状态值不是 2 时才切换到内容状态
                    if (statefulAction.value?.stateful != 2) {
                        changeStateful(StateFactory.content())
                    }
                }
            }

            onError = {
                if (NetworkUtils.isConnected()) {
                    // With a connection present, the generic error state is posted; without one,
                    // the no-network state is posted instead.
                    resultState.value = Pair(isRefresh, StateFactory.error())
                    changeStateful(StateFactory.error()) // "加载失败"
                } else {
                    resultState.value = Pair(isRefresh, StateFactory.noNetwork())
                    changeStateful(StateFactory.noNetwork())
                }
            }
        }
    }
}
