/*
 * Adds or removes a word from the favorites on the server through
 * IxrotorApiRepository.submitParams. The two methods send the same keys and differ only in
 * operationType: "1" adds and "2" removes. Through requestApi callbacks, wordStatusLiveData goes
 * to loading at the start of a request, then to success or to an error state. On success
 * isCollectedLiveData is set and a WordFavoriteEvent is posted on EventBus so other subscribers
 * can update.
 */
package com.cyvarix.taoliapp.translation.viewmodel

import androidx.lifecycle.MutableLiveData
import app.network2.IxrotorApiRepository
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import app.galmelor.WordFavoriteEvent
import app.async.Logger2
import org.greenrobot.eventbus.EventBus
import ui.model.StateFactory
import ui.model.StatefulAction

class TranslationTouchPickChildViewModel : BaseViewModel() {

    /**
     * Set only after the server accepts the change, so it holds the last confirmed state.
     */
    val isCollectedLiveData = MutableLiveData<Boolean>()
    val wordStatusLiveData = MutableLiveData<StatefulAction>()

    /**< 收藏单词 */
    fun collectWord(wordId: String, wordStr: String) {
        // The first lambda performs the request, and the trailing block registers the lifecycle
        // callbacks.
        requestApi({
            val map = mapOf(
                "wordId" to wordId,
                "wordStr" to wordStr,
                "operationType" to "1", /** 1收藏，2取消收藏 */
            )

            IxrotorApiRepository.submitParams(map)
        }) {
            onStart {
                wordStatusLiveData.setValue(StateFactory.loading())
            }

            onSingleAction {
                isCollectedLiveData.setValue(true)
                wordStatusLiveData.setValue(StateFactory.success())

                // 消息发送
                EventBus.getDefault().post(WordFavoriteEvent(wordId, wordStr, true))
            }

            onError {
                Logger2.error("$TAG collectWord: ", it)
                // isCollectedLiveData keeps its previous value when the request fails.
                wordStatusLiveData.setValue(StateFactory.error())
            }
        }
    }

    /** 取消收藏单词 */
    fun unCollectWord(wordId: String, wordStr: String) {
        requestApi({
            val map = mapOf(
                "wordId" to wordId,
                "wordStr" to wordStr,
                "operationType" to "2", /** 1收藏，2取消收藏 */
            )

            IxrotorApiRepository.submitParams(map)
        }) {
            onStart {
                wordStatusLiveData.setValue(StateFactory.loading())
            }

            onSingleAction {
                isCollectedLiveData.setValue(false)
                wordStatusLiveData.setValue(StateFactory.success())

                // 消息发送
                EventBus.getDefault().post(WordFavoriteEvent(wordId, wordStr, false))
            }

            onError {
                Logger2.error("$TAG unCollectWord: ", it)
                // This path reports StateFactory.failure(), while collectWord reports
                // StateFactory.error(), so observers see different states for the two operations.
                wordStatusLiveData.setValue(StateFactory.failure())
            }
        }
    }

    companion object {
        const val TAG = "TranslationTouchPickChildViewModel"
    }
}
