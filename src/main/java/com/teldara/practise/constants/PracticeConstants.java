/*
 * Gathers fixed values used by the practice screens: option minimum heights and text sizes,
 * placeholder and blank-marker strings, regular expressions for English text, all-blank sort
 * options and bracketed text, and a key format with eight %s slots. Nested interfaces group Intent
 * extra keys, event keys, paging settings and key-value store keys. Each string group is declared
 * twice, once as interface fields and once as static fields on its Companion singleton, so both
 * copies must be edited together.
 */
package com.teldara.practise.constants;

import org.jetbrains.annotations.NotNull;

/**
 * The constructor is private and every member is static, so INSTANCE is the sole object and holds
 * no state; code reads the constants straight off the class.
 */
public final class PracticeConstants {

  public static final @NotNull PracticeConstants INSTANCE = new PracticeConstants();

  private PracticeConstants() {
  }

  /**
   * 选项最小高度 48dp
   */
  public static final float OPTION_MIN_HEIGHT_48 = 48f;

  /**
   * 选项最小高度 64dp
   */
  public static final float OPTION_MIN_HEIGHT_64 = 64f;

  /**
   * 作答页标题汉字字号
   */
  public static final float PRACTICE_TEXT_SIZE_HANZI = 20f;

  /**
   * 作答页标题拼音字号
   */
  public static final float PRACTICE_TEXT_SIZE_PINYIN = 14f;

  /**
   * 作答页头部汉字字号
   */
  public static final float PRACTICE_TEXT_SIZE_HANZI_HEAD = 36f;

  /**
   * 作答页头部拼音字号
   */
  public static final float PRACTICE_TEXT_SIZE_PINYIN_HEAD = 18f;

  /**
   * 作答页题干16pt汉字字号
   */
  public static final float PRACTICE_STEM_CHINESE_TEXT_SIZE_16 = 16f;

  /**
   * 作答页题干16pt拼音字号
   */
  public static final float PRACTICE_STEM_PINYIN_TEXT_SIZE_16 = 16f;

  /**
   * 作答页题干18pt拼音字号
   */
  public static final float PRACTICE_STEM_PINYIN_TEXT_SIZE_18 = 18f;

  /**
   * 作答页题干20pt汉字字号
   */
  public static final float PRACTICE_STEM_CHINESE_TEXT_SIZE_20 = 20f;

  /**
   * 作答页题干12pt拼音字号
   */
  public static final float PRACTICE_STEM_PINYIN_TEXT_SIZE_12 = 12f;

  /**
   * 作答页题干14pt拼音字号
   */
  public static final float PRACTICE_STEM_PINYIN_TEXT_SIZE_14 = 14f;

  /**
   * 作答页题干26pt汉字字号
   */
  public static final float PRACTICE_STEM_CHINESE_TEXT_SIZE_26 = 26f;

  /**
   * 作答页题干36pt汉字字号
   */
  public static final float PRACTICE_STEM_CHINESE_TEXT_SIZE_36 = 36f;

  /**
   * 作答页选项16pt汉字字号
   */
  public static final float PRACTICE_OPTION_CHINESE_TEXT_SIZE_16 = 16f;

  /**
   * 作答页选项12pt拼音字号
   */
  public static final float PRACTICE_OPTION_PINYIN_TEXT_SIZE_12 = 12f;

  /**
   * 作答页选项20pt汉字字号
   */
  public static final float PRACTICE_OPTION_CHINESE_TEXT_SIZE_20 = 20f;

  /**
   * 作答页选项14pt拼音字号
   */
  public static final float PRACTICE_OPTION_PINYIN_TEXT_SIZE_14 = 14f;

  /**
   * 作答页拼音暂无内容占位符
   */
  public static final @NotNull String PRACTICE_PINYIN_PLACEHOLDER = " ";

  /**
   * 作答页连词成句选项缺空白符展示
   */
  public static final @NotNull String PRACTICE_SORT_TEXT_BLANK_DISPLAY = "_______";

  /**
   * 作答页连词成句选项全为空白符的正则
   */
  public static final @NotNull String PRACTICE_SORT_TEXT_BLANK_ALL_ZEROS = "^○+$";

  /**
   * 作答页连词成句选项缺空白符号
   */
  public static final @NotNull String PRACTICE_SORT_TEXT_BLANK = "○";

  /**
   * 作答页拼音书写题占位符展示符号
   */
  public static final @NotNull String PRACTICE_PINYIN_WRITE_WORD_TEXT_BLANK_DISPLAY = "{}";

  /**
   * 英文正则
   */
  public static final @NotNull String ENGLISH_REGEX = "^[a-zA-Z0-9\\s\\.,!?;:'\"()\\[\\]\\-\\/\\\\]+$";

  /**
   * 作答页书写练习字数判断
   */
  public static final int BIG_CHINESE_LENGTH = 4;

  /**
   * 作答页书写练习字数判断
   */
  public static final int BIG_CHINESE_LENGTH2 = BIG_CHINESE_LENGTH*30;

  /**
   * 作答页方括号文本过滤正则
   */
  public static final @NotNull String PRACTICE_TEXT_REGULAR = "\\[.*?\\]";

  /**
   * 练习策略key格式
   */
  public static final @NotNull String KEY_PRACTICE_STRATEGY_FORMAT =
      "%s|%s|%s|%s|%s|%s|%s|%s";


  /**
   * Activity传参
   */
  public interface ActivityExtra {

    /**
     * Keys for Intent extras; the sending and the receiving screen must use the identical string,
     * so changing a value on only one side leaves the receiver reading nothing.
     */
    String TITLE = "title";

    String ENTITY = "entity";

    String POSITION = "position";

    String STATE = "state";

    String PLAYER_URL = "playerUrl";

    String EMAIL = "email";

    String PHONE = "phone";

    String NAME = "name";

    String H5_URL = "h5Url";

    String ID = "id";

    String TYPE = "type";

    String PARAM = "param";

    /**
     * Public handle to the Companion singleton, whose static fields repeat every key above with
     * the same literals.
     */
    Companion COMPANION = Companion.INSTANCE;

    final class Companion {

      /**
       * Package-private, so outside code reaches the Companion through COMPANION rather than this
       * field.
       */
      static final Companion INSTANCE = new Companion();

      private Companion() {
      }

      public static final @NotNull String TITLE = "title";

      public static final @NotNull String ENTITY = "entity";

      public static final @NotNull String POSITION = "position";

      public static final @NotNull String STATE = "state";

      public static final @NotNull String PLAYER_URL = "playerUrl";

      public static final @NotNull String EMAIL = "email";

      public static final @NotNull String PHONE = "phone";

      public static final @NotNull String NAME = "name";

      public static final @NotNull String H5_URL = "h5Url";

      public static final @NotNull String ID = "id";

      public static final @NotNull String TYPE = "type";

      public static final @NotNull String PARAM = "param";
    }
  }

  /**
   * 事件Key
   */
  public interface PracticeEventKey {

    /**
     * The first three values equal their field names in upper case, while
     * KEY_PRACTICE_PROCESS_STATUS is lower case; any lookup sees the string, not the field name.
     */
    String KEY_PRACTICE_FEEDBACK_RESULT = "KEY_PRACTICE_FEEDBACK_RESULT";

    String KEY_PRACTICE_AI_ANALYSIS_RESULT = "KEY_PRACTICE_AI_ANALYSIS_RESULT";

    String KEY_PRACTICE_EDITTEXT_ZOOM_CHANGE = "KEY_PRACTICE_EDITTEXT_ZOOM_CHANGE";

    String KEY_PRACTICE_PROCESS_STATUS = "key_practice_process_status";

    Companion COMPANION = Companion.INSTANCE;

    final class Companion {

      static final Companion INSTANCE = new Companion();

      private Companion() {
      }

      public static final @NotNull String KEY_PRACTICE_FEEDBACK_RESULT =
          "KEY_PRACTICE_FEEDBACK_RESULT";

      public static final @NotNull String KEY_PRACTICE_AI_ANALYSIS_RESULT =
          "KEY_PRACTICE_AI_ANALYSIS_RESULT";

      public static final @NotNull String KEY_PRACTICE_EDITTEXT_ZOOM_CHANGE =
          "KEY_PRACTICE_EDITTEXT_ZOOM_CHANGE";

      /**
       * Must stay identical to the interface field KEY_PRACTICE_PROCESS_STATUS, including its
       * lower-case spelling.
       */
      public static final @NotNull String KEY_PRACTICE_PROCESS_STATUS =
          "key_practice_process_status";
    }
  }

  public interface PageLoading {

    /**
     * Unlike the other groups, PageLoading has no interface fields, so its values are reachable
     * only as PageLoading.COMPANION.getPAGE_FIRST_INDEX() and getPAGE_SIZE().
     */
    Companion COMPANION = Companion.INSTANCE;
    final class Companion {

      static final Companion INSTANCE = new Companion();

      /**
       * Private and exposed only through the getters below; page numbering starts at 1 rather than
       * 0.
       */
      private static final int PAGE_FIRST_INDEX = 1;
      private static final int PAGE_SIZE = 20;

      private Companion() {
      }

      public final int getPAGE_FIRST_INDEX() {
        return PAGE_FIRST_INDEX;
      }

      public final int getPAGE_SIZE() {
        return PAGE_SIZE;
      }
    }
  }

  public interface PracticeMmkvKey {

    String FILE_NAME = "practice_v1";

    /**
     * Takes two %s arguments, user id then question id, so each user's unsent answer to each
     * question gets its own key: String.format(this, "7", "12") yields
     * key_do_questions_user_input_not_submitted_content_uId7_questionsId12.
     */
    String KEY_DO_QUESTIONS_USER_INPUT_NOT_SUBMITTED_CONTENT =
        "key_do_questions_user_input_not_submitted_content_uId%s_questionsId%s";

    Companion COMPANION = Companion.INSTANCE;

    final class Companion {

      static final Companion INSTANCE = new Companion();

      private Companion() {
      }

      public static final @NotNull String FILE_NAME = "practice_v1";

      /**
       * Same literal as the interface field above; format it with the same two arguments in the
       * same order.
       */
      public static final @NotNull String KEY_DO_QUESTIONS_USER_INPUT_NOT_SUBMITTED_CONTENT =
          "key_do_questions_user_input_not_submitted_content_uId%s_questionsId%s";
    }
  }
}
