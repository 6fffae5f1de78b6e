/*
 * Binds the evaluate_practice_activity layout, which holds a FrameLayout container, back,
 * countdown and title views, a seek bar, splash views and two ConstraintLayout Groups. inflate
 * builds the tree and hands its root to bind. bind resolves thirteen children by id in field order
 * and throws NullPointerException naming the first absent id. The Group fields let callers show or
 * hide every view a Group references with a single visibility call.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class EvaluatePracticeActivityBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the FrameLayout itself is bound; any children it holds are not referenced by this
   * binding.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView evaluateBack;

  @NonNull
  public final ImageView evaluateCountdownIcon;

  @NonNull
  public final TextView evaluateCountdownText;

  @NonNull
  public final TextView evaluateTitle;

  /**
   * A ConstraintLayout Group: visibility set on it is applied to each view it references, and
   * those references are declared in the layout, not here.
   */
  @NonNull
  public final Group progressGroup;

  /**
   * Declared as AppCompatSeekBar, so setProgress and setMax can be used without a cast.
   */
  @NonNull
  public final AppCompatSeekBar progressInd;

  /**
   * Typed as plain View, so only View methods are available without casting.
   */
  @NonNull
  public final View splashBottomBg;

  @NonNull
  public final TextView splashCountDown;

  @NonNull
  public final TextView splashDesc;

  /**
   * A second Group, separate from progressGroup, so the two sets of views can be shown or hidden
   * independently.
   */
  @NonNull
  public final Group splashGroup;

  @NonNull
  public final TextView splashTitle;

  @NonNull
  public final ImageView splashTopBg;

  /**
   * Private; bind constructs it only after all thirteen lookups return non-null.
   */
  private EvaluatePracticeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageView evaluateBack,
      @NonNull ImageView evaluateCountdownIcon, @NonNull TextView evaluateCountdownText,
      @NonNull TextView evaluateTitle, @NonNull Group progressGroup,
      @NonNull AppCompatSeekBar progressInd, @NonNull View splashBottomBg,
      @NonNull TextView splashCountDown, @NonNull TextView splashDesc, @NonNull Group splashGroup,
      @NonNull TextView splashTitle, @NonNull ImageView splashTopBg) {
    this.rootView = rootView;
    this.container = container;
    this.evaluateBack = evaluateBack;
    this.evaluateCountdownIcon = evaluateCountdownIcon;
    this.evaluateCountdownText = evaluateCountdownText;
    this.evaluateTitle = evaluateTitle;
    this.progressGroup = progressGroup;
    this.progressInd = progressInd;
    this.splashBottomBg = splashBottomBg;
    this.splashCountDown = splashCountDown;
    this.splashDesc = splashDesc;
    this.splashGroup = splashGroup;
    this.splashTitle = splashTitle;
    this.splashTopBg = splashTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvaluatePracticeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluatePracticeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is never attached by the inflater itself.
    View root = inflater.inflate(R.layout.evaluate_practice_activity, parent, false);
    // A true flag requires a non-null parent because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvaluatePracticeActivityBinding bind(@NonNull View rootView) {
    // After a break, this holds the id whose lookup returned null.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.evaluateBack;
      ImageView evaluateBack = ViewBindings.findChildViewById(rootView, id);
      if (evaluateBack == null) {
        break missingId;
      }

      id = R.id.evaluateCountdownIcon;
      ImageView evaluateCountdownIcon = ViewBindings.findChildViewById(rootView, id);
      if (evaluateCountdownIcon == null) {
        break missingId;
      }

      id = R.id.evaluateCountdownText;
      TextView evaluateCountdownText = ViewBindings.findChildViewById(rootView, id);
      if (evaluateCountdownText == null) {
        break missingId;
      }

      id = R.id.evaluateTitle;
      TextView evaluateTitle = ViewBindings.findChildViewById(rootView, id);
      if (evaluateTitle == null) {
        break missingId;
      }

      id = R.id.progressGroup;
      // A Group is resolved like any other child, so a missing Group id fails bind just as a
      // missing TextView would.
      Group progressGroup = ViewBindings.findChildViewById(rootView, id);
      if (progressGroup == null) {
        break missingId;
      }

      id = R.id.progressInd;
      // The declared type decides the cast; a view with this id that is not an AppCompatSeekBar
      // throws ClassCastException.
      AppCompatSeekBar progressInd = ViewBindings.findChildViewById(rootView, id);
      if (progressInd == null) {
        break missingId;
      }

      id = R.id.splashBottomBg;
      View splashBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (splashBottomBg == null) {
        break missingId;
      }

      id = R.id.splashCountDown;
      TextView splashCountDown = ViewBindings.findChildViewById(rootView, id);
      if (splashCountDown == null) {
        break missingId;
      }

      id = R.id.splashDesc;
      TextView splashDesc = ViewBindings.findChildViewById(rootView, id);
      if (splashDesc == null) {
        break missingId;
      }

      id = R.id.splashGroup;
      Group splashGroup = ViewBindings.findChildViewById(rootView, id);
      if (splashGroup == null) {
        break missingId;
      }

      id = R.id.splashTitle;
      TextView splashTitle = ViewBindings.findChildViewById(rootView, id);
      if (splashTitle == null) {
        break missingId;
      }

      id = R.id.splashTopBg;
      ImageView splashTopBg = ViewBindings.findChildViewById(rootView, id);
      if (splashTopBg == null) {
        break missingId;
      }

      // Casting the root assumes a ConstraintLayout root; any other type throws ClassCastException
      // once every lookup has passed.
      return new EvaluatePracticeActivityBinding((ConstraintLayout) rootView, container,
          evaluateBack, evaluateCountdownIcon, evaluateCountdownText, evaluateTitle, progressGroup,
          progressInd, splashBottomBg, splashCountDown, splashDesc, splashGroup, splashTitle,
          splashTopBg);
    }
    // Builds a readable name such as com.cyvarix.taoliapp:id/splashGroup from the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    // Views after the first missing one are not checked, so at most one absent id is reported per
    // call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
