/*
 * Binds fragment_blind_listening, a ConstraintLayout root with three TextViews and one
 * AppCompatImageView. The only state is the five final view references, set once in the private
 * constructor. bind is the sole path to that constructor; it checks the four children in the order
 * countdown_tv, listen_tv, listening_iv, replay_tv and throws on the first one missing.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

/** {@link ViewBinding} for {@code fragment_blind_listening.xml}。 */
public final class FragmentBlindListeningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countdownTv;

  @NonNull
  public final TextView listenTv;

  /**
   * Declared as AppCompatImageView, so the view behind listening_iv must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final AppCompatImageView listeningIv;

  @NonNull
  public final TextView replayTv;

  private FragmentBlindListeningBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countdownTv, @NonNull TextView listenTv,
      @NonNull AppCompatImageView listeningIv, @NonNull TextView replayTv) {
    this.rootView = rootView;
    this.countdownTv = countdownTv;
    this.listenTv = listenTv;
    this.listeningIv = listeningIv;
    this.replayTv = replayTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlindListeningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlindListeningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and adding the view manually keeps the return value as the
    // inflated root in both branches; with true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_blind_listening, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlindListeningBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error names the missing view.
    int id;
    // Each null result jumps past the constructor call and leaves id at the failed lookup, so a
    // layout lacking only replay_tv gives an error naming replay_tv.
    missingId: {
      id = R.id.countdown_tv;
      TextView countdownTv = ViewBindings.findChildViewById(rootView, id);
      if (countdownTv == null) {
        break missingId;
      }

      id = R.id.listen_tv;
      TextView listenTv = ViewBindings.findChildViewById(rootView, id);
      if (listenTv == null) {
        break missingId;
      }

      id = R.id.listening_iv;
      AppCompatImageView listeningIv = ViewBindings.findChildViewById(rootView, id);
      if (listeningIv == null) {
        break missingId;
      }

      id = R.id.replay_tv;
      TextView replayTv = ViewBindings.findChildViewById(rootView, id);
      if (replayTv == null) {
        break missingId;
      }

      return new FragmentBlindListeningBinding((ConstraintLayout) rootView, countdownTv, listenTv,
          listeningIv, replayTv);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
