/*
 * Pages a ViewPager2 through vocabulary keys, one child fragment per key, in one of two modes.
 * updateData fills the pages with word data already loaded, and updateKeys gives only keys plus a
 * request id for each fragment to load. The word map being empty or not selects the mode in both
 * createFragment and onBindViewHolder. Created fragments are cached by position, so the rebind
 * after notifyDataSetChanged pushes the new mode's data into fragments that already exist.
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
import com.cyvarix.taoliapp.translation.fragment.ViewVocabularyDetailsChildFragment

class ViewVocabularyDetailsAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    companion object {
        const val TAG = "ViewVocabularyDetailsAdapter"
    }

    var word: WordDataBean? = null
    private var requestId: String = ""
    private var lang: String = ""
    private val keys = ArrayList<String>()
    private val fragments = SparseArray<ViewVocabularyDetailsChildFragment>()
    private val wordMap = LinkedHashMap<String, WordDataBean>()

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(lang: String, word: WordDataBean?, map: LinkedHashMap<String, WordDataBean>) {
        this.lang = lang
        this.word = word
        wordMap.clear()
        // Keys are taken from the copied map, so page order follows the map's insertion order.
        wordMap.putAll(map)
        keys.clear()
        keys.addAll(wordMap.keys)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateKeys(requestId: String, lang: String, list: List<String>) {
        this.requestId = requestId
        this.lang = lang
        // Emptying the map switches both createFragment and onBindViewHolder to request mode.
        this.wordMap.clear()
        this.keys.clear()
        this.keys.addAll(list)
        notifyDataSetChanged()
    }

    override fun createFragment(position: Int): Fragment {
        if (keys.isEmpty()) {
            // Returns a blank page rather than letting keys[position] throw on an empty list.
            return Fragment()
        }
        val key = keys[position]
        // Both prefilled fragments and those made from requestId are kept in fragments, so a
        // rebind refreshes either kind.
        val f = if (wordMap.isNotEmpty()) {
            //已有数据直接填充
            ViewVocabularyDetailsChildFragment.Factory.createInstance().apply {
                bindWordData(lang, wordMap[key])
            }.also {
                fragments.put(position, it)
            }
        } else {
            //首次加载，还没有数据
            ViewVocabularyDetailsChildFragment.Factory.createWithArgs(
                requestId,
                lang,
                key
            ).also {
                fragments.put(position, it)
            }
        }
        return f
    }

    override fun getItemCount(): Int = keys.size

    fun isEmpty() = keys.isEmpty()

    override fun onBindViewHolder(
        holder: FragmentViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)
        if (wordMap.isNotEmpty()) {
            // Positions with no cached fragment get null from the SparseArray and are skipped,
            // since createFragment already gave them the current data.
            fragments.get(position)?.bindWordData(lang, wordMap[keys[position]])
        } else {
            fragments.get(position)?.update(requestId, lang, keys[position])
        }
    }
}
