/*
 * Holds the state for one practise screen: the business mode, the current question bean, tutoring
 * replies, summary error info, feedback and whether the parse button was pressed.
 */
package com.teldara.practise.bean

import com.teldara.common.business.bean.FeedbackBean
import com.teldara.practise.enums.PractiseBusinessType

data class PractiseStrategyConfigBean(
    var businessType: PractiseBusinessType = PractiseBusinessType.TYPE_DO_PRACTISE,// 默认是做题
    var mPractiseBean: PractiseBean? = null,//做题页面的试题bean

    /************************************* 试题辅导中的一些字段 *****************************************/
    var mYourAnswerInfo: YourAnswerInfo? = null,//点击接口返回对应的显示信息
    val mAiAnalysisInfoBean: AiAnalysisInfoBean? = null,//总结页面接口返回的错误题目信息
    var feedbackInfo: FeedbackBean? = null,//接收点赞或者踩的信息

    /************************************** 逻辑控制相关 ********************************************/
    var hasParsed: Boolean = false, //是否已经点击了解题中的按钮

) {
    /**
     * Only the mode returns to its default and the question bean is dropped; answer info, feedback
     * and hasParsed keep their values, and mAiAnalysisInfoBean is a val.
     */
    fun destroy() {
        businessType = PractiseBusinessType.TYPE_DO_PRACTISE
        mPractiseBean = null
    }

}
