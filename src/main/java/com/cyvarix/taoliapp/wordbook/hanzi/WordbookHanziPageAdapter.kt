/*
 * Supplies the two pages of the hanzi screen to the ViewPager2: an evaluate page at position 0 and
 * a write page at position 1. The route helper builds both from the same word, wordbook id and
 * request id. Each fragment is created once, lazily, and the same instance comes back on every
 * later request for its position.
 */
package com.cyvarix.taoliapp.wordbook.hanzi

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cyvarix.taoliapp.wordbook.hanzi.evaluate.EvaluateHanziFragment
import com.cyvarix.taoliapp.wordbook.hanzi.write.WriteHanziFragment
import app.route.AppRoutes
import java.io.Serializable

class WordbookHanziPageAdapter(
    fragmentActivity: FragmentActivity,
    private val wordItem: Serializable?,
    private val wordbookId: String,
    private val requestId: String,
) : FragmentStateAdapter(fragmentActivity) {

    companion object {

        /**
         * These are also passed to the route helper as the page type, and the activity's studyType
         * uses the same values.
         */
        const val WAVE_PAGE_EVALUATE = 0
        const val WAVE_PAGE_WRITE = 1
    }

    val evaluateFragment: EvaluateHanziFragment by lazy {
        AppRoutes.BrashWordsRoute.WriterAudioRoute
            .createFragment(WAVE_PAGE_EVALUATE, wordItem, wordbookId, requestId) as EvaluateHanziFragment
    }

    val writeFragment: Fragment by lazy {
        AppRoutes.BrashWordsRoute.WriterAudioRoute
            .createFragment(WAVE_PAGE_WRITE, wordItem, wordbookId, requestId) as WriteHanziFragment
    }

    override fun createFragment(position: Int): Fragment {

        // Any position other than 1, out-of-range ones included, yields the evaluate page.
        return if (position == WAVE_PAGE_WRITE) {

            writeFragment
        } else {

            evaluateFragment
        }
    }

    override fun getItemCount(): Int {
        return 2
    }
}
