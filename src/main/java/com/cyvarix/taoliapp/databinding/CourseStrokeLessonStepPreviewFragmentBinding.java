/*
 * Binds the eight child views of the course_stroke_lesson_step_preview_fragment layout, including
 * a BannerViewPager from the bannerview library, to typed final fields. Either inflate overload
 * inflates the layout and passes its root to bind, which looks up the views by id in a fixed
 * order. The first id not found stops the lookups and throws a NullPointerException naming it;
 * otherwise the root, cast to ConstraintLayout, and all eight views go to the private constructor.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.zhpan.bannerview.BannerViewPager;

public final class CourseStrokeLessonStepPreviewFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView previewBack;

  /**
   * Typed as plain View, so any view class under this id satisfies bind; the top bound below is
   * bound the same way.
   */
  @NonNull
  public final View previewBannerBottomBound;

  @NonNull
  public final View previewBannerTopBound;

  /**
   * Bound with the library's own BannerViewPager type, so the layout must declare that class under
   * this id or the assignment fails with ClassCastException.
   */
  @NonNull
  public final BannerViewPager previewBanners;

  @NonNull
  public final TextView previewDesc;

  @NonNull
  public final TextView previewNextAction;

  @NonNull
  public final TextView previewNextActionText;

  @NonNull
  public final TextView previewTitle;

  /**
   * Private, so a binding exists only after every lookup in bind has succeeded; parameters are
   * positional and must match the argument order in bind, since several share the TextView or View
   * type and a swap would compile unnoticed.
   */
  private CourseStrokeLessonStepPreviewFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView previewBack, @NonNull View previewBannerBottomBound,
      @NonNull View previewBannerTopBound, @NonNull BannerViewPager previewBanners,
      @NonNull TextView previewDesc, @NonNull TextView previewNextAction,
      @NonNull TextView previewNextActionText, @NonNull TextView previewTitle) {
    this.rootView = rootView;
    this.previewBack = previewBack;
    this.previewBannerBottomBound = previewBannerBottomBound;
    this.previewBannerTopBound = previewBannerTopBound;
    this.previewBanners = previewBanners;
    this.previewDesc = previewDesc;
    this.previewNextAction = previewNextAction;
    this.previewNextActionText = previewNextActionText;
    this.previewTitle = previewTitle;
  }

  /**
   * Returns the root bind received, typed as ConstraintLayout to match the cast there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseStrokeLessonStepPreviewFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent LayoutParams and is left detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseStrokeLessonStepPreviewFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root rather than the parent; parent is
    // passed only to build LayoutParams.
    View root = inflater.inflate(R.layout.course_stroke_lesson_step_preview_fragment, parent, false);
    // Attaching by hand requires a non-null parent when attachToParent is true, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseStrokeLessonStepPreviewFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out past the return, so the throw after the block runs only when some
    // view was not found and id still holds its id.
    missingId: {
      id = R.id.previewBack;
      ImageView previewBack = ViewBindings.findChildViewById(rootView, id);
      if (previewBack == null) {
        break missingId;
      }

      // Lookups run in field order, so if both bound views are missing the error names
      // previewBannerBottomBound, the one checked first.
      id = R.id.previewBannerBottomBound;
      View previewBannerBottomBound = ViewBindings.findChildViewById(rootView, id);
      if (previewBannerBottomBound == null) {
        break missingId;
      }

      id = R.id.previewBannerTopBound;
      View previewBannerTopBound = ViewBindings.findChildViewById(rootView, id);
      if (previewBannerTopBound == null) {
        break missingId;
      }

      id = R.id.previewBanners;
      BannerViewPager previewBanners = ViewBindings.findChildViewById(rootView, id);
      if (previewBanners == null) {
        break missingId;
      }

      id = R.id.previewDesc;
      TextView previewDesc = ViewBindings.findChildViewById(rootView, id);
      if (previewDesc == null) {
        break missingId;
      }

      id = R.id.previewNextAction;
      TextView previewNextAction = ViewBindings.findChildViewById(rootView, id);
      if (previewNextAction == null) {
        break missingId;
      }

      id = R.id.previewNextActionText;
      TextView previewNextActionText = ViewBindings.findChildViewById(rootView, id);
      if (previewNextActionText == null) {
        break missingId;
      }

      id = R.id.previewTitle;
      TextView previewTitle = ViewBindings.findChildViewById(rootView, id);
      if (previewTitle == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed; a root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new CourseStrokeLessonStepPreviewFragmentBinding((ConstraintLayout) rootView,
          previewBack, previewBannerBottomBound, previewBannerTopBound, previewBanners, previewDesc,
          previewNextAction, previewNextActionText, previewTitle);
    }
    // Turns the failing id into its resource name, e.g. a missing previewTitle is reported by that
    // id name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
