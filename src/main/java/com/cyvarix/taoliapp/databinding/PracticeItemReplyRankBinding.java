/*
 * Binds the practice_item_reply_rank layout, exposing its IndependentConstraintLayout root and one
 * required FlowLayout, rankItemFlow. inflate creates the view tree and passes it to bind. bind
 * looks up the flow by id and throws if it is absent, so every binding holds both views.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.independent.IndependentConstraintLayout;

import org.apmem.tools.layouts.FlowLayout;

public final class PracticeItemReplyRankBinding implements ViewBinding {
  @NonNull
  private final IndependentConstraintLayout rootView;

  @NonNull
  public final FlowLayout rankItemFlow;

  private PracticeItemReplyRankBinding(@NonNull IndependentConstraintLayout rootView,
      @NonNull FlowLayout rankItemFlow) {
    this.rootView = rootView;
    this.rankItemFlow = rankItemFlow;
  }

  @Override
  @NonNull
  public IndependentConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeItemReplyRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeItemReplyRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. With attachToParent true, the root is added
    // through parent.addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.practice_item_reply_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeItemReplyRankBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always reports the resource name of rankItemFlow.
    missingId: {
      id = R.id.rankItemFlow;
      FlowLayout rankItemFlow = ViewBindings.findChildViewById(rootView, id);
      if (rankItemFlow == null) {
        break missingId;
      }

      // The cast requires the layout root to be an IndependentConstraintLayout.
      return new PracticeItemReplyRankBinding((IndependentConstraintLayout) rootView, rankItemFlow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
