/*
 * Loads a mock paper's detail through the repository and, when the reply names a snapshot file,
 * swaps its content for an ExamScanEntity parsed from that file. The file is read from the disk
 * cache while its recorded download time is recent, and fetched over HTTP otherwise. The result
 * then goes through requestApi's callbacks, which publish the entity to mockPaperData. Those
 * callbacks also mirror each loading, empty, error or no-network state into both stateLiveData and
 * changeStateful.
 */
package com.teldara.practise.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.CacheDiskUtils
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.cyvarix.taoliapp.fx.common.util.showToastMessageLong
import com.cyvarix.taoliapp.fx.protocol.IxrotorException
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.practise.bean.ExamScanEntity
import com.teldara.practise.config.PractiseConfig
import com.teldara.practise.model.MockScanRepository
import app.net.RetrofitBox
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import java.util.concurrent.ConcurrentHashMap
import app.async.Logger2
import ui.model.StateFactory
import ui.model.StatefulAction

class MockScanDetailViewModel : BaseViewModel() {

  private val mRepository = MockScanRepository()

  val mockPaperData = MutableLiveData<ExamScanEntity>()

  val stateLiveData = MutableLiveData<StatefulAction>()

  /**
   * Runs the GET on the IO dispatcher and parses only a successful, non-empty body. That body also
   * stamps PractiseConfig and cacheTimes and is written raw to disk, keyed by the url. Any
   * exception, including a JSON parse failure, is logged and yields null.
   */
  private suspend fun downloadToExamScanEntity(url: String): ExamScanEntity? {
    Logger2.debug("MockScanDetailViewModel downloadToExamScanEntity called... url:$url")
    var examScanEntity: ExamScanEntity? = null
    try {
      examScanEntity = withContext(Dispatchers.IO) {
        FirebasePerfOkHttpClient.execute(
          RetrofitBox.buildClient().newCall(
            Request.Builder().url(url)
              .build()
          )
        ).use {
          if (it.isSuccessful) {
            it.body?.string()?.run {
              if (isNotEmpty()) {
                examScanEntity = GsonUtils.fromJson(this, ExamScanEntity::class.java)
                PractiseConfig.examScanEntityCacheTime = System.currentTimeMillis()
                cacheTimes[url] = System.currentTimeMillis()
                saveLocalCache(url, this)
              }
            }
          }
        }
        // The callback assigned the outer variable, so returning it here makes withContext hand
        // back that same value, or null when nothing was parsed.
        examScanEntity
      }
    } catch (ex: Exception) {
      Logger2.error(
        "MockScanDetailViewModel downloadJsonFile Exception...", ex
      )
    }
    return examScanEntity
  }

  private suspend fun getLocalExamScanEntity(url: String): ExamScanEntity? {
    Logger2.debug("MockScanDetailViewModel getLocalExamScanEntity called... url:$url")
    var examScanEntity: ExamScanEntity? = null
    try {
      examScanEntity = withContext(Dispatchers.IO) {
        val caCheTime = cacheTimes[url]
        // The local copy is read only while the time stamped by the last successful download
        // of this url passes isWithinThreeMinutes. Otherwise this returns null and the caller downloads.
        if (PractiseConfig.isWithinThreeMinutes(caCheTime)) {
          CacheDiskUtils.getInstance().getString(url)?.run {
            if (isNotEmpty()) {
              examScanEntity = GsonUtils.fromJson(this, ExamScanEntity::class.java)
            }
          }
        }
        examScanEntity
      }
    } catch (ex: Exception) {
      Logger2.error(
        "MockScanDetailViewModel getLocalExamScanEntity Exception...", ex
      )
    }
    return examScanEntity
  }

  /**
   * The url itself is the disk key, so getLocalExamScanEntity finds the entry with the same
   * string.
   */
  private fun saveLocalCache(extURl: String, response: String) {
    CacheDiskUtils.getInstance().put(extURl, response)
  }

  fun getPaperDetail(
    paperId: String,
    opId: String? = null,
    opName: String? = null,
    pdfId: String? = null
  ) {
    // The block returns the repository reply unchanged when the reply or its content is null, when
    // snapshotFileUrl is null or empty, or when neither cache nor download gives an entity.
    // Otherwise it builds a new IxrotorResp that keeps code, msg and total and carries the entity
    // as content.
    requestApi(suspend {
      val apiResponse = mRepository.getMockPaperDetail(
        paperId, opId, opName, pdfId
      )
      apiResponse?.run {
        getContent()?.run {
          val snapshotFileUrl = this.snapshotFileUrl
          if (snapshotFileUrl.isNullOrEmpty()) {
            apiResponse
          } else {
            // The cache is tried first, and a null from an expired stamp or a missing entry falls
            // through to the download.
            var scanEntity = getLocalExamScanEntity(snapshotFileUrl)
            if (scanEntity == null) {
              scanEntity = downloadToExamScanEntity(snapshotFileUrl)
            }
            scanEntity?.let {
              IxrotorResp(apiResponse.code, apiResponse.msg, apiResponse.total, it)
            } ?: apiResponse
          }
        } ?: apiResponse
      }
    }) {
      onStart {
        changeStateful(StateFactory.loading())
        stateLiveData.value = StateFactory.loading()
      }
      onSingleFallback {
        mockPaperData.value = it
        // The paper counts as empty only when all three lists are empty; for example, one listens
        // item with no writings or readings still gives the default state.
        val empty = it.listens.isEmpty() && it.writings.isEmpty() && it.readings.isEmpty()
        val currentState = statefulAction.value
        // When the current stateful is not 2, the default state is pushed first and then
        // overwritten below by empty or default.
        if (currentState?.stateful != 2) {
          stateLiveData.value = StateFactory.defaultState()
          changeStateful(StateFactory.defaultState())
        }
        val stateNow = if (empty) StateFactory.empty() else StateFactory.defaultState()
        stateLiveData.value = stateNow
        changeStateful(stateNow)
      }
      // With a connection, a non-empty message resets to the default state and shows a toast,
      // while a null or empty message shows the error state. Without a connection, the noNetwork
      // state is shown.
      onError { it: IxrotorException ->
        if (NetworkUtils.isConnected()) {
          it.message?.run {
            if (isNotEmpty()) {
              val defaultState = StateFactory.defaultState()
              stateLiveData.value = defaultState
              changeStateful(defaultState)
              //提示的错误信息
              showToastMessageLong()
            } else {
              stateLiveData.value = StateFactory.error()
              changeStateful(StateFactory.error())
            }
          } ?: run {
            stateLiveData.value = StateFactory.error()
            changeStateful(StateFactory.error())
          }
        } else {
          stateLiveData.value = StateFactory.noNetwork()
          changeStateful(StateFactory.noNetwork())
        }
      }
    }
  }

  companion object {
    private const val TAG = "MockScanDetailViewModel"
    private const val ID_SCAN_MOCK_DETAILS = "ID_SCAN_MOCK_DETAILS"
    /**
     * The map lives in the companion, so every instance shares the download times. It is a
     * concurrent map because the writes happen on IO threads.
     */
    private val cacheTimes = ConcurrentHashMap<String, Long>()
  }
}
