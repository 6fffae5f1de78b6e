/*
 * Exposes the fragment_listener_and_read layout as typed fields. inflate builds the view tree and
 * bind looks up each required child by id. bind either returns a binding that holds seven children
 * plus the root, or throws an exception naming the first id it could not find. Two fields are
 * nested bindings for included layouts, made by passing the found include root to that layout's
 * own bind. Fields are final and set once in the private constructor, so a binding exists only
 * when every lookup succeeded.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.cyvarix.taoliapp.R;

public final class FragmentListenerAndReadBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutListenAndReadIndicator2Binding listenAndReadIndicator;

  @NonNull
  public final LayoutListenerControl2Binding listenerControlInclude;

  @NonNull
  public final MaterialToolbar materialToolbar;

  @NonNull
  public final TextView mockEntry;

  @NonNull
  public final AppCompatImageView rightIv;

  @NonNull
  public final FrameLayout rightRl;

  @NonNull
  public final ViewPager2 viewPage2;

  private FragmentListenerAndReadBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutListenAndReadIndicator2Binding listenAndReadIndicator,
      @NonNull LayoutListenerControl2Binding listenerControlInclude,
      @NonNull MaterialToolbar materialToolbar, @NonNull TextView mockEntry,
      @NonNull AppCompatImageView rightIv, @NonNull FrameLayout rightRl,
      @NonNull ViewPager2 viewPage2) {
    this.rootView = rootView;
    this.listenAndReadIndicator = listenAndReadIndicator;
    this.listenerControlInclude = listenerControlInclude;
    this.materialToolbar = materialToolbar;
    this.mockEntry = mockEntry;
    this.rightIv = rightIv;
    this.rightRl = rightRl;
    this.viewPage2 = viewPage2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListenerAndReadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated without a parent's layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListenerAndReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout root rather than the
    // parent. Attaching is done by hand below, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_listener_and_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListenerAndReadBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    // id is assigned before each lookup, so after a break it holds the id that failed. For
    // example, a layout lacking the toolbar leaves id at R.id.materialToolbar.
    missingId: {
      id = R.id.listen_and_read_indicator;
      View listenAndReadIndicator = ViewBindings.findChildViewById(rootView, id);
      if (listenAndReadIndicator == null) {
        break missingId;
      }
      // The include's root view is handed to the nested binding's bind, which resolves the
      // included layout's own children.
      LayoutListenAndReadIndicator2Binding binding_listenAndReadIndicator = LayoutListenAndReadIndicator2Binding.bind(listenAndReadIndicator);

      id = R.id.listener_control_include;
      View listenerControlInclude = ViewBindings.findChildViewById(rootView, id);
      if (listenerControlInclude == null) {
        break missingId;
      }
      LayoutListenerControl2Binding binding_listenerControlInclude = LayoutListenerControl2Binding.bind(listenerControlInclude);

      id = R.id.materialToolbar;
      MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbar == null) {
        break missingId;
      }

      id = R.id.mockEntry;
      TextView mockEntry = ViewBindings.findChildViewById(rootView, id);
      if (mockEntry == null) {
        break missingId;
      }

      id = R.id.right_iv;
      AppCompatImageView rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.right_rl;
      FrameLayout rightRl = ViewBindings.findChildViewById(rootView, id);
      if (rightRl == null) {
        break missingId;
      }

      id = R.id.viewPage2;
      ViewPager2 viewPage2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPage2 == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast requires the inflated root to be a
      // ConstraintLayout, otherwise a ClassCastException is thrown.
      return new FragmentListenerAndReadBinding((ConstraintLayout) rootView,
          binding_listenAndReadIndicator, binding_listenerControlInclude, materialToolbar,
          mockEntry, rightIv, rightRl, viewPage2);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/entry, so
    // the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
