/*
 * Binds the fourteen views of a sentence caption item. These are anchor and barrier helpers, and a
 * closable header with dividers, title and group. They also include a FlowLayout of segments,
 * index and count texts with a separator, loop, previous and next icons, and the translated text.
 * inflate creates the root, optionally attaches it and hands it to bind. Bind looks up each child
 * by ID in declaration order and constructs the binding only when all fourteen resolve. A missing
 * child ends the search at once with a NullPointerException naming that ID, so later views are
 * never checked.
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

public final class VideoDetailPortraitLayoutItemSentenceCaptionBinding implements ViewBinding {
  /**
   * Root of the inflated layout. Bind casts it to ConstraintLayout only on success, so a different
   * root type fails with ClassCastException only after all fourteen children are found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomAnchor;

  /**
   * Barrier and the Group below are ConstraintLayout helper views, yet bind still requires them by
   * ID exactly like the visible children.
   */
  @NonNull
  public final Barrier capBarrier;

  @NonNull
  public final View capCloseEndDivider;

  @NonNull
  public final Group capCloseGroup;

  @NonNull
  public final View capCloseStartDivider;

  @NonNull
  public final TextView capCloseTitle;

  /**
   * The type comes from an outside library. The found view is assigned as a FlowLayout, so the
   * layout must declare that class for this ID or the assignment throws ClassCastException.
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

  private VideoDetailPortraitLayoutItemSentenceCaptionBinding(@NonNull ConstraintLayout rootView,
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
  public static VideoDetailPortraitLayoutItemSentenceCaptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is built without a container's layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDetailPortraitLayoutItemSentenceCaptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the addView below does the attaching. A true
    // attachToParent with a null parent throws a NullPointerException from addView.
    View root = inflater.inflate(R.layout.video_detail_portrait_layout_item_sentence_caption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDetailPortraitLayoutItemSentenceCaptionBinding bind(@NonNull View rootView) {
    // On a missing view, id is left holding that view's ID for the error message.
    int id;
    missingId: {
      // Each step stores the ID in id before the lookup, so a break leaves the right ID behind.
      // For example, if loopMood is absent, id is R.id.loopMood, and next, prev, sep and
      // translatedContent are never searched.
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

      return new VideoDetailPortraitLayoutItemSentenceCaptionBinding((ConstraintLayout) rootView,
          bottomAnchor, capBarrier, capCloseEndDivider, capCloseGroup, capCloseStartDivider,
          capCloseTitle, chSegments, count, index, loopMood, next, prev, sep, translatedContent);
    }
    // getResourceName converts the integer ID into its resource name, so the exception shows the
    // layout ID rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
