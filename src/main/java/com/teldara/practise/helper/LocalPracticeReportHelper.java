/*
 * Keeps one process-wide list of HSK course questions for a local practice report. update replaces
 * the contents, clear empties them, and getHskCourseQuestionList returns a copy, so changes to
 * what callers receive never reach the stored list.
 */
package com.teldara.practise.helper;

import com.teldara.practise.bean.HskCourseQuestionBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LocalPracticeReportHelper {
  @NotNull
  public static final LocalPracticeReportHelper INSTANCE = new LocalPracticeReportHelper();

  @NotNull
  private static final ArrayList<HskCourseQuestionBean> hskCourseQuestionList = new ArrayList<>();

  private LocalPracticeReportHelper() {
  }

  public final void clear() {
    hskCourseQuestionList.clear();
  }

  @NotNull
  public final List<HskCourseQuestionBean> getHskCourseQuestionList() {
    return new ArrayList<>(hskCourseQuestionList);
  }

  public final void update(@Nullable List<HskCourseQuestionBean> list) {
    ArrayList<HskCourseQuestionBean> arrayList = hskCourseQuestionList;
    arrayList.clear();
    // A null or empty input leaves the list empty, because it was cleared first.
    if (list == null || list.isEmpty()) {
      return;
    }
    arrayList.addAll(list);
  }
}
