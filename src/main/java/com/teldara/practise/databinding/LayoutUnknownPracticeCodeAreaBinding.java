/*
 * Binds the practice code area layout, whose root is a FrameLayout, to typed fields for a bottom
 * bar, an image, a skip button and a text view. Both inflate overloads build the view tree and
 * pass it to bind, which looks up each child by ID and returns a binding only when all four are
 * present. Callers read the public fields after construction, and none of them change.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

public final class LayoutUnknownPracticeCodeAreaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat unknownBottomLl;

  @NonNull
  public final AppCompatImageView unknownIv;

  @NonNull
  public final Button unknownSkipBtn;

  @NonNull
  public final AppCompatTextView unknownTv;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
  private LayoutUnknownPracticeCodeAreaBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat unknownBottomLl, @NonNull AppCompatImageView unknownIv,
      @NonNull Button unknownSkipBtn, @NonNull AppCompatTextView unknownTv) {
    this.rootView = rootView;
    this.unknownBottomLl = unknownBottomLl;
    this.unknownIv = unknownIv;
    this.unknownSkipBtn = unknownSkipBtn;
    this.unknownTv = unknownTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUnknownPracticeCodeAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUnknownPracticeCodeAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params while the next step does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_unknown_practice_code_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUnknownPracticeCodeAreaBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so the first failed lookup breaks out with
    // id naming that view. For example, if unknownIv is absent, id holds R.id.unknownIv when the
    // block exits.
    missingId: {
      id = R.id.unknownBottomLl;
      LinearLayoutCompat unknownBottomLl = ViewBindings.findChildViewById(rootView, id);
      if (unknownBottomLl == null) {
        break missingId;
      }

      id = R.id.unknownIv;
      AppCompatImageView unknownIv = ViewBindings.findChildViewById(rootView, id);
      if (unknownIv == null) {
        break missingId;
      }

      id = R.id.unknownSkipBtn;
      Button unknownSkipBtn = ViewBindings.findChildViewById(rootView, id);
      if (unknownSkipBtn == null) {
        break missingId;
      }

      id = R.id.unknownTv;
      AppCompatTextView unknownTv = ViewBindings.findChildViewById(rootView, id);
      if (unknownTv == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast needs a FrameLayout root and throws
      // ClassCastException otherwise.
      return new LayoutUnknownPracticeCodeAreaBinding((FrameLayout) rootView, unknownBottomLl,
          unknownIv, unknownSkipBtn, unknownTv);
    }
    // Turns the numeric ID into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
