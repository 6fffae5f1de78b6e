/*
 * Holds typed references to the sixteen child views of the dubber_dub_layout_result layout, so
 * callers use fields instead of repeated id lookups. Unlike the other bindings here, inflate adds
 * the layout's views straight into a caller-supplied parent and then binds that parent, so the
 * parent itself becomes the root. bind looks up each view by id in a fixed order and stops at the
 * first one that is absent, raising a NullPointerException that names its resource. The private
 * constructor only stores what bind found, so every public field is non-null once an instance
 * exists.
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

/**
 * Instances come only from bind, since the constructor is private; inflate also ends in bind.
 */
public final class DubberDubLayoutResultBinding implements ViewBinding {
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
   * Stores views that bind has already checked for null; it performs no checks of its own.
   */
  private DubberDubLayoutResultBinding(@NonNull View rootView, @NonNull TextView coin,
      @NonNull TextView grow, @NonNull RecyclerView platforms, @NonNull TextView resultBack,
      @NonNull Group resultGroup, @NonNull View resultMask, @NonNull TextView resultShare,
      @NonNull TextView resultTitle, @NonNull ImageView rule, @NonNull ImageView ruleArrow,
      @NonNull TextView ruleDesc, @NonNull Group ruleGroup, @NonNull View ruleMask,
      @NonNull LottieAnimationView score, @NonNull TextView scoreRank,
      @NonNull TextView shareTitle) {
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
  public static DubberDubLayoutResultBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before the inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the inflated views to parent, and bind then
    // searches parent, so an earlier child of parent with one of these ids could be found in place
    // of the layout's own view.
    inflater.inflate(R.layout.dubber_dub_layout_result, parent);
    return bind(parent);
  }

  @NonNull
  public static DubberDubLayoutResultBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Leaving this block by break skips the return, so control reaches the lines after it only
    // when a lookup has failed.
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

      return new DubberDubLayoutResultBinding(rootView, coin, grow, platforms, resultBack,
          resultGroup, resultMask, resultShare, resultTitle, rule, ruleArrow, ruleDesc, ruleGroup,
          ruleMask, score, scoreRank, shareTitle);
    }
    // getResourceName returns the package:type/entry form of the id and throws
    // Resources.NotFoundException if these resources do not know it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
