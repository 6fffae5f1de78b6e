/*
 * Shared practice-screen helpers: one swaps a single inflated layout into a container or hides the
 * container, one marks Chinese-character classification items right or wrong against their answer
 * texts, and the rest are simple checks on business types, question codes and answer-record types.
 */
package com.teldara.practise.helper

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.teldara.practise.bean.HanziClassifyBean
import com.teldara.practise.bean.HanziClassifyChildBean
import com.teldara.practise.enums.AnswerRecordType
import com.teldara.practise.enums.PracticeQuestionCode
import com.teldara.practise.enums.PractiseBusinessType

internal object PractiseStrategyHelper {

    fun handleBaseLayout(
        parent: FrameLayout,
        layoutId: Int,
        callback: ((view: View) -> Unit)
    ) {
        // A layoutId of 0 means no layout. The container is hidden, and its current children are
        // left in place.
        if (layoutId != 0) {
            parent.visibility = View.VISIBLE
            // The view is inflated without attaching it so the old children can be removed first.
            // After addView, the container holds exactly this one view, which is then passed to
            // callback.
            val rootView = LayoutInflater.from(parent.context)
                .inflate(
                    layoutId,
                    parent,
                    false
                )
            parent.removeAllViews()
            parent.addView(rootView)
            callback.invoke(rootView)
        } else {
            parent.visibility = View.GONE
        }
    }

    fun computeHanziClassifyCorrect(dataList: List<*>) {
        // Items that are not a HanziClassifyBean, or whose content is empty, are skipped and keep
        // their previous flags.
        dataList.forEach { itemData ->
            if (itemData is HanziClassifyBean) {
                if (itemData.content.isNotEmpty()) {
                    val answerList = itemData.answer.map { it.text }
                    var correctCount = 0
                    itemData.content.forEach { contentBean ->
                        //比较答案得出结果
                        val contain = answerList.contains(contentBean.text)
                        contentBean.isCorrect = contain
                        contentBean.isSelected = true
                        if (contain) correctCount++
                    }
                    // The item is correct only when every content entry appears among the answer
                    // texts, and extra answers don't count against it. For example, answers [a, b]
                    // and content [a, c] make a correct and c wrong, so the count is 1 of 2 and
                    // the result is false.
                    itemData.isCorrect = correctCount == itemData.content.size
                }
            }
        }
    }

    /**
     * 查看答案类型的业务
     */
    fun isLookAnswer(type: PractiseBusinessType?): Boolean {
        return type == PractiseBusinessType.TYPE_LOOK_PRACTISE_AND_ANSWER || type == PractiseBusinessType.TYPE_QRCODE_PAPER_LOOK_PRACTISE_AND_ANSWER
    }

    /**
     * 测评练习
     */
    fun isEvaluatePractice(type: PractiseBusinessType?): Boolean {
        return type == PractiseBusinessType.TYPE_EVALUATE_PRACTICE
    }

    /**
     * 判断是否是需要使用AI处理文本的练习题
     */
    fun isWriteAIHandleTextPractise(code: String?): Boolean {
        if (code == PracticeQuestionCode.CODE_MAKE_SENTENCE.type || code == PracticeQuestionCode.CODE_WRITE_ESSAY.type || code == PracticeQuestionCode.CODE_ABBREVIATED_ARTICLE.type) {
            return true
        }
        return false
    }

    /**
     * 是否是未作答类型
     */
    fun isNotAnswerType(type: String?): Boolean {
        return type == null || type == AnswerRecordType.TYPE_NOT_ANSWER.type
    }
}
