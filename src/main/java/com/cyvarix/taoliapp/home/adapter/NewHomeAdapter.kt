/*
 * Shows the home screen as one flat RecyclerView list of mixed items: wrapper objects for data
 * rows, marker strings for titles and action rows, and Long values for spacer heights. submitBean
 * builds this list in a fixed order and hands it to ListAdapter, which diffs it with
 * NewHomeDiffCallback. getItemViewType sorts each item by its runtime class, or by value for
 * strings, and onCreateViewHolder uses the same type codes to pick a holder. onBindViewHolder
 * casts the holder and item to the matching types and passes in the listener for that row. Course
 * holders are kept in holders so close() can close them, and close() also drops every listener.
 */
package com.cyvarix.taoliapp.home.adapter

import android.annotation.SuppressLint
import android.util.SparseArray
import android.view.ViewGroup
import androidx.core.util.forEach
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.feat.domain.entity.HomeBean4140
import com.cyvarix.taoliapp.feat.domain.entity.HomeBookDetail
import com.cyvarix.taoliapp.feat.domain.entity.HomeCourseModule
import com.cyvarix.taoliapp.feat.domain.entity.HomeLearnSignDays
import com.cyvarix.taoliapp.fx.common.base.NormalEmptyHolder
import com.cyvarix.taoliapp.fx.common.base.NormalSpaceHolder
import com.cyvarix.taoliapp.fx.common.util.DensityUtil
import com.cyvarix.taoliapp.home.adapter.holder.HomeOtherHolder
import com.cyvarix.taoliapp.home.adapter.holder.HomeOtherTitleHolder
import com.cyvarix.taoliapp.home.adapter.holder.RealExamPracticeHolder
import com.cyvarix.taoliapp.home.adapter.holder.RealExamPracticeTitleHolder
import com.cyvarix.taoliapp.home.adapter.holder.RecommendedCoursesHolder
import com.cyvarix.taoliapp.home.adapter.holder.RecommendedCoursesTitleHolder
import com.cyvarix.taoliapp.home.adapter.holder.TodayVocabularyHolder
import com.cyvarix.taoliapp.home.adapter.holder.TodayVocabularyTitleHolder
import com.cyvarix.taoliapp.home.bean.HomeBookDetailWrap
import com.cyvarix.taoliapp.home.bean.HomeCourseModuleWrap
import com.cyvarix.taoliapp.home.bean.HomeLearnSignDaysWrap
import com.cyvarix.taoliapp.zego.ZeGoConstant
import coursestate.HomeCourseState
import java.io.Closeable

class NewHomeAdapter : ListAdapter<Any, RecyclerView.ViewHolder>(NewHomeDiffCallback()), Closeable {
    companion object {
        private const val TAG = "NewHomeAdapter"

        /**
         * Long items in the list map to this type and become spacer rows.
         */
        private const val TYPE_SPACE = 2000

        /**
         * Fallback for any string or class that getItemViewType does not recognise; such rows are
         * created but never bound.
         */
        const val TYPE_EMPTY = 3000                      // 默认空view
        const val TYPE_TODAY_VOCABULARY_TITLE = 3001     // Home今日词汇标题
        const val TYPE_TODAY_VOCABULARY = 3002           // Home今日词汇详情
        const val TYPE_RECOMMENDED_TITLE = 3003          // Home推荐课程标题
        const val TYPE_RECOMMENDED_COURSES = 3004        // Home推荐课程列表
        const val TYPE_REAL_EXAM_TITLE = 3005            // Home真题练习标题
        const val TYPE_REAL_EXAM = 3006                  // Home真题练习
        const val TYPE_HOME_OTHER_TITLE = 3007           // Home其他功能标题
        const val TYPE_HOME_OTHER = 3008                 // Home其他功能
        /**
         * Gets its own type code but the same HomeOtherHolder class as TYPE_HOME_OTHER.
         */
        const val TYPE_STUDYING_ABROAD = 3009            // Home留学

        /**
         * These strings are list items themselves, and getItemViewType matches them by value to
         * pick a title row.
         */
        const val RECOMMENDED_COURSES_TITLE_TYPE = "RECOMMENDED_COURSES_TITLE"
        const val REAL_EXAM_PRACTICE_TITLE_TYPE = "REAL_EXAM_PRACTICE_TITLE"
        const val HOME_OTHER_TITLE_TYPE = "HOME_OTHER_TITLE"

        /**
         * Each of these four strings becomes a separate TYPE_REAL_EXAM row, and the string itself
         * is what the holder and examListener receive.
         */
        const val HEARING_TYPE = "HEARING"          // 真题练习听
        const val READ_TYPE = "READ"               // 真题练习读
        const val WRITING_TYPE = "WRITING"          // 真题练习写
        const val ORAL_TYPE = "ORAL"                // 真题练习说

        const val MOCK_EXAM_TYPE = "MOCK_EXAM"      // 模拟考试
        const val STUDYING_ABROAD_TYPE = "STUDYING_ABROAD" // 留学
    }

    /**
     * Holds the most recent bean passed to submitBean.
     */
    var homeBean : HomeBean4140? = null
    /**
     * The listeners are read at bind time and handed to the holders; close() sets all of them to
     * null.
     */
    var signDaysListener : ((Int, HomeLearnSignDays?) -> Unit)? = null
    var bookDetailListener : ((Int, HomeBookDetail?) -> Unit)? = null
    var courseModuleListener : ((Int, HomeCourseModule) -> Unit)? = null
    var examListener : ((Int, String) -> Unit)? = null
    var otherListener : ((Int, String) -> Unit)? = null

    /**
     * Filled only in the full bind of TYPE_RECOMMENDED_COURSES and keyed by adapter position, so a
     * later bind at the same position replaces the earlier entry.
     */
    val holders = SparseArray<Closeable>()
    /**
     * Each stored holder is closed and then the array is cleared, so a second call closes nothing
     * more.
     */
    override fun close() {
        holders.forEach { _, holder ->
            holder.close()
        }
        holders.clear()
        signDaysListener = null
        bookDetailListener = null
        courseModuleListener = null
        examListener = null
        otherListener = null
    }

    /**
     * Equal items get equal ids; for example, the two 12 dp spacer Longs share one id.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).hashCode().toLong()
    }

    /**
     * Strings are checked by value, wrappers by class, and Long becomes a spacer. For example,
     * "READ" gives 3006 and an unknown string gives 3000.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = currentList[position]) {
            is String -> {
                when (item) {
                    RECOMMENDED_COURSES_TITLE_TYPE -> TYPE_RECOMMENDED_TITLE
                    REAL_EXAM_PRACTICE_TITLE_TYPE -> TYPE_REAL_EXAM_TITLE
                    HOME_OTHER_TITLE_TYPE -> TYPE_HOME_OTHER_TITLE
                    HEARING_TYPE, READ_TYPE, WRITING_TYPE, ORAL_TYPE -> TYPE_REAL_EXAM
                    MOCK_EXAM_TYPE -> TYPE_HOME_OTHER
                    STUDYING_ABROAD_TYPE -> TYPE_STUDYING_ABROAD
                    else -> TYPE_EMPTY
                }
            }

            is HomeBookDetailWrap -> TYPE_TODAY_VOCABULARY
            is HomeLearnSignDaysWrap -> TYPE_TODAY_VOCABULARY_TITLE
            is HomeCourseModuleWrap -> TYPE_RECOMMENDED_COURSES
            is Long -> TYPE_SPACE
            else -> TYPE_EMPTY
        }
    }

    /**
     * When payloads are present, only a RecommendedCoursesHolder is re-bound and other holders
     * keep what they show. With no payloads, super falls through to the two-argument full bind
     * below.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>
    ) {
        if (payloads.isNotEmpty()) {
            when (holder) {
                is RecommendedCoursesHolder -> {
                    // This partial re-bind does not put the holder into holders; only the full
                    // bind does that.
                    val item = currentList[position] as HomeCourseModuleWrap
                    holder.bind(item, courseModuleListener)
                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Must stay in step with getItemViewType, because onBindViewHolder casts holders based on
     * these same codes.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_SPACE -> NormalSpaceHolder.create(parent)
            TYPE_TODAY_VOCABULARY_TITLE -> TodayVocabularyTitleHolder.create(parent)
            TYPE_TODAY_VOCABULARY -> TodayVocabularyHolder.create(parent)
            TYPE_RECOMMENDED_TITLE -> RecommendedCoursesTitleHolder.create(parent)
            TYPE_RECOMMENDED_COURSES -> RecommendedCoursesHolder.create(parent)
            TYPE_REAL_EXAM_TITLE -> RealExamPracticeTitleHolder.create(parent)
            TYPE_REAL_EXAM -> RealExamPracticeHolder.create(parent)
            TYPE_HOME_OTHER_TITLE -> HomeOtherTitleHolder.create(parent)
            TYPE_HOME_OTHER -> HomeOtherHolder.create(parent)
            TYPE_STUDYING_ABROAD -> HomeOtherHolder.create(parent)
            else -> NormalEmptyHolder.create(parent)
        }
    }

    /**
     * The list has 14 items, or 15 with the abroad row: sign days, book detail, course title,
     * courses, 12 dp spacer, exam title, four exam rows, 12 dp spacer, other title, mock exam, the
     * optional abroad row, and a 32 dp spacer.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun submitBean(bean: HomeBean4140, notifyChanged: Boolean = false) {
        homeBean = bean
        val homeLearnSignDays = bean.learnSignDays
        val homeBookDetail = bean.bookDetail
        // A null module list becomes empty, so the course wrap always holds a list.
        val courseModules = bean.courseModules ?: arrayListOf()
        val isReleased = HomeCourseState.isReleased()
        val list = mutableListOf<Any>().apply {
            add(HomeLearnSignDaysWrap(homeLearnSignDays))
            add(HomeBookDetailWrap(homeBookDetail))
            add(RECOMMENDED_COURSES_TITLE_TYPE)
            // The wrap carries the key that NewHomeDiffCallback uses to match the course row, plus
            // the flags its holder reads.
            add(HomeCourseModuleWrap(bean.localCourseModulesKey, courseModules, notifyChanged, isReleased))
            // Spacer heights are stored as pixels; bind passes this Long to setSpaceHeight.
            add(DensityUtil.dpToPx(12).toLong())
            add(REAL_EXAM_PRACTICE_TITLE_TYPE)
            add(HEARING_TYPE)
            add(READ_TYPE)
            add(WRITING_TYPE)
            add(ORAL_TYPE)
            add(DensityUtil.dpToPx(12).toLong())
            add(HOME_OTHER_TITLE_TYPE)
            add(MOCK_EXAM_TYPE)
            // The studying-abroad row is added only when agentId is non-empty.
            if (ZeGoConstant.agentId.isNotEmpty()) {
                add(STUDYING_ABROAD_TYPE)
            }
            add(DensityUtil.dpToPx(32).toLong())
        }
        // The callback runs after the diffed list is committed. With notifyChanged set, every row
        // is bound again, including rows the diff found unchanged.
        submitList(list) {
            if (notifyChanged){
                notifyDataSetChanged()
            }
        }
    }

    /**
     * The casts hold only while getItemViewType and onCreateViewHolder share one mapping. Title
     * rows bind with no data, and TYPE_EMPTY has no branch here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_SPACE -> {
                (holder as NormalSpaceHolder).setSpaceHeight(currentList[position] as Long)
            }
            TYPE_TODAY_VOCABULARY_TITLE -> {
                (holder as TodayVocabularyTitleHolder).bind(currentList[position] as HomeLearnSignDaysWrap, signDaysListener)
            }
            TYPE_TODAY_VOCABULARY -> {
                (holder as TodayVocabularyHolder).bind(currentList[position] as HomeBookDetailWrap, bookDetailListener)
            }
            TYPE_RECOMMENDED_TITLE -> {
                (holder as RecommendedCoursesTitleHolder).bind()
            }
            TYPE_RECOMMENDED_COURSES -> {
                val recommendedCoursesHolder = holder as RecommendedCoursesHolder
                // Stored under its position so close() can reach this holder later.
                holders.put(position, recommendedCoursesHolder)
                recommendedCoursesHolder.bind(currentList[position] as HomeCourseModuleWrap, courseModuleListener)
            }
            TYPE_REAL_EXAM_TITLE -> {
                (holder as RealExamPracticeTitleHolder).bind()
            }
            TYPE_REAL_EXAM -> {
                (holder as RealExamPracticeHolder).bind(currentList[position] as String, examListener)
            }
            TYPE_HOME_OTHER_TITLE -> {
                (holder as HomeOtherTitleHolder).bind()
            }
            // Mock exam and studying-abroad rows share one bind; the string tells the holder which
            // row it is.
            TYPE_HOME_OTHER, TYPE_STUDYING_ABROAD -> {
                (holder as HomeOtherHolder).bind(currentList[position] as String, otherListener)
            }
        }
    }
}
