/*
 * Binds the activity_take_photo_translation layout: a FrameLayout root that must contain a
 * FragmentContainerView with id takePhotoTranslationFcv. The two inflate overloads create the root
 * and hand it to bind. bind performs the one lookup and then either builds the instance or throws
 * with the resource name of the absent id.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class ActivityTakePhotoTranslationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView takePhotoTranslationFcv;

  private ActivityTakePhotoTranslationBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView takePhotoTranslationFcv) {
    this.rootView = rootView;
    this.takePhotoTranslationFcv = takePhotoTranslationFcv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakePhotoTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakePhotoTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater hands back the FrameLayout, not parent, which is the
    // view bind expects. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_take_photo_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakePhotoTranslationBinding bind(@NonNull View rootView) {
    // The id is set before the lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // findChildViewById returns null, not an exception, when no descendant carries this id. That
      // is why the result is tested before use.
      id = R.id.takePhotoTranslationFcv;
      FragmentContainerView takePhotoTranslationFcv = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoTranslationFcv == null) {
        break missingId;
      }

      // The cast to FrameLayout happens after the lookup succeeds. If the child is present but the
      // root is some other type, the error is a ClassCastException.
      return new ActivityTakePhotoTranslationBinding((FrameLayout) rootView,
          takePhotoTranslationFcv);
    }
    // id is necessarily R.id.takePhotoTranslationFcv here, resolved to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
