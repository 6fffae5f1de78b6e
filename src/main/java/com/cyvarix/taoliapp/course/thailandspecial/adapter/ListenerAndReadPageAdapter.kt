/*
 * Feeds a ViewPager2 with one fragment per page-type string and relays playback, subtitle and
 * display events from the host to the fragment on a given page. update sets the page list,
 * listener key and callback. createFragment then copies the adapter's current fields into each new
 * fragment and records it in sparseArray under its position. Every forwarding method looks the
 * fragment up there and calls it only when its type has that method. Because the fields are copied
 * at creation, set articleContent and the other public flags before pages are created, and item
 * ids carry a generation counter so each update discards all earlier fragments.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter

import android.annotation.SuppressLint
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cyvarix.taoliapp.course.thailandspecial.fragment.BlindListeningFragment
import com.cyvarix.taoliapp.course.thailandspecial.fragment.ListenConversationFragment
import com.cyvarix.taoliapp.course.thailandspecial.fragment.ListenFullTextFragment
import com.cyvarix.taoliapp.course.thailandspecial.fragment.ReadFollowFragment
import com.cyvarix.taoliapp.course.thailandspecial.listener.ListenerAndReadCallBack
import com.cyvarix.taoliapp.feat.domain.entity.ArticleContent
import com.cyvarix.taoliapp.feat.domain.entity.LessonInfoParam
import com.cyvarix.taoliapp.feat.domain.entity.Subtitle
import java.lang.ref.WeakReference

class ListenerAndReadPageAdapter(
        fragmentManager: FragmentManager, lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    companion object {
        const val TAG = "ListenerAndReadPageAdapter"
        const val LISTEN_FULL_TEXT = "ListenFullText"
        const val BLIND_LISTENING = "BlindListening"
        const val READ_FOLLOW = "ReadFollow"
    }

    var articleContent: ArticleContent? = null

    /**
     * Held weakly so the adapter does not keep the callback alive; the same reference object is
     * handed to every fragment, so clearing it in release makes it return null for all of them at
     * once.
     */
    private var listenerAndReadCallBack: WeakReference<ListenerAndReadCallBack>? = null

    /**
     * Page type strings in page order, matched against the constants above; its size is the page
     * count.
     */
    private val dataList = arrayListOf<String>()

    /**
     * Position to fragment built by createFragment, including the bare Fragment fallback; emptied
     * by update and release, so before a page is created a lookup returns null and the forwarding
     * methods do nothing.
     */
    private val sparseArray = SparseArray<Any>()

    /**
     * Handed only to ReadFollowFragment, at creation.
     */
    private var listenerKey = ""

    /**
     * Stored in the upper 32 bits of every item id and raised by update.
     */
    private var generation = 0L

    var hasPractiseBook = false
    var isLearnFinish = false
    var isPreview = false
    var practiseBookParamJson: String? = ""
    var lessonInfoParam: LessonInfoParam? = null

    /**
     * Only the full-text and conversation fragments take subtitle stepping; any other page type or
     * an empty slot is ignored.
     */
    fun computeNextSubtitle(time: Long, subtitles: List<Subtitle>?, position: Int) {
        when (val fragment = sparseArray.get(position)) {
            is ListenFullTextFragment -> {
                fragment.computeNextSubtitle(time, subtitles)
            }
            is ListenConversationFragment -> {
                fragment.computeNextSubtitle(time, subtitles)
            }
        }
    }

    fun computePreviousSubtitle(time: Long, subtitles: List<Subtitle>?, position: Int) {
        when (val fragment = sparseArray.get(position)) {
            is ListenFullTextFragment -> {
                fragment.computePreviousSubtitle(time, subtitles)
            }
            is ListenConversationFragment -> {
                fragment.computePreviousSubtitle(time, subtitles)
            }
        }
    }

    /**
     * Unlike the stepping methods, no subtitle list is passed; the fragment gets only the time.
     */
    fun computeSubtitle(time: Long, position: Int) {
        when (val fragment = sparseArray.get(position)) {
            is ListenFullTextFragment -> {
                fragment.computeSubtitle(time)
            }
            is ListenConversationFragment -> {
                fragment.computeSubtitle(time)
            }
        }
    }

    override fun createFragment(position: Int): Fragment {
        when (dataList[position]) {
            LISTEN_FULL_TEXT -> {
                // A full-text page becomes the conversation fragment only when mode and dialogNum
                // are both 2; any other value, or a null articleContent, gives
                // ListenFullTextFragment.
                return if (articleContent?.mode == 2 && articleContent?.dialogNum == 2) {
                    ListenConversationFragment().also {
                        it.articleContent = articleContent
                        it.lessonInfoParam = lessonInfoParam
                        it.practiseBookParamJson = practiseBookParamJson
                        it.hasPractiseBook = hasPractiseBook
                        it.isLearnFinish = isLearnFinish
                        it.isPreview = isPreview
                        it.listenerAndReadCallBack = listenerAndReadCallBack
                        // Recorded so later forwarding calls for this position reach this
                        // instance.
                        sparseArray.put(position, it)
                    }
                } else {
                    ListenFullTextFragment().also {
                        it.articleContent = articleContent
                        it.lessonInfoParam = lessonInfoParam
                        it.practiseBookParamJson = practiseBookParamJson
                        it.hasPractiseBook = hasPractiseBook
                        it.isLearnFinish = isLearnFinish
                        it.isPreview = isPreview
                        it.listenerAndReadCallBack = listenerAndReadCallBack
                        sparseArray.put(position, it)
                    }
                }
            }
            BLIND_LISTENING -> {
                return BlindListeningFragment().also {
                    it.articleContent = articleContent
                    it.lessonInfoParam = lessonInfoParam
                    it.practiseBookParamJson = practiseBookParamJson
                    it.hasPractiseBook = hasPractiseBook
                    it.isLearnFinish = isLearnFinish
                    it.isPreview = isPreview
                    it.listenerAndReadCallBack = listenerAndReadCallBack
                    sparseArray.put(position, it)
                }
            }
            READ_FOLLOW -> {
                return ReadFollowFragment().also {
                    it.articleContent = articleContent
                    // The only page type that receives the listener key.
                    it.listenerKey = listenerKey
                    it.lessonInfoParam = lessonInfoParam
                    it.practiseBookParamJson = practiseBookParamJson
                    it.hasPractiseBook = hasPractiseBook
                    it.isLearnFinish = isLearnFinish
                    it.isPreview = isPreview
                    it.listenerAndReadCallBack = listenerAndReadCallBack
                    sparseArray.put(position, it)
                }
            }
        }
        // An unrecognised type string still yields a page, a bare Fragment that no forwarding
        // method or getCurrentFragment will match.
        return Fragment().also {
            sparseArray.put(position, it)
        }
    }

    /**
     * Returns the fragment only when it is one of the four known page types; the fallback Fragment
     * and empty slots give null.
     */
    fun getCurrentFragment(position: Int): Fragment? {
        when (val fragment = sparseArray.get(position)) {
            is ListenFullTextFragment -> {
                return fragment
            }
            is ListenConversationFragment -> {
                return fragment
            }
            is BlindListeningFragment -> {
                return fragment
            }
            is ReadFollowFragment -> {
                return fragment
            }
        }
        return null
    }

    /**
     * Scans every stored page in ascending key order, so if several read-follow pages exist the
     * one at the highest position wins; null when there is none.
     */
    fun getCurrentRecordUrl(): String? {
        var url: String? = null
        for (index in 0 until sparseArray.size()) {
            sparseArray.keyAt(index)
            when (val value = sparseArray.valueAt(index)) {
                is ReadFollowFragment -> {
                    url = value.getCurrentRecordUrl()
                }
            }
        }
        return url
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemId(position: Int): Long {
        // Example: generation 1 and position 2 give (1 shl 32) or 2 = 4294967298.
        return (generation shl 32) or position.toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        // After update raises generation to 2, an id whose upper half is 1 is rejected, so
        // ViewPager2 drops every old fragment and calls createFragment again; current-generation
        // ids pass only while their low half is below the page count.
        return (itemId ushr 32) == generation && (itemId and 0xFFFFFFFFL) < dataList.size
    }

    fun getReadFollowStartTime(): Long {
        // Looks only at key 2, so a start time comes back only when the read-follow page is the
        // third page; otherwise 0.
        val fragment = sparseArray.get(2) as? ReadFollowFragment
        return fragment?.getReadFollowStartTime() ?: 0
    }

    /**
     * Blind-listening pages are not sent play state here; they receive only handlePlaybackState.
     */
    fun handleIsPlaying(isPlaying: Boolean, position: Int) {
        when (val fragment = sparseArray.get(position)) {
            is ListenFullTextFragment -> {
                fragment.handleIsPlaying(isPlaying)
            }
            is ListenConversationFragment -> {
                fragment.handleIsPlaying(isPlaying)
            }
            is ReadFollowFragment -> {
                fragment.handleIsPlaying(isPlaying)
            }
        }
    }

    fun handlePlaybackState(state: Int, position: Int) {
        when (val fragment = sparseArray.get(position)) {
            is BlindListeningFragment -> {
                fragment.handlePlaybackState(state)
            }
            is ListenFullTextFragment -> {
                fragment.handlePlaybackState(state)
            }
            is ListenConversationFragment -> {
                fragment.handlePlaybackState(state)
            }
            is ReadFollowFragment -> {
                fragment.handlePlaybackState(state)
            }
        }
    }

    /**
     * The page list and the public fields are kept; only stored fragments and the callback are
     * dropped.
     */
    fun release() {
        sparseArray.clear()
        listenerAndReadCallBack?.clear()
        listenerAndReadCallBack = null
    }

    /**
     * Blind-listening pages have no text display switch and are skipped.
     */
    fun setTextShowStatus(isSubtitle: Boolean, isChinese: Boolean, position: Int) {
        when (val fragment = sparseArray.get(position)) {
            is ListenFullTextFragment -> {
                fragment.setTextShowStatus(isSubtitle, isChinese)
            }
            is ListenConversationFragment -> {
                fragment.setTextShowStatus(isSubtitle, isChinese)
            }
            is ReadFollowFragment -> {
                fragment.setTextShowStatus(isSubtitle, isChinese)
            }
        }
    }

    /**
     * Clearing sparseArray and raising generation before notifyDataSetChanged makes every old id
     * fail containsItem, so all pages are rebuilt through createFragment with the new key and
     * callback.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun update(list: List<String>, listenerKey: String, callBack: ListenerAndReadCallBack) {
        dataList.clear()
        dataList.addAll(list)
        sparseArray.clear()
        generation++
        this.listenerKey = listenerKey
        // A new WeakReference each update; fragments created earlier keep the previous one.
        this.listenerAndReadCallBack = WeakReference(callBack)
        notifyDataSetChanged()
    }

    fun updateArticleContent(
            articleContent: ArticleContent?,
            position: Int,
            listenerKey: String
    ) {
        // Only the read-follow page gets the new listener key; the adapter's own articleContent is
        // not changed, so pages created later still receive the earlier value.
        when (val fragment = sparseArray.get(position)) {
            is BlindListeningFragment -> {
                fragment.updateArticleContent(articleContent)
            }
            is ListenFullTextFragment -> {
                fragment.updateArticleContent(articleContent)
            }
            is ListenConversationFragment -> {
                fragment.updateArticleContent(articleContent)
            }
            is ReadFollowFragment -> {
                fragment.updateArticleContent(articleContent, listenerKey)
            }
        }
    }
}
