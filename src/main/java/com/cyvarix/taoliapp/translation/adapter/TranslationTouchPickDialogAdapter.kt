/*
 * Feeds a ViewPager2 with one child fragment per word. submitWords replaces the word map and
 * derives wordList from its values in iteration order, then refreshes the pager. Each page's
 * fragment is cached by position when it is created, and on later binds it is handed the current
 * word again together with the whole map.
 */
package com.cyvarix.taoliapp.translation.adapter

import android.annotation.SuppressLint
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder
import com.cyvarix.taoliapp.feat.domain.entity.WordDataBean
import com.cyvarix.taoliapp.translation.dialog.TranslationTouchPickChildFragment

class TranslationTouchPickDialogAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle)
    : FragmentStateAdapter(fragmentManager, lifecycle) {

    companion object {
        private const val TAG = "TranslationTouchPickDialogAdapter"
    }

    private val wordMap: LinkedHashMap<String, WordDataBean> = linkedMapOf()
    val wordList = ArrayList<WordDataBean>()
    /**
     * Fragments by page position, filled in createFragment and read back in onBindViewHolder.
     */
    private val fragmentsByPosition = SparseArray<TranslationTouchPickChildFragment>()

    @SuppressLint("NotifyDataSetChanged")
    fun submitWords(map: Map<String, WordDataBean>) {
        wordMap.clear()
        wordMap.putAll(map)
        wordList.clear()
        wordList.addAll(wordMap.values)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = wordList.size

    override fun createFragment(position: Int): Fragment {
        // Each fragment gets its own word and also the full map.
        val word = wordList[position]
        return TranslationTouchPickChildFragment.create().also { fragment ->
            fragmentsByPosition.put(position, fragment)
            fragment.setWordData(word, wordMap)
        }
    }

    override fun onBindViewHolder(holder: FragmentViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        // Returns when no fragment was cached for this position; otherwise it pushes the word now
        // at that position, so a refreshed list reaches an existing page.
        val fragment = fragmentsByPosition.get(position) ?: return
        val word = wordList[position]
        fragment.setWordData(word, wordMap)
    }

}
