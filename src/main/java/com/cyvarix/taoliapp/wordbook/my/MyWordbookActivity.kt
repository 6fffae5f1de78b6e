/*
 * Shows the user's wordbooks in a list and turns taps into MyWordbookEvent messages for
 * MyWordbookViewModel. onCreate sets up the title bar, the list and the confirm button, then
 * requests a refresh. Observed state items are pushed into the adapter. Effects either hand a
 * chosen wordbook back to the caller, simply close the screen, or open the word table route.
 */
package com.cyvarix.taoliapp.wordbook.my

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.route.AppRoutes
import app.wordbook.WordbookTracker
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.WordbookListActivityBinding
import com.cyvarix.taoliapp.fx.common.util.enableFullScreen
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClicks
import com.cyvarix.taoliapp.fx.mvi.MviActivity2
import com.cyvarix.taoliapp.fx.mvi.observeState

@Route(path = "/app/brash-words/mybook", extras = 1)
class MyWordbookActivity : MviActivity2<WordbookListActivityBinding, MyWordbookState,
        MyWordbookEffect, MyWordbookEvent, MyWordbookViewModel>() {

    override val viewModel: MyWordbookViewModel by viewModels()

    /**
     * The adapter is built lazily, so the reference in setupRecyclerView is what creates it. Its
     * listeners route whole-row taps and taps on registered child views back into this activity.
     */
    val adapter: MyWordbookAdapter by lazy {
        MyWordbookAdapter().apply {
            setOnItemClickListener { _, _, position -> onItemClick(position) }
            setOnItemChildClickListener { _, view, position -> onItemChildClick(view, position) }
        }
    }

    override val bindingInflater: (LayoutInflater) -> WordbookListActivityBinding =
        WordbookListActivityBinding::inflate

    private fun onItemClick(position: Int) {
        // getItemOrNull makes a tap on a position no longer in the list do nothing, and items
        // whose wordbook is null are ignored too.
        adapter.getItemOrNull(position)?.let { item ->
            item.wordbook?.let {
                viewModel.process(MyWordbookEvent.ItemClickEvent(it))
            }
        }
    }

    private fun onItemChildClick(view: View, position: Int) {
        val item = adapter.getItem(position)
        when (view.id) {
            R.id.tv_word_list -> item.wordbook?.let {
                viewModel.process(MyWordbookEvent.OpenWordbookEvent(it))
            }
            // The study button sends the same event as tapping the whole row.
            R.id.tv_go_study -> item.wordbook?.let {
                viewModel.process(MyWordbookEvent.ItemClickEvent(it))
            }
            R.id.iv_delete -> {
                // deleteWordbook is passed to the dialog as a callback rather than called here, so
                // removal waits on the dialog.
                createDeleteDialog(this, item.wordbook) {
                    deleteWordbook(item)
                }.let {
                    it.show(this)
                }
            }
        }
    }

    private fun deleteWordbook(item: MyWordbookItem) {
        // A null or empty id produces no event, so the view model never receives a blank removal
        // request.
        item.wordbook?.wordbookId?.takeIf { it.isNotEmpty() }?.let {
            viewModel.process(MyWordbookEvent.RemoveBookEvent(it))
        }
    }

    private fun updateList(items: List<MyWordbookItem>) {
        adapter.setList(items)
    }

    private fun setupConfirmButton() {
        binding.confirm.apply {
            visibility = View.VISIBLE
            text = R.string.wordbook_choose_new_book.getStringResource()
            setDebouncingClicks { onConfirmClick() }
        }
    }

    private fun onConfirmClick() {
        AppRoutes.BrashWordsRoute.BookListRoute.open(true)
        WordbookTracker.clickSelectNewWordbook()
    }

    private fun setupRecyclerView() {
        binding.wordbooks.apply {
            layoutManager = LinearLayoutManager(this@MyWordbookActivity)
            adapter = this@MyWordbookActivity.adapter
        }
    }

    private fun setupTitleBar() {
        setTitleBarTitle(R.string.wordbook_my_wordbooks_title)

        setTitleBarTransparent()

        enableFullScreen()

        // Posting defers the margin change until after layout, when the title bar has a measured
        // height.
        binding.wordbooksContainer.post { adjustContainerMargin() }
    }

    // Keeps the list below the transparent title bar.
    private fun adjustContainerMargin() {
        val layoutParams = binding.wordbooksContainer.layoutParams as ViewGroup.MarginLayoutParams
        // If the title bar is missing or still 0 px tall, the margin falls back to 0, while a 56
        // px bar gives a 56 px top margin.
        layoutParams.topMargin = titleBar?.takeIf { it.height > 0 }?.height ?: 0
        binding.wordbooksContainer.layoutParams = layoutParams
    }

    override fun observeViewStateCustom() {
        // Only the items property of each emitted state is watched here.
        viewModel.viewState.observeState(this, MyWordbookState::items) {
            updateList(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupTitleBar()
        setupRecyclerView()
        setupConfirmButton()

        viewModel.process(MyWordbookEvent.RefreshEvent(true))
    }

    override fun renderViewEffect(effect: MyWordbookEffect) {
        when (effect) {
            is MyWordbookEffect.OpenWordbookEffect ->
                setResult(7001, Intent().apply {
                    putExtra("from", "brash-words-mine")
                    putExtra("book_id", effect.wordbook.wordbookId)
                    putExtra("word_entity", effect.wordbook as Parcelable)
                }).also { finish() }
            MyWordbookEffect.StudyingEffect -> finish()
            is MyWordbookEffect.OpenWordbookIdEffect ->
                AppRoutes.BrashWordsRoute.WordTableRoute.open(effect.wordbookId)
        }
    }
}
