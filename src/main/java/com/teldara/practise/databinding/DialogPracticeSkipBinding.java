/*
 * Binds the dialog_practice_skip layout to typed fields: a ConstraintLayout root holding a logo
 * image, a submit button and a title text. Both inflate overloads inflate without attaching, add
 * the view themselves if asked, and end in bind. bind looks up each child by ID and throws, naming
 * the first one it cannot find.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

public final class DialogPracticeSkipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView skipLogoIv;

  @NonNull
  public final Button skipSubmitBtn;

  @NonNull
  public final TextView skipTitleTv;

  private DialogPracticeSkipBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView skipLogoIv, @NonNull Button skipSubmitBtn,
      @NonNull TextView skipTitleTv) {
    this.rootView = rootView;
    this.skipLogoIv = skipLogoIv;
    this.skipSubmitBtn = skipSubmitBtn;
    this.skipTitleTv = skipTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPracticeSkipBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout params of the XML root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPracticeSkipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_practice_skip, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPracticeSkipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed lookup break out with id still holding the missing view's
    // ID, so a single error path serves all three lookups.
    missingId: {
      id = R.id.skipLogoIv;
      AppCompatImageView skipLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (skipLogoIv == null) {
        break missingId;
      }

      id = R.id.skipSubmitBtn;
      Button skipSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipSubmitBtn == null) {
        break missingId;
      }

      id = R.id.skipTitleTv;
      TextView skipTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (skipTitleTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new DialogPracticeSkipBinding((ConstraintLayout) rootView, skipLogoIv, skipSubmitBtn,
          skipTitleTv);
    }
    // getResourceName turns the numeric ID into a readable name ending in id/skipTitleTv or
    // similar for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
