/*
 * Binds the activity_word_audio_list layout, a LinearLayout root holding a toolbar, a
 * RecyclerView, an auto-play switch and a unit-name TextView, to final typed fields. Both inflate
 * overloads inflate the layout and pass the root to bind. bind resolves each child by id in a
 * fixed order and builds an instance only when all four are found; otherwise it throws, naming the
 * first missing id.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.cyvarix.taoliapp.R;

public final class ActivityWordAudioListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar inTlwlTopToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwitchCompat switchAutoPlay;

  @NonNull
  public final TextView tvUnitName;

  private ActivityWordAudioListBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar inTlwlTopToolbar, @NonNull RecyclerView recyclerView,
      @NonNull SwitchCompat switchAutoPlay, @NonNull TextView tvUnitName) {
    this.rootView = rootView;
    this.inTlwlTopToolbar = inTlwlTopToolbar;
    this.recyclerView = recyclerView;
    this.switchAutoPlay = switchAutoPlay;
    this.tvUnitName = tvUnitName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordAudioListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params suited to it, while false keeps the
    // inflated view, not the parent, as the return value; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_word_audio_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordAudioListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // A break from any lookup skips the return and falls through to the throw with id still
    // holding the failed lookup, e.g. a missing switch leaves id = R.id.switchAutoPlay.
    missingId: {
      id = R.id.in_tlwl_top_toolbar;
      MaterialToolbar inTlwlTopToolbar = ViewBindings.findChildViewById(rootView, id);
      if (inTlwlTopToolbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.switchAutoPlay;
      SwitchCompat switchAutoPlay = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoPlay == null) {
        break missingId;
      }

      id = R.id.tvUnitName;
      TextView tvUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ActivityWordAudioListBinding((LinearLayout) rootView, inTlwlTopToolbar,
          recyclerView, switchAutoPlay, tvUnitName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
