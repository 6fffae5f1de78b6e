/*
 * Binds the views of the roadmap_station_channel_explain_fragment layout to typed final fields, so
 * callers can reach each child without looking it up themselves. Both inflate overloads inflate
 * the layout and pass its root to bind. bind looks up thirty named children in a fixed order and
 * calls the private constructor only after every one is found. A layout missing any listed id
 * therefore produces a NullPointerException naming that id, never a partly filled binding.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.github.pelsania.ui.widget.RadioLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.cyvarix.taoliapp.R;

/**
 * Instances come only from bind, because the constructor is private, so every field refers to a
 * view found in the same inflated tree.
 */
public final class RoadmapStationChannelExplainFragmentBinding implements ViewBinding {
  /**
   * Holds the view handed to bind, cast to ConstraintLayout; a layout whose root is another type
   * passes all thirty lookups and then fails that cast with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView audioPlayaAnim;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so this
   * field, explainGroup, pinyinGroup and streamGroup each show or hide a set of views in one call
   * rather than view by view.
   */
  @NonNull
  public final Group egGroup;

  @NonNull
  public final TextView egInd;

  @NonNull
  public final RecyclerView egs;

  @NonNull
  public final TextView explain;

  @NonNull
  public final ImageView explainBack;

  @NonNull
  public final Group explainGroup;

  @NonNull
  public final TextView explainInd;

  @NonNull
  public final ShapeableImageView img;

  @NonNull
  public final ShapeableImageView ivYufa;

  @NonNull
  public final RadioLayout layoutFayin;

  @NonNull
  public final HorizontalScrollView layoutFayinScroll;

  @NonNull
  public final FrameLayout layoutYufaImage;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView pinyin;

  @NonNull
  public final Group pinyinGroup;

  @NonNull
  public final TextView pinyinInd;

  @NonNull
  public final TextView playIcon;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Group streamGroup;

  @NonNull
  public final TextView streamTitle;

  @NonNull
  public final TextView tvYufa;

  @NonNull
  public final TextView tvYufaInfo;

  @NonNull
  public final ImageView videoDurationIcon;

  @NonNull
  public final TextView videoDurationText;

  @NonNull
  public final View view;

  @NonNull
  public final TextView word;

  /**
   * Only stores views that are already resolved; it does no lookups or null checks of its own and
   * relies on bind having rejected any missing view first.
   */
  private RoadmapStationChannelExplainFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView audioPlayaAnim, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull Group egGroup, @NonNull TextView egInd,
      @NonNull RecyclerView egs, @NonNull TextView explain, @NonNull ImageView explainBack,
      @NonNull Group explainGroup, @NonNull TextView explainInd, @NonNull ShapeableImageView img,
      @NonNull ShapeableImageView ivYufa, @NonNull RadioLayout layoutFayin,
      @NonNull HorizontalScrollView layoutFayinScroll, @NonNull FrameLayout layoutYufaImage,
      @NonNull TextView next, @NonNull TextView pinyin, @NonNull Group pinyinGroup,
      @NonNull TextView pinyinInd, @NonNull TextView playIcon, @NonNull ScrollView scrollView,
      @NonNull Group streamGroup, @NonNull TextView streamTitle, @NonNull TextView tvYufa,
      @NonNull TextView tvYufaInfo, @NonNull ImageView videoDurationIcon,
      @NonNull TextView videoDurationText, @NonNull View view, @NonNull TextView word) {
    this.rootView = rootView;
    this.audioPlayaAnim = audioPlayaAnim;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.egGroup = egGroup;
    this.egInd = egInd;
    this.egs = egs;
    this.explain = explain;
    this.explainBack = explainBack;
    this.explainGroup = explainGroup;
    this.explainInd = explainInd;
    this.img = img;
    this.ivYufa = ivYufa;
    this.layoutFayin = layoutFayin;
    this.layoutFayinScroll = layoutFayinScroll;
    this.layoutYufaImage = layoutYufaImage;
    this.next = next;
    this.pinyin = pinyin;
    this.pinyinGroup = pinyinGroup;
    this.pinyinInd = pinyinInd;
    this.playIcon = playIcon;
    this.scrollView = scrollView;
    this.streamGroup = streamGroup;
    this.streamTitle = streamTitle;
    this.tvYufa = tvYufa;
    this.tvYufaInfo = tvYufaInfo;
    this.videoDurationIcon = videoDurationIcon;
    this.videoDurationText = videoDurationText;
    this.view = view;
    this.word = word;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object bind received, so the caller can add it to a window or
    // container.
    return rootView;
  }

  @NonNull
  public static RoadmapStationChannelExplainFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes have no parent to be resolved
    // against, and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapStationChannelExplainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent, while a non-null parent still lets the root's layout params be built for it;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.roadmap_station_channel_explain_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only beneath the inflated root, so adding it to parent first cannot make it
    // pick up views that live elsewhere in parent.
    return bind(root);
  }

  /**
   * Returns a binding only when all thirty children are present under rootView; when several are
   * missing, the one reported is the first in lookup order.
   */
  @NonNull
  public static RoadmapStationChannelExplainFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the exception.
    int id;
    // For example, if the layout lacks divider2, audioPlayaAnim and divider1 resolve, id becomes
    // R.id.divider2, and the break skips every later lookup and the return, so the message names
    // divider2 even if word is missing too.
    missingId: {
      id = R.id.audioPlayaAnim;
      LottieAnimationView audioPlayaAnim = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayaAnim == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.egGroup;
      Group egGroup = ViewBindings.findChildViewById(rootView, id);
      if (egGroup == null) {
        break missingId;
      }

      id = R.id.egInd;
      TextView egInd = ViewBindings.findChildViewById(rootView, id);
      if (egInd == null) {
        break missingId;
      }

      id = R.id.egs;
      RecyclerView egs = ViewBindings.findChildViewById(rootView, id);
      if (egs == null) {
        break missingId;
      }

      id = R.id.explain;
      TextView explain = ViewBindings.findChildViewById(rootView, id);
      if (explain == null) {
        break missingId;
      }

      id = R.id.explainBack;
      ImageView explainBack = ViewBindings.findChildViewById(rootView, id);
      if (explainBack == null) {
        break missingId;
      }

      id = R.id.explainGroup;
      Group explainGroup = ViewBindings.findChildViewById(rootView, id);
      if (explainGroup == null) {
        break missingId;
      }

      id = R.id.explainInd;
      TextView explainInd = ViewBindings.findChildViewById(rootView, id);
      if (explainInd == null) {
        break missingId;
      }

      id = R.id.img;
      ShapeableImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv_yufa;
      ShapeableImageView ivYufa = ViewBindings.findChildViewById(rootView, id);
      if (ivYufa == null) {
        break missingId;
      }

      id = R.id.layout_fayin;
      RadioLayout layoutFayin = ViewBindings.findChildViewById(rootView, id);
      if (layoutFayin == null) {
        break missingId;
      }

      id = R.id.layout_fayin_scroll;
      HorizontalScrollView layoutFayinScroll = ViewBindings.findChildViewById(rootView, id);
      if (layoutFayinScroll == null) {
        break missingId;
      }

      id = R.id.layout_yufa_image;
      FrameLayout layoutYufaImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutYufaImage == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.pinyin;
      TextView pinyin = ViewBindings.findChildViewById(rootView, id);
      if (pinyin == null) {
        break missingId;
      }

      id = R.id.pinyinGroup;
      Group pinyinGroup = ViewBindings.findChildViewById(rootView, id);
      if (pinyinGroup == null) {
        break missingId;
      }

      id = R.id.pinyinInd;
      TextView pinyinInd = ViewBindings.findChildViewById(rootView, id);
      if (pinyinInd == null) {
        break missingId;
      }

      id = R.id.playIcon;
      TextView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.streamGroup;
      Group streamGroup = ViewBindings.findChildViewById(rootView, id);
      if (streamGroup == null) {
        break missingId;
      }

      id = R.id.streamTitle;
      TextView streamTitle = ViewBindings.findChildViewById(rootView, id);
      if (streamTitle == null) {
        break missingId;
      }

      id = R.id.tv_yufa;
      TextView tvYufa = ViewBindings.findChildViewById(rootView, id);
      if (tvYufa == null) {
        break missingId;
      }

      id = R.id.tv_yufa_info;
      TextView tvYufaInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvYufaInfo == null) {
        break missingId;
      }

      id = R.id.videoDurationIcon;
      ImageView videoDurationIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoDurationIcon == null) {
        break missingId;
      }

      id = R.id.videoDurationText;
      TextView videoDurationText = ViewBindings.findChildViewById(rootView, id);
      if (videoDurationText == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.word;
      TextView word = ViewBindings.findChildViewById(rootView, id);
      if (word == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument passed here is non-null, as the
      // field annotations state.
      return new RoadmapStationChannelExplainFragmentBinding((ConstraintLayout) rootView,
          audioPlayaAnim, divider1, divider2, divider3, egGroup, egInd, egs, explain, explainBack,
          explainGroup, explainInd, img, ivYufa, layoutFayin, layoutFayinScroll, layoutYufaImage,
          next, pinyin, pinyinGroup, pinyinInd, playIcon, scrollView, streamGroup, streamTitle,
          tvYufa, tvYufaInfo, videoDurationIcon, videoDurationText, view, word);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, for example
    // ending in id/divider2, so the message names the missing view instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps bind and both inflate overloads, which pass its
    // result straight through, from ever returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
