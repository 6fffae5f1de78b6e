/*
 * Binds the activity_micro_course_detail layout. inflate builds the tree and passes its root to
 * bind, which looks up comment_action_bar_transcript, comments and title_bar in that order and
 * wraps them with the RelativeLayout root. The first id not found stops the lookups and is named
 * in a NullPointerException, so every field of a returned instance is non-null.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.cyvarix.taoliapp.R;

public final class ActivityMicroCourseDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so bind only checks that it exists; code that needs a particular widget
   * type must cast it.
   */
  @NonNull
  public final View commentActionBarTranscript;

  @NonNull
  public final RecyclerView comments;

  @NonNull
  public final TitleBar titleBar;

  private ActivityMicroCourseDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull View commentActionBarTranscript, @NonNull RecyclerView comments,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.commentActionBarTranscript = commentActionBarTranscript;
    this.comments = comments;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMicroCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMicroCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root that bind expects; a given parent
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_micro_course_detail, parent, false);
    // A true flag with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMicroCourseDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A break carries the id of the first missing view out of this block, with
    // comment_action_bar_transcript checked first and title_bar last.
    missingId: {
      id = R.id.comment_action_bar_transcript;
      View commentActionBarTranscript = ViewBindings.findChildViewById(rootView, id);
      if (commentActionBarTranscript == null) {
        break missingId;
      }

      id = R.id.comments;
      RecyclerView comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all three children are found; another root type
      // throws a ClassCastException here.
      return new ActivityMicroCourseDetailBinding((RelativeLayout) rootView,
          commentActionBarTranscript, comments, titleBar);
    }
    // getResourceName gives the package:type/name form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
