/*
 * Process-wide singleton that maps a score to a star image or a string resource and holds one
 * shared doId string. Scores fall into the bands 0–39, 40–59, 60–69, 70–84 and 85–100, tested in
 * that order with both ends inclusive, and both getters use the same bands. doId lives in a static
 * field written by updateDoId, read by getDoId and reset to null by clearDoId.
 */
package com.cyvarix.taoliapp.course.thailandspecial.helper;

import com.cyvarix.taoliapp.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ranges.IntRange;

public final class ReadFollowReportHelper {
    @NotNull
    public static final ReadFollowReportHelper INSTANCE = new ReadFollowReportHelper();

    @Nullable
    private static String doId = null;

    private ReadFollowReportHelper() {
    }

    public final void clearDoId() {
        doId = null;
    }

    @Nullable
    public final String getDoId() {
        return doId;
    }

    /**
     * A null score, or one outside 0–100 such as -5 or 101, falls through every band to star0. A
     * score of 72 fails the first three bands and matches 70–84, returning star4.
     */
    public final int getStarImageRes(@Nullable Integer score) {
        IntRange range1 = new IntRange(0, 39);
        if (score != null && range1.contains(score)) {
            return R.drawable.ic_read_follow_star1;
        }

        IntRange range2 = new IntRange(40, 59);
        if (score != null && range2.contains(score)) {
            return R.drawable.ic_read_follow_star2;
        }

        IntRange range3 = new IntRange(60, 69);
        if (score != null && range3.contains(score)) {
            return R.drawable.ic_read_follow_star3;
        }

        IntRange range4 = new IntRange(70, 84);
        if (score != null && range4.contains(score)) {
            return R.drawable.ic_read_follow_star4;
        }

        IntRange range5 = new IntRange(85, 100);
        if (score != null && range5.contains(score)) {
            return R.drawable.ic_read_follow_star5;
        }

        return R.drawable.ic_read_follow_star0;
    }

    /**
     * The string indices run opposite to the bands: 0–39 gives th_listenrecord_4 and 85–100 gives
     * th_listenrecord_0. A null or out-of-range score also returns th_listenrecord_0, the same
     * string as the top band.
     */
    public final int getStarStringRes(@Nullable Integer score) {
        IntRange range1 = new IntRange(0, 39);
        if (score != null && range1.contains(score)) {
            return R.string.th_listenrecord_4;
        }

        IntRange range2 = new IntRange(40, 59);
        if (score != null && range2.contains(score)) {
            return R.string.th_listenrecord_3;
        }

        IntRange range3 = new IntRange(60, 69);
        if (score != null && range3.contains(score)) {
            return R.string.th_listenrecord_2;
        }

        IntRange range4 = new IntRange(70, 84);
        if (score != null && range4.contains(score)) {
            return R.string.th_listenrecord_1;
        }

        IntRange range5 = new IntRange(85, 100);
        if (score != null && range5.contains(score)) {
            return R.string.th_listenrecord_0;
        }

        return R.string.th_listenrecord_0;
    }

    /**
     * The parameter shadows the static field, so the class name is needed on the left to assign
     * it.
     */
    public final void updateDoId(@Nullable String doId) {
        ReadFollowReportHelper.doId = doId;
    }
}
