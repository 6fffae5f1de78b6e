package com.cyvarix.taoliapp.user.vip.feedback

import com.cyvarix.taoliapp.feat.domain.entity.VipFeedbackEntity

/**
 * 反馈界面的数据状态
 */
data class VipFeedbackState(
    val force: Boolean = true,

    /**
     * 反馈界面的数据实体
     */
    val vipFeedbackEntity: VipFeedbackEntity? = null,
)
