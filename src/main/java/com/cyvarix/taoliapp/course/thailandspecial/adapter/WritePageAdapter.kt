/*
 * Feeds a ViewPager2 with one WriteFragment per StudyWordItem, handing each fragment its word, the
 * shared book and request ids, and the previous/next callbacks. update replaces the whole list and
 * bumps a generation counter that is folded into every item id. Fragments made for an older list
 * therefore stop matching containsItem and are recreated.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter

import android.annotation.SuppressLint

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.cyvarix.taoliapp.course.thailandspecial.activity.write.WriteFragment
import com.cyvarix.taoliapp.feat.domain.entity.StudyWordItem

class WritePageAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    private val dataList = mutableListOf<StudyWordItem>()

    private var bookId: String = ""

    private var requestId: String = ""

    private var generation: Long = 0L

    override fun createFragment(position: Int): Fragment {
        // An empty list yields a blank Fragment instead of indexing into dataList.
        if (dataList.isEmpty()) {
            return Fragment()
        }
        val newWord = dataList[position]
        val fragment = WriteFragment()
        // Arguments are set directly instead of being injected by the router
        fragment.isNotInjectByRouter = true
        // Tells the fragment whether more than one page exists.
        fragment.isMorePage = itemCount > 1
        fragment._word = newWord
        fragment._bookId = bookId
        fragment._requestId = requestId
        fragment.onPreviousClickListener = onPreviousClickListener
        fragment.onNextClickListener = onNextClickListener
        return fragment
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemId(position: Int): Long {
        // The high 32 bits hold the generation and the low bits the position: generation 2,
        // position 5 gives (2 shl 32) + 5 = 8589934597.
        return (generation shl 32) + position
    }

    override fun containsItem(itemId: Long): Boolean {
        // Accepts only ids from the current generation whose position still lies inside the list;
        // ids issued before the last update fail this check.
        return (itemId ushr 32) == generation && (itemId and 0xFFFFFFFFL) < dataList.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun update(
        list: List<StudyWordItem>?,
        bookId: String = "",
        requestId: String = ""
    ) {
        this.bookId = bookId
        this.requestId = requestId
        // Must change before notifyDataSetChanged so every id from the previous list stops
        // matching containsItem.
        generation++
        dataList.clear()
        if (!list.isNullOrEmpty()) {
            dataList.addAll(list)
        }
        notifyDataSetChanged()
    }

    var onPreviousClickListener: (() -> Unit)? = null
    var onNextClickListener: (() -> Unit)? = null

    companion object {
        private const val TAG = "WritePageAdapter"
    }
}
