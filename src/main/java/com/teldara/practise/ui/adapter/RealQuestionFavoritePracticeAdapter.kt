/*
 * Feeds a ViewPager2 with one practice fragment per favorited question. update replaces the whole
 * list and loadMore appends a page range. realQuestionType, total and both listeners are handed to
 * each fragment only when it is created, so pages built earlier keep the values they were given.
 * Created fragments are kept by position in fragmentMap so that getCurrentFragment can reach the
 * visible page, and clear drops the listeners, data and that map.
 */
package com.teldara.practise.ui.adapter

import android.annotation.SuppressLint
import android.util.SparseArray

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.cyvarix.taoliapp.feat.domain.entity.QuestionFavoriteBean
import com.teldara.practise.bean.RealQuestionType
import com.teldara.practise.ui.fragment.RealQuestionFavoritePracticeFragment
import com.teldara.practise.ui.listener.OnQuestionFavoriteUpdateListener

class RealQuestionFavoritePracticeAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private var total = 0
    private val dataList = ArrayList<QuestionFavoriteBean>()
    var nextListener: (() -> Unit)? = null
    private var realQuestionType = RealQuestionType.HEARING.value
    var onQuestionFavoriteUpdateListener: OnQuestionFavoriteUpdateListener? = null
    private val fragmentMap = SparseArray<RealQuestionFavoritePracticeFragment>()

    fun clear() {
        nextListener = null
        onQuestionFavoriteUpdateListener = null
        dataList.clear()
        fragmentMap.clear()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun createFragment(position: Int): Fragment {
        val questionFavoriteBean = dataList[position]
        // Null course, question or pid ids are passed on as empty strings.
        val fragment = RealQuestionFavoritePracticeFragment.newInstance(
            questionFavoriteBean.courseId ?: "",
            realQuestionType,
            questionFavoriteBean.questionId ?: "",
            questionFavoriteBean.pid ?: "",
            position,
            total
        )

        // Listeners are copied in at creation; a listener assigned afterwards only reaches pages
        // created after that.
        fragment.favoriteUpdateListener = onQuestionFavoriteUpdateListener
        fragment.nextListener = nextListener

        // A page recreated for the same position replaces the earlier entry.
        fragmentMap.put(position, fragment)

        return fragment
    }

    fun getCurrentFragment(position: Int): RealQuestionFavoritePracticeFragment? {
        // Returns null for a position whose fragment has not been created, or after clear.
        return fragmentMap[position]
    }

    @SuppressLint("NotifyDataSetChanged")
    fun update(list: List<QuestionFavoriteBean>, realQuestionType: Int, total: Int) {
        dataList.clear()
        dataList.addAll(list)
        this.realQuestionType = realQuestionType
        this.total = total
        // Existing fragmentMap entries stay until createFragment runs again for their position.
        notifyDataSetChanged()
    }

    fun loadMore(list: List<QuestionFavoriteBean>, realQuestionType: Int, total: Int) {
        // The insertion starts at the old size: with 10 items loaded and 5 more added, positions
        // 10 to 14 are reported as inserted.
        val positionStart = dataList.size
        dataList.addAll(list)
        this.realQuestionType = realQuestionType
        this.total = total
        notifyItemRangeInserted(positionStart, list.size)
    }
}
