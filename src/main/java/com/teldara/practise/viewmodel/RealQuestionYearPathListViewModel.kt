/*
 * Fetches the real-exam question tree for one level, type and part in a single unpaged request and
 * posts it to hSKRealQuestionLiveData. Before posting, years without questions are removed, and
 * the page is marked empty when none remain. Results and errors go both to stateLiveData and
 * changeStateful, while loading goes only to changeStateful.
 */
package com.teldara.practise.viewmodel

import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.NetworkUtils
import com.cyvarix.taoliapp.feat.domain.entity.HSKRealQuestion
import com.cyvarix.taoliapp.feat.domain.entity.YearRealExam
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.practise.model.HSKRealQuestionRepository
import ui.model.StateFactory
import ui.model.StatefulAction

class RealQuestionYearPathListViewModel : BaseViewModel() {

    private val repository: HSKRealQuestionRepository = HSKRealQuestionRepository()
    val hSKRealQuestionLiveData = MutableLiveData<HSKRealQuestion>()

    val stateLiveData = MutableLiveData<StatefulAction>()

    /**
     * [part] 大题组
     * [isRefresh] 用于显示设置 isRefresh = true 时，数据刷新时不显示 loading 视图
     */
    fun getHSKRealQuestionList(level: Int, type: Int, part: Int, isRefresh: Boolean = false) {
        // Page and size come from the companion constants, so only one page of DEFAULT_SIZE
        // entries is requested; all parameters are sent as strings.
        requestApi<HSKRealQuestion> ({
            // 这里因为没有分页，默认传递页码为 1，传递很大的一个 per page
            val map: ArrayMap<String, String> = arrayMapOf(
                "page" to DEFAULT_PAGE.toString(), "size" to DEFAULT_SIZE.toString(),
                "type" to type.toString(),
                "level" to level.toString(),
                "part" to part.toString()
            )
            repository.getHSKRealQuestionList(map)
        }) {
            onStart {
                // With isRefresh the current state is left as it is instead of switching to
                // loading.
                if (!isRefresh) changeStateful(StateFactory.loading())
            }
            onSingleFallback {
                // 过滤没有内容的年份
                val yearRealExams = it.yearRealExams
                var isEmpty = true
                if (!yearRealExams.isNullOrEmpty()) {
                    // The filtered copy replaces the field on the response itself: years with 3, 0
                    // and null questions leave one year.
                    val list: List<YearRealExam> = yearRealExams.filter { yearRealExam ->
                        !yearRealExam.realQuestions.isNullOrEmpty()
                    }
                    it.yearRealExams = ArrayList(list)
                }
                // isEmpty stays true when there were no years or all were filtered out.
                if (!it.yearRealExams.isNullOrEmpty()) {
                    // 真题不为空
                    isEmpty = false
                }
                // get success
                hSKRealQuestionLiveData.value = it
                // Success may be written here first, but the lines below always set the final
                // state, so an empty result ends as empty on both channels.
                val action = statefulAction.value
                if (action == null || action.stateful != 2) {
                    stateLiveData.value = StateFactory.success()
                    changeStateful(StateFactory.success())
                }
                val state = if (isEmpty) StateFactory.empty() else StateFactory.success()
                stateLiveData.value = state
                changeStateful(state)
            }
            onError {
                // onError
                if (NetworkUtils.isConnected()) {
                    stateLiveData.value = StateFactory.error()
                    changeStateful(StateFactory.error())
                } else {
                    stateLiveData.value = StateFactory.noNetwork()
                    changeStateful(StateFactory.noNetwork())
                }
            }
        }
    }

    companion object {

        private const val TAG = "RealQuestionYearPathListViewModel"

        // 默认页数
        private const val DEFAULT_PAGE = 1
        // 默认分页大小
        private const val DEFAULT_SIZE = 50
    }

}
