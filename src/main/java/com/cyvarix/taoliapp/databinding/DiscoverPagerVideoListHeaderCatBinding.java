/*
 * Binds the small discover_pager_video_list_header_cat layout, a ConstraintLayout root holding a
 * Group, an ImageView and a TextView. A root comes either from inflate, which creates it and
 * passes it to bind, or from a caller passing an existing root straight to bind. bind needs all
 * three ids present and throws a NullPointerException naming the first one it cannot find.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class DiscoverPagerVideoListHeaderCatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group sets visibility for every view it references, so one call can show or
   * hide several views together.
   */
  @NonNull
  public final Group catGroup;

  @NonNull
  public final ImageView catInd;

  @NonNull
  public final TextView catText;

  private DiscoverPagerVideoListHeaderCatBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group catGroup, @NonNull ImageView catInd, @NonNull TextView catText) {
    this.rootView = rootView;
    this.catGroup = catGroup;
    this.catInd = catInd;
    this.catText = catText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverPagerVideoListHeaderCatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached and gets no parent layout params; the caller attaches
    // getRoot() if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverPagerVideoListHeaderCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching happens below, and only when the
    // flag is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.discover_pager_video_list_header_cat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverPagerVideoListHeaderCatBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so if both catGroup and catText were absent, the exception
      // would name catGroup.
      id = R.id.catGroup;
      Group catGroup = ViewBindings.findChildViewById(rootView, id);
      if (catGroup == null) {
        break missingId;
      }

      id = R.id.catInd;
      ImageView catInd = ViewBindings.findChildViewById(rootView, id);
      if (catInd == null) {
        break missingId;
      }

      id = R.id.catText;
      TextView catText = ViewBindings.findChildViewById(rootView, id);
      if (catText == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DiscoverPagerVideoListHeaderCatBinding((ConstraintLayout) rootView, catGroup,
          catInd, catText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
