/*
 * Binds the single guideVoice TextView that the guide layout adds into a caller-supplied parent;
 * inflate attaches the layout's views to parent, and bind then treats parent as the root, throwing
 * with the id's resource name if guideVoice cannot be found beneath it.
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

public final class DubberDubLayoutGuideBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView guideVoice;

  private DubberDubLayoutGuideBinding(@NonNull View rootView, @NonNull TextView guideVoice) {
    this.rootView = rootView;
    this.guideVoice = guideVoice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DubberDubLayoutGuideBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent explicitly, since @NonNull is not enforced at run time and the
    // inflated views need a parent to attach to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null parent makes LayoutInflater attach the views to it; the returned view is unused
    // because bind is given parent.
    inflater.inflate(R.layout.dubber_dub_layout_guide, parent);
    return bind(parent);
  }

  @NonNull
  public static DubberDubLayoutGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.guideVoice;
      TextView guideVoice = ViewBindings.findChildViewById(rootView, id);
      if (guideVoice == null) {
        break missingId;
      }

      // With a single lookup, the break can only carry R.id.guideVoice, so the message below
      // always names that id.
      return new DubberDubLayoutGuideBinding(rootView, guideVoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
