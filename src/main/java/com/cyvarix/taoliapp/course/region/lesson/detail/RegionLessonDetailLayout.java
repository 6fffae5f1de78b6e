/*
 * Computes pixel sizes and horizontal item positions for the region lesson detail screen. The
 * stage chooses one of three bands, and indexInStage / totalInStage scales across that band's
 * span. getStyleType maps flag bits through LessonFlags to a style number.
 */
package com.cyvarix.taoliapp.course.region.lesson.detail;

import app.lesson.LessonStep;
import com.blankj.utilcode.util.ScreenUtils;
import com.cyvarix.taoliapp.fx.common.util.AppContextKt;

import app.region.LessonFlags;
import app.lesson.LessonStage;
import kotlin.math.MathKt;

public final class RegionLessonDetailLayout {
    public static final long TIMEOUT_MS = 997L;

    /**
     * Content width, which is the value of ScreenUtils.getScreenWidth() minus 126 dp.
     */
    public static final int getContentWidth() {
        return ScreenUtils.getScreenWidth() - AppContextKt.dpToPx(126);
    }

    public static final int AVATAR_SIZE = AppContextKt.dpToPx(64);

    public static final int getAvatarSize() {
        return AVATAR_SIZE;
    }

    /**
     * This is re-read on every call. At 3 px per dp on a 1080 px screen it gives 318 px, and it
     * falls below zero when the screen is narrower than 254 dp.
     */
    public static final int getMiddleWidth() {
        return getContentWidth() - AVATAR_SIZE - BOTTOM_PADDING;
    }

    public static final int BOTTOM_PADDING = AppContextKt.dpToPx(64);

    public static final int getBottomPadding() {
        return BOTTOM_PADDING;
    }

    /**
     * 按阶段计算条目的横向位置：起点加上按 indexInStage / totalInStage 比例缩放的宽度
     */
    public static final int getItemWidth(int indexInStage, int totalInStage, int stage) {
        int startX;
        int width;
        // Stages at or below the unknown order sit in the left band from 8 dp. The first stage
        // follows the avatar. Other stages follow the avatar plus the middle band.
        if (stage > LessonStage.Companion.getOrderUnknown()) {
            int middleWidth = getMiddleWidth();
            if (stage == LessonStage.Companion.getOrderFirst()) {
                startX = AVATAR_SIZE + AppContextKt.dpToPx(8);
                // A totalInStage of 0 makes the float ratio NaN or infinite. Kotlin's roundToInt
                // throws for NaN and clamps infinity to Int.MAX_VALUE. Index 3 of 3 reaches the
                // band's full span.
                width = MathKt.roundToInt(1f * indexInStage / totalInStage * (middleWidth - AppContextKt.dpToPx(11)));
            } else {
                startX = AVATAR_SIZE + middleWidth + AppContextKt.dpToPx(8);
                width = MathKt.roundToInt(1f * indexInStage / totalInStage * AppContextKt.dpToPx(58));
            }
        } else {
            startX = AppContextKt.dpToPx(8);
            width = MathKt.roundToInt(1f * indexInStage / totalInStage * AppContextKt.dpToPx(53));
        }
        return startX + width;
    }

    /**
     * 根据标志位返回样式类型（3、2 或 1）
     */
    public static final int getStyleType(int flags) {
        // The USE category is tested first, so it wins even when the int value is STEP_3.
        return LessonFlags.Companion.episodeType(flags) == LessonStage.USE
                ? 3
                : (LessonFlags.Companion.getIntValue(flags) == LessonStep.STEP_3 ? 2 : 1);
    }
}
