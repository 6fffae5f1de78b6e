/*
 * Declares the fragment-level auto-tracking controls: each enable, ignore and resume operation
 * comes in a per-class form and a list form, and two boolean queries report the overall and
 * per-class state.
 */
package app.analytics;

import java.util.List;

public interface FragmentTracker {

  void trackFragmentAppViewScreen();

  boolean isTrackFragmentAppViewScreenEnabled();

  void enableAutoTrackFragments(List<Class<?>> fragmentsList);

  void enableAutoTrackFragment(Class<?> fragment);

  void ignoreAutoTrackFragments(List<Class<?>> fragmentsList);

  void ignoreAutoTrackFragment(Class<?> fragment);

  boolean isFragmentAutoTrackAppViewScreen(Class<?> fragment);

  void resumeIgnoredAutoTrackFragments(List<Class<?>> fragmentsList);

  void resumeIgnoredAutoTrackFragment(Class<?> fragment);
}
