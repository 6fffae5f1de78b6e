/*
 * Names the selectable voices, each carrying a string id returned by getValue; the enum implements
 * IProguard, and getEntries returns one shared Kotlin EnumEntries list built once from values().
 */
package com.cyvarix.taoliapp.feat.domain.entity;

import com.cyvarix.taoliapp.fx.common.IProguard;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum VoiceNameType implements IProguard {
    YOUXIAOZHI("youxiaozhi"),
    YOUXIAOXUN("youxiaoxun"),
    YOUXIAOQIN("youxiaoqin"),
    YOUXIAOFU("youxiaofu"),
    YOUYUTING("youyuting"),
    YOUXIAOHAO("youxiaohao"),
    YOUXIAONAN("youxiaonan");

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Lowercase form of the constant's name, e.g. YOUYUTING holds "youyuting".
     */
    @NotNull
    private final String value;

    VoiceNameType(@NotNull final String value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries<VoiceNameType> getEntries() {
        return ENTRIES;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
