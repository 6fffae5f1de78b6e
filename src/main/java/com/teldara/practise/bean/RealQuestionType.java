package com.teldara.practise.bean;

import lk.a_2;
import lk.c_2;

import tn.k_2;

/**
 * 真题类型
 */
public enum RealQuestionType {

  HEARING(0),

  READ(1),

  WRITING(2);

  /**
   * Built once from values(), so the entries keep declaration order and stay in step with the
   * constants.
   */
  private static final a_2<RealQuestionType> ENTRIES = c_2.c(values());

  private final int value;

  /**
   * The value is a fixed code and is separate from ordinal(), so reordering the constants leaves
   * the codes unchanged.
   */
  RealQuestionType(int value) {
    this.value = value;
  }

  public final int getValue() {
    return value;
  }

  @k_2
  public static a_2<RealQuestionType> getEntries() {
    return ENTRIES;
  }
}
