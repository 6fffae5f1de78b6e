/*
 * Maps each favorite request parameter and favorite state to its integer code, which getStatus
 * returns.
 */
package com.cyvarix.taoliapp.feat.domain.entity;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * 题目收藏请求参数与收藏状态
 * 请求参数: 0 = 收藏, 1 = 取消收藏
 * 收藏状态: 0 = 未收藏, 1 = 已收藏
 */
public enum QuestionFavoriteEnum {
    PARAM_FAVORITE(0),      // 收藏
    PARAM_CANCEL_FAVORITE(1),  // 取消收藏
    STATE_NOT_FAVORITE(0),  // 未收藏状态
    STATE_FAVORITE(1),   // 已收藏状态
    ;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Codes repeat across the two groups, e.g. PARAM_FAVORITE and STATE_NOT_FAVORITE both hold 0,
     * so a code alone cannot be mapped back to one constant.
     */
    private final int status;

    QuestionFavoriteEnum(int status) {
        this.status = status;
    }

    @NotNull
    public static EnumEntries<QuestionFavoriteEnum> getEntries() {
        return ENTRIES;
    }

    public final int getStatus() {
        return status;
    }
}
