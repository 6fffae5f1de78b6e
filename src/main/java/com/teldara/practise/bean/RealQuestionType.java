/*
 * Lists the four real-exam question kinds, each holding a fixed int code from 0 to 3 read through
 * getValue; getEntries returns one shared Kotlin entries list built once from values().
 */
package com.teldara.practise.bean;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * 真题类型
 */
public enum RealQuestionType {

  HEARING(0),

  READ(1),

  WRITING(2),

  ORAL(3);

  private static final EnumEntries<RealQuestionType> ENTRIES = EnumEntriesKt.enumEntries(values());

  private final int value;

  RealQuestionType(int value) {
    this.value = value;
  }

  public final int getValue() {
    return value;
  }

  @NotNull
  public static EnumEntries<RealQuestionType> getEntries() {
    return ENTRIES;
  }
}
