/*
 * Binds the dialog_hsk_bottom_content layout to public fields whose names equal the camel-case
 * ids; its ConstraintLayout root holds a CardView, an AppCompatTextView, a RecyclerView and a
 * Space. inflate builds the view tree and passes it to bind. bind finds the four children in order
 * and returns a binding only if each exists; otherwise it throws NullPointerException naming the
 * first missing one.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

public final class DialogHskBottomContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView hskBottomCancelCv;

  @NonNull
  public final AppCompatTextView hskBottomCancelTv;

  @NonNull
  public final RecyclerView hskBottomRv;

  /**
   * Bound like the other views and so also required; if it is absent from the layout, bind fails
   * even though it is only a Space.
   */
  @NonNull
  public final Space hskBottomTopSpace;

  private DialogHskBottomContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView hskBottomCancelCv, @NonNull AppCompatTextView hskBottomCancelTv,
      @NonNull RecyclerView hskBottomRv, @NonNull Space hskBottomTopSpace) {
    this.rootView = rootView;
    this.hskBottomCancelCv = hskBottomCancelCv;
    this.hskBottomCancelTv = hskBottomCancelTv;
    this.hskBottomRv = hskBottomRv;
    this.hskBottomTopSpace = hskBottomTopSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHskBottomContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHskBottomContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches: a parent, when given, only shapes the root's layout params.
    // Attaching happens below only when asked, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_hsk_bottom_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHskBottomContentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block straight to the throw; the final return is reached
    // only when all four views were found.
    missingId: {
      id = R.id.hskBottomCancelCv;
      CardView hskBottomCancelCv = ViewBindings.findChildViewById(rootView, id);
      if (hskBottomCancelCv == null) {
        break missingId;
      }

      id = R.id.hskBottomCancelTv;
      AppCompatTextView hskBottomCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (hskBottomCancelTv == null) {
        break missingId;
      }

      id = R.id.hskBottomRv;
      RecyclerView hskBottomRv = ViewBindings.findChildViewById(rootView, id);
      if (hskBottomRv == null) {
        break missingId;
      }

      id = R.id.hskBottomTopSpace;
      Space hskBottomTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (hskBottomTopSpace == null) {
        break missingId;
      }

      return new DialogHskBottomContentBinding((ConstraintLayout) rootView, hskBottomCancelCv,
          hskBottomCancelTv, hskBottomRv, hskBottomTopSpace);
    }
    // For example, with the CardView and text view found but hskBottomRv missing, id is
    // R.id.hskBottomRv here and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
