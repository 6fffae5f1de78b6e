/*
 * Backs the HSK grade query screen. The entered exam number and name are combined into a flag that
 * enables the query button, and query() sends both current values to the repository. At start the
 * screen shows loading. A result is posted to gradeLiveData and switches the screen to success
 * unless it is already there. A failure posts a message to errorMessageLiveData and also returns
 * the screen to success.
 */
package com.cyvarix.taoliapp.hskgrade

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.NetworkUtils
import com.cyvarix.taoliapp.fx.protocol.IxrotorException
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import ui.model.StateFactory
import ui.model.StatefulAction
import repository.HskGradeRepository

class HskGradeLoginViewModel : BaseViewModel() {

    companion object {
        const val TAG = "HskGradeLoginViewModel"
        const val QUERY_ID = "ID_HSK_GRADE_QUERY"  // 唯一queryID。
    }

    val gradeLiveData = MutableLiveData<HskGradeModel>() // HSK等级结果数据。
    val stateLiveData = MutableLiveData<StatefulAction>() // 界面状态。
    val errorMessageLiveData = MutableLiveData<String>() // 查询失败消息。

    /**
     * 这里使用StateFlow(不使用LiveData)保存输入的准考证号与姓名。
     * */
    private val numberState = MutableStateFlow("")
    private val nameState = MutableStateFlow("")

    // 两个参数都不为空白时，"查询"按钮可用。
    val isQueryEnabled: StateFlow<Boolean> =
        combine(numberState, nameState) { number, name ->
            !number.isBlank() && !name.isBlank()
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), false)

    /**
     * 查询HSK等级。
     * */
    fun query() {
        requestApi(
            {
                // The inputs are read here as they stand and are not checked for blank again.
                HskGradeRepository.queryGrade(numberState.value, nameState.value)
            },
            {
                onStart { showLoading() }
                onSingleFallback { grade: HskGradeModel ->
                    gradeLiveData.value = grade
                    // A null state means nothing has been set yet, and it also counts as not
                    // success.
                    val oldState = statefulAction.value
                    // 当前状态不是成功(2)时才切换为成功。
                    if (oldState == null || oldState.stateful != 2) {
                        stateLiveData.value = StateFactory.success()
                        changeStateful(StateFactory.success())
                    }
                }
                onError { handleError(it) }
            }
        )
    }

    fun setNumber(number: String) {
        // Each new value re-runs the combine, so isQueryEnabled follows the input; writing an
        // equal string emits nothing, because StateFlow skips equal values.
        numberState.value = number
    }

    fun setName(name: String) {
        nameState.value = name
    }

    private fun showLoading() {
        changeStateful(StateFactory.loading())
    }

    private fun handleError(exception: IxrotorException) {
        // Online the failure shows its message, offline the message with its source; either way
        // the screen returns to success.
        if (NetworkUtils.isConnected()) {
            errorMessageLiveData.value = exception.message
            changeStateful(StateFactory.success())
        } else {
            errorMessageLiveData.value = exception.errorAndSrcMessage
            changeStateful(StateFactory.success())
        }
    }
}
