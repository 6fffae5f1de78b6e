/*
 * Inflates layout_dub_guide into a non-null parent and exposes its single TextView, guideVoice,
 * with the parent kept as the root. bind either finds guideVoice under the given view or throws
 * with that id's resource name.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class LayoutDubGuideBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView guideVoice;

  private LayoutDubGuideBinding(@NonNull View rootView, @NonNull TextView guideVoice) {
    this.rootView = rootView;
    this.guideVoice = guideVoice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDubGuideBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating into parent attaches the views there, and bind receives parent, so guideVoice is
    // looked up among parent's descendants.
    inflater.inflate(R.layout.layout_dub_guide, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutDubGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.guideVoice;
      TextView guideVoice = ViewBindings.findChildViewById(rootView, id);
      if (guideVoice == null) {
        break missingId;
      }

      return new LayoutDubGuideBinding(rootView, guideVoice);
    }
    // There is only one lookup, so a failure here always reports R.id.guideVoice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
