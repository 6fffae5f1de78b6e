/*
 * Binds a ConstraintLayout-rooted list item to its name text view and exposes the root a second
 * time as rootCl. Only name_tv is searched for; rootCl needs no lookup because it is the root view
 * itself, cast to ConstraintLayout.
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

public final class LearingCollectHskLevelListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ConstraintLayout rootCl;

  private LearingCollectHskLevelListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nameTv, @NonNull ConstraintLayout rootCl) {
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.rootCl = rootCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearingCollectHskLevelListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearingCollectHskLevelListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only provides layout parameters, then adds the view itself;
    // passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.learing_collect_hsk_level_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearingCollectHskLevelListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the search, so if name_tv is absent the break leaves it holding that id and
    // the error below can name it.
    missingId: {
      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // rootCl and rootView end up as the same object, so anything set through rootCl changes the
      // root layout itself.
      ConstraintLayout rootCl = (ConstraintLayout) rootView;

      return new LearingCollectHskLevelListItemBinding((ConstraintLayout) rootView, nameTv,
          rootCl);
    }
    // Builds the exception message from the full resource name of the id that failed, not from its
    // raw integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
