/*
 * Turns one episode into a list of page types and serves a ViewPager2 with one
 * ChinesePinYinMixFragment per entry. Callers run update() first: it stores the episode and both
 * flags, rebuilds dataList and notifies. createFragment then reads those stored values, so every
 * page created after an update gets the current episode and its own type.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter

import android.annotation.SuppressLint

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.cyvarix.taoliapp.course.thailandspecial.fragment.ChinesePinYinMixFragment
import com.cyvarix.taoliapp.feat.domain.entity.RxChannelEpisodeEntity

class ChinesePinYinMixMainAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    private var episode: RxChannelEpisodeEntity? = null
    private val dataList = ArrayList<Int>()
    private var isLastElement = false
    private var hasPractiseBook = false

    /**
     * Returns a plain Fragment when the list is empty; with a count of zero the pager should not
     * normally ask for a page.
     */
    override fun createFragment(position: Int): Fragment {
        if (dataList.isNullOrEmpty()) {
            return Fragment()
        }
        val type = dataList[position]
        val dfrag = ChinesePinYinMixFragment.newInstance()
        // The fragment gets its index, the total page count, its type code and the shared episode
        // and flags. It is configured only here, at creation time.
        dfrag.update(position, dataList.size, type, episode, isLastElement, hasPractiseBook)
        return dfrag
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun update(
        episode: RxChannelEpisodeEntity?,
        isLastElement: Boolean = false,
        hasPractiseBook: Boolean = false
    ) {
        this.episode = episode
        this.isLastElement = isLastElement
        this.hasPractiseBook = hasPractiseBook
        dataList.clear()

        if (episode == null) {
            // do nothing
        } else {
            // When isChinesePinYinMix() is false, the episode still gets exactly one page, of type
            // 0.
            if (!episode.isChinesePinYinMix()) {
                dataList.add(0)
            } else {
                val types = episode.types ?: arrayListOf()
                val assembles = episode.word?.assemble ?: arrayListOf()
                // An empty word assemble list gives zero pages, even when types are present.
                if (types.isEmpty() || assembles.isEmpty()) {
                    // do nothing
                } else {
                    // Each "1" or "2" maps to 0 and each "0" maps to 1; other strings add no page.
                    // For example, types ["1","0","9"] give dataList [0, 1], which is two pages.
                    types.forEachIndexed { _, s ->
                        when (s) {
                            "1" -> {
                                dataList.add(0)
                            }

                            "2" -> {
                                // 分解
                                dataList.add(0)
                            }

                            "0" -> {
                                // 合体
                                dataList.add(1)
                            }
                        }
                    }
                }
            }
        }
        notifyDataSetChanged()
    }

    companion object {
        private const val TAG = "ChinesePinYinMixMainAdapter"
    }

}
