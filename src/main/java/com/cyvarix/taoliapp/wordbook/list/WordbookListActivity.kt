/*
 * Shows wordbooks grouped by category and opens the chosen one. onCreate reads route extras, sets
 * up the title bar and list, then sends Toggle so the view model fetches the list, and each new
 * state's wordbookListWrappers go to the adapter. Tapping a book shows a WordbookSelectDialog
 * whose callback sends WordbookSelected, and the resulting OpenWordbook effect routes to the
 * brash-words index and finishes this screen.
 */
package com.cyvarix.taoliapp.wordbook.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.WordbookListActivityBinding
import com.cyvarix.taoliapp.feat.domain.entity.WordbookEntity
import com.cyvarix.taoliapp.feat.domain.entity.WordbookListWrapperEntity
import com.cyvarix.taoliapp.fx.common.util.enableFullScreen
import com.cyvarix.taoliapp.fx.mvi.MviActivity2
import com.cyvarix.taoliapp.fx.mvi.observeMapped
import com.cyvarix.taoliapp.wordbook.list.dialog.WordbookSelectDialog
import com.cyvarix.taoliapp.wordbook.my.MyWordbookActivity
import app.route.AppRoutes
import app.route.RouterExt
import app.wordbook.WordbookTracker

/**
 * 单词本页
 */
@Route(path = "/app/brash-words/book-list", extras = 1)
class WordbookListActivity : MviActivity2<WordbookListActivityBinding, WordbookListState, WordbookListEffect, WordbookEvent, WordbookListViewModel>() {

  override val viewModel by viewModels<WordbookListViewModel>()

  /**
   * Filled from the is_from_my_book route extra by the injectActivity call in onCreate, and it
   * stays false when the extra is absent.
   */
  @Autowired(name = "is_from_my_book")
  @JvmField
  var fromMyBook = false

  /**
   * Its click listener is handed to every inner book list.
   */
  private val adapter by lazy {
    WordbookListAdapter(onItemClickListener = ::onItemClick)
  }

  /**
   * The adapter here is the inner book-list adapter, not the category adapter; getItemOrNull gives
   * null for a bad position and the type check drops it.
   */
  private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    val wordbook = adapter.getItemOrNull(position)
    if (wordbook is WordbookEntity) {
      WordbookTracker.clickWordbookItem(wordbookId = wordbook.wordbookId, tagId = wordbook.type)
      // Selection reaches the view model only through this callback, so nothing navigates until
      // the dialog invokes it.
      val selectWordbookDialog = WordbookSelectDialog(wordbook) {
        processWordbookSelectedMviEvent(wordbook)
      }
      selectWordbookDialog.show(this)
    }
  }

  private fun processWordbookSelectedMviEvent(wordbook: WordbookEntity) {
    viewModel.process(WordbookEvent.WordbookSelected(wordbook = wordbook))
  }

  private fun noOp() {

  }

  private fun updateList(list: List<WordbookListWrapperEntity>?) {
    adapter.setList(list)
  }

  private fun applyTitleBarMargin(view: ConstraintLayout) {
    val lp = (view.layoutParams  as ViewGroup.MarginLayoutParams).apply {
      // Uses the title bar height, or 0 when the bar is null or not yet measured; a 96 px bar
      // gives a 96 px top margin.
      topMargin = titleBar?.height
        ?.takeIf { height -> height > 0 }
        ?: 0
    }
    view.layoutParams = lp
  }

  override val bindingInflater: (LayoutInflater) -> WordbookListActivityBinding
    get() = WordbookListActivityBinding::inflate

  override fun observeViewStateCustom() {
    viewModel.viewState
      .observeMapped(this, WordbookListState::wordbookListWrappers) { type -> updateList(type) }
  }

  override fun renderViewEffect(effect: WordbookListEffect) {
    when (effect) {
      is WordbookListEffect.OpenWordbook -> {
        // Also closes MyWordbookActivity when this screen was opened from it, before routing on.
        if(fromMyBook){
          ActivityUtils.finishActivity(MyWordbookActivity::class.java, false)
        }
        AppRoutes.BrashWordsRoute.BrashWordsIndexRoute.open(from = "brash-words-list", bookId = effect.wordbook.wordbookId, wordbook = effect.wordbook)
        finish()
      }
    }
  }

  private fun setupTitleBar() {
    enableFullScreen()
    setTitleBarTransparent()
    setTitleBarTitle(R.string.wordbook_list_title)
    // Posted so the title bar has been laid out and has a real height when the margin is read.
    binding.wordbooksContainer.post { applyTitleBarMargin(binding.wordbooksContainer) }
  }

  private fun setupRecyclerView() {
    binding.wordbooks.apply {
      setHasFixedSize(true)
      adapter = this@WordbookListActivity.adapter
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    RouterExt.injectActivity(this)
    setupTitleBar()
    setupRecyclerView()
    // Starts the fetch; the view model does not read the flag.
    viewModel.process(WordbookEvent.Toggle(true))
    WordbookTracker.viewWordbookList()
  }
}
