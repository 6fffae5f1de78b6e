/*
 * Gives typed access to the seven child views of the beginner_step0_intro_fragment layout, so
 * callers avoid repeated ID lookups. Both inflate overloads end in bind. bind resolves every
 * required child once, in a fixed order, and hands them to the private constructor, so a binding
 * exists only when all of them were found. The fields are final and set only there, and getRoot
 * returns the layout's top ConstraintLayout for the caller to place on screen.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.cyvarix.taoliapp.R;

public final class BeginnerStep0IntroFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView coin;

  @NonNull
  public final ImageView ivGraphOne;

  @NonNull
  public final ImageView ivHanziOne;

  @NonNull
  public final ShapeableImageView sivTranslateOne;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView tvReadyDesc;

  @NonNull
  public final ConstraintLayout viewBottom;

  private BeginnerStep0IntroFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView coin, @NonNull ImageView ivGraphOne, @NonNull ImageView ivHanziOne,
      @NonNull ShapeableImageView sivTranslateOne, @NonNull TextView start,
      @NonNull TextView tvReadyDesc, @NonNull ConstraintLayout viewBottom) {
    this.rootView = rootView;
    this.coin = coin;
    this.ivGraphOne = ivGraphOne;
    this.ivHanziOne = ivHanziOne;
    this.sivTranslateOne = sivTranslateOne;
    this.start = start;
    this.tvReadyDesc = tvReadyDesc;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeginnerStep0IntroFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a container and the
    // caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeginnerStep0IntroFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, because inflating with true returns the
    // parent rather than the layout root that bind needs; the parent still supplies layout params.
    // A true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.beginner_step0_intro_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeginnerStep0IntroFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.coin;
      TextView coin = ViewBindings.findChildViewById(rootView, id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.iv_graph_one;
      ImageView ivGraphOne = ViewBindings.findChildViewById(rootView, id);
      if (ivGraphOne == null) {
        break missingId;
      }

      id = R.id.iv_hanzi_one;
      ImageView ivHanziOne = ViewBindings.findChildViewById(rootView, id);
      if (ivHanziOne == null) {
        break missingId;
      }

      id = R.id.siv_translate_one;
      ShapeableImageView sivTranslateOne = ViewBindings.findChildViewById(rootView, id);
      if (sivTranslateOne == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.tv_ready_desc;
      TextView tvReadyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvReadyDesc == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      ConstraintLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new BeginnerStep0IntroFragmentBinding((ConstraintLayout) rootView, coin, ivGraphOne,
          ivHanziOne, sivTranslateOne, start, tvReadyDesc, viewBottom);
    }
    // Reached only through a break, with id still set to the lookup that failed. For example, if
    // coin and iv_graph_one resolve but iv_hanzi_one does not, the message names iv_hanzi_one as
    // package:type/entry, and the later four IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
