/*
 * Sends a lesson progress update and publishes its outcome: lessonProgressUpdate passes the params
 * map to SpecialExerciseRepository inside BaseViewModel's requestDataWithLiveData, which is given
 * _statusBean as the stream to deliver into.
 */
package com.cyvarix.taoliapp.course.thailandspecial.viewmodel

import androidx.lifecycle.MutableLiveData
import com.cyvarix.taoliapp.course.thailandspecial.repository.SpecialExerciseRepository
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel

class ChinesePinYinMixMainViewModel : BaseViewModel() {
    companion object {
        const val TAG = "ChinesePinYinMixMainViewModel"
    }

    // 练习 Repository
    private val specialExerciseRepository = SpecialExerciseRepository()


    // 状态相关数据流
    private val _statusBean = MutableLiveData<Any>()
    /**
     * Exposes the same MutableLiveData object as _statusBean, so observers see whatever the
     * request places there.
     */
    val statusBean: MutableLiveData<Any> = _statusBean

    /**
     * 课时状态更新
     * @param params 更新状态的参数
     */
    fun lessonProgressUpdate(params: Map<String, Any>) {
        requestDataWithLiveData(modelFlow = _statusBean) {
            specialExerciseRepository.lessonProgressUpdate(params)!!
        }
    }
}
