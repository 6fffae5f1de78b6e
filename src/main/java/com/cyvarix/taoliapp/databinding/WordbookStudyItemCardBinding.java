/*
 * Binds the wordbook_study_item_card layout, whose root is a CardView, to twelve child views,
 * including a Lottie animation view, a Flexbox layout and custom round and recycler widgets.
 * inflate builds the layout and passes its root to bind, which looks up every child by id and
 * constructs the instance only when all twelve exist. Because the constructor is private, a built
 * instance always holds non-null references. A missing id ends in a NullPointerException that
 * names it.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;
import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.round.RoundFrameLayout;
import com.cyvarix.taoliapp.fx.widget.rv.DoubleInnerRecyclerView;

public final class WordbookStudyItemCardBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a CardView; bind casts the root to that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout bottomCl;

  @NonNull
  public final View bottomLineView;

  @NonNull
  public final DoubleInnerRecyclerView contentRecyclerView;

  @NonNull
  public final FlexboxLayout flexLayout;

  @NonNull
  public final ImageView ivShowTrans;

  @NonNull
  public final LottieAnimationView lavAudio;

  @NonNull
  public final RoundFrameLayout rflAudio;

  @NonNull
  public final RoundFrameLayout rflWrite;

  @NonNull
  public final TextView tvClickLook;

  @NonNull
  public final TextView tvRecallReview;

  /**
   * Typed as a plain View, so only View-level behavior such as visibility or listeners is
   * available without a cast.
   */
  @NonNull
  public final View viewClickRegion;

  @NonNull
  public final View viewDivider;

  /**
   * Private so that only bind, after checking each view, can create an instance.
   */
  private WordbookStudyItemCardBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout bottomCl, @NonNull View bottomLineView,
      @NonNull DoubleInnerRecyclerView contentRecyclerView, @NonNull FlexboxLayout flexLayout,
      @NonNull ImageView ivShowTrans, @NonNull LottieAnimationView lavAudio,
      @NonNull RoundFrameLayout rflAudio, @NonNull RoundFrameLayout rflWrite,
      @NonNull TextView tvClickLook, @NonNull TextView tvRecallReview,
      @NonNull View viewClickRegion, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.bottomCl = bottomCl;
    this.bottomLineView = bottomLineView;
    this.contentRecyclerView = contentRecyclerView;
    this.flexLayout = flexLayout;
    this.ivShowTrans = ivShowTrans;
    this.lavAudio = lavAudio;
    this.rflAudio = rflAudio;
    this.rflWrite = rflWrite;
    this.tvClickLook = tvClickLook;
    this.tvRecallReview = tvRecallReview;
    this.viewClickRegion = viewClickRegion;
    this.viewDivider = viewDivider;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to CardView.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no container layout params and is not attached.
   */
  @NonNull
  public static WordbookStudyItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordbookStudyItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the explicit addView below attaches the root when
    // requested and needs parent to be non-null in that case.
    View root = inflater.inflate(R.layout.wordbook_study_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups use ViewBindings.findChildViewById, which searches beneath the root, so the root's own
   * id is never matched.
   */
  @NonNull
  public static WordbookStudyItemCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Each null lookup breaks out of this block and skips the return, with id holding the id that
    // failed.
    missingId: {
      id = R.id.bottomCl;
      ConstraintLayout bottomCl = ViewBindings.findChildViewById(rootView, id);
      if (bottomCl == null) {
        break missingId;
      }

      id = R.id.bottomLineView;
      View bottomLineView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineView == null) {
        break missingId;
      }

      id = R.id.contentRecyclerView;
      DoubleInnerRecyclerView contentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = R.id.flex_layout;
      FlexboxLayout flexLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexLayout == null) {
        break missingId;
      }

      id = R.id.iv_show_trans;
      ImageView ivShowTrans = ViewBindings.findChildViewById(rootView, id);
      if (ivShowTrans == null) {
        break missingId;
      }

      id = R.id.lav_audio;
      LottieAnimationView lavAudio = ViewBindings.findChildViewById(rootView, id);
      if (lavAudio == null) {
        break missingId;
      }

      id = R.id.rfl_audio;
      RoundFrameLayout rflAudio = ViewBindings.findChildViewById(rootView, id);
      if (rflAudio == null) {
        break missingId;
      }

      id = R.id.rfl_write;
      RoundFrameLayout rflWrite = ViewBindings.findChildViewById(rootView, id);
      if (rflWrite == null) {
        break missingId;
      }

      id = R.id.tv_click_look;
      TextView tvClickLook = ViewBindings.findChildViewById(rootView, id);
      if (tvClickLook == null) {
        break missingId;
      }

      id = R.id.tv_recall_review;
      TextView tvRecallReview = ViewBindings.findChildViewById(rootView, id);
      if (tvRecallReview == null) {
        break missingId;
      }

      id = R.id.view_click_region;
      View viewClickRegion = ViewBindings.findChildViewById(rootView, id);
      if (viewClickRegion == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only after all twelve lookups; a root that is not a CardView throws
      // ClassCastException at this cast.
      return new WordbookStudyItemCardBinding((CardView) rootView, bottomCl, bottomLineView,
          contentRecyclerView, flexLayout, ivShowTrans, lavAudio, rflAudio, rflWrite, tvClickLook,
          tvRecallReview, viewClickRegion, viewDivider);
    }
    // Example: if flex_layout is missing after the first three lookups succeed, id equals
    // R.id.flex_layout and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
