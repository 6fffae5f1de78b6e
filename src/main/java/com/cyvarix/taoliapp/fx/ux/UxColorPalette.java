/*
 * Turns color resource ids from this package's R.color into packed ARGB ints for code that sets
 * colors directly. Every getter takes the same path: it gets the application context from
 * UxResources.INSTANCE, passes that context and one R.color id to ContextCompat.getColor, and
 * returns the result. Nothing is cached, so each call repeats the lookup and uses that context's
 * resources at that moment. The palette keeps no fields of its own. Its only shared state is the
 * context held by UxResources, which must be available before the first getter runs.
 */
package com.cyvarix.taoliapp.fx.ux;

import androidx.core.content.ContextCompat;

import org.jetbrains.annotations.NotNull;

/**
 * <pre>
 *   des    : 颜色
 * </pre>
 */
public final class UxColorPalette {

    /**
     * Shared instance that callers reach through UxColorPalette.INSTANCE. The class declares no
     * constructor, so the implicit public one still exists. A second instance would act the same,
     * because no getter reads instance state.
     */
    @NotNull
    public static final UxColorPalette INSTANCE = new UxColorPalette();

    /**
     * The upper white getters run from getWhite25 to getWhite95 in steps of five. Each one reads
     * the R.color field with the same suffix; for example, getWhite60 reads R.color.white_60. The
     * R fields are static but not final, so the id is read when the getter is called, not fixed in
     * advance. ContextCompat.getColor throws Resources.NotFoundException if an id has no matching
     * resource.
     */
    public int getWhite25() {
        return ContextCompat.getColor(UxResources.INSTANCE.getAppContext(), R.color.white_25);
    }

    public int getWhite30() {
        return ContextCompat.getColor(UxResources.INSTANCE.getAppContext(), R.color.white_30);
    }

    public int getWhite35() {
        return ContextCompat.getColor(UxResources.INSTANCE.getAppContext(), R.color.white_35);
    }

    public int getWhite40() {
        return ContextCompat.getColor(UxResources.INSTANCE.getAppContext(), R.color.white_40);
    }

    public int getWhite45() {
        return ContextCompat.getColor(UxResources.INSTANCE.getAppContext(), R.color.white_45);
    }

    public int getWhite50() {
        return ContextCompat.getColor(UxResources.INSTANCE.getAppContext(), R.color.white_50);
    }

    public int getWhite55() {
        return ContextCompat.getColor(UxResources.INSTANCE.getAppContext(), R.color.white_55);
    }

    public int getWhite60() {
        return ContextCompat.getColor(UxResources.INSTANCE.getAppContext(), R.color.white_60);
    }

    public int getWhite65() {
        return ContextCompat.getColor(UxResources.INSTANCE.getAppContext(), R.color.white_65);
    }

    public int getWhite70() {
        return ContextCompat.getColor(UxResources.INSTANCE.getAppContext(), R.color.white_70);
    }

    public int getWhite75() {
        return ContextCompat.getColor(UxResources.INSTANCE.getAppContext(), R.color.white_75);
    }

    public int getWhite80() {
        return ContextCompat.getColor(UxResources.INSTANCE.getAppContext(), R.color.white_80);
    }

    public int getWhite85() {
        return ContextCompat.getColor(UxResources.INSTANCE.getAppContext(), R.color.white_85);
    }

    public int getWhite90() {
        return ContextCompat.getColor(UxResources.INSTANCE.getAppContext(), R.color.white_90);
    }

    public int getWhite95() {
        return ContextCompat.getColor(UxResources.INSTANCE.getAppContext(), R.color.white_95);
    }

    /**
     * The black getters follow the same suffix rule as the white ones. getBlack has no suffix and
     * reads R.color.black, while getBlack05 through getBlack95 read black_05 through black_95.
     */
    public int getBlack() {
        return ContextCompat.getColor(UxResources.INSTANCE.getAppContext(), R.color.black);
    }

    public int getBlack05() {
        return ContextCompat.getColor(UxResources.INSTANCE.getAppContext(), R.color.black_05);
    }

    public int getBlack10() {
        return ContextCompat.getColor(UxResources.INSTANCE.getAppContext(), R.color.black_10);
    }

    public int getBlack15() {
        return ContextCompat.getColor(UxResources.INSTANCE.getAppContext(), R.color.black_15);
    }

    public int getBlack20() {
        return ContextCompat.getColor(UxResources.INSTANCE.getAppContext(), R.color.black_20);
    }

    public int getBlack25() {
        return ContextCompat.getColor(UxResources.INSTANCE.getAppContext(), R.color.black_25);
    }

    public int getBlack30() {
        return ContextCompat.getColor(UxResources.INSTANCE.getAppContext(), R.color.black_30);
    }

    public int getBlack35() {
        return ContextCompat.getColor(UxResources.INSTANCE.getAppContext(), R.color.black_35);
    }

    public int getBlack40() {
        return ContextCompat.getColor(UxResources.INSTANCE.getAppContext(), R.color.black_40);
    }

    public int getBlack45() {
        return ContextCompat.getColor(UxResources.INSTANCE.getAppContext(), R.color.black_45);
    }

    public int getBlack50() {
        return ContextCompat.getColor(UxResources.INSTANCE.getAppContext(), R.color.black_50);
    }

    public int getBlack55() {
        return ContextCompat.getColor(UxResources.INSTANCE.getAppContext(), R.color.black_55);
    }

    public int getBlack60() {
        return ContextCompat.getColor(UxResources.INSTANCE.getAppContext(), R.color.black_60);
    }

    public int getBlack65() {
        return ContextCompat.getColor(UxResources.INSTANCE.getAppContext(), R.color.black_65);
    }

    public int getBlack70() {
        return ContextCompat.getColor(UxResources.INSTANCE.getAppContext(), R.color.black_70);
    }

    public int getBlack75() {
        return ContextCompat.getColor(UxResources.INSTANCE.getAppContext(), R.color.black_75);
    }

    public int getBlack80() {
        return ContextCompat.getColor(UxResources.INSTANCE.getAppContext(), R.color.black_80);
    }

    public int getBlack85() {
        return ContextCompat.getColor(UxResources.INSTANCE.getAppContext(), R.color.black_85);
    }

    public int getBlack90() {
        return ContextCompat.getColor(UxResources.INSTANCE.getAppContext(), R.color.black_90);
    }

    public int getBlack95() {
        return ContextCompat.getColor(UxResources.INSTANCE.getAppContext(), R.color.black_95);
    }

    /**
     * This is the only getter named for a role instead of a shade. It reads
     * ux_text_color_title_1a1a32, so changing that resource entry changes the title color for
     * every caller without touching this method.
     */
    public int getTitleColor() {
        return ContextCompat.getColor(UxResources.INSTANCE.getAppContext(), R.color.ux_text_color_title_1a1a32);
    }

    /**
     * Plain white and the lower steps 05 to 20 below finish the white getters that start with
     * getWhite25 above. Renaming or deleting any of the white_ resource entries breaks the
     * matching getter at compile time.
     */
    public int getWhite() {
        return ContextCompat.getColor(UxResources.INSTANCE.getAppContext(), R.color.white);
    }

    public int getWhite05() {
        return ContextCompat.getColor(UxResources.INSTANCE.getAppContext(), R.color.white_05);
    }

    public int getWhite10() {
        return ContextCompat.getColor(UxResources.INSTANCE.getAppContext(), R.color.white_10);
    }

    public int getWhite15() {
        return ContextCompat.getColor(UxResources.INSTANCE.getAppContext(), R.color.white_15);
    }

    public int getWhite20() {
        return ContextCompat.getColor(UxResources.INSTANCE.getAppContext(), R.color.white_20);
    }
}
