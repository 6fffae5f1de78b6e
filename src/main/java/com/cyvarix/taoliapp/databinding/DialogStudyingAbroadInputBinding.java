package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.feat.web.IxrotorWebLayout;

/** {@link ViewBinding} for {@code dialog_studying_abroad_input.xml}。 */
public final class DialogStudyingAbroadInputBinding implements ViewBinding {
  /**
   * bodyCl is typed CardView despite its name; the field types follow the views in the layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView bodyCl;

  @NonNull
  public final IxrotorWebLayout ixrotorWebLayout;

  @NonNull
  public final View topView;

  private DialogStudyingAbroadInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView bodyCl, @NonNull IxrotorWebLayout ixrotorWebLayout, @NonNull View topView) {
    this.rootView = rootView;
    this.bodyCl = bodyCl;
    this.ixrotorWebLayout = ixrotorWebLayout;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStudyingAbroadInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStudyingAbroadInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the layout root.
    View root = inflater.inflate(R.layout.dialog_studying_abroad_input, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStudyingAbroadInputBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error names the missing view.
    int id;
    // Lookups run in the order bodyCl, ixrotorWebLayout, topView; the first absent one is the one
    // named in the exception.
    missingId: {
      id = R.id.bodyCl;
      CardView bodyCl = ViewBindings.findChildViewById(rootView, id);
      if (bodyCl == null) {
        break missingId;
      }

      id = R.id.ixrotorWebLayout;
      // Any view with this id that is not a IxrotorWebLayout causes a ClassCastException on
      // assignment rather than the missing-view error.
      IxrotorWebLayout ixrotorWebLayout = ViewBindings.findChildViewById(rootView, id);
      if (ixrotorWebLayout == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Root cast assumes a ConstraintLayout at the top of the layout.
      return new DialogStudyingAbroadInputBinding((ConstraintLayout) rootView, bodyCl,
          ixrotorWebLayout, topView);
    }
    // id still holds the failed lookup's id, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
