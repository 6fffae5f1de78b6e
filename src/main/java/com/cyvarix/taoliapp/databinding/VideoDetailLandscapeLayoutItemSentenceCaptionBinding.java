/*
 * Binds the views of the video_detail_landscape_layout_item_sentence_caption layout, rooted in a
 * ConstraintLayout, into fourteen typed fields. The inflate overloads create the layout,
 * optionally attach it, and defer to bind. bind resolves each child by ID in the order the fields
 * are declared and throws on the first absent one. ConstraintLayout helpers, a Barrier and a
 * Group, are bound alongside ordinary views, so the layout must declare them under these IDs.
 * chSegments uses the FlowLayout type from org.apmem.tools.layouts.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

import org.apmem.tools.layouts.FlowLayout;

public final class VideoDetailLandscapeLayoutItemSentenceCaptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, as are the two divider fields, so bind accepts any view class carrying
   * this ID.
   */
  @NonNull
  public final View bottomAnchor;

  /**
   * A ConstraintLayout Barrier takes its position from the views it references rather than drawing
   * content, yet bind still requires it to be present.
   */
  @NonNull
  public final Barrier capBarrier;

  @NonNull
  public final View capCloseEndDivider;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so
   * callers can toggle those views together.
   */
  @NonNull
  public final Group capCloseGroup;

  @NonNull
  public final View capCloseStartDivider;

  @NonNull
  public final TextView capCloseTitle;

  /**
   * Declared with the FlowLayout type, so the element carrying this ID must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final FlowLayout chSegments;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView index;

  @NonNull
  public final ImageView loopMood;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView prev;

  @NonNull
  public final TextView sep;

  @NonNull
  public final TextView translatedContent;

  private VideoDetailLandscapeLayoutItemSentenceCaptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomAnchor, @NonNull Barrier capBarrier, @NonNull View capCloseEndDivider,
      @NonNull Group capCloseGroup, @NonNull View capCloseStartDivider,
      @NonNull TextView capCloseTitle, @NonNull FlowLayout chSegments, @NonNull TextView count,
      @NonNull TextView index, @NonNull ImageView loopMood, @NonNull ImageView next,
      @NonNull ImageView prev, @NonNull TextView sep, @NonNull TextView translatedContent) {
    this.rootView = rootView;
    this.bottomAnchor = bottomAnchor;
    this.capBarrier = capBarrier;
    this.capCloseEndDivider = capCloseEndDivider;
    this.capCloseGroup = capCloseGroup;
    this.capCloseStartDivider = capCloseStartDivider;
    this.capCloseTitle = capCloseTitle;
    this.chSegments = chSegments;
    this.count = count;
    this.index = index;
    this.loopMood = loopMood;
    this.next = next;
    this.prev = prev;
    this.sep = sep;
    this.translatedContent = translatedContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDetailLandscapeLayoutItemSentenceCaptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach false lets the inflater build layout params for it. attachToParent
   * true requires a non-null parent, because addView is called on it.
   */
  @NonNull
  public static VideoDetailLandscapeLayoutItemSentenceCaptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_detail_landscape_layout_item_sentence_caption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDetailLandscapeLayoutItemSentenceCaptionBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so when a view is missing, the break leaves id naming it
    // and the later checks are skipped.
    missingId: {
      id = R.id.bottomAnchor;
      View bottomAnchor = ViewBindings.findChildViewById(rootView, id);
      if (bottomAnchor == null) {
        break missingId;
      }

      id = R.id.capBarrier;
      Barrier capBarrier = ViewBindings.findChildViewById(rootView, id);
      if (capBarrier == null) {
        break missingId;
      }

      id = R.id.capCloseEndDivider;
      View capCloseEndDivider = ViewBindings.findChildViewById(rootView, id);
      if (capCloseEndDivider == null) {
        break missingId;
      }

      id = R.id.capCloseGroup;
      Group capCloseGroup = ViewBindings.findChildViewById(rootView, id);
      if (capCloseGroup == null) {
        break missingId;
      }

      id = R.id.capCloseStartDivider;
      View capCloseStartDivider = ViewBindings.findChildViewById(rootView, id);
      if (capCloseStartDivider == null) {
        break missingId;
      }

      id = R.id.capCloseTitle;
      TextView capCloseTitle = ViewBindings.findChildViewById(rootView, id);
      if (capCloseTitle == null) {
        break missingId;
      }

      id = R.id.chSegments;
      FlowLayout chSegments = ViewBindings.findChildViewById(rootView, id);
      if (chSegments == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.index;
      TextView index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      id = R.id.loopMood;
      ImageView loopMood = ViewBindings.findChildViewById(rootView, id);
      if (loopMood == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.prev;
      ImageView prev = ViewBindings.findChildViewById(rootView, id);
      if (prev == null) {
        break missingId;
      }

      id = R.id.sep;
      TextView sep = ViewBindings.findChildViewById(rootView, id);
      if (sep == null) {
        break missingId;
      }

      id = R.id.translatedContent;
      TextView translatedContent = ViewBindings.findChildViewById(rootView, id);
      if (translatedContent == null) {
        break missingId;
      }

      // Only reached when all fourteen lookups succeed; the cast assumes the layout root is a
      // ConstraintLayout.
      return new VideoDetailLandscapeLayoutItemSentenceCaptionBinding((ConstraintLayout) rootView,
          bottomAnchor, capBarrier, capCloseEndDivider, capCloseGroup, capCloseStartDivider,
          capCloseTitle, chSegments, count, index, loopMood, next, prev, sep, translatedContent);
    }
    // Example: with bottomAnchor through chSegments found but count absent, id is R.id.count, and
    // the message ends with its package:id/count resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
