/*
 * Gives typed access to the Lottie animation view of the layout_loading layout. inflate places the
 * layout's views into the given parent and hands the parent to bind. bind finds the child with id
 * lottie_anima and builds the binding, or throws a NullPointerException carrying that id's
 * resource name when the child is not there.
 */
package com.cyvarix.taoliapp.fx.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cyvarix.taoliapp.fx.widget.R;

public final class LayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LottieAnimationView lottieAnima;

  private LayoutLoadingBinding(@NonNull View rootView,
      @NonNull LottieAnimationView lottieAnima) {
    this.rootView = rootView;
    this.lottieAnima = lottieAnima;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent means bind must search parent, and getRoot returns that parent, not a
    // view created here.
    inflater.inflate(R.layout.layout_loading, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.lottie_anima;
      LottieAnimationView lottieAnima = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnima == null) {
        break missingId;
      }

      return new LayoutLoadingBinding(rootView, lottieAnima);
    }
    // Only reached through the break, so id is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
