/*
 * Turns one RealQuestionSub into a flat list of mixed row objects for a multi-type list adapter,
 * and maps each row's class to a view-type constant so the registered providers render it. update
 * builds the rows in a fixed order: a test-paper title, the sub itself, an optional section title
 * with one path row per part, then an optional spacer, exclusive-practices title and practice
 * rows, and finally a trailing spacer. Host code sets the public click listeners. Providers get
 * private forwarding lambdas in init, so listeners assigned or replaced later still take effect.
 * innerDataList mirrors the last list passed to setList and backs isEmpty.
 */
package com.teldara.practise.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.cyvarix.taoliapp.feat.domain.entity.ExclusivePractices
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.teldara.practise.R
import com.teldara.practise.bean.RealQuestionPart
import com.teldara.practise.bean.RealQuestionSub
import com.teldara.practise.bean.RealQuestionType
import com.teldara.practise.ui.adapter.model.RealExclusivePractices
import com.teldara.practise.ui.adapter.model.RealExclusivePracticesTitle
import com.teldara.practise.ui.adapter.model.RealQuestionPath
import com.teldara.practise.ui.adapter.model.RealQuestionPathTitle
import com.teldara.practise.ui.adapter.model.RealQuestionSpace
import com.teldara.practise.ui.adapter.model.RealQuestionTestPaperTitle
import com.teldara.practise.ui.adapter.provider.RealExclusivePracticesProvider
import com.teldara.practise.ui.adapter.provider.RealExclusivePracticesTitleProvider
import com.teldara.practise.ui.adapter.provider.RealQuestionNormalProvider
import com.teldara.practise.ui.adapter.provider.RealQuestionPathProvider
import com.teldara.practise.ui.adapter.provider.RealQuestionPathTitleProvider
import com.teldara.practise.ui.adapter.provider.RealQuestionSpaceProvider
import com.teldara.practise.ui.adapter.provider.RealQuestionTestPaperProvider
import com.teldara.practise.ui.adapter.provider.RealQuestionTestPaperTitleProvider
import app.strings.ResourceStrings

class RealQuestionListenAdapter() :
    BaseProviderMultiAdapter<Any>() {

    /**
     * Listeners are null by default, and a click does nothing until the host assigns one.
     */
    var onTestPaperAllClickListener: ((view: View, index: Int) -> Unit)? = null
    var onTestPaperClickListener: ((view: View, index: Int) -> Unit)? = null
    var onPathClickListener: ((view: View, index: Int, item: RealQuestionPath) -> Unit)? = null
    var onExclusivePracticesAllClickListener: ((view: View, index: Int) -> Unit)? = null
    var onExclusiveClickListener: ((view: View, index: Int, item: ExclusivePractices) -> Unit)? =
        null

    /**
     * Holds a copy of the rows from the most recent update, so isEmpty reflects the last built
     * list and not any edits made elsewhere.
     */
    private val innerDataList = ArrayList<Any>()

    /**
     * Providers capture these wrappers at construction, and each wrapper reads the public property
     * when it is invoked, so a listener assigned after init is still used.
     */
    private val innerTestPaperAllClickListener = fun(view: View, index: Int) {
        onTestPaperAllClickListener?.invoke(view, index)
    }

    private val innerTestPaperClickListener = fun(view: View, index: Int) {
        onTestPaperClickListener?.invoke(view, index)
    }

    private val innerPathClickListener = fun(view: View, index: Int, bean: RealQuestionPath) {
        onPathClickListener?.invoke(view, index, bean)
    }

    private val innerExclusivePracticesAllClickListener = fun(view: View, index: Int) {
        onExclusivePracticesAllClickListener?.invoke(view, index)
    }

    private val innerExclusiveClickListener =
        fun(view: View, index: Int, bean: ExclusivePractices) {
            onExclusiveClickListener?.invoke(view, index, bean)
        }

    /**
     * Each provider registered here renders the rows whose item type matches the constant that
     * getItemType returns for them.
     */
    init {
        addItemProvider(RealQuestionTestPaperTitleProvider(innerTestPaperAllClickListener))
        addItemProvider(RealQuestionTestPaperProvider(innerTestPaperClickListener))
        addItemProvider(RealQuestionPathTitleProvider())
        addItemProvider(RealQuestionPathProvider(innerPathClickListener))
        addItemProvider(RealExclusivePracticesTitleProvider(innerExclusivePracticesAllClickListener))
        addItemProvider(RealExclusivePracticesProvider(innerExclusiveClickListener))
        addItemProvider(RealQuestionSpaceProvider())
        addItemProvider(RealQuestionNormalProvider())
    }

    private fun createRealQuestionTestPaperTitle(): RealQuestionTestPaperTitle {
        return RealQuestionTestPaperTitle(ResourceStrings.getString(R.string.practice_by_test_paper))
    }

    private fun createRealQuestionPathTitle(): RealQuestionPathTitle {
        return RealQuestionPathTitle(ResourceStrings.getString(R.string.practice_by_section))
    }

    /**
     * Tags each path row by its position among the parts. With size 3, indexes 0, 1 and 2 get
     * types 1, 2 and 3, and a single part gets type 4.
     */
    private fun createRealQuestionPath(
        index: Int,
        size: Int,
        item: RealQuestionPart
    ): RealQuestionPath {
        val path = RealQuestionPath(index, item)
        // Size is checked first, so a lone part gets 4 and not the 1 that index 0 would otherwise
        // give.
        if (size == 1) {
            path.type = 4
        } else if (index == 0) {
            path.type = 1
        } else if (index == size - 1) {
            path.type = 3
        } else {
            path.type = 2
        }
        return path
    }

    /**
     * Chooses the title by matching item.type against the RealQuestionType values, and any other
     * type gets an empty title. The type is copied onto the row as well.
     */
    private fun getRealExclusivePracticesTitle(item: RealQuestionSub): RealExclusivePracticesTitle {
        return RealExclusivePracticesTitle().apply {
            title = when (item.type) {
                RealQuestionType.HEARING.value -> {
                    ResourceStrings.getString(R.string.practice_question_effective_listening_practice_tip)
                }
                RealQuestionType.READ.value -> {
                    ResourceStrings.getString(R.string.practice_question_reading_effectiveness_exercise_tip)
                }
                RealQuestionType.WRITING.value -> {
                    ResourceStrings.getString(R.string.practice_question_writing_effectiveness_exercises_tip)
                }
                else -> {
                    ""
                }
            }
            type = item.type
        }
    }

    /**
     * Returns null when the practices list is null or empty. Otherwise it pairs the type-based
     * title with a new mutable copy of the practices.
     */
    private fun createExclusivePractices(item: RealQuestionSub): RealExclusivePractices? {
        return if (item.exclusivePractices.isNullOrEmpty()) {
            null
        } else {
            val title = when (item.type) {
                RealQuestionType.HEARING.value -> {
                    ResourceStrings.getString(R.string.practice_question_effective_listening_practice_tip)
                }
                RealQuestionType.READ.value -> {
                    ResourceStrings.getString(R.string.practice_question_reading_effectiveness_exercise_tip)
                }
                RealQuestionType.WRITING.value -> {
                    ResourceStrings.getString(R.string.practice_question_writing_effectiveness_exercises_tip)
                }
                else -> {
                    ""
                }
            }

            RealExclusivePractices(title, item.exclusivePractices?.toMutableList())
        }
    }

    /**
     * An empty list yields NORMAL without indexing. Otherwise the row's class picks the constant,
     * and unknown classes fall back to NORMAL.
     */
    override fun getItemType(data: List<Any>, position: Int): Int {
        return if (data.isEmpty()) {
            NORMAL
        } else {
            val item = data[position]
            when (item) {
                is RealQuestionTestPaperTitle -> {
                    TEST_PAPER_TITLE
                }
                is RealQuestionSub -> {
                    TEST_PAPER
                }
                is RealQuestionPathTitle -> {
                    PATH_TITLE
                }
                is RealQuestionPath -> {
                    PATH
                }
                is RealExclusivePracticesTitle -> {
                    EXCLUSIVE_PRACTICES_TITLE
                }
                is ExclusivePractices -> {
                    EXCLUSIVE_PRACTICES
                }
                is RealQuestionSpace -> {
                    SPACE
                }
                else -> {
                    NORMAL
                }
            }
        }
    }

    fun isEmpty(): Boolean {
        return innerDataList.isEmpty()
    }

    /**
     * A null item clears the adapter to an empty list.
     */
    fun update(item: RealQuestionSub?) {
        val list = ArrayList<Any>()
        if (item != null) {
            list.add(createRealQuestionTestPaperTitle())
            list.add(item)

            // Null parts count as empty, so no section title or path rows are added.
            val parts = item.parts ?: ArrayList()
            val size = parts.size
            if (parts.isNotEmpty() == true) {
                list.add(createRealQuestionPathTitle())
                // Each path row gets its index and the total size, so the first, middle and last
                // rows are told apart.
                for ((index, part) in parts.withIndex()) {
                    list.add(
                        createRealQuestionPath(
                            index,
                            size,
                            part
                        )
                    )
                }
            }

            val exclusivePractices = item.exclusivePractices ?: ArrayList()
            if (exclusivePractices.isNotEmpty()) {
                val realExclusivePracticesTitle = getRealExclusivePracticesTitle(item)
                // A 12 dp spacer goes before the practices title and only appears when there are
                // practices.
                list.add(RealQuestionSpace(dpToPx(12)))
                list.add(realExclusivePracticesTitle)
                for ((index, practices) in exclusivePractices.withIndex()) {
                    // This sets index and type directly on the practice objects taken from
                    // item.exclusivePractices, so the same objects are changed and then added as
                    // rows.
                    practices.index = index
                    practices.type = item.type
                    list.add(practices)
                }
            }
            // A 120 dp spacer always ends the list when item is non-null.
            list.add(RealQuestionSpace(dpToPx(120)))
        }

        // The mirror is refreshed before setList, so isEmpty agrees with the displayed rows.
        innerDataList.clear()
        innerDataList.addAll(list)

        setList(list)
    }

    /**
     * These view-type constants are distinct, and getItemType chooses among them.
     */
    companion object {
        const val NORMAL = 1001
        const val TEST_PAPER_TITLE = 1002
        const val TEST_PAPER = 1003
        const val PATH_TITLE = 1004
        const val PATH = 1005
        const val SPACE = 1006
        const val EXCLUSIVE_PRACTICES_TITLE = 1007
        const val EXCLUSIVE_PRACTICES = 1008
    }
}
