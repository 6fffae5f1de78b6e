/*
 * Fills the map that ARouter passes to loadInto with the "newPractise" group's eight routes: one
 * provider and seven activities, each keyed by its full path. Every RouteMeta holds the route
 * type, the target class, the path, the group, a map from parameter name to ARouter type code
 * (null where there are none), priority -1 and extra Integer.MIN_VALUE. Each key repeats the path
 * given to build.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teldara.practise.provider.PractiseProvide;
import com.teldara.practise.ui.activity.PracticeDebugActivity;
import com.teldara.practise.ui.activity.PracticeFeedbackActivity;
import com.teldara.practise.ui.activity.PractiseAnswerDisplayActivity;
import com.teldara.practise.ui.activity.PractiseStartCountdownActivity;
import com.teldara.practise.ui.activity.ReadOnlyPracticeActivity;
import com.teldara.practise.ui.activity.WrongQuestionBookActivity;
import com.teldara.practise.ui.activity.WrongQuestionPracticeActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * The routes of the group "newPractise", as ARouter's compiler writes them from the @Route classes; the
 * first commit holds only the group "app".
 */
public class ARouter$$Group$$newPractise implements IRouteGroup {
  /**
   * Because the atlas is a Map, a second put for a path already present would replace the earlier
   * entry.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This is the group's only provider entry; every other route here has type ACTIVITY.
    atlas.put("/newPractise/Main", RouteMeta.build(RouteType.PROVIDER, PractiseProvide.class, "/newPractise/Main", "newPractise", null, -1, -2147483648));
    // Each parameter map is an anonymous HashMap subclass that fills itself in its instance
    // initializer. Its keys are the extra names the target reads, so "id" and "type" are both
    // stored under code 8.
    atlas.put("/newPractise/PracticeFeedback", RouteMeta.build(RouteType.ACTIVITY, PracticeFeedbackActivity.class, "/newPractise/PracticeFeedback", "newPractise", new java.util.HashMap<String, Integer>() {{put("id", 8); put("type", 8); }}, -1, -2147483648));
    // The answer display takes seven parameters, more than any other route in this group. Code 9
    // appears in this group only for "answerResultList" here and "question_id_list" on
    // ReadOnlyPractice.
    atlas.put("/newPractise/PractiseAnswersDisplay", RouteMeta.build(RouteType.ACTIVITY, PractiseAnswerDisplayActivity.class, "/newPractise/PractiseAnswersDisplay", "newPractise", new java.util.HashMap<String, Integer>() {{put("entityToJson", 8); put("businessType", 3); put("answerResultList", 9); put("selectPosition", 3); put("sort", 3); put("total", 3); put("from", 8); }}, -1, -2147483648));
    // The debug screen takes no parameters, so its map is null, as the provider's is.
    atlas.put("/newPractise/PractiseDebug", RouteMeta.build(RouteType.ACTIVITY, PracticeDebugActivity.class, "/newPractise/PractiseDebug", "newPractise", null, -1, -2147483648));
    // "isPreview" is the only parameter in this group with code 0.
    atlas.put("/newPractise/PractiseStartCountdown", RouteMeta.build(RouteType.ACTIVITY, PractiseStartCountdownActivity.class, "/newPractise/PractiseStartCountdown", "newPractise", new java.util.HashMap<String, Integer>() {{put("entityToJson", 8); put("isPreview", 0); put("businessType", 3); }}, -1, -2147483648));
    atlas.put("/newPractise/ReadOnlyPractice", RouteMeta.build(RouteType.ACTIVITY, ReadOnlyPracticeActivity.class, "/newPractise/ReadOnlyPractice", "newPractise", new java.util.HashMap<String, Integer>() {{put("courseId", 8); put("question_id_list", 9); put("type", 3); }}, -1, -2147483648));
    // The wrong-question book and its practice take the same single parameter, "courseId", under
    // the same code.
    atlas.put("/newPractise/WrongQuestionBook", RouteMeta.build(RouteType.ACTIVITY, WrongQuestionBookActivity.class, "/newPractise/WrongQuestionBook", "newPractise", new java.util.HashMap<String, Integer>() {{put("courseId", 8); }}, -1, -2147483648));
    atlas.put("/newPractise/WrongQuestionPractice", RouteMeta.build(RouteType.ACTIVITY, WrongQuestionPracticeActivity.class, "/newPractise/WrongQuestionPractice", "newPractise", new java.util.HashMap<String, Integer>() {{put("courseId", 8); }}, -1, -2147483648));
  }
}
