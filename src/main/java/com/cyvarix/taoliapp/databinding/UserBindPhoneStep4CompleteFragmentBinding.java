/*
 * Holds typed references to the views of the user_bind_phone_step4_complete_fragment layout. Both
 * inflate overloads inflate the layout and pass its root to bind. bind looks up eleven child ids
 * under that root in a fixed order and builds the object only if every one is found; otherwise it
 * throws, naming the first id that is missing. The private constructor sets each field once, and
 * no field is reassigned afterwards.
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

public final class UserBindPhoneStep4CompleteFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView coinIcon;

  @NonNull
  public final ImageView coinStart1;

  @NonNull
  public final ImageView coinStart2;

  @NonNull
  public final ImageView coinStart3;

  @NonNull
  public final TextView coinText;

  @NonNull
  public final TextView complete;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView phone;

  /**
   * A ConstraintLayout Group does not draw anything itself. It acts on the views it references
   * within the same layout, such as their visibility.
   */
  @NonNull
  public final Group reportGroup;

  @NonNull
  public final TextView state;

  private UserBindPhoneStep4CompleteFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView coinIcon, @NonNull ImageView coinStart1, @NonNull ImageView coinStart2,
      @NonNull ImageView coinStart3, @NonNull TextView coinText, @NonNull TextView complete,
      @NonNull TextView desc, @NonNull ImageView logo, @NonNull TextView phone,
      @NonNull Group reportGroup, @NonNull TextView state) {
    this.rootView = rootView;
    this.coinIcon = coinIcon;
    this.coinStart1 = coinStart1;
    this.coinStart2 = coinStart2;
    this.coinStart3 = coinStart3;
    this.coinText = coinText;
    this.complete = complete;
    this.desc = desc;
    this.logo = logo;
    this.phone = phone;
    this.reportGroup = reportGroup;
    this.state = state;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserBindPhoneStep4CompleteFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserBindPhoneStep4CompleteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attachToRoot is always false. Attaching happens on the next lines, so attachToParent set to
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.user_bind_phone_step4_complete_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound the same way whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static UserBindPhoneStep4CompleteFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block straight to the error path, with id
    // still holding the id that failed. For example, if the layout lacks coinText, the four image
    // lookups succeed, id is R.id.coinText at the break, and the exception names that resource.
    missingId: {
      id = R.id.coinIcon;
      ImageView coinIcon = ViewBindings.findChildViewById(rootView, id);
      if (coinIcon == null) {
        break missingId;
      }

      id = R.id.coinStart1;
      ImageView coinStart1 = ViewBindings.findChildViewById(rootView, id);
      if (coinStart1 == null) {
        break missingId;
      }

      id = R.id.coinStart2;
      ImageView coinStart2 = ViewBindings.findChildViewById(rootView, id);
      if (coinStart2 == null) {
        break missingId;
      }

      id = R.id.coinStart3;
      ImageView coinStart3 = ViewBindings.findChildViewById(rootView, id);
      if (coinStart3 == null) {
        break missingId;
      }

      id = R.id.coinText;
      TextView coinText = ViewBindings.findChildViewById(rootView, id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.complete;
      TextView complete = ViewBindings.findChildViewById(rootView, id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.reportGroup;
      Group reportGroup = ViewBindings.findChildViewById(rootView, id);
      if (reportGroup == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view. The cast assumes the layout root is a
      // ConstraintLayout and throws ClassCastException if it is not.
      return new UserBindPhoneStep4CompleteFragmentBinding((ConstraintLayout) rootView, coinIcon,
          coinStart1, coinStart2, coinStart3, coinText, complete, desc, logo, phone, reportGroup,
          state);
    }
    // Converts the numeric id into its full resource name so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
