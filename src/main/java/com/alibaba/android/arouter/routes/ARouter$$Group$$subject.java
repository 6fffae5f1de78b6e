/*
 * Fills ARouter's atlas with the "subject" group's six routes: SubjectProvide as the only
 * provider, plus five course and mock-exam activities. Each is keyed by its full path and carries
 * priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teldara.subject.provider.SubjectProvide;
import com.teldara.subject.ui.activity.CourseMockExamActivity;
import com.teldara.subject.ui.activity.CourseMockExamGuideActivity;
import com.teldara.subject.ui.activity.CourseScheduleVideoDetailsActivity;
import com.teldara.subject.ui.activity.SkillsCourseHomeActivity;
import com.teldara.subject.ui.activity.SkillsCourseLearningDetailsActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * The routes of the group "subject", as ARouter's compiler writes them from the @Route classes; the
 * first commit holds only the group "app".
 */
public class ARouter$$Group$$subject implements IRouteGroup {
  /**
   * A later put with the same path would overwrite the earlier entry in the map.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/subject/Main", RouteMeta.build(RouteType.PROVIDER, SubjectProvide.class, "/subject/Main", "subject", null, -1, -2147483648));
    // "productId" and "courseId" share code 8, while "selectPosition" has code 3.
    atlas.put("/subject/courseScheduleVideoDetails", RouteMeta.build(RouteType.ACTIVITY, CourseScheduleVideoDetailsActivity.class, "/subject/courseScheduleVideoDetails", "subject", new java.util.HashMap<String, Integer>() {{put("productId", 8); put("courseId", 8); put("selectPosition", 3); }}, -1, -2147483648));
    // Neither the mock test nor the skills course home takes parameters, so each has a null map.
    atlas.put("/subject/mocktest", RouteMeta.build(RouteType.ACTIVITY, CourseMockExamActivity.class, "/subject/mocktest", "subject", null, -1, -2147483648));
    // The guide screen receives the course name and the cover url, both under code 8.
    atlas.put("/subject/mocktestGuide", RouteMeta.build(RouteType.ACTIVITY, CourseMockExamGuideActivity.class, "/subject/mocktestGuide", "subject", new java.util.HashMap<String, Integer>() {{put("course_name", 8); put("cover_url", 8); }}, -1, -2147483648));
    atlas.put("/subject/skillsCourseHome", RouteMeta.build(RouteType.ACTIVITY, SkillsCourseHomeActivity.class, "/subject/skillsCourseHome", "subject", null, -1, -2147483648));
    // Only "productId" is passed here, under the same code it has on courseScheduleVideoDetails.
    atlas.put("/subject/skillsCourseLearningDetails", RouteMeta.build(RouteType.ACTIVITY, SkillsCourseLearningDetailsActivity.class, "/subject/skillsCourseLearningDetails", "subject", new java.util.HashMap<String, Integer>() {{put("productId", 8); }}, -1, -2147483648));
  }
}
