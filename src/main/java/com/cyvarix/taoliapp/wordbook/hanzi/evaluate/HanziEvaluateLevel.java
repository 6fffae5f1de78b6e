/*
 * Declares int level constants 0 to 4 in a source-retained annotation, so the annotation is not
 * kept in class files, plus a LevelChecks singleton whose own constants run one lower per name and
 * whose checks compare against them.
 */
package com.cyvarix.taoliapp.wordbook.hanzi.evaluate;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;


import org.jetbrains.annotations.NotNull;

@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
@Retention(RetentionPolicy.SOURCE)
public @interface HanziEvaluateLevel {

   public static final int LEVEL_0 = 0;

   public static final int LEVEL_1 = 1;

   public static final int LEVEL_2 = 2;

   public static final int LEVEL_3 = 3;

   public static final int LEVEL_4 = 4;

   @NotNull
   public static final LevelChecks levelChecks = LevelChecks.instance;

   /**
    * Inner LEVEL_n equals n minus 1, so inner LEVEL_2 is 1 while outer LEVEL_2 is 2; the checks
    * below use the inner values.
    */
   public static final class LevelChecks {
      public static final int LEVEL_1 = 0;
      public static final int LEVEL_2 = 1;
      public static final int LEVEL_3 = 2;
      public static final int LEVEL_4 = 3;
      public static final int LEVEL_5 = 4;

      @NotNull
      public static final LevelChecks instance = new LevelChecks();

      /**
       * Matches only level 1 (recording), which is LevelChecks.LEVEL_2.
       */
      public final boolean isLevel1(final int level) {
         return level == LEVEL_2;
      }

      /**
       * Matches only level 2 (evaluating), which is LevelChecks.LEVEL_3.
       */
      public final boolean isLevel2(final int level) {
         return level == LEVEL_3;
      }

      /**
       * Matches only 3, the inner LEVEL_4: isLevel3(3) is true and isLevel3(4) is false.
       */
      public final boolean isLevel3(final int level) {
         return level == LEVEL_4;
      }
   }
}
