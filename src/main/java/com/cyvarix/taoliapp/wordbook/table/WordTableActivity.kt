/*
 * Shows a word book's words as tabbed list fragments, one per list type, paged by a ViewPager2
 * linked to a tab bar. Title-bar clicks become WordTableEvent values sent to the view model. State
 * comes back through two observers that switch edit mode and the pass button, and a DismissEffect
 * opens a bottom dialog. onCreate calls RouterExt.injectActivity before initView, and bookId is
 * first read when the lazy fragment list is built after that.
 */
package com.cyvarix.taoliapp.wordbook.table

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayoutMediator
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.WordbookLayoutTitleBarBinding
import com.cyvarix.taoliapp.databinding.WordbookTableActivityBinding
import com.cyvarix.taoliapp.fx.common.util.enableFullScreen
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.mvi.MviActivity2
import com.cyvarix.taoliapp.fx.mvi.observeMapped1
import com.cyvarix.taoliapp.fx.mvi.observeMapped2
import com.cyvarix.taoliapp.fx.ux.UxResources
import app.route.AppRoutes
import app.route.RouterExt
import wordlist.WordListConfig

@Route(path = "/app/brash-words/word-table")
class WordTableActivity :
    MviActivity2<WordbookTableActivityBinding, WordTableState, WordTableEffect, WordTableEvent, WordTableViewModel>() {

    private lateinit var titleBinding: WordbookLayoutTitleBarBinding

    /**
     * Route key "book_id"; it is read once, when the fragment list is built, so later changes
     * never reach the fragments.
     */
    @Autowired(name = "book_id")
    @JvmField
    var bookId: String = ""

    /**
     * Built the first time the adapter asks for a page or the page count.
     */
    private val fragments by lazy { createFragments() }
    private val adapter by lazy { createAdapter() }
    private val titles by lazy { createTabTitles() }

    override val bindingInflater: (LayoutInflater) -> WordbookTableActivityBinding
        get() = WordbookTableActivityBinding::inflate

    /**
     * Tab labels by page position; it needs an entry for every fragment, or the tab mediator
     * indexes past the array.
     */
    private fun createTabTitles() = arrayOf(
        R.string.wordbook_all.getStringResource(),
        R.string.wordbook_waiting_study.getStringResource(),
        R.string.wordbook_studied.getStringResource(),
        R.string.wordbook_pass.getStringResource()
    )

    private fun createAdapter() = object : FragmentStateAdapter(this) {
        // Returns the pre-built instance for the position instead of creating a new one, so each
        // page keeps the same fragment object.
        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }
    }

    private fun createFragments(): List<Fragment> {
        return buildList {
            // One fragment per list type, in the order allTypes returns, which has to match the
            // order of the tab titles.
            WordListConfig.ListType.allTypes().forEach { type ->
                val wordTableFragment = AppRoutes.BrashWordsRoute.WordTableRoute.createFragment(
                    bookId = bookId, tableType = type
                )
                add(wordTableFragment)
            }
        }
    }

    private fun initTitle() {
        enableFullScreen()

        hideTitleBar()

        titleBinding.ivBack.isVisible = true

        titleBinding.tvTitle.apply {
            text = R.string.wordbook_words_list.getStringResource()
            textSize = 18F
            setTextColor(UxResources.textColorTitle)
        }

        // These buttons only forward events; their visible effect arrives later through the state
        // observers.
        titleBinding.tvCancel.setDebouncingClick {
            viewModel.process(WordTableEvent.CancelEvent)
        }

        titleBinding.ivCollect.setDebouncingClick {
            viewModel.process(WordTableEvent.CollectEvent)
        }

        titleBinding.ivPass.setDebouncingClick {
            viewModel.process(WordTableEvent.PassEvent)
        }

        // The dialog is not opened here; it opens only when DismissEffect comes back in
        // renderViewEffect.
        titleBinding.ivMore.setDebouncingClick {
            viewModel.process(WordTableEvent.DismissEvent)
        }

        titleBinding.ivBack.setDebouncingClick {
            finish()
        }

        // Consumes clicks so the content below the mask stays untouched
        binding.viewMask.setDebouncingClick {
        }
    }

    private fun initViewPager() {
        binding.vp2.adapter = adapter
        TabLayoutMediator(binding.tabLayout, binding.vp2) { tab, position ->
            tab.text = titles[position]
        }.attach()
        binding.vp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Example: with four titles, selecting position 3 sends ShowPassEvent(false) and
                // hides the pass button; positions 0 to 2 send true.
                viewModel.process(WordTableEvent.ShowPassEvent(position != titles.lastIndex))
            }
        })

        // A null color removes the press ripple on the tabs.
        binding.tabLayout.tabRippleColor = null
    }

    private fun initView() {
        initTitle()

        initViewPager()
    }

    /**
     * Edit mode swaps the title group for the cancel text, shows the mask and stops swiping, so
     * the tab can't change mid-edit.
     */
    private fun applyEditState(isCollectState: Boolean, isPassState: Boolean) {
        // Collecting or passing puts the page into edit mode
        val isEditState = isCollectState || isPassState

        titleBinding.titleBarGroup.isVisible = !isEditState
        titleBinding.tvCancel.isVisible = isEditState

        // Repeats the last-tab rule from the page callback, so leaving edit mode doesn't bring the
        // pass button back on the last tab.
        titleBinding.ivPass.isVisible = !isEditState && binding.vp2.currentItem != titles.lastIndex

        binding.viewMask.isVisible = isEditState

        binding.vp2.isUserInputEnabled = !isEditState
    }

    private fun updatePassVisibility(showPass: Boolean) {
        titleBinding.ivPass.isVisible = showPass
    }

    override fun renderViewEffect(effect: WordTableEffect) {
        when (effect) {
            is WordTableEffect.DismissEffect -> {
                WordTableMoreBottomDialog().show(this)
            }
        }
    }

    /**
     * Both observers write ivPass visibility, so whichever runs last decides it.
     */
    override fun observeViewStateCustom() {
        viewModel.viewState.observeMapped2(
            this,
            WordTableState::isCollectState,
            WordTableState::isPassState,
            action = ::applyEditState
        )

        viewModel.viewState.observeMapped1(
            this,
            WordTableState::showPass,
            action = ::updatePassVisibility
        )
    }

    override val viewModel: WordTableViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Called before initView, where the fragment list first reads bookId.
        RouterExt.injectActivity(this)

        initView()
    }

    override fun onPostInflateViewBinding() {
        super.onPostInflateViewBinding()

        // The title bar views are looked up from the activity root; initTitle uses this lateinit,
        // so it must be bound before initTitle runs.
        titleBinding = WordbookLayoutTitleBarBinding.bind(binding.root)
    }
}
