/*
 * Loads an evaluation report through one of two repository requests and keeps a floating
 * third-party entry. Both report loaders put the result in evaluationReportLiveData and move the
 * page through loading, success, error or network-error states with changeStateful. The floating
 * entry's state is held in ThirdPartFloatEntryRender.panelState, which is shared outside this
 * ViewModel, and it is mirrored into thirdPartEntryLiveData.
 */
package com.cyvarix.taoliapp.evaluate.report

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.NetworkUtils
import com.cyvarix.taoliapp.feat.domain.entity.EvaluationReportBean
import com.cyvarix.taoliapp.operate.thirdpart.ThirdPartFloatEntryUiState
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.practise.model.PractiseRepository
import container.AppContainer
import app.net.fetchApi
import ui.model.StateFactory
import thirdpart.ThirdPartFloatEntryRender

class EvaluateReportViewModel2 : BaseViewModel() {
  companion object {
    const val TAG = "EvaluateReportViewModel2"
  }

  private val repository = PractiseRepository()
  val evaluationReportLiveData = MutableLiveData<EvaluationReportBean>()
  val thirdPartEntryLiveData = MutableLiveData<ThirdPartFloatEntryUiState>()

  /**
   * 生成评测报告
   * @param reportId 报告ID
   * @param timestamp 时间戳
   * @param isRefresh 是否刷新
   */
  fun evaluationGenerateReport(reportId: String?, timestamp: Long, isRefresh: Boolean = false) {
    requestApi(
      {
        repository.evaluationGenerateReport(reportId, timestamp)
      }
    ) {
      onStart {
        // A refresh skips the loading state, so the current content stays on screen while the
        // request runs.
        if (!isRefresh) changeStateful(StateFactory.loading())
      }
      onSingleFallback { data ->
        evaluationReportLiveData.value = data
        // 状态值不为 2 时切换为成功状态
        if (statefulAction.value?.stateful != 2) {
          changeStateful(StateFactory.success())
        }
      }
      canRetry {
        true
      }
      onError {
        // Connectivity is checked when the error arrives: with a connection the generic error
        // state is shown, and without one the network-error state is shown.
        if (NetworkUtils.isConnected()) {
          changeStateful(StateFactory.error())
        } else {
          changeStateful(StateFactory.networkError())
        }
      }
    }
  }

  /**
   * 获取评测中文等级
   * @param reportId
   * @param isRefresh 是否刷新
   */
  fun getEvaluationChineseLevel(reportId: String?, isRefresh: Boolean = false) {
    requestApi(
      {
        // A null reportId is sent as an empty string here, while evaluationGenerateReport passes
        // it on unchanged.
        repository.getEvaluationChineseLevel(reportId ?: "")
      }
    ) {
      onStart {
        if (!isRefresh) changeStateful(StateFactory.loading())
      }
      onSingleFallback { data ->
        evaluationReportLiveData.value = data
        // 状态值不为 2 时切换为成功状态
        if (statefulAction.value?.stateful != 2) {
          changeStateful(StateFactory.success())
        }
      }
      canRetry {
        true
      }
      onError {
        if (NetworkUtils.isConnected()) {
          changeStateful(StateFactory.error())
        } else {
          changeStateful(StateFactory.networkError())
        }
      }
    }
  }

  /**
   * 获取第三方入口
   */
  private fun fetchThirdPartFloatEntry() {
    viewModelScope.fetchApi(
      { AppContainer.instance.operationRepository().getThirdPartEntries(367) }
    ) {
      onSingleAction { result ->
        // 挑选入口并更新浮标状态
        val renderer = ThirdPartFloatEntryRender
        val teacherEntry = renderer.pickTeacherEntry(result)

        val uiState = ThirdPartFloatEntryUiState(
          entry = teacherEntry
        )

        // The first result creates the shared panel state. Later results only replace its entry,
        // so flags such as isCollapsed, set by collapseFloatEntry, survive a refetch.
        if (renderer.panelState == null) {
          renderer.panelState = uiState
        } else {
          renderer.panelState?.entry = teacherEntry
        }

        // Observers get the shared panel state object, not the local uiState, once it has been
        // created.
        thirdPartEntryLiveData.value = renderer.panelState
      }
    }
  }

  /**
   * This is the only caller of fetchThirdPartFloatEntry, so the entry is loaded only after a
   * collapse. If panelState is still null, null is posted and the fetch then creates the state.
   */
  fun collapseFloatEntry() {
    ThirdPartFloatEntryRender.panelState?.isCollapsed = true
    thirdPartEntryLiveData.value = ThirdPartFloatEntryRender.panelState
    fetchThirdPartFloatEntry()
  }
}
