/*
 * Holds typed references to the six required child views of the activity_practise_start_countdown
 * layout, whose root is a FrameLayout. The inflate overloads inflate that layout and hand its root
 * to bind. bind locates the image, the two linear layouts, the progress bar and the two text views
 * by ID, then builds the instance through the private constructor. A missing view stops
 * construction with a NullPointerException naming its ID.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

public final class ActivityPractiseStartCountdownBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView bgPractiseStartIv;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final ProgressBar pbStemAudioLoad;

  @NonNull
  public final TextView tvSuggestionTips;

  @NonNull
  public final TextView tvTime;

  /**
   * Private so that only bind can create instances, after it has confirmed all six views exist;
   * the fields can then be used without null checks.
   */
  private ActivityPractiseStartCountdownBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView bgPractiseStartIv, @NonNull LinearLayout llLoading,
      @NonNull LinearLayout llTime, @NonNull ProgressBar pbStemAudioLoad,
      @NonNull TextView tvSuggestionTips, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.bgPractiseStartIv = bgPractiseStartIv;
    this.llLoading = llLoading;
    this.llTime = llTime;
    this.pbStemAudioLoad = pbStemAudioLoad;
    this.tvSuggestionTips = tvSuggestionTips;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPractiseStartCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPractiseStartCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so inflate returns the layout root rather than parent, keeping bind's
    // input correct; attaching, when requested, is done by hand afterwards.
    View root = inflater.inflate(R.layout.activity_practise_start_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPractiseStartCountdownBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump to the shared error path with id still set
    // to the ID that failed.
    missingId: {
      // Lookups stop at the first miss, so if both pbStemAudioLoad and tv_time were absent, only
      // pbStemAudioLoad would be reported because it is searched first.
      id = R.id.bgPractiseStartIv;
      AppCompatImageView bgPractiseStartIv = ViewBindings.findChildViewById(rootView, id);
      if (bgPractiseStartIv == null) {
        break missingId;
      }

      id = R.id.llLoading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.pbStemAudioLoad;
      ProgressBar pbStemAudioLoad = ViewBindings.findChildViewById(rootView, id);
      if (pbStemAudioLoad == null) {
        break missingId;
      }

      id = R.id.tv_suggestion_tips;
      TextView tvSuggestionTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestionTips == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type fails with
      // ClassCastException, not the missing-view message.
      return new ActivityPractiseStartCountdownBinding((FrameLayout) rootView, bgPractiseStartIv,
          llLoading, llTime, pbStemAudioLoad, tvSuggestionTips, tvTime);
    }
    // getResourceName converts the numeric ID into its package:type/name form so the message shows
    // which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
