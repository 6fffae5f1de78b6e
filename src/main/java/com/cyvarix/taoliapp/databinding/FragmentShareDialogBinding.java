/*
 * Binds the fragment_share_dialog layout. The two inflate overloads inflate it and pass the root
 * to bind, which looks up the close icon, the platforms list and the title by id and throws a
 * NullPointerException naming the first one missing. The root ConstraintLayout is exposed both
 * through getRoot and as the container field, and the two are the same object.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class FragmentShareDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView platforms;

  @NonNull
  public final TextView title;

  private FragmentShareDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull ConstraintLayout container,
      @NonNull RecyclerView platforms, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.container = container;
    this.platforms = platforms;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root rather than the parent, which
    // bind needs. Attaching is done by hand when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // No lookup here: container is the root itself, so it cannot be missing and id is left
      // unchanged. A root that is not a ConstraintLayout fails with ClassCastException at this
      // cast.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.platforms;
      RecyclerView platforms = ViewBindings.findChildViewById(rootView, id);
      if (platforms == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentShareDialogBinding((ConstraintLayout) rootView, close, container,
          platforms, title);
    }
    // id still holds the id of whichever of close, platforms or title broke out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
