/*
 * Gives typed access to a LinearLayout-rooted footer layout with a single required TextView,
 * oralVipDate. inflate creates the footer, attaches it to a parent only when asked, and passes the
 * created view to bind. bind confirms the text view exists and wraps both in a new instance,
 * throwing a NullPointerException naming the id if it is missing.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class OralUnitListFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView oralVipDate;

  private OralUnitListFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView oralVipDate) {
    this.rootView = rootView;
    this.oralVipDate = oralVipDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OralUnitListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OralUnitListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand below, so bind receives the footer's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.oral_unit_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OralUnitListFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.oralVipDate;
      TextView oralVipDate = ViewBindings.findChildViewById(rootView, id);
      if (oralVipDate == null) {
        break missingId;
      }

      // The cast requires the footer's root to be a LinearLayout.
      return new OralUnitListFooterBinding((LinearLayout) rootView, oralVipDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
