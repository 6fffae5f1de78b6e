/*
 * Fetches the WordInfoItem list for a course lesson and module into observable data for a screen,
 * and sends lesson progress to the repository, both through the base view model's requestApi
 * callbacks. The list load drives page state: loading unless silent, then success after the list
 * is posted, or error or noNetwork on failure. Progress reporting changes no page state.
 */
package com.cyvarix.taoliapp.course.thailandspecial.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.NetworkUtils
import com.cyvarix.taoliapp.course.thailandspecial.repository.SpecialExerciseRepository
import com.cyvarix.taoliapp.feat.domain.entity.WordInfoItem
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import ui.model.StateFactory

class ChineseWritingListViewModel : BaseViewModel() {
  private val repository = SpecialExerciseRepository()

  val hanZiListLiveData = MutableLiveData<ArrayList<WordInfoItem>>()

  fun getHanZiList(
    courseId: String,
    lessonId: String,
    moduleType: Int,
    silent: Boolean = false
  ) {
    requestApi(
      apiFn = {
        repository.getHanZiList(courseId, lessonId, moduleType)
      }
    ) {
      onStart {
        // With silent true no loading state is set, so the current state stays until success or
        // failure replaces it.
        if (!silent) changeStateful(StateFactory.loading())
      }
      onSingleFallback {
        hanZiListLiveData.value = it
        changeStateful(StateFactory.success())
      }
      onError {
        it.printStackTrace()
        // 可能没有网络
        if (NetworkUtils.isConnected()) {
          // Connectivity is checked at failure time: a failure while connected shows a generic
          // error, otherwise noNetwork.
          changeStateful(StateFactory.error())
        } else {
          changeStateful(StateFactory.noNetwork())
        }
      }
    }
  }

  fun lessonProgressUpdate(params: Map<String, Any?>) {
    // Only the listed keys with non-null values are copied, so unknown keys and nulls never reach
    // the repository.
    requestApi(
      apiFn = {
        val paramsMap = HashMap<String, Any>()
        params["courseId"]?.let { paramsMap["courseId"] = it }
        params["relationId"]?.let { paramsMap["relationId"] = it }
        params["partType"]?.let { paramsMap["partType"] = it }
        params["moduleType"]?.let { paramsMap["moduleType"] = it }
        params["execPartSort"]?.let { paramsMap["execPartSort"] = it }
        params["state"]?.let { paramsMap["state"] = it }
        params["lessonType"]?.let { paramsMap["lessonType"] = it }
        params["lessonSort"]?.let { paramsMap["lessonSort"] = it }
        params["unitId"]?.let { paramsMap["unitId"] = it }
        val duration = params["duration"]
        if (duration is Long && duration > 0) {
          // Duration goes out only as a Long above zero; an Int 30 or a Long 0 is dropped.
          paramsMap["duration"] = duration
        }
        repository.lessonProgressUpdate(paramsMap)
      }
    ) {
      // The start and success handlers are empty, so progress updates leave page state untouched
      // and failures are only printed.
      onStart {
      }
      onSingleFallback {}
      onError {
        it.printStackTrace()
      }
    }
  }

  companion object {
    const val TAG = "ChineseWritingListViewModel"
  }
}
