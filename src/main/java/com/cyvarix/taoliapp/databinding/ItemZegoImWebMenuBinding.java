/*
 * Holds three views of the item_zego_im_web_menu layout under a ConstraintLayout root: an image
 * view, a LinearLayoutCompat and a text view. inflate builds the tree and passes it to bind, which
 * resolves studyingIv, studyingLl and studyingTv in that order and throws naming the first one
 * missing. Otherwise the returned instance keeps all three in fixed fields.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class ItemZegoImWebMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView studyingIv;

  @NonNull
  public final LinearLayoutCompat studyingLl;

  @NonNull
  public final AppCompatTextView studyingTv;

  private ItemZegoImWebMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView studyingIv, @NonNull LinearLayoutCompat studyingLl,
      @NonNull AppCompatTextView studyingTv) {
    this.rootView = rootView;
    this.studyingIv = studyingIv;
    this.studyingLl = studyingLl;
    this.studyingTv = studyingTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZegoImWebMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZegoImWebMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_zego_im_web_menu, parent, false);
    if (attachToParent) {
      // parent must be non-null here; the inflate call above only borrowed it for layout params.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZegoImWebMenuBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.studyingIv;
      AppCompatImageView studyingIv = ViewBindings.findChildViewById(rootView, id);
      if (studyingIv == null) {
        break missingId;
      }

      id = R.id.studyingLl;
      LinearLayoutCompat studyingLl = ViewBindings.findChildViewById(rootView, id);
      if (studyingLl == null) {
        break missingId;
      }

      id = R.id.studyingTv;
      AppCompatTextView studyingTv = ViewBindings.findChildViewById(rootView, id);
      if (studyingTv == null) {
        break missingId;
      }

      // All three lookups succeeded; the cast still throws ClassCastException if the layout's root
      // is not a ConstraintLayout.
      return new ItemZegoImWebMenuBinding((ConstraintLayout) rootView, studyingIv, studyingLl,
          studyingTv);
    }
    // Example: with studyingIv found but studyingLl absent, id is R.id.studyingLl, so that name is
    // reported and studyingTv is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
