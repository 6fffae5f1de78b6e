/*
 * Keeps two MutableLiveData holders, each seeded with a default-built bean, and has two methods
 * that each pass one holder and a repository call to the base class's requestDataWithLiveData.
 */
package com.cyvarix.taoliapp.user.learcollect.viewmodel

import androidx.lifecycle.MutableLiveData
import com.cyvarix.taoliapp.user.learcollect.bean.LearingCollectInfo
import com.cyvarix.taoliapp.user.learcollect.bean.LearingCollectRecordResult
import com.cyvarix.taoliapp.user.learcollect.repository.LearingCollectRepository
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel

class LearingCollectViewModel : BaseViewModel(){

    /**
     * One repository instance serves both requests for as long as this view model lives.
     */
    private val specialExerciseRepository = LearingCollectRepository()

    /**
     * Starts with an empty LearingCollectInfo, so the holder has a value before any request runs.
     */
    private val _learingCollectInfo = MutableLiveData(LearingCollectInfo())
    val learingCollectInfo: MutableLiveData<LearingCollectInfo>
        get() = _learingCollectInfo

    private val _learingCollectRecordResult = MutableLiveData(LearingCollectRecordResult())
    val learingCollectRecordResult: MutableLiveData<LearingCollectRecordResult>
        get() = _learingCollectRecordResult

    /**
     * params goes to the repository unchanged, and _learingCollectInfo is the holder handed over
     * for the result.
     */
    fun getLearingCollectOptionList(params: Map<String, Any>){
        requestDataWithLiveData(modelFlow = _learingCollectInfo){
            specialExerciseRepository.learingCollectOptionList(params)
        }
    }

    fun postLearingCollectRecordAdd(params: Map<String, Any>){
        // The public getter returns the same object as _learingCollectRecordResult, so this uses
        // the backing holder.
        requestDataWithLiveData(modelFlow = learingCollectRecordResult){
            specialExerciseRepository.learingCollectRecordAdd(params)
        }
    }
}
