/*
 * Binds the views of the roadmap_station_intro_list_word layout to typed final fields, so callers
 * can reach each child without doing their own ID lookups. Both inflate overloads create the view
 * tree and hand its root to bind. bind resolves thirteen child views by ID and throws a
 * NullPointerException naming the first ID it cannot find. The root must be a ConstraintLayout
 * because bind casts it, and an instance holds only view references, with no other state.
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

import com.airbnb.lottie.LottieAnimationView;
import com.cyvarix.taoliapp.R;

public final class RoadmapStationIntroListWordBinding implements ViewBinding {
  /**
   * Root of the inflated layout; every public field below was found under this view, and getRoot
   * returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView anchor;

  @NonNull
  public final View anchorBottom;

  @NonNull
  public final LottieAnimationView audioAnim;

  @NonNull
  public final ImageView collect;

  @NonNull
  public final ImageView ivAudioPlay;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineTop;

  @NonNull
  public final View mask;

  @NonNull
  public final TextView studyAgain;

  @NonNull
  public final View studyAgainDivider;

  @NonNull
  public final TextView tvEnglish;

  @NonNull
  public final TextView tvPinyin;

  @NonNull
  public final TextView tvWord;

  private RoadmapStationIntroListWordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView anchor, @NonNull View anchorBottom, @NonNull LottieAnimationView audioAnim,
      @NonNull ImageView collect, @NonNull ImageView ivAudioPlay, @NonNull View lineBottom,
      @NonNull View lineTop, @NonNull View mask, @NonNull TextView studyAgain,
      @NonNull View studyAgainDivider, @NonNull TextView tvEnglish, @NonNull TextView tvPinyin,
      @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.anchorBottom = anchorBottom;
    this.audioAnim = audioAnim;
    this.collect = collect;
    this.ivAudioPlay = ivAudioPlay;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.mask = mask;
    this.studyAgain = studyAgain;
    this.studyAgainDivider = studyAgainDivider;
    this.tvEnglish = tvEnglish;
    this.tvPinyin = tvPinyin;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapStationIntroListWordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes get no parent to apply them until the root
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapStationIntroListWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params and the layout's own
    // root is returned; attaching, when asked for, is done by addView below.
    View root = inflater.inflate(R.layout.roadmap_station_intro_list_word, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException even though parent is marked @Nullable.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapStationIntroListWordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this labeled block
    // leaves id on the first view not found; the checks run in field order and stop at the first
    // miss.
    missingId: {
      id = R.id.anchor;
      ImageView anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.anchorBottom;
      View anchorBottom = ViewBindings.findChildViewById(rootView, id);
      if (anchorBottom == null) {
        break missingId;
      }

      id = R.id.audioAnim;
      LottieAnimationView audioAnim = ViewBindings.findChildViewById(rootView, id);
      if (audioAnim == null) {
        break missingId;
      }

      id = R.id.collect;
      ImageView collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.ivAudioPlay;
      ImageView ivAudioPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioPlay == null) {
        break missingId;
      }

      id = R.id.lineBottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.lineTop;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.studyAgain;
      TextView studyAgain = ViewBindings.findChildViewById(rootView, id);
      if (studyAgain == null) {
        break missingId;
      }

      id = R.id.studyAgainDivider;
      View studyAgainDivider = ViewBindings.findChildViewById(rootView, id);
      if (studyAgainDivider == null) {
        break missingId;
      }

      id = R.id.tvEnglish;
      TextView tvEnglish = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglish == null) {
        break missingId;
      }

      id = R.id.tvPinyin;
      TextView tvPinyin = ViewBindings.findChildViewById(rootView, id);
      if (tvPinyin == null) {
        break missingId;
      }

      id = R.id.tvWord;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, so no
      // binding is returned in that case.
      return new RoadmapStationIntroListWordBinding((ConstraintLayout) rootView, anchor,
          anchorBottom, audioAnim, collect, ivAudioPlay, lineBottom, lineTop, mask, studyAgain,
          studyAgainDivider, tvEnglish, tvPinyin, tvWord);
    }
    // For example, if tvPinyin is absent but the twelve earlier views exist, id is R.id.tvPinyin
    // and the message reads Missing required view with ID: <package>:id/tvPinyin; tvWord is then
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
