/*
 * Wraps the common_activity_title layout, a CoordinatorLayout holding an app bar, a toolbar and
 * two ViewStubs, in typed fields. inflate builds the tree and delegates to bind. bind resolves
 * each child in a fixed order and throws NullPointerException naming the first one missing. The
 * stubs are bound as ViewStub objects, so their content exists only after a caller inflates one of
 * them.
 */
package com.blankj.utilcodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blankj.utilcodex.R;
import com.google.android.material.appbar.AppBarLayout;

@SuppressWarnings("ALL")
public final class CommonActivityTitleBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout baseTitleAppBarLayout;

  @NonNull
  public final CoordinatorLayout baseTitleRootLayout;

  /**
   * Both stubs are looked up at bind time, before either is inflated. Once a stub is inflated it
   * is replaced in the hierarchy, so this reference no longer points at a view on screen.
   */
  @NonNull
  public final ViewStub baseTitleStubNoScroll;

  @NonNull
  public final ViewStub baseTitleStubScroll;

  @NonNull
  public final Toolbar baseTitleToolbar;

  private CommonActivityTitleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout baseTitleAppBarLayout, @NonNull CoordinatorLayout baseTitleRootLayout,
      @NonNull ViewStub baseTitleStubNoScroll, @NonNull ViewStub baseTitleStubScroll,
      @NonNull Toolbar baseTitleToolbar) {
    this.rootView = rootView;
    this.baseTitleAppBarLayout = baseTitleAppBarLayout;
    this.baseTitleRootLayout = baseTitleRootLayout;
    this.baseTitleStubNoScroll = baseTitleStubNoScroll;
    this.baseTitleStubScroll = baseTitleStubScroll;
    this.baseTitleToolbar = baseTitleToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivityTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the root is added here by hand.
    View root = inflater.inflate(R.layout.common_activity_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.baseTitleAppBarLayout;
      AppBarLayout baseTitleAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleAppBarLayout == null) {
        break missingId;
      }

      // Assigned from the root between lookups. This does not change id, so a later failure still
      // names the correct view.
      CoordinatorLayout baseTitleRootLayout = (CoordinatorLayout) rootView;

      id = R.id.baseTitleStubNoScroll;
      ViewStub baseTitleStubNoScroll = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleStubNoScroll == null) {
        break missingId;
      }

      id = R.id.baseTitleStubScroll;
      ViewStub baseTitleStubScroll = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleStubScroll == null) {
        break missingId;
      }

      id = R.id.baseTitleToolbar;
      Toolbar baseTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleToolbar == null) {
        break missingId;
      }

      return new CommonActivityTitleBinding((CoordinatorLayout) rootView, baseTitleAppBarLayout,
          baseTitleRootLayout, baseTitleStubNoScroll, baseTitleStubScroll, baseTitleToolbar);
    }
    // id holds the last assigned lookup. For example, it is R.id.baseTitleStubScroll when the
    // no-scroll stub was found but the scroll stub was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
