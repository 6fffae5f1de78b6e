/*
 * Binds R.layout.country_list_activity. inflate builds the tree, and bind looks up an EditText, an
 * ImageView, a RecyclerView, a SideBar and two TextViews by id, in that order, handing them with
 * the root to the private constructor. A binding exists only when all six were found, so every
 * public field is a non-null view inside getRoot's tree; otherwise bind throws
 * NullPointerException naming the first missing id.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.scroll.SideBar;

public final class CountryListActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RecyclerView rv;

  /**
   * SideBar is this app's own widget class from its fx.widget.scroll package. The view under id
   * side must be that class or a subclass.
   */
  @NonNull
  public final SideBar side;

  @NonNull
  public final TextView tvHeaderSticky;

  @NonNull
  public final TextView tvLetter;

  private CountryListActivityBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivClear, @NonNull RecyclerView rv, @NonNull SideBar side,
      @NonNull TextView tvHeaderSticky, @NonNull TextView tvLetter) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.rv = rv;
    this.side = side;
    this.tvHeaderSticky = tvHeaderSticky;
    this.tvLetter = tvLetter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.country_list_activity, parent, false);
    // Requires a non-null parent when true, because parent.addView is called without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryListActivityBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order with et_search first, so when several views are missing at once
      // the earliest in this order is the one reported.
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.side;
      SideBar side = ViewBindings.findChildViewById(rootView, id);
      if (side == null) {
        break missingId;
      }

      id = R.id.tv_header_sticky;
      TextView tvHeaderSticky = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderSticky == null) {
        break missingId;
      }

      id = R.id.tv_letter;
      TextView tvLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvLetter == null) {
        break missingId;
      }

      // The cast happens only after all six lookups pass, so a wrong root type shows up here as
      // ClassCastException.
      return new CountryListActivityBinding((ConstraintLayout) rootView, etSearch, ivClear, rv,
          side, tvHeaderSticky, tvLetter);
    }
    // For example, a layout missing only side lets et_search, iv_clear and rv pass, leaves id at
    // R.id.side, and yields a message ending in package:id/side.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
