/*
 * Inflates layout_dub_result into a caller's container and exposes sixteen of its views as final
 * fields, among them a RecyclerView, two Groups, two mask Views, a LottieAnimationView, images and
 * text. inflate requires a non-null parent, inflates into it and binds against that parent, so
 * getRoot returns the container. bind resolves the sixteen ids one by one in the declared order.
 * The holder is created only once every lookup succeeds; otherwise a NullPointerException names
 * the first id that came back null.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cyvarix.taoliapp.R;

public final class LayoutDubResultBinding implements ViewBinding {
  /**
   * Holds the view given to bind, which through inflate is the parent container rather than a view
   * defined in the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView coin;

  @NonNull
  public final TextView grow;

  @NonNull
  public final RecyclerView platforms;

  @NonNull
  public final TextView resultBack;

  @NonNull
  public final Group resultGroup;

  @NonNull
  public final View resultMask;

  @NonNull
  public final TextView resultShare;

  @NonNull
  public final TextView resultTitle;

  @NonNull
  public final ImageView rule;

  @NonNull
  public final ImageView ruleArrow;

  @NonNull
  public final TextView ruleDesc;

  @NonNull
  public final Group ruleGroup;

  @NonNull
  public final View ruleMask;

  @NonNull
  public final LottieAnimationView score;

  @NonNull
  public final TextView scoreRank;

  @NonNull
  public final TextView shareTitle;

  /**
   * Private, so instances come only from bind, after all sixteen views were found non-null.
   */
  private LayoutDubResultBinding(@NonNull View rootView, @NonNull TextView coin,
      @NonNull TextView grow, @NonNull RecyclerView platforms, @NonNull TextView resultBack,
      @NonNull Group resultGroup, @NonNull View resultMask, @NonNull TextView resultShare,
      @NonNull TextView resultTitle, @NonNull ImageView rule, @NonNull ImageView ruleArrow,
      @NonNull TextView ruleDesc, @NonNull Group ruleGroup, @NonNull View ruleMask,
      @NonNull LottieAnimationView score, @NonNull TextView scoreRank, @NonNull TextView shareTitle) {
    this.rootView = rootView;
    this.coin = coin;
    this.grow = grow;
    this.platforms = platforms;
    this.resultBack = resultBack;
    this.resultGroup = resultGroup;
    this.resultMask = resultMask;
    this.resultShare = resultShare;
    this.resultTitle = resultTitle;
    this.rule = rule;
    this.ruleArrow = ruleArrow;
    this.ruleDesc = ruleDesc;
    this.ruleGroup = ruleGroup;
    this.ruleMask = ruleMask;
    this.score = score;
    this.scoreRank = scoreRank;
    this.shareTitle = shareTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDubResultBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check fails before inflation, since the layout cannot be inflated into or bound
    // against a missing container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_dub_result, parent);
    // bind searches the whole parent, so each id is resolved among both the new views and anything
    // the container already held.
    return bind(parent);
  }

  @NonNull
  public static LayoutDubResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run from coin through shareTitle in a fixed sequence. If, say, platforms and
    // ruleDesc are both absent, the break at platforms fires first and only R.id.platforms is
    // reported.
    missingId: {
      id = R.id.coin;
      TextView coin = ViewBindings.findChildViewById(rootView, id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.grow;
      TextView grow = ViewBindings.findChildViewById(rootView, id);
      if (grow == null) {
        break missingId;
      }

      id = R.id.platforms;
      RecyclerView platforms = ViewBindings.findChildViewById(rootView, id);
      if (platforms == null) {
        break missingId;
      }

      id = R.id.resultBack;
      TextView resultBack = ViewBindings.findChildViewById(rootView, id);
      if (resultBack == null) {
        break missingId;
      }

      id = R.id.resultGroup;
      Group resultGroup = ViewBindings.findChildViewById(rootView, id);
      if (resultGroup == null) {
        break missingId;
      }

      id = R.id.resultMask;
      View resultMask = ViewBindings.findChildViewById(rootView, id);
      if (resultMask == null) {
        break missingId;
      }

      id = R.id.resultShare;
      TextView resultShare = ViewBindings.findChildViewById(rootView, id);
      if (resultShare == null) {
        break missingId;
      }

      id = R.id.resultTitle;
      TextView resultTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultTitle == null) {
        break missingId;
      }

      id = R.id.rule;
      ImageView rule = ViewBindings.findChildViewById(rootView, id);
      if (rule == null) {
        break missingId;
      }

      id = R.id.ruleArrow;
      ImageView ruleArrow = ViewBindings.findChildViewById(rootView, id);
      if (ruleArrow == null) {
        break missingId;
      }

      id = R.id.ruleDesc;
      TextView ruleDesc = ViewBindings.findChildViewById(rootView, id);
      if (ruleDesc == null) {
        break missingId;
      }

      id = R.id.ruleGroup;
      Group ruleGroup = ViewBindings.findChildViewById(rootView, id);
      if (ruleGroup == null) {
        break missingId;
      }

      id = R.id.ruleMask;
      View ruleMask = ViewBindings.findChildViewById(rootView, id);
      if (ruleMask == null) {
        break missingId;
      }

      id = R.id.score;
      // Assigning to a LottieAnimationView variable throws ClassCastException if the view under
      // R.id.score is of another class.
      LottieAnimationView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.scoreRank;
      TextView scoreRank = ViewBindings.findChildViewById(rootView, id);
      if (scoreRank == null) {
        break missingId;
      }

      id = R.id.shareTitle;
      TextView shareTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareTitle == null) {
        break missingId;
      }

      // Arguments are passed in the constructor's positional order. Because eight of them are
      // TextViews, swapping two would still compile but bind the wrong views.
      return new LayoutDubResultBinding(rootView, coin, grow, platforms, resultBack, resultGroup,
          resultMask, resultShare, resultTitle, rule, ruleArrow, ruleDesc, ruleGroup, ruleMask,
          score, scoreRank, shareTitle);
    }
    // Only reached after a break; getResourceName turns the numeric id into its package-qualified
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
