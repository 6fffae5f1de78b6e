/*
 * Feeds a ViewPager2 with one child fragment per list of strings. updateVocabulary stores the
 * request id and language, replaces the lists and refreshes the pager. New fragments are built
 * from all three values. Fragments already cached by position are only sent their new string list
 * when they are rebound.
 */
package com.cyvarix.taoliapp.translation.adapter

import android.annotation.SuppressLint
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder
import com.cyvarix.taoliapp.translation.fragment.ViewVocabularyChildFragment

class ViewVocabularyAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle)
    : FragmentStateAdapter(fragmentManager, lifecycle) {
    companion object {
        private const val TAG = "ViewVocabularyAdapter"
    }

    /**
     * Read only when a fragment is created, so updateVocabulary must run before pages are built.
     */
    private var requestId: String = ""
    private var language: String = ""
    private val vocabularyLists = ArrayList<List<String>>()
    private val fragmentsByPosition = SparseArray<ViewVocabularyChildFragment>()

    @SuppressLint("NotifyDataSetChanged")
    fun updateVocabulary(requestId: String, language: String, list: List<List<String>>) {
        this.requestId = requestId
        this.language = language
        vocabularyLists.clear()
        vocabularyLists.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = vocabularyLists.size

    fun isEmpty(): Boolean = vocabularyLists.isEmpty()

    override fun createFragment(position: Int): Fragment {
        // Returns an empty Fragment rather than indexing into an empty list.
        if (vocabularyLists.isEmpty()) return Fragment()
        val strings = vocabularyLists[position]
        return ViewVocabularyChildFragment.newInstance(requestId, language, strings).also { fragment ->
            fragmentsByPosition.put(position, fragment)
        }
    }

    override fun onBindViewHolder(holder: FragmentViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        val fragment = fragmentsByPosition.get(position) ?: return
        val strings = vocabularyLists[position]
        // Only the strings are pushed here; an existing fragment keeps the requestId and language
        // it was created with.
        fragment.updateList(strings)
    }
}
