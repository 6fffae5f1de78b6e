/*
 * Lists four study actions, each with a fixed int type, and through needToTail marks which of them
 * need a tail.
 */
package com.cyvarix.taoliapp.wordbook.study;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Declaration order differs from type order: PASS has ordinal 3 but type 0, so getType never
 * equals ordinal() for any constant.
 */
public enum WordStudyAction {
    STRANGE(1),
    BLUR(2),
    KNOW(3),
    PASS(0);

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int type;

    WordStudyAction(int type) {
        this.type = type;
    }

    @NotNull
    public static EnumEntries<WordStudyAction> getEntries() {
        return ENTRIES;
    }

    public final int getType() {
        return this.type;
    }

    /**
     * True only for STRANGE and BLUR; KNOW and PASS give false.
     */
    public final boolean needToTail() {
        boolean needsTail;
        WordStudyAction wordStudyAction = STRANGE;
        if (this != wordStudyAction) {
            wordStudyAction = BLUR;
            needsTail = this == wordStudyAction;
        } else {
            needsTail = true;
        }
        return needsTail;
    }
}
