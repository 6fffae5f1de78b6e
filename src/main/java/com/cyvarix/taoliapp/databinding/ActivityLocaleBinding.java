/*
 * Binds the activity_locale layout. inflate builds the tree and hands its root to bind, which
 * finds the RecyclerView rv_local_list and the TextView tv_done, then wraps them with the
 * LinearLayout root. If either is absent, bind throws a NullPointerException naming it, checking
 * rv_local_list first.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class ActivityLocaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvLocalList;

  @NonNull
  public final TextView tvDone;

  private ActivityLocaleBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvLocalList,
      @NonNull TextView tvDone) {
    this.rootView = rootView;
    this.rvLocalList = rvLocalList;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated root, not parent, is returned and bound; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_locale, parent, false);
    // A true flag needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocaleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rv_local_list;
      RecyclerView rvLocalList = ViewBindings.findChildViewById(rootView, id);
      if (rvLocalList == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      // The LinearLayout cast comes after both lookups, so a root of another type fails with a
      // ClassCastException, not the missing-view error.
      return new ActivityLocaleBinding((LinearLayout) rootView, rvLocalList, tvDone);
    }
    // id still holds the lookup that failed when this line is reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
