/*
 * Maps practice business types to the numeric ids and readable names attached to question
 * feedback, and supplies the error categories a feedback form offers. Both lookups test the type
 * against PractiseBusinessType constants in a fixed if-else order, so the first matching branch
 * wins. The three category lists are built once, when the object is first used, and their labels
 * are resolved through ResourceStrings at that moment. getFeedbackErrorTypeList hands back one of
 * these shared lists.
 */
package com.teldara.practise.util

import com.teldara.common.business.enums.FeedbackNewsType
import com.teldara.practise.R
import com.teldara.practise.bean.FeedbackErrorTypeBean
import com.teldara.practise.enums.PractiseBusinessType
import app.strings.ResourceStrings

/**
 * @description 试题反馈意见相关辅助工具方法
 */
object PracticeFeedbackUtil {

    /**
     * 通过业务类型，获取业务id，更多可参考 TYPE_*
     */
    fun getBusinessId(businessType: Int, isPaper: Boolean = false): Int {
        // Starts at 10. The answer-viewing types keep 10 unless isPaper is true, in which case
        // they switch to 13. For example, TYPE_LOOK_PRACTISE_AND_ANSWER with isPaper false returns
        // 10.
        var businessId = 10
        if (businessType == PractiseBusinessType.TYPE_LOOK_PRACTISE_AND_ANSWER.type) {
            if (isPaper) {
                businessId = 13
            }
        } else if (businessType == PractiseBusinessType.TYPE_QRCODE_PAPER_LOOK_PRACTISE_AND_ANSWER.type) {
            // The scanned-paper answer view follows the same isPaper rule as the plain answer
            // view.
            if (isPaper) {
                businessId = 13
            }
        } else if (businessType == PractiseBusinessType.TYPE_THAILAND_PRACTISE.type) {
            businessId = 7
        } else if (businessType == PractiseBusinessType.TYPE_THAILAND_SPECIAL_PRACTISE.type) {
            businessId = 8
        } else if (businessType == PractiseBusinessType.TYPE_WRONG_QUESTION_PRACTICE.type) {
            businessId = 9
        } else if (businessType == PractiseBusinessType.TYPE_REAL_QUESTION_PRACTICE.type) {
            // Real-question practice and its doing record share id 12, and both QR code types
            // share 16.
            businessId = 12
        } else if (businessType == PractiseBusinessType.TYPE_REAL_QUESTION_DOING_RECORD.type) {
            businessId = 12
        } else if (businessType == PractiseBusinessType.TYPE_REAL_QUESTION_WRONG_QUESTION_PRACTICE.type) {
            businessId = 14
        } else if (businessType == PractiseBusinessType.TYPE_REAL_QUESTION_READ_ONLY_PRACTICE.type) {
            businessId = 15
        } else if (businessType == PractiseBusinessType.TYPE_REAL_QUESTION_DOING_RECORD.type) {
            if (isPaper) {
                businessId = 13
            }
        } else if (businessType == PractiseBusinessType.TYPE_QRCODE_QUESTION_PRACTICE.type) {
            businessId = 16
        } else if (businessType == PractiseBusinessType.TYPE_QRCODE_REVIEW_THAILAND_PRACTISE.type) {
            businessId = 16
        } else {
            // Any type not listed returns -1 rather than the starting 10.
            businessId = -1
        }
        return businessId
    }


    /**
     * 根据业务类型，获取业务名称
     */
    fun getBusinessName(businessType: Int, isPaper: Boolean = false): String {
        // Unmatched types return the literal unknown. The names are fixed Chinese strings, not
        // localized resources.
        var businessName = "unknown"
        if (businessType == PractiseBusinessType.TYPE_LOOK_PRACTISE_AND_ANSWER.type) {
            businessName = "查看答案"
        } else if (businessType == PractiseBusinessType.TYPE_QRCODE_PAPER_LOOK_PRACTISE_AND_ANSWER.type) {
            businessName = "扫描试卷查看答案"
        } else if (businessType == PractiseBusinessType.TYPE_THAILAND_PRACTISE.type) {
            businessName = "泰国千人计划"
        } else if (businessType == PractiseBusinessType.TYPE_THAILAND_SPECIAL_PRACTISE.type) {
            businessName = "专项训练"
        } else if (businessType == PractiseBusinessType.TYPE_WRONG_QUESTION_PRACTICE.type) {
            businessName = "泰国项目错题本"
        } else if (businessType == PractiseBusinessType.TYPE_REAL_QUESTION_PRACTICE.type) {
            businessName = "HSK真题"
        } else if (businessType == PractiseBusinessType.TYPE_REAL_QUESTION_DOING_RECORD.type) {
            businessName = "HSK真题做题记录"
        } else if (businessType == PractiseBusinessType.TYPE_REAL_QUESTION_WRONG_QUESTION_PRACTICE.type) {
            businessName = "真题错题本"
        } else if (businessType == PractiseBusinessType.TYPE_REAL_QUESTION_READ_ONLY_PRACTICE.type) {
            businessName = "查看收藏的题目"
        } else if (businessType == PractiseBusinessType.TYPE_REAL_QUESTION_DOING_RECORD.type) {
            businessName = "HSK真题做题记录"
        } else if (businessType == PractiseBusinessType.TYPE_QRCODE_QUESTION_PRACTICE.type) {
            businessName = "扫码本地做题"
        } else if (businessType == PractiseBusinessType.TYPE_QRCODE_REVIEW_THAILAND_PRACTISE.type) {
            businessName = "扫描二维码预览系统课"
        }
        return businessName
    }

    /**
     * TYPE_2 feedback gets codes 0, 1 and 3 (translation, question content, other). TYPE_3 gets 4,
     * 5, 6 and 3. Any other id gets the full list in the order 0, 1, 4, 5, 6, 3, with other last.
     * Each call returns the stored list instance itself.
     */
    fun getFeedbackErrorTypeList(feedbackTypeId: Int): ArrayList<FeedbackErrorTypeBean> {
        return if (feedbackTypeId == FeedbackNewsType.TYPE_2.type) {
            practiceErrorTypeList
        } else if (feedbackTypeId == FeedbackNewsType.TYPE_3.type) {
            aiAnalysisTypeList
        } else {
            allErrorTypeList
        }
    }

    // 全部的错误类型列表
    private val allErrorTypeList = arrayListOf(
        FeedbackErrorTypeBean(ResourceStrings.getString(R.string.practice_feedback_type_translation_error), 0),
        FeedbackErrorTypeBean(ResourceStrings.getString(R.string.practice_feedback_type_question_content_error), 1),
        FeedbackErrorTypeBean(ResourceStrings.getString(R.string.practice_feedback_type_parse_error), 4),
        FeedbackErrorTypeBean(ResourceStrings.getString(R.string.practice_feedback_type_read_not_know_analysis), 5),
        FeedbackErrorTypeBean(ResourceStrings.getString(R.string.practice_feedback_type_analysis_simple), 6),
        FeedbackErrorTypeBean(ResourceStrings.getString(R.string.practice_feedback_type_other), 3),
    )

    // 练习题目的错误类型
    private val practiceErrorTypeList = arrayListOf(
        FeedbackErrorTypeBean(ResourceStrings.getString(R.string.practice_feedback_type_translation_error), 0),
        FeedbackErrorTypeBean(ResourceStrings.getString(R.string.practice_feedback_type_question_content_error), 1),
        FeedbackErrorTypeBean(ResourceStrings.getString(R.string.practice_feedback_type_other), 3),
    )

    // AI题目解析类型
    private val aiAnalysisTypeList = arrayListOf(
        FeedbackErrorTypeBean(ResourceStrings.getString(R.string.practice_feedback_type_parse_error), 4),
        FeedbackErrorTypeBean(ResourceStrings.getString(R.string.practice_feedback_type_read_not_know_analysis), 5),
        FeedbackErrorTypeBean(ResourceStrings.getString(R.string.practice_feedback_type_analysis_simple), 6),
        FeedbackErrorTypeBean(ResourceStrings.getString(R.string.practice_feedback_type_other), 3),
    )
}
