/*
 * Declares the analytics surface the app codes against, extending the fragment controls with
 * screen and click tracking, per-view tags, and activity, event-type and view-type exclusion
 * lists. Event types are passed as SensorsDataAPI.AutoTrackEventType values, except in the
 * ignored-type check, which takes an int.
 */
package app.analytics;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.List;

import org.json.JSONObject;

public interface SensorsAnalyticsApi extends FragmentTracker {

  void trackViewScreen(String _targetUrl, JSONObject _currentProperties);

  void trackViewScreen(Activity activity);

  void trackViewScreen(Object fragment);

  void trackViewAppClick(View view);

  void trackViewAppClick(View view, JSONObject properties);

  void setViewID(View view, String viewID);

  void setViewID(Dialog dialog, String viewID);

  /**
   * Java picks among the setViewID overloads at compile time by static type, so a value declared
   * as View or Dialog reaches those overloads and only other types land here.
   */
  void setViewID(Object view, String viewID);

  void setViewActivity(View view, Activity activity);

  void setViewFragmentName(View view, String fragmentName);

  void setViewProperties(View view, JSONObject properties);

  void clearReferrerWhenAppEnd();

  void clearLastScreenUrl();

  String getLastScreenUrl();

  JSONObject getLastScreenTrackProperties();

  boolean isAutoTrackEnabled();

  boolean isAutoTrackEventTypeEnabled(SensorsDataAPI.AutoTrackEventType eventType);

  void enableAutoTrack(List<SensorsDataAPI.AutoTrackEventType> eventTypeList);

  void disableAutoTrack(List<SensorsDataAPI.AutoTrackEventType> eventTypeList);

  void resumeAutoTrackActivity(Class<?> activity);

  void resumeAutoTrackActivities(List<Class<?>> activitiesList);

  void ignoreAutoTrackActivity(Class<?> activity);

  void ignoreAutoTrackActivities(List<Class<?>> activitiesList);

  boolean isActivityAutoTrackAppViewScreenIgnored(Class<?> activity);

  boolean isActivityAutoTrackAppClickIgnored(Class<?> activity);

  void ignoreAutoTrackEventType(SensorsDataAPI.AutoTrackEventType eventType);

  boolean isAutoTrackEventTypeIgnored(int eventType);

  void ignoreView(View view);

  void ignoreView(View view, boolean ignore);

  void ignoreViewType(Class<?> viewType);

  List<Class<?>> getIgnoredViewTypeList();
}
