/*
 * Holds typed references to the views of the layout_item_video_detail_sentence_caption layout,
 * whose ConstraintLayout root has fourteen children looked up by id. Either inflate overload
 * builds the view tree and hands it to bind. bind finds every child first and only then calls the
 * private constructor, so once an instance exists every public field is set and non-null. Callers
 * read the fields directly and use getRoot to place the tree.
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

public final class LayoutItemVideoDetailSentenceCaptionBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. It is typed as ConstraintLayout because bind casts
   * the root view to that class before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomAnchor;

  /**
   * A ConstraintLayout Barrier takes its position from the views it references in the layout XML,
   * so it shows no content of its own.
   */
  @NonNull
  public final Barrier capBarrier;

  @NonNull
  public final View capCloseEndDivider;

  /**
   * As a ConstraintLayout Group, a change to its visibility applies to every view it references in
   * the layout XML, so those views show or hide together.
   */
  @NonNull
  public final Group capCloseGroup;

  @NonNull
  public final View capCloseStartDivider;

  @NonNull
  public final TextView capCloseTitle;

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

  /**
   * Private, so instances come only from bind after every lookup has succeeded. The constructor
   * only stores the references it is given and checks none of them.
   */
  private LayoutItemVideoDetailSentenceCaptionBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutItemVideoDetailSentenceCaptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params derived from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemVideoDetailSentenceCaptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachment is requested. With true, inflate would return
    // the parent, and bind would then search the wrong view. The parent, if given, still supplies
    // layout params, and the root is attached in the next step.
    View root = inflater.inflate(R.layout.layout_item_video_detail_sentence_caption, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemVideoDetailSentenceCaptionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id always holds
    // the id of the lookup just tried. For example, if bottomAnchor is found but capBarrier is
    // not, the checks stop there, later ids are never looked up, and the message names
    // capBarrier's resource.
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

      // The cast assumes the layout's root element is a ConstraintLayout. Any other root type
      // makes it throw ClassCastException.
      return new LayoutItemVideoDetailSentenceCaptionBinding((ConstraintLayout) rootView,
          bottomAnchor, capBarrier, capCloseEndDivider, capCloseGroup, capCloseStartDivider,
          capCloseTitle, chSegments, count, index, loopMood, next, prev, sep, translatedContent);
    }
    // Reached only through a break. getResourceName turns the last tried id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
