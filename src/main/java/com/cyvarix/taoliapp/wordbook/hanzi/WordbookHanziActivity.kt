/*
 * Hosts a two-page hanzi study screen opened by route with a study type, a word item, a book id
 * and a request id. A segmented tab bar with icon-only tabs drives a ViewPager2 whose pages come
 * from WordbookHanziPageAdapter, and studyType picks the starting tab and page. Back, from the
 * button or from the system, goes to the view model as BackEvent. The view model answers with
 * FinishEffect, and renderViewEffect then closes the screen with a custom exit animation.
 */
package com.cyvarix.taoliapp.wordbook.hanzi

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.WordbookHanziActivityBinding
import com.cyvarix.taoliapp.feat.domain.entity.StudyWordItem
import com.cyvarix.taoliapp.fx.common.util.enableFullScreen
import com.cyvarix.taoliapp.fx.common.util.setDebounceClickListener
import com.cyvarix.taoliapp.fx.common.util.showViews
import com.cyvarix.taoliapp.fx.mvi.MviActivity2
import app.route.injectActivity
import tab.TabEntity
import tab.TabSelectListener
import app.wordbook.WordbookTracker

@Route(path = "/app/brash-words/writer-audio")
class WordbookHanziActivity :
    MviActivity2<WordbookHanziActivityBinding, WordbookHanziState, WordbookHanziEffect, WordbookHanziEvent, WordbookHanziViewModel>() {

    /**
     * 0 opens the evaluate page and 1 the write page; the value indexes both the tabs and the
     * pager, so other values fall outside their two entries.
     */
    @Autowired(name = "study_type")
    @JvmField
    var studyType: Int = 0

    @Autowired(name = "item_word")
    @JvmField
    var wordItem: StudyWordItem? = null

    @Autowired(name = "book_id")
    @JvmField
    var bookId: String = ""

    @Autowired(name = "request_id")
    @JvmField
    var requestId = ""

    override val viewModel: WordbookHanziViewModel by viewModels()

    override val bindingInflater: (LayoutInflater) -> WordbookHanziActivityBinding
        get() = WordbookHanziActivityBinding::inflate

    /**
     * Index 0 is the audio tab and 1 the writer tab, matching pager positions 0 (evaluate) and 1
     * (write).
     */
    private val selectedIcons =
        intArrayOf(R.drawable.ic_audio_selected, R.drawable.ic_writer_selected)
    private val unselectedIcons =
        intArrayOf(R.drawable.ic_audio_unselected, R.drawable.ic_writer_unselected)

    val pageAdapter: WordbookHanziPageAdapter by lazy {
        WordbookHanziPageAdapter(
            this,
            wordItem,
            bookId,
            requestId
        )
    }

    /**
     * Blank fragments handed only to the tab bar; the page content comes from the pager adapter.
     */
    val fragments: ArrayList<Fragment> by lazy {
        arrayListOf(Fragment(), Fragment())
    }

    override fun observeViewStateCustom() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before initTabsAndPager, which reads the @Autowired fields directly and also
        // through pageAdapter.
        injectActivity()

        initBackButton()

        initTabsAndPager()
    }

    private fun initBackButton() {
        enableFullScreen()

        hideTitleBar()

        showViews(binding.ivBack)

        binding.ivBack.setDebounceClickListener {
            viewModel.process(WordbookHanziEvent.BackEvent)
        }
    }

    fun initTabsAndPager() {

        binding.segmentTab.setTabData(
            this,
            R.id.fl_fragment_container,
            fragments,
            ArrayList<TabEntity>(2).also { list ->
                repeat(2) { index ->
                    list.add(
                        TabItem(
                            "",
                            selectedIcons[index],
                            unselectedIcons[index]
                        )
                    )
                }
            }
        )
        binding.segmentTab.setCurrentTab(studyType)
        binding.segmentTab.setOnTabSelectListener(object : TabSelectListener {
            override fun onTabReselect(position: Int) {
            }

            override fun onTabSelect(position: Int) {
                // The tab number is reported 1-based, so position 0 is sent as "1"; a missing word
                // id is sent as an empty string.
                WordbookTracker.clickWordTab(bookId, wordItem?.wordId ?: "", (position + 1).toString())
                binding.pager.setCurrentItem(position, false)
            }
        })
        // Swiping is off, so the page changes only when a tab is selected.
        binding.pager.isUserInputEnabled = false
        binding.pager.adapter = pageAdapter
        // Jumps without animation to the page that matches the starting tab.
        binding.pager.setCurrentItem(studyType, false)
    }

    override fun onNormalBackPressed() {
        viewModel.process(WordbookHanziEvent.BackEvent)
    }

    override fun renderViewEffect(effect: WordbookHanziEffect) {
        when (effect) {

            WordbookHanziEffect.FinishEffect -> {
                finishWithAnimation()
            }

        }
    }

    fun finishWithAnimation() {
        finish()
        overridePendingTransition(R.anim.bottom_silent, R.anim.out_from_top)
    }
}
