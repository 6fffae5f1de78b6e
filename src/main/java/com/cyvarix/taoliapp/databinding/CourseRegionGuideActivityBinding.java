/*
 * Binds the views of the course_region_guide_activity layout to typed fields, so callers can reach
 * them without their own id lookups. A caller either inflates the layout through one of the two
 * inflate methods, both of which end in bind, or passes an already inflated view straight to bind.
 * bind looks up each of the eighteen required child views by id in a fixed order. Only when every
 * one is found does it hand them, with the root, to the private constructor. The first missing id
 * ends the lookup with an exception naming it, and the stored fields are final.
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

public final class CourseRegionGuideActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to ConstraintLayout before it is stored
   * here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  /**
   * Filled from R.id.img2_2, and the two-digit text fields drop the underscore of their ids the
   * same way, so text11 comes from R.id.text1_1 and text33 from R.id.text3_3.
   */
  @NonNull
  public final ImageView img22;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView line;

  @NonNull
  public final ImageView regionGuideBack;

  @NonNull
  public final TextView regionGuideTitle;

  @NonNull
  public final TextView splashGo;

  @NonNull
  public final ImageView splashTopMask;

  @NonNull
  public final TextView text11;

  @NonNull
  public final TextView text12;

  @NonNull
  public final TextView text13;

  @NonNull
  public final TextView text21;

  @NonNull
  public final TextView text22;

  @NonNull
  public final TextView text23;

  @NonNull
  public final TextView text31;

  @NonNull
  public final TextView text32;

  @NonNull
  public final TextView text33;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private CourseRegionGuideActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView img1, @NonNull ImageView img2, @NonNull ImageView img22,
      @NonNull ImageView img3, @NonNull ImageView line, @NonNull ImageView regionGuideBack,
      @NonNull TextView regionGuideTitle, @NonNull TextView splashGo,
      @NonNull ImageView splashTopMask, @NonNull TextView text11, @NonNull TextView text12,
      @NonNull TextView text13, @NonNull TextView text21, @NonNull TextView text22,
      @NonNull TextView text23, @NonNull TextView text31, @NonNull TextView text32,
      @NonNull TextView text33) {
    this.rootView = rootView;
    this.img1 = img1;
    this.img2 = img2;
    this.img22 = img22;
    this.img3 = img3;
    this.line = line;
    this.regionGuideBack = regionGuideBack;
    this.regionGuideTitle = regionGuideTitle;
    this.splashGo = splashGo;
    this.splashTopMask = splashTopMask;
    this.text11 = text11;
    this.text12 = text12;
    this.text13 = text13;
    this.text21 = text21;
    this.text22 = text22;
    this.text23 = text23;
    this.text31 = text31;
    this.text32 = text32;
    this.text33 = text33;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseRegionGuideActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root is not attached anywhere and gets no layout params from
    // a parent, so the caller must place getRoot() itself, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseRegionGuideActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params; when asked, the
    // addView below does the attaching, and bind receives the new layout root rather than parent.
    // Passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.course_region_guide_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseRegionGuideActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so when a break leaves this block, id still holds the
    // id that was not found. For example, if img1 and img2 exist but img2_2 does not, the third
    // check breaks and the exception names img2_2. Checking stops at the first missing view, so at
    // most one missing id is reported per call.
    missingId: {
      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img2_2;
      ImageView img22 = ViewBindings.findChildViewById(rootView, id);
      if (img22 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.line;
      ImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.regionGuideBack;
      ImageView regionGuideBack = ViewBindings.findChildViewById(rootView, id);
      if (regionGuideBack == null) {
        break missingId;
      }

      id = R.id.regionGuideTitle;
      TextView regionGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (regionGuideTitle == null) {
        break missingId;
      }

      id = R.id.splashGo;
      TextView splashGo = ViewBindings.findChildViewById(rootView, id);
      if (splashGo == null) {
        break missingId;
      }

      id = R.id.splashTopMask;
      ImageView splashTopMask = ViewBindings.findChildViewById(rootView, id);
      if (splashTopMask == null) {
        break missingId;
      }

      id = R.id.text1_1;
      TextView text11 = ViewBindings.findChildViewById(rootView, id);
      if (text11 == null) {
        break missingId;
      }

      id = R.id.text1_2;
      TextView text12 = ViewBindings.findChildViewById(rootView, id);
      if (text12 == null) {
        break missingId;
      }

      id = R.id.text1_3;
      TextView text13 = ViewBindings.findChildViewById(rootView, id);
      if (text13 == null) {
        break missingId;
      }

      id = R.id.text2_1;
      TextView text21 = ViewBindings.findChildViewById(rootView, id);
      if (text21 == null) {
        break missingId;
      }

      id = R.id.text2_2;
      TextView text22 = ViewBindings.findChildViewById(rootView, id);
      if (text22 == null) {
        break missingId;
      }

      id = R.id.text2_3;
      TextView text23 = ViewBindings.findChildViewById(rootView, id);
      if (text23 == null) {
        break missingId;
      }

      id = R.id.text3_1;
      TextView text31 = ViewBindings.findChildViewById(rootView, id);
      if (text31 == null) {
        break missingId;
      }

      id = R.id.text3_2;
      TextView text32 = ViewBindings.findChildViewById(rootView, id);
      if (text32 == null) {
        break missingId;
      }

      id = R.id.text3_3;
      TextView text33 = ViewBindings.findChildViewById(rootView, id);
      if (text33 == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new CourseRegionGuideActivityBinding((ConstraintLayout) rootView, img1, img2, img22,
          img3, line, regionGuideBack, regionGuideTitle, splashGo, splashTopMask, text11, text12,
          text13, text21, text22, text23, text31, text32, text33);
    }
    // Resources.getResourceName turns the numeric id into its full name in package:type/entry
    // form, so the message shows the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
