/*
 * Inflates the fragment_chinese_writing_child_details layout and holds typed references to its
 * ConstraintLayout root and nineteen child views. Both inflate overloads pass the new root to
 * bind. Bind looks up every view by ID in a fixed order and calls the private constructor only
 * when all of them are found. A missing view ends binding with a NullPointerException naming that
 * ID, so a caller either gets an object with every field non-null or no object at all.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.feat.web.IxrotorWebLayout;

public final class FragmentChineseWritingChildDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBtnCl;

  @NonNull
  public final CardView cardClear;

  @NonNull
  public final CardView cardPlay;

  @NonNull
  public final CardView cardWriter;

  /**
   * A ConstraintLayout Group helper holds no children. Changing its visibility changes the
   * visibility of every view it references in the layout.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivWriter;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final Button nextPageBtn;

  @NonNull
  public final Button prePageBtn;

  @NonNull
  public final LottieAnimationView stemAudioAnimation;

  @NonNull
  public final FrameLayout topAudioFl;

  @NonNull
  public final AppCompatTextView topPinYinTv;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvTurnYou;

  @NonNull
  public final TextView tvWriter;

  @NonNull
  public final IxrotorWebLayout webView;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so each field
   * is assigned once and is never null on a constructed instance.
   */
  private FragmentChineseWritingChildDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBtnCl, @NonNull CardView cardClear,
      @NonNull CardView cardPlay, @NonNull CardView cardWriter, @NonNull Group group,
      @NonNull ImageView ivClear, @NonNull ImageView ivWriter, @NonNull LinearLayout llEmpty,
      @NonNull Button nextPageBtn, @NonNull Button prePageBtn,
      @NonNull LottieAnimationView stemAudioAnimation, @NonNull FrameLayout topAudioFl,
      @NonNull AppCompatTextView topPinYinTv, @NonNull TextView tvClear, @NonNull TextView tvFinish,
      @NonNull TextView tvPlay, @NonNull TextView tvTurnYou, @NonNull TextView tvWriter,
      @NonNull IxrotorWebLayout webView) {
    this.rootView = rootView;
    this.bottomBtnCl = bottomBtnCl;
    this.cardClear = cardClear;
    this.cardPlay = cardPlay;
    this.cardWriter = cardWriter;
    this.group = group;
    this.ivClear = ivClear;
    this.ivWriter = ivWriter;
    this.llEmpty = llEmpty;
    this.nextPageBtn = nextPageBtn;
    this.prePageBtn = prePageBtn;
    this.stemAudioAnimation = stemAudioAnimation;
    this.topAudioFl = topAudioFl;
    this.topPinYinTv = topPinYinTv;
    this.tvClear = tvClear;
    this.tvFinish = tvFinish;
    this.tvPlay = tvPlay;
    this.tvTurnYou = tvTurnYou;
    this.tvWriter = tvWriter;
    this.webView = webView;
  }

  /**
   * Returns the view given to bind, which for either inflate overload is the freshly inflated
   * layout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the XML root's layout parameters are not resolved against any
   * container and the returned view is left detached.
   */
  @NonNull
  public static FragmentChineseWritingChildDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChineseWritingChildDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because, when attaching, LayoutInflater returns the parent
    // instead of the layout root, and bind needs the root. A non-null parent still supplies the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_chinese_writing_child_details, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChineseWritingChildDetailsBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the first view that
    // was not found.
    int id;
    // Each lookup breaks out of this labeled block on its first null result, which skips the
    // remaining lookups and the constructor. For example, if bottomBtnCl and card_clear are found
    // but card_play is not, id ends as R.id.card_play and the exception names that view.
    missingId: {
      id = R.id.bottomBtnCl;
      // findChildViewById searches the view tree under rootView for this ID. A null result means
      // no view in the inflated layout carries it.
      ConstraintLayout bottomBtnCl = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnCl == null) {
        break missingId;
      }

      id = R.id.card_clear;
      CardView cardClear = ViewBindings.findChildViewById(rootView, id);
      if (cardClear == null) {
        break missingId;
      }

      id = R.id.card_play;
      CardView cardPlay = ViewBindings.findChildViewById(rootView, id);
      if (cardPlay == null) {
        break missingId;
      }

      id = R.id.card_writer;
      CardView cardWriter = ViewBindings.findChildViewById(rootView, id);
      if (cardWriter == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_writer;
      ImageView ivWriter = ViewBindings.findChildViewById(rootView, id);
      if (ivWriter == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.nextPageBtn;
      Button nextPageBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextPageBtn == null) {
        break missingId;
      }

      id = R.id.prePageBtn;
      Button prePageBtn = ViewBindings.findChildViewById(rootView, id);
      if (prePageBtn == null) {
        break missingId;
      }

      id = R.id.stemAudioAnimation;
      LottieAnimationView stemAudioAnimation = ViewBindings.findChildViewById(rootView, id);
      if (stemAudioAnimation == null) {
        break missingId;
      }

      id = R.id.topAudioFl;
      FrameLayout topAudioFl = ViewBindings.findChildViewById(rootView, id);
      if (topAudioFl == null) {
        break missingId;
      }

      id = R.id.topPinYinTv;
      AppCompatTextView topPinYinTv = ViewBindings.findChildViewById(rootView, id);
      if (topPinYinTv == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tv_turn_you;
      TextView tvTurnYou = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnYou == null) {
        break missingId;
      }

      id = R.id.tv_writer;
      TextView tvWriter = ViewBindings.findChildViewById(rootView, id);
      if (tvWriter == null) {
        break missingId;
      }

      id = R.id.web_view;
      IxrotorWebLayout webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type fails
      // here with a ClassCastException even though all lookups succeeded.
      return new FragmentChineseWritingChildDetailsBinding((ConstraintLayout) rootView,
          bottomBtnCl, cardClear, cardPlay, cardWriter, group, ivClear, ivWriter, llEmpty,
          nextPageBtn, prePageBtn, stemAudioAnimation, topAudioFl, topPinYinTv, tvClear, tvFinish,
          tvPlay, tvTurnYou, tvWriter, webView);
    }
    // getResourceName turns the numeric ID into its full resource name for a readable message. It
    // throws Resources.NotFoundException if the ID is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
