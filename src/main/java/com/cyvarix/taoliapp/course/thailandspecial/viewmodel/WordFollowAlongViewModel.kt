/*
 * Keeps one EvaluateState for a word follow-along exercise and publishes copies of it to
 * observers. initialized must run first: it stores the episode, a new session id and the episode's
 * pinyin items as the starting word scores. evaluateAudio then uploads a recording for that
 * episode's word and, on success, merges the pronunciation URL, per-word scores and mapped
 * evaluation result into the state. Loading flags and errors go out through their own LiveData.
 */
package com.cyvarix.taoliapp.course.thailandspecial.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyvarix.taoliapp.feat.domain.entity.RxChannelEpisodeEntity
import com.cyvarix.taoliapp.roadmap.station.channel.evaluate.EvaluateMapper
import com.cyvarix.taoliapp.roadmap.station.channel.evaluate.EvaluateState
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import api.ApiHolder
import app.net.fetchApi
import java.io.File
import java.util.UUID

class WordFollowAlongViewModel : BaseViewModel() {

    companion object {
        const val TAG = "WordFollowAlongViewModel"
    }

    /**
     * Every change replaces this value through copy and is then pushed to stateLiveData, so
     * observers only ever receive whole snapshots.
     */
    private var state = EvaluateState()

    val stateLiveData = MutableLiveData<EvaluateState>()

    val exceptionLiveData = MutableLiveData<Exception>()

    val isLoadingLiveData = MutableLiveData<Boolean>()


    /**
     * 评分音频文件
     */
    fun evaluateAudio(file: File) {
        fetchApi(
            viewModelScope,
            {
                // The word id comes from the episode stored by initialized; if no episode was set,
                // the elvis fallback is sent instead.
                ApiHolder.instance.reportApi().evaluate(
                    state.episode?.wordId?.toString() ?: "", file
                )
            }
        ) {
            onStart {
                isLoadingLiveData.value = true
            }

            onSuccess { data ->
                isLoadingLiveData.value = false

                val evaluateApi = EvaluateMapper.toEvaluateApi(data)

                val listWordScore = EvaluateMapper.toScoreItems(data.wordScoreList)

                // copy keeps the episode and session id from initialized, while the scored items
                // replace the pinyin items shown before scoring.
                state = state.copy(
                    pronunciationUrl = data.pronunciationUrl,
                    wordScores = listWordScore,
                    evaluateApi = evaluateApi
                )

                stateLiveData.value = state
            }

            onError { e ->
                isLoadingLiveData.value = false
                exceptionLiveData.value = e

                // A failed evaluation posts null, so stateLiveData observers have to treat a null
                // state as the failure case.
                stateLiveData.value = null
            }

            keepAlive { true }
        }
    }


    /**
     * The session id is the random UUID with its four hyphens removed, so 36 characters become 32.
     */
    fun initialized(episode: RxChannelEpisodeEntity?) {
        // 生成唯一ID并转换为32位无连字符的字符串
        val sessionId = UUID.randomUUID().toString().replace("-", "")

        val pinyinItems = episode?.let {
            EvaluateMapper.toPinyinItems(it)
        }

        // With a null episode the word scores start empty, and errorCode is reset to 0 on each
        // call.
        state = state.copy(
            episode = episode,
            sessionId = sessionId,
            wordScores = pinyinItems ?: emptyList(),
            errorCode = 0
        )
    }
}
