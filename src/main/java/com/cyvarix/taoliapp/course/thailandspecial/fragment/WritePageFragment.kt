/*
 * Shows one word's strokes as pages in a ViewPager2, with one StudyWordItem copy per page.
 * onCreate fills the Autowired fields through RouterExt, and initDatas splits the strokes into
 * pages and hands them to WritePageAdapter along with the book and request ids. initViews turns
 * off swiping, so pages change only through the adapter's previous and next callbacks. Those
 * callbacks step from currentPosition, which onPageChangeCallback keeps in sync.
 */
package com.cyvarix.taoliapp.course.thailandspecial.fragment

import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import app.route.RouterExt
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvarix.taoliapp.course.thailandspecial.adapter.WritePageAdapter
import com.cyvarix.taoliapp.databinding.FragmentWritePageBinding
import com.cyvarix.taoliapp.feat.domain.entity.StudyWordItem
import com.cyvarix.taoliapp.feat.domain.entity.WordStrokeEntity
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel

@Route(path = "/app/word_detail/writer-audio/write2")
class WritePageFragment : BaseFragment<BaseViewModel, FragmentWritePageBinding>() {

    @Autowired(name = "item_word")
    @JvmField
    var _word: StudyWordItem? = null

    /**
     * This is the index of the selected page, updated only in onPageSelected and read by the
     * previous and next listeners.
     */
    private var currentPosition = 0

    @Autowired(name = "book_id")
    @JvmField
    var _bookId: String = ""

    @Autowired(name = "request_id")
    @JvmField
    var _requestId: String = ""

    private val writePageAdapter by lazy {
        WritePageAdapter(childFragmentManager, lifecycle)
    }

    override fun initDatas() {
        super.initDatas()

        // With no word or no strokes, the adapter is never updated and the pager stays empty.
        val item = _word ?: return
        val list = item.wordStrokes
        if (list.isEmpty()) return
        // Split the strokes into pages of at most 8
        val tmp = ArrayList<List<WordStrokeEntity>>()
        list.chunked(8).forEach { collection ->
            tmp.add(collection)
        }

        if (tmp.isEmpty()) return

        // For example, 19 strokes chunk into 8, 8 and 3, which gives three pages.
        val dataSet = ArrayList<StudyWordItem>()
        tmp.forEach {
            // Each page gets its own copy, so giving the copy a stroke list leaves the original
            // item's wordStrokes field unchanged.
            val newItem = item.copy()
            newItem.wordStrokes = it
            dataSet.add(newItem)
        }
        writePageAdapter.update(dataSet, _bookId, _requestId)
    }

    override fun initEvents() {
        super.initEvents()

    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        binding.viewPage2.run {
            this.adapter = writePageAdapter
            // Swiping is off, so navigation goes only through the adapter's previous and next
            // callbacks.
            this.isUserInputEnabled = false
            this.registerOnPageChangeCallback(onPageChangeCallback)
        }
        writePageAdapter.onPreviousClickListener = {
            if (currentPosition > 0) {
                binding.viewPage2.setCurrentItem(currentPosition - 1, false)
            }
        }
        writePageAdapter.onNextClickListener = {
            if (currentPosition < writePageAdapter.itemCount - 1) {
                binding.viewPage2.setCurrentItem(currentPosition + 1, false)
            }
        }
    }

    /**
     * This is initialized when the fragment is constructed, so it already exists when initViews
     * registers it, even though it is declared further down.
     */
    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            currentPosition = position
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        RouterExt.injectFragment(this)
    }

    companion object {

        const val TAG = "WritePageFragment"

        fun newInstance(
        ): WritePageFragment {
            return WritePageFragment()
        }
    }
}
