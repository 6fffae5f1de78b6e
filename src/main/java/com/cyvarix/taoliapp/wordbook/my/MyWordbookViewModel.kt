/*
 * Drives the my-wordbook screen. process turns click and open events into effects and runs refresh
 * and removal calls through the remote in AppContainer. fetchMyWordbookList rebuilds the whole
 * state from the response. State starts empty in init and changes only inside a fetch's
 * onSingleFallback block.
 */
package com.cyvarix.taoliapp.wordbook.my

import androidx.lifecycle.viewModelScope
import app.net.fetchApi
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import container.AppContainer

class MyWordbookViewModel : MviViewModel<MyWordbookState, MyWordbookEffect, MyWordbookEvent>() {
    init {
        state = MyWordbookState()
    }

    override fun process(event: MyWordbookEvent) {
        super.process(event)
        when (event) {
            is MyWordbookEvent.RefreshEvent -> {
                // 刷新
                fetchMyWordbookList()
            }

            is MyWordbookEvent.OpenWordbookEvent -> {
                // Only the id is sent here, while ItemClickEvent passes the whole entity on.
                effect = MyWordbookEffect.OpenWordbookIdEffect(wordbookId = event.wordbook.wordbookId)
            }

            is MyWordbookEvent.ItemClickEvent -> {
                // A studying book emits StudyingEffect without the book; any other book is sent on
                // to be opened.
                effect = if (event.wordbook.isStudying()) {
                        MyWordbookEffect.StudyingEffect
                    } else {
                        MyWordbookEffect.OpenWordbookEffect(
                            wordbook = event.wordbook
                        )
                    }
            }

            is MyWordbookEvent.RemoveBookEvent -> {
                // 移除词书
                viewModelScope.fetchApi(
                    { AppContainer.instance.wordbookRemote.removeCourseWords(event.wordbookId) },
                    {
                        // After a removal, the list is fetched again rather than edited locally,
                        // so the removed book drops out through the fresh response.
                        onSingleFallback {
                            // 重新加载列表
                            this@MyWordbookViewModel.fetchMyWordbookList()
                        }
                    }
                )
            }
        }
    }

    /**
     * Calls the remote with arguments 1 and 157 and replaces the items wholesale; it is public, so
     * the screen can also call it directly.
     */
    fun fetchMyWordbookList() {
        // 拉取我的词库列表
        viewModelScope.fetchApi(
            { AppContainer.instance.wordbookRemote.fetchMyWordbookList(1, 157) },
            {
                onSingleFallback {
                    // Grouping and headers are rebuilt on every fetch, so an empty response leaves
                    // no rows at all.
                    val itemList = it.toItems()
                    state = state.copy(items = itemList)
                }
            }
        )
    }
}
