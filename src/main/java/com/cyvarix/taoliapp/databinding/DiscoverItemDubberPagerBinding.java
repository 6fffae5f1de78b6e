/*
 * Holds the views of the discover_item_dubber_pager layout: the dubberChange and dubberTitle text
 * views and the dubbers RecyclerView under a ConstraintLayout root. inflate creates the layout,
 * and bind checks each id in turn, returning a holder whose fields are all non-null or throwing at
 * the first absent view.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class DiscoverItemDubberPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dubberChange;

  @NonNull
  public final TextView dubberTitle;

  @NonNull
  public final RecyclerView dubbers;

  private DiscoverItemDubberPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dubberChange, @NonNull TextView dubberTitle,
      @NonNull RecyclerView dubbers) {
    this.rootView = rootView;
    this.dubberChange = dubberChange;
    this.dubberTitle = dubberTitle;
    this.dubbers = dubbers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverItemDubberPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverItemDubberPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.discover_item_dubber_pager, parent, false);
    // Attaching is done here instead of by the inflater; a true flag with a null parent fails at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverItemDubberPagerBinding bind(@NonNull View rootView) {
    int id;
    // If dubberTitle is missing, the break leaves id at R.id.dubberTitle and dubbers is never
    // searched.
    missingId: {
      id = R.id.dubberChange;
      TextView dubberChange = ViewBindings.findChildViewById(rootView, id);
      if (dubberChange == null) {
        break missingId;
      }

      id = R.id.dubberTitle;
      TextView dubberTitle = ViewBindings.findChildViewById(rootView, id);
      if (dubberTitle == null) {
        break missingId;
      }

      id = R.id.dubbers;
      RecyclerView dubbers = ViewBindings.findChildViewById(rootView, id);
      if (dubbers == null) {
        break missingId;
      }

      // Casting the root requires the layout root to be a ConstraintLayout.
      return new DiscoverItemDubberPagerBinding((ConstraintLayout) rootView, dubberChange,
          dubberTitle, dubbers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
