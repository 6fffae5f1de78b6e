/*
 * Holds the grouped wordbook list as state and turns list events into effects. Toggle fetches the
 * list remotely; on success the list replaces wordbookListWrappers in a copied state, and on
 * failure the exception message becomes a toast effect. WordbookSelected logs the choice and emits
 * OpenWordbook.
 */
package com.cyvarix.taoliapp.wordbook.list

import androidx.lifecycle.viewModelScope
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import com.cyvarix.taoliapp.fx.protocol.IxrotorException
import app.config.SingleParamCallbacks
import com.cyvarix.taoliapp.feat.domain.entity.WordbookListWrapperEntity
import container.AppContainer
import app.net.fetchApi
import app.wordbook.WordbookTracker

/**
 * 单词本 ViewModel
 *
 */
class WordbookListViewModel : MviViewModel<WordbookListState, WordbookListEffect,
        WordbookEvent>() {

  init {
    // Set here so state holds a default value before the first fetch completes.
    state = WordbookListState()
  }

  private fun fetchWordbookList() {
    viewModelScope.fetchApi({
      AppContainer.wordbookRemoteDataSource().fetchWordbookList()
    }) { configureFetch() }
  }

  private fun SingleParamCallbacks<List<WordbookListWrapperEntity>>.configureFetch() {
    // The fetched list replaces the old one outright; nothing is merged.
    onSingleFallback { wordbookListWrappers ->
      state = state.copy(wordbookListWrappers = wordbookListWrappers)
    }
    onError { e -> e.showErrorToast() }
  }

  private fun IxrotorException.showErrorToast() {
    updateToastEffect(errorMessage)
  }

  override fun process(event: WordbookEvent) {
    super.process(event)
    when (event) {
      is WordbookEvent.Toggle -> {
        fetchWordbookList()
      }
      is WordbookEvent.WordbookSelected -> {
        val wordbook = event.wordbook
        WordbookTracker.clickSelectWordbook(wordbookId = wordbook.wordbookId, tagId = wordbook.type)
        effect = WordbookListEffect.OpenWordbook(wordbook = wordbook)
      }
    }
  }

}
