package com.cyvarix.taoliapp.course.micro

import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * 原创微课评论
 */
data class MicroCommentEntity(
        /**
         * 评论索引
         */
        val index: Int = -1
) : IProguard
