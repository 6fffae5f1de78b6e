/*
 * Gives typed access to the fragment_hsk_exclusive_practice layout: back controls, a content
 * container, an empty-state frame, a selector group, a RecyclerView, a title and a top background
 * image, all under a ConstraintLayout root. inflate creates the view tree and passes its root to
 * bind. bind resolves all eleven children in a fixed order, then builds the object through the
 * private constructor. If any child is absent, a NullPointerException names the first missing id
 * and no instance is created.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

public final class FragmentHskExclusivePracticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout backFl;

  /**
   * Typed as a plain ImageView, unlike the AppCompatImageView fields, so any ImageView subclass
   * under the backIv id satisfies the lookup.
   */
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final FrameLayout contentFl;

  @NonNull
  public final FrameLayout emptyStateFl;

  @NonNull
  public final ConstraintLayout hskSelectCl;

  @NonNull
  public final AppCompatImageView hskSelectIv;

  @NonNull
  public final AppCompatTextView hskSelectTv;

  @NonNull
  public final AppCompatImageView plusTagIv;

  /**
   * The only list view bound here. Its adapter and layout manager are not set by this class.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final AppCompatImageView topBgIv;

  /**
   * Private, so the only way to obtain an instance is through bind. The images share the
   * AppCompatImageView type, so their argument order in bind must match this list by hand.
   */
  private FragmentHskExclusivePracticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout backFl, @NonNull ImageView backIv, @NonNull FrameLayout contentFl,
      @NonNull FrameLayout emptyStateFl, @NonNull ConstraintLayout hskSelectCl,
      @NonNull AppCompatImageView hskSelectIv, @NonNull AppCompatTextView hskSelectTv,
      @NonNull AppCompatImageView plusTagIv, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView titleTv, @NonNull AppCompatImageView topBgIv) {
    this.rootView = rootView;
    this.backFl = backFl;
    this.backIv = backIv;
    this.contentFl = contentFl;
    this.emptyStateFl = emptyStateFl;
    this.hskSelectCl = hskSelectCl;
    this.hskSelectIv = hskSelectIv;
    this.hskSelectTv = hskSelectTv;
    this.plusTagIv = plusTagIv;
    this.recyclerView = recyclerView;
    this.titleTv = titleTv;
    this.topBgIv = topBgIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHskExclusivePracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHskExclusivePracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. Attaching is left to the next step, so bind
    // gets the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_hsk_exclusive_practice, parent, false);
    // Precondition: passing attachToParent true requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHskExclusivePracticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow a fixed order, and only the first absent id is reported. For example, if
    // contentFl and titleTv are both missing, the message names contentFl.
    missingId: {
      id = R.id.backFl;
      // A view found under this id but of an incompatible class throws ClassCastException at this
      // assignment, since the lookup's return type is inferred from the variable.
      FrameLayout backFl = ViewBindings.findChildViewById(rootView, id);
      if (backFl == null) {
        break missingId;
      }

      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.contentFl;
      FrameLayout contentFl = ViewBindings.findChildViewById(rootView, id);
      if (contentFl == null) {
        break missingId;
      }

      id = R.id.emptyStateFl;
      FrameLayout emptyStateFl = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateFl == null) {
        break missingId;
      }

      id = R.id.hskSelectCl;
      ConstraintLayout hskSelectCl = ViewBindings.findChildViewById(rootView, id);
      if (hskSelectCl == null) {
        break missingId;
      }

      id = R.id.hskSelectIv;
      AppCompatImageView hskSelectIv = ViewBindings.findChildViewById(rootView, id);
      if (hskSelectIv == null) {
        break missingId;
      }

      id = R.id.hskSelectTv;
      AppCompatTextView hskSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (hskSelectTv == null) {
        break missingId;
      }

      id = R.id.plusTagIv;
      AppCompatImageView plusTagIv = ViewBindings.findChildViewById(rootView, id);
      if (plusTagIv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topBgIv;
      AppCompatImageView topBgIv = ViewBindings.findChildViewById(rootView, id);
      if (topBgIv == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a FrameLayout or other root throws
      // ClassCastException here.
      return new FragmentHskExclusivePracticeBinding((ConstraintLayout) rootView, backFl, backIv,
          contentFl, emptyStateFl, hskSelectCl, hskSelectIv, hskSelectTv, plusTagIv, recyclerView,
          titleTv, topBgIv);
    }
    // Reached only through a break, with the id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
