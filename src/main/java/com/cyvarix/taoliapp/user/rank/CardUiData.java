/*
 * Immutable holder for six integer colors. Its component accessors, getters, copy, equality, hash
 * and text form all use the same six fields in constructor order. copy builds a new instance from
 * six given values, and copy$default picks each value from either the source or the arguments by a
 * bit mask before delegating to copy. Equality and hash cover every field, so two instances with
 * the same six colors behave as equal keys in hash maps.
 */
package com.cyvarix.taoliapp.user.rank;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;

public final class CardUiData {

    public final int descColor;

    public final int endColor;

    public final int shareEndColor;

    public final int shareStartColor;

    public final int startColor;

    public final int titleColor;

    /**
     * Parameter order differs from the field declaration order, and copy passes values in this
     * constructor order, so reordering these parameters would silently swap colors.
     */
    public CardUiData(int startColor, int endColor, int titleColor, int descColor, int shareStartColor, int shareEndColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.titleColor = titleColor;
        this.descColor = descColor;
        this.shareStartColor = shareStartColor;
        this.shareEndColor = shareEndColor;
    }

    // Each set bit in mask keeps the matching value of cardUiData instead of the given one
    public static CardUiData copy$default(CardUiData cardUiData, int startColor, int endColor, int titleColor,
            int descColor, int shareStartColor, int shareEndColor, int mask, Object obj) {
        // Bit 1 maps to startColor, 2 to endColor, 4 to titleColor, 8 to descColor, 0x10 to
        // shareStartColor and 0x20 to shareEndColor. For example, mask 5 keeps startColor and
        // titleColor from cardUiData and takes the other four from the arguments.
        return cardUiData.copy((mask & 1) != 0 ? cardUiData.startColor : startColor,
                (mask & 2) != 0 ? cardUiData.endColor : endColor,
                (mask & 4) != 0 ? cardUiData.titleColor : titleColor,
                (mask & 8) != 0 ? cardUiData.descColor : descColor,
                (mask & 0x10) != 0 ? cardUiData.shareStartColor : shareStartColor,
                (mask & 0x20) != 0 ? cardUiData.shareEndColor : shareEndColor);
    }

    /**
     * Component numbering follows constructor order, so component1 is startColor and component6 is
     * shareEndColor, matching copy's argument positions.
     */
    public final int component1() {
        return startColor;
    }

    public final int component2() {
        return endColor;
    }

    public final int component3() {
        return titleColor;
    }

    public final int component4() {
        return descColor;
    }

    public final int component5() {
        return shareStartColor;
    }

    public final int component6() {
        return shareEndColor;
    }

    public final int getStartColor() {
        return startColor;
    }

    public final int getEndColor() {
        return endColor;
    }

    public final int getTitleColor() {
        return titleColor;
    }

    public final int getDescColor() {
        return descColor;
    }

    public final int getShareStartColor() {
        return shareStartColor;
    }

    public final int getShareEndColor() {
        return shareEndColor;
    }

    @NotNull
    public final CardUiData copy(int startColor, int endColor, int titleColor, int descColor, int shareStartColor, int shareEndColor) {
        return new CardUiData(startColor, endColor, titleColor, descColor, shareStartColor, shareEndColor);
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        // instanceof rejects null and every other type before the cast.
        if (!(other instanceof CardUiData)) {
            return false;
        }
        CardUiData that = (CardUiData) other;
        if (this.startColor != that.startColor) {
            return false;
        }
        if (this.endColor != that.endColor) {
            return false;
        }
        if (this.titleColor != that.titleColor) {
            return false;
        }
        if (this.descColor != that.descColor) {
            return false;
        }
        if (this.shareStartColor != that.shareStartColor) {
            return false;
        }
        return this.shareEndColor == that.shareEndColor;
    }

    public int hashCode() {
        // Folds the fields with multiplier 31 in constructor order. For example, startColor 1 with
        // the other five at 0 gives 31^5 = 28629151, while shareEndColor 1 alone gives 1. Large
        // color values wrap on int overflow without error.
        int result = startColor;
        result = (31 * result) + endColor;
        result = (31 * result) + titleColor;
        result = (31 * result) + descColor;
        result = (31 * result) + shareStartColor;
        result = (31 * result) + shareEndColor;
        return result;
    }

    @NotNull
    public String toString() {
        return "CardUIData(startColor=" + startColor + ", endColor=" + endColor +
               ", titleColor=" + titleColor + ", descColor=" + descColor +
               ", shareStartColor=" + shareStartColor + ", shareEndColor=" + shareEndColor + ')';
    }
}
