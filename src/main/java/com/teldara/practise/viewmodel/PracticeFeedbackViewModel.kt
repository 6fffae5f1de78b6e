/*
 * Uploads feedback pictures and submits feedback, reporting each outcome through LiveData.
 * uploadPicFile shows a loading dialog and runs handleUploadPicFile, which uploads every path
 * concurrently on the IO dispatcher and collects the returned entities in input order.
 * handleUploadPicFile stores the first failure message in mUploadErrorMsg, which uploadPicFile
 * reads when it posts a failed result. submitFeedback hands its request to requestApi and posts
 * true to mSubmitFeedbackLiveData from the onSingleFallback callback.
 */
package com.teldara.practise.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.cyvarix.taoliapp.feat.domain.entity.FileEntity
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.practise.bean.FeedbackUploadFileResult
import com.teldara.practise.model.PracticeFeedbackRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PracticeFeedbackViewModel : BaseViewModel() {
    private val mRepository = PracticeFeedbackRepository()

    val mUploadPicLiveData = MutableLiveData<FeedbackUploadFileResult>()
    val mSubmitFeedbackLiveData = MutableLiveData<Boolean>()
    /**
     * Message from the first failed upload of the latest run; it stays empty when every upload
     * succeeds or an exception ends the run.
     */
    private var mUploadErrorMsg = ""

    fun submitFeedback(params: Any){
        // The loading dialog opens in onStart and closes in onSuspendAction.
        requestApi(
            apiFn = {
                mRepository.submitFeedback(params)
            },
            callbacks = {
                onStart = {
                    showLoadingDialog()
                }
                onSingleFallback = {
                    mSubmitFeedbackLiveData.value = true
                }
                canRetry = {
                    true
                }
                onSuspendAction = {
                    hideLoadingDialog()
                }
            }
        )
    }

    fun uploadPicFile(filesPath: ArrayList<String>){
        viewModelScope.launch {
            showLoadingDialog()
            val result = handleUploadPicFile(filesPath)
            hideLoadingDialog()
            val mList = result?.getOrNull() ?: ArrayList<FileEntity>()

            // Success needs one entity per path: with 3 paths and a failure on the second, the
            // list holds 1 entity, 1 < 3, so the failure result is posted. An empty path list
            // passes, since 0 >= 0.
            if (result?.isSuccess == true && mList.size >= filesPath.size){
                mUploadPicLiveData.value = FeedbackUploadFileResult(isSuccess = true, fileList = ArrayList(mList))
            } else {
                mUploadPicLiveData.value = FeedbackUploadFileResult(isSuccess = false, mUploadErrorMsg)
            }
        }
    }

    private suspend fun handleUploadPicFile(filesPath: ArrayList<String>): Result<List<FileEntity>>? {
        var mResult: Result<List<FileEntity>>? = null
        try {
            // If this block throws, the catch below logs it and whatever mResult holds is
            // returned, or null if nothing was assigned.
            return withContext(Dispatchers.IO) {
                var errorMsg = ""
                mResult = runCatching {
                    val mFileList = ArrayList<FileEntity>()
                    filesPath.map {
                        // Each path gets its own coroutine, so uploads run in parallel, and
                        // awaitAll keeps their results in input order.
                        async {
                            mRepository.uploadPicFile(it)
                        }
                    }.takeIf {
                        // An empty path list skips uploading and returns an empty list.
                        it.isNotEmpty()
                    }?.let {
                        it.awaitAll().forEach { mResponseResult ->
                            // stop at the first failed upload; the files collected so far are still returned
                            if (!mResponseResult.isSuccess()) {
                                errorMsg = mResponseResult.msg
                                return@let
                            }
                            mFileList.add(mResponseResult.getData())
                        }
                    }
                    return@runCatching mFileList
                }
                mUploadErrorMsg = errorMsg
                mResult
            }
        }catch (e: Exception){
            e.printStackTrace()
            LogUtils.e("PracticeFeedbackViewModel handleUploadPicFile",e)
        }

        return mResult
    }

}
