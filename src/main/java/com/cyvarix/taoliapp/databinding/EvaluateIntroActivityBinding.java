/*
 * Binds the evaluate_intro_activity layout, whose ConstraintLayout root holds text views, image
 * views and two Guidelines. inflate creates the tree and passes its root to bind, which checks
 * thirteen children by id in the listed order. bind stops at the first missing child with a
 * NullPointerException carrying that child's resource name. rootCl is not looked up by id; it is
 * the root itself, so rootCl and getRoot() return the same object.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class EvaluateIntroActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cap;

  @NonNull
  public final TextView coin;

  /**
   * A Guideline is an invisible ConstraintLayout anchor; moving it at runtime, for example with
   * setGuidelinePercent, shifts every view constrained to it.
   */
  @NonNull
  public final Guideline coinGuideLine;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView gradeTag;

  @NonNull
  public final TextView history;

  @NonNull
  public final Guideline hskGuideLine;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView introBack;

  @NonNull
  public final ImageView introBg;

  /**
   * The same object as rootView, not a separate child; see bind.
   */
  @NonNull
  public final ConstraintLayout rootCl;

  @NonNull
  public final TextView skip;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView title;

  /**
   * Receives the root twice, once as rootView and once as rootCl.
   */
  private EvaluateIntroActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cap,
      @NonNull TextView coin, @NonNull Guideline coinGuideLine, @NonNull TextView desc,
      @NonNull TextView gradeTag, @NonNull TextView history, @NonNull Guideline hskGuideLine,
      @NonNull ImageView img, @NonNull ImageView introBack, @NonNull ImageView introBg,
      @NonNull ConstraintLayout rootCl, @NonNull TextView skip, @NonNull TextView start,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cap = cap;
    this.coin = coin;
    this.coinGuideLine = coinGuideLine;
    this.desc = desc;
    this.gradeTag = gradeTag;
    this.history = history;
    this.hskGuideLine = hskGuideLine;
    this.img = img;
    this.introBack = introBack;
    this.introBg = introBg;
    this.rootCl = rootCl;
    this.skip = skip;
    this.start = start;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvaluateIntroActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluateIntroActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false is always passed to the inflater, so the result is the layout root; the
    // optional attach follows separately.
    View root = inflater.inflate(R.layout.evaluate_intro_activity, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvaluateIntroActivityBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so it survives a break and identifies the failed lookup.
    int id;
    missingId: {
      id = R.id.cap;
      TextView cap = ViewBindings.findChildViewById(rootView, id);
      if (cap == null) {
        break missingId;
      }

      id = R.id.coin;
      TextView coin = ViewBindings.findChildViewById(rootView, id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.coinGuideLine;
      Guideline coinGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (coinGuideLine == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.gradeTag;
      TextView gradeTag = ViewBindings.findChildViewById(rootView, id);
      if (gradeTag == null) {
        break missingId;
      }

      id = R.id.history;
      TextView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.hskGuideLine;
      Guideline hskGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (hskGuideLine == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.introBack;
      ImageView introBack = ViewBindings.findChildViewById(rootView, id);
      if (introBack == null) {
        break missingId;
      }

      id = R.id.introBg;
      ImageView introBg = ViewBindings.findChildViewById(rootView, id);
      if (introBg == null) {
        break missingId;
      }

      // Needs no lookup because it is the root; this cast runs before the skip, start and title
      // lookups, so a root of another type throws ClassCastException before any of those views is
      // checked.
      ConstraintLayout rootCl = (ConstraintLayout) rootView;

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The same root cast a second time; it cannot fail once the rootCl cast above has succeeded.
      return new EvaluateIntroActivityBinding((ConstraintLayout) rootView, cap, coin, coinGuideLine,
          desc, gradeTag, history, hskGuideLine, img, introBack, introBg, rootCl, skip, start,
          title);
    }
    // Converts the failing id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
