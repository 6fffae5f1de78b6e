package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.feat.web.IxrotorWebLayout;

/**
 * Binds item_course_product_details, whose one required child is a IxrotorWebLayout under a
 * ConstraintLayout root.
 */
public final class ItemCourseProductDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IxrotorWebLayout ixroTorWebLayout;

  private ItemCourseProductDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull IxrotorWebLayout ixroTorWebLayout) {
    this.rootView = rootView;
    this.ixroTorWebLayout = ixroTorWebLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind() can check for the web layout before the view joins a
    // parent.
    View root = inflater.inflate(R.layout.item_course_product_details, parent, false);
    // A null parent with attachToParent true throws in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseProductDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If ixroTorWebLayout is absent, the lookup breaks out with id still set to its ID.
    missingId: {
      id = R.id.ixroTorWebLayout;
      IxrotorWebLayout ixroTorWebLayout = ViewBindings.findChildViewById(rootView, id);
      if (ixroTorWebLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemCourseProductDetailsBinding((ConstraintLayout) rootView, ixroTorWebLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
