/*
 * Binds activity_egg, a FrameLayout root holding twelve required descendants: four RadioButtons
 * and a RadioGroup, three CheckBoxes, an EditText, two TextViews and a ConstraintLayout. inflate
 * creates the tree from the layout resource and always defers to bind. bind looks up each child by
 * ID in declaration order and throws NullPointerException naming the first one that is absent.
 * Callers read and wire the views through the public fields; no listeners or state are set up
 * here.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class ActivityEggBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView apkInfo;

  /**
   * A ConstraintLayout found by ID below the root, separate from the FrameLayout returned by
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RadioButton debugServer;

  @NonNull
  public final RadioButton grayServer;

  @NonNull
  public final EditText input;

  @NonNull
  public final CheckBox loggable;

  @NonNull
  public final CheckBox mviLoggable;

  @NonNull
  public final CheckBox mviStackLoggable;

  @NonNull
  public final RadioButton prevServer;

  @NonNull
  public final RadioButton releaseServer;

  @NonNull
  public final TextView serverEnv;

  /**
   * Resolved separately from the four RadioButtons; bind does not check that they are its
   * children.
   */
  @NonNull
  public final RadioGroup serverEnvRg;

  private ActivityEggBinding(@NonNull FrameLayout rootView, @NonNull TextView apkInfo,
      @NonNull ConstraintLayout container, @NonNull RadioButton debugServer,
      @NonNull RadioButton grayServer, @NonNull EditText input, @NonNull CheckBox loggable,
      @NonNull CheckBox mviLoggable, @NonNull CheckBox mviStackLoggable,
      @NonNull RadioButton prevServer, @NonNull RadioButton releaseServer,
      @NonNull TextView serverEnv, @NonNull RadioGroup serverEnvRg) {
    this.rootView = rootView;
    this.apkInfo = apkInfo;
    this.container = container;
    this.debugServer = debugServer;
    this.grayServer = grayServer;
    this.input = input;
    this.loggable = loggable;
    this.mviLoggable = mviLoggable;
    this.mviStackLoggable = mviStackLoggable;
    this.prevServer = prevServer;
    this.releaseServer = releaseServer;
    this.serverEnv = serverEnv;
    this.serverEnvRg = serverEnvRg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEggBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEggBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with parent used for layout params. Passing true for
    // attachToParent needs a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_egg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEggBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so a break leaves id pointing at the absent
    // view. The statement after the block depends on that.
    missingId: {
      id = R.id.apkInfo;
      TextView apkInfo = ViewBindings.findChildViewById(rootView, id);
      if (apkInfo == null) {
        break missingId;
      }

      id = R.id.container;
      // findChildViewById is generic, so a view with this ID but of another class fails here with
      // ClassCastException rather than returning null.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.debugServer;
      RadioButton debugServer = ViewBindings.findChildViewById(rootView, id);
      if (debugServer == null) {
        break missingId;
      }

      id = R.id.grayServer;
      RadioButton grayServer = ViewBindings.findChildViewById(rootView, id);
      if (grayServer == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.loggable;
      CheckBox loggable = ViewBindings.findChildViewById(rootView, id);
      if (loggable == null) {
        break missingId;
      }

      id = R.id.mviLoggable;
      CheckBox mviLoggable = ViewBindings.findChildViewById(rootView, id);
      if (mviLoggable == null) {
        break missingId;
      }

      id = R.id.mviStackLoggable;
      CheckBox mviStackLoggable = ViewBindings.findChildViewById(rootView, id);
      if (mviStackLoggable == null) {
        break missingId;
      }

      id = R.id.prevServer;
      RadioButton prevServer = ViewBindings.findChildViewById(rootView, id);
      if (prevServer == null) {
        break missingId;
      }

      id = R.id.releaseServer;
      RadioButton releaseServer = ViewBindings.findChildViewById(rootView, id);
      if (releaseServer == null) {
        break missingId;
      }

      id = R.id.serverEnv;
      TextView serverEnv = ViewBindings.findChildViewById(rootView, id);
      if (serverEnv == null) {
        break missingId;
      }

      id = R.id.serverEnvRg;
      RadioGroup serverEnvRg = ViewBindings.findChildViewById(rootView, id);
      if (serverEnvRg == null) {
        break missingId;
      }

      // The root must be a FrameLayout. Otherwise the cast throws ClassCastException, and it does
      // so only after all twelve lookups have passed.
      return new ActivityEggBinding((FrameLayout) rootView, apkInfo, container, debugServer,
          grayServer, input, loggable, mviLoggable, mviStackLoggable, prevServer, releaseServer,
          serverEnv, serverEnvRg);
    }
    // Example: if the layout lacked mviStackLoggable, the first seven lookups succeed, the eighth
    // breaks with id equal to R.id.mviStackLoggable, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
