/*
 * Turns the part_speech_item layout into a typed object whose fields point at its views, either by
 * inflating the layout or by binding a view that already exists. Both inflate overloads end in
 * bind. bind checks for the one required child text view and throws if it is absent.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class PartSpeechItemBinding implements ViewBinding {
  /**
   * bind passes the same cast root object here and as clRoot, so both fields refer to one
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView partSpeechTv;

  private PartSpeechItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull TextView partSpeechTv) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.partSpeechTv = partSpeechTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartSpeechItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartSpeechItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params for the root.
    // Attaching is left to the addView call below, so bind always receives the layout's own root
    // view.
    View root = inflater.inflate(R.layout.part_speech_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartSpeechItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource ID.
    int id;
    missingId: {
      // This cast runs before the child lookup, so a root of another type fails with
      // ClassCastException, not the missing-view exception.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.part_speech_tv;
      TextView partSpeechTv = ViewBindings.findChildViewById(rootView, id);
      if (partSpeechTv == null) {
        break missingId;
      }

      return new PartSpeechItemBinding((ConstraintLayout) rootView, clRoot, partSpeechTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
