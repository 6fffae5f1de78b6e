/*
 * Defines the numeric difficulty bands for study videos and turns them into display data.
 * getDifficultyLevels builds four filter entries from the band constants, with labels read through
 * AppContextKt. getDifficultyLabel maps a single difficulty value back to the label of its band.
 * Neither method keeps any state; both read string resources each time they are called.
 */
package com.cyvarix.taoliapp.study.main;

import kotlin.collections.CollectionsKt;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.common.util.AppContextKt;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 视频难度等级常量
 */
public final class VideoDifficultyKt {

    /**
     * 简单难度：0 < 难度 < 2
     */
    public static final double EASY_MIN = Double.MIN_VALUE;

    /**
     * 中等难度：2 <= 难度 < 5
     */
    public static final double MEDIUM_MIN = 2.0;

    /**
     * 高级难度：难度 >= 5
     */
    public static final double HARD_MIN = 5.0;
    /**
     * Upper bound shared by the "all" entry and the hard entry.
     */
    public static final double HARD_MAX = Double.MAX_VALUE;

    /**
     * 获取所有难度等级
     *
     * @return 难度等级列表："全部"、"简单"、"中等"、"高级"
     */
    public static final List<VideoDiffEntity> getDifficultyLevels() {
        // Builds a new list on each call, resolving the labels at call time. Neighbouring entries
        // share a bound: easy ends and medium starts at 2.0. Only the first entry, which spans
        // every band, gets true.
        return CollectionsKt.listOf(new VideoDiffEntity[]{
                new VideoDiffEntity(
                        AppContextKt.getStringResource(R.string.study_video_diff_all),
                        0,
                        EASY_MIN,
                        HARD_MAX,
                        true
                ),
                new VideoDiffEntity(
                        AppContextKt.getStringResource(R.string.study_video_diff_easy),
                        1,
                        EASY_MIN,
                        MEDIUM_MIN,
                        false
                ),
                new VideoDiffEntity(
                        AppContextKt.getStringResource(R.string.study_video_diff_medium),
                        2,
                        MEDIUM_MIN,
                        HARD_MIN,
                        false
                ),
                new VideoDiffEntity(
                        AppContextKt.getStringResource(R.string.study_video_diff_hard),
                        3,
                        HARD_MIN,
                        HARD_MAX,
                        false
                )
        });
    }

    /**
     * 获取所有难度等级（包含"全部"选项）
     * 与 getDifficultyLevels() 相同
     *
     * @return 难度等级列表："全部"、"简单"、"中等"、"高级"
     */
    public static final List getAllDifficulties() {
        return getDifficultyLevels();
    }

    /**
     * 根据难度值获取难度等级标签
     *
     * @param difficulty 难度值
     * @return 难度等级标签
     */
    @NotNull
    public static final String getDifficultyLabel(double difficulty) {
        // Checks from the top band down. 5.0 gives hard, while 4.99 and 2.0 give medium. Anything
        // below 2, including 0, negatives and NaN, gives easy.
        if (difficulty >= HARD_MIN) {
            return AppContextKt.getStringResource(R.string.study_video_diff_hard);
        } else if (difficulty >= MEDIUM_MIN) {
            return AppContextKt.getStringResource(R.string.study_video_diff_medium);
        } else {
            return AppContextKt.getStringResource(R.string.study_video_diff_easy);
        }
    }
}
