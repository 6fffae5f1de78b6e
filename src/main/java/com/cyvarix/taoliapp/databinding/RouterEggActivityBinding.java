/*
 * Holds typed references to the views of the router_egg_activity layout, made either by inflating
 * that layout or by binding a view tree that is already inflated. Both inflate overloads end in
 * bind. bind looks up each of the forty-four child views by its resource id, in a fixed order, and
 * constructs the binding only after every lookup has returned a view. The first lookup that
 * returns null stops the sequence and becomes a NullPointerException naming that id's resource, so
 * a binding object never exists with a missing child. Every view reference is final and is
 * assigned once in the private constructor.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

/**
 * Beyond getRoot from ViewBinding, the class has only static factories and final view fields, with
 * no state that changes after construction.
 */
public final class RouterEggActivityBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; bind stores the very view it was given, cast
   * to FrameLayout, so this is the same object the caller inflated or passed in.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView apkInfo;

  @NonNull
  public final CheckBox audioRecordLoggable;

  @NonNull
  public final Button btnCache;

  @NonNull
  public final Button btnPractice;

  @NonNull
  public final Button btnRelaunch;

  @NonNull
  public final EditText channelInput;

  @NonNull
  public final TextView channelName;

  /**
   * A NestedScrollView found under the root, separate from the root itself; bind requires it like
   * every other child, so a layout without it fails binding.
   */
  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final CheckBox countryCode;

  @NonNull
  public final TextView domainH5;

  @NonNull
  public final EditText domainH5Input;

  /**
   * The dynamic build type controls are five RadioButtons, a RadioGroup and a label TextView; this
   * class only stores them, and nothing here links the buttons to the group or reads which one is
   * checked.
   */
  @NonNull
  public final RadioButton dynamicBuildTypeDebug;

  @NonNull
  public final RadioButton dynamicBuildTypeGray;

  @NonNull
  public final TextView dynamicBuildTypeName;

  @NonNull
  public final RadioButton dynamicBuildTypePrev;

  @NonNull
  public final RadioButton dynamicBuildTypeRelease;

  @NonNull
  public final RadioGroup dynamicBuildTypeRg;

  @NonNull
  public final RadioButton dynamicBuildTypeUat;

  @NonNull
  public final EditText evaluateDbInput;

  @NonNull
  public final TextView evaluateDbName;

  @NonNull
  public final EditText evaluateIgnoreMaxDurationInput;

  @NonNull
  public final TextView evaluateIgnoreMaxDurationName;

  @NonNull
  public final EditText evaluateMinDbMaxDurationInput;

  @NonNull
  public final TextView evaluateMinDbMaxDurationName;

  @NonNull
  public final CheckBox httLoggable;

  @NonNull
  public final TextView httpHeaderAppVersion;

  @NonNull
  public final EditText httpHeaderAppVersionInput;

  @NonNull
  public final EditText input;

  @NonNull
  public final CheckBox isGrayEnvIndOn;

  @NonNull
  public final CheckBox loggable;

  @NonNull
  public final CheckBox mviLoggable;

  @NonNull
  public final CheckBox mviStackLoggable;

  @NonNull
  public final CheckBox playerLoggable;

  @NonNull
  public final CheckBox routerLoggable;

  @NonNull
  public final CheckBox statLogFileLoggable;

  @NonNull
  public final CheckBox statLoggable;

  /**
   * The static build type controls mirror the dynamic set, with the same five button suffixes plus
   * a group and a label, and they are found and stored the same way.
   */
  @NonNull
  public final RadioButton staticBuildTypeDebug;

  @NonNull
  public final RadioButton staticBuildTypeGray;

  @NonNull
  public final TextView staticBuildTypeName;

  @NonNull
  public final RadioButton staticBuildTypePrev;

  @NonNull
  public final RadioButton staticBuildTypeRelease;

  @NonNull
  public final RadioGroup staticBuildTypeRg;

  @NonNull
  public final RadioButton staticBuildTypeUat;

  @NonNull
  public final CheckBox viewStatLoggable;

  /**
   * Private, so the only way to get an instance is bind, called directly or through inflate; it
   * does no checks of its own and relies on bind having rejected every null first. Many parameters
   * share a type, so the argument order in bind must match this list exactly: a swap would still
   * compile but wire the wrong view to a field.
   */
  private RouterEggActivityBinding(@NonNull FrameLayout rootView, @NonNull TextView apkInfo,
      @NonNull CheckBox audioRecordLoggable, @NonNull Button btnCache, @NonNull Button btnPractice,
      @NonNull Button btnRelaunch, @NonNull EditText channelInput, @NonNull TextView channelName,
      @NonNull NestedScrollView container, @NonNull CheckBox countryCode,
      @NonNull TextView domainH5, @NonNull EditText domainH5Input,
      @NonNull RadioButton dynamicBuildTypeDebug, @NonNull RadioButton dynamicBuildTypeGray,
      @NonNull TextView dynamicBuildTypeName, @NonNull RadioButton dynamicBuildTypePrev,
      @NonNull RadioButton dynamicBuildTypeRelease, @NonNull RadioGroup dynamicBuildTypeRg,
      @NonNull RadioButton dynamicBuildTypeUat, @NonNull EditText evaluateDbInput,
      @NonNull TextView evaluateDbName, @NonNull EditText evaluateIgnoreMaxDurationInput,
      @NonNull TextView evaluateIgnoreMaxDurationName,
      @NonNull EditText evaluateMinDbMaxDurationInput,
      @NonNull TextView evaluateMinDbMaxDurationName, @NonNull CheckBox httLoggable,
      @NonNull TextView httpHeaderAppVersion, @NonNull EditText httpHeaderAppVersionInput,
      @NonNull EditText input, @NonNull CheckBox isGrayEnvIndOn, @NonNull CheckBox loggable,
      @NonNull CheckBox mviLoggable, @NonNull CheckBox mviStackLoggable,
      @NonNull CheckBox playerLoggable, @NonNull CheckBox routerLoggable,
      @NonNull CheckBox statLogFileLoggable, @NonNull CheckBox statLoggable,
      @NonNull RadioButton staticBuildTypeDebug, @NonNull RadioButton staticBuildTypeGray,
      @NonNull TextView staticBuildTypeName, @NonNull RadioButton staticBuildTypePrev,
      @NonNull RadioButton staticBuildTypeRelease, @NonNull RadioGroup staticBuildTypeRg,
      @NonNull RadioButton staticBuildTypeUat, @NonNull CheckBox viewStatLoggable) {
    // One-to-one assignments. Adding a view means adding a field, a parameter here, a lookup in
    // bind and an argument in the constructor call, all kept in step.
    this.rootView = rootView;
    this.apkInfo = apkInfo;
    this.audioRecordLoggable = audioRecordLoggable;
    this.btnCache = btnCache;
    this.btnPractice = btnPractice;
    this.btnRelaunch = btnRelaunch;
    this.channelInput = channelInput;
    this.channelName = channelName;
    this.container = container;
    this.countryCode = countryCode;
    this.domainH5 = domainH5;
    this.domainH5Input = domainH5Input;
    this.dynamicBuildTypeDebug = dynamicBuildTypeDebug;
    this.dynamicBuildTypeGray = dynamicBuildTypeGray;
    this.dynamicBuildTypeName = dynamicBuildTypeName;
    this.dynamicBuildTypePrev = dynamicBuildTypePrev;
    this.dynamicBuildTypeRelease = dynamicBuildTypeRelease;
    this.dynamicBuildTypeRg = dynamicBuildTypeRg;
    this.dynamicBuildTypeUat = dynamicBuildTypeUat;
    this.evaluateDbInput = evaluateDbInput;
    this.evaluateDbName = evaluateDbName;
    this.evaluateIgnoreMaxDurationInput = evaluateIgnoreMaxDurationInput;
    this.evaluateIgnoreMaxDurationName = evaluateIgnoreMaxDurationName;
    this.evaluateMinDbMaxDurationInput = evaluateMinDbMaxDurationInput;
    this.evaluateMinDbMaxDurationName = evaluateMinDbMaxDurationName;
    this.httLoggable = httLoggable;
    this.httpHeaderAppVersion = httpHeaderAppVersion;
    this.httpHeaderAppVersionInput = httpHeaderAppVersionInput;
    this.input = input;
    this.isGrayEnvIndOn = isGrayEnvIndOn;
    this.loggable = loggable;
    this.mviLoggable = mviLoggable;
    this.mviStackLoggable = mviStackLoggable;
    this.playerLoggable = playerLoggable;
    this.routerLoggable = routerLoggable;
    this.statLogFileLoggable = statLogFileLoggable;
    this.statLoggable = statLoggable;
    this.staticBuildTypeDebug = staticBuildTypeDebug;
    this.staticBuildTypeGray = staticBuildTypeGray;
    this.staticBuildTypeName = staticBuildTypeName;
    this.staticBuildTypePrev = staticBuildTypePrev;
    this.staticBuildTypeRelease = staticBuildTypeRelease;
    this.staticBuildTypeRg = staticBuildTypeRg;
    this.staticBuildTypeUat = staticBuildTypeUat;
    this.viewStatLoggable = viewStatLoggable;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same view bind received, so callers get back exactly the tree that all the
    // public fields point into.
    return rootView;
  }

  @NonNull
  public static RouterEggActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent; use the three-argument form when a parent's params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouterEggActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach (third argument false). The parent is passed only so
    // it can supply layout params for the root; attaching, if requested, is done separately just
    // below.
    View root = inflater.inflate(R.layout.router_egg_activity, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException; when it is false a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so a missing view throws with the root already added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static RouterEggActivityBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // The labelled block works as a forward jump: each failed lookup breaks out to the error path
    // below, and only falling through every check reaches the return. For example, if the layout
    // lacks btn_practice, id is set to R.id.btn_practice, the lookup returns null, and control
    // leaves the block. The exception then names that resource, and later views such as
    // btn_relaunch are never looked up.
    missingId: {
      id = R.id.apkInfo;
      // findChildViewById searches the views under rootView. Its generic result is cast to the
      // variable's type, so a view that has this id but a different class fails with a
      // ClassCastException instead of taking the missing-id path.
      TextView apkInfo = ViewBindings.findChildViewById(rootView, id);
      if (apkInfo == null) {
        break missingId;
      }

      id = R.id.audioRecordLoggable;
      CheckBox audioRecordLoggable = ViewBindings.findChildViewById(rootView, id);
      if (audioRecordLoggable == null) {
        break missingId;
      }

      // Lookups use the layout's own ids, which for some views differ in form from the field
      // names, as R.id.btn_cache feeds btnCache; a renamed id has to change here and in the layout
      // together.
      id = R.id.btn_cache;
      Button btnCache = ViewBindings.findChildViewById(rootView, id);
      if (btnCache == null) {
        break missingId;
      }

      id = R.id.btn_practice;
      Button btnPractice = ViewBindings.findChildViewById(rootView, id);
      if (btnPractice == null) {
        break missingId;
      }

      id = R.id.btn_relaunch;
      Button btnRelaunch = ViewBindings.findChildViewById(rootView, id);
      if (btnRelaunch == null) {
        break missingId;
      }

      id = R.id.channelInput;
      EditText channelInput = ViewBindings.findChildViewById(rootView, id);
      if (channelInput == null) {
        break missingId;
      }

      id = R.id.channelName;
      TextView channelName = ViewBindings.findChildViewById(rootView, id);
      if (channelName == null) {
        break missingId;
      }

      id = R.id.container;
      NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.countryCode;
      CheckBox countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.domainH5;
      TextView domainH5 = ViewBindings.findChildViewById(rootView, id);
      if (domainH5 == null) {
        break missingId;
      }

      id = R.id.domainH5Input;
      EditText domainH5Input = ViewBindings.findChildViewById(rootView, id);
      if (domainH5Input == null) {
        break missingId;
      }

      id = R.id.dynamicBuildTypeDebug;
      RadioButton dynamicBuildTypeDebug = ViewBindings.findChildViewById(rootView, id);
      if (dynamicBuildTypeDebug == null) {
        break missingId;
      }

      id = R.id.dynamicBuildTypeGray;
      RadioButton dynamicBuildTypeGray = ViewBindings.findChildViewById(rootView, id);
      if (dynamicBuildTypeGray == null) {
        break missingId;
      }

      id = R.id.dynamicBuildTypeName;
      TextView dynamicBuildTypeName = ViewBindings.findChildViewById(rootView, id);
      if (dynamicBuildTypeName == null) {
        break missingId;
      }

      id = R.id.dynamicBuildTypePrev;
      RadioButton dynamicBuildTypePrev = ViewBindings.findChildViewById(rootView, id);
      if (dynamicBuildTypePrev == null) {
        break missingId;
      }

      id = R.id.dynamicBuildTypeRelease;
      RadioButton dynamicBuildTypeRelease = ViewBindings.findChildViewById(rootView, id);
      if (dynamicBuildTypeRelease == null) {
        break missingId;
      }

      // The group is looked up like any other view, separately from its buttons; nothing here
      // checks that the buttons actually sit inside it.
      id = R.id.dynamicBuildTypeRg;
      RadioGroup dynamicBuildTypeRg = ViewBindings.findChildViewById(rootView, id);
      if (dynamicBuildTypeRg == null) {
        break missingId;
      }

      id = R.id.dynamicBuildTypeUat;
      RadioButton dynamicBuildTypeUat = ViewBindings.findChildViewById(rootView, id);
      if (dynamicBuildTypeUat == null) {
        break missingId;
      }

      id = R.id.evaluateDbInput;
      EditText evaluateDbInput = ViewBindings.findChildViewById(rootView, id);
      if (evaluateDbInput == null) {
        break missingId;
      }

      id = R.id.evaluateDbName;
      TextView evaluateDbName = ViewBindings.findChildViewById(rootView, id);
      if (evaluateDbName == null) {
        break missingId;
      }

      id = R.id.evaluateIgnoreMaxDurationInput;
      EditText evaluateIgnoreMaxDurationInput = ViewBindings.findChildViewById(rootView, id);
      if (evaluateIgnoreMaxDurationInput == null) {
        break missingId;
      }

      id = R.id.evaluateIgnoreMaxDurationName;
      TextView evaluateIgnoreMaxDurationName = ViewBindings.findChildViewById(rootView, id);
      if (evaluateIgnoreMaxDurationName == null) {
        break missingId;
      }

      id = R.id.evaluateMinDbMaxDurationInput;
      EditText evaluateMinDbMaxDurationInput = ViewBindings.findChildViewById(rootView, id);
      if (evaluateMinDbMaxDurationInput == null) {
        break missingId;
      }

      id = R.id.evaluateMinDbMaxDurationName;
      TextView evaluateMinDbMaxDurationName = ViewBindings.findChildViewById(rootView, id);
      if (evaluateMinDbMaxDurationName == null) {
        break missingId;
      }

      id = R.id.httLoggable;
      CheckBox httLoggable = ViewBindings.findChildViewById(rootView, id);
      if (httLoggable == null) {
        break missingId;
      }

      id = R.id.httpHeaderAppVersion;
      TextView httpHeaderAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (httpHeaderAppVersion == null) {
        break missingId;
      }

      id = R.id.httpHeaderAppVersionInput;
      EditText httpHeaderAppVersionInput = ViewBindings.findChildViewById(rootView, id);
      if (httpHeaderAppVersionInput == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.isGrayEnvIndOn;
      CheckBox isGrayEnvIndOn = ViewBindings.findChildViewById(rootView, id);
      if (isGrayEnvIndOn == null) {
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

      id = R.id.playerLoggable;
      CheckBox playerLoggable = ViewBindings.findChildViewById(rootView, id);
      if (playerLoggable == null) {
        break missingId;
      }

      id = R.id.routerLoggable;
      CheckBox routerLoggable = ViewBindings.findChildViewById(rootView, id);
      if (routerLoggable == null) {
        break missingId;
      }

      id = R.id.statLogFileLoggable;
      CheckBox statLogFileLoggable = ViewBindings.findChildViewById(rootView, id);
      if (statLogFileLoggable == null) {
        break missingId;
      }

      id = R.id.statLoggable;
      CheckBox statLoggable = ViewBindings.findChildViewById(rootView, id);
      if (statLoggable == null) {
        break missingId;
      }

      id = R.id.staticBuildTypeDebug;
      RadioButton staticBuildTypeDebug = ViewBindings.findChildViewById(rootView, id);
      if (staticBuildTypeDebug == null) {
        break missingId;
      }

      id = R.id.staticBuildTypeGray;
      RadioButton staticBuildTypeGray = ViewBindings.findChildViewById(rootView, id);
      if (staticBuildTypeGray == null) {
        break missingId;
      }

      id = R.id.staticBuildTypeName;
      TextView staticBuildTypeName = ViewBindings.findChildViewById(rootView, id);
      if (staticBuildTypeName == null) {
        break missingId;
      }

      id = R.id.staticBuildTypePrev;
      RadioButton staticBuildTypePrev = ViewBindings.findChildViewById(rootView, id);
      if (staticBuildTypePrev == null) {
        break missingId;
      }

      id = R.id.staticBuildTypeRelease;
      RadioButton staticBuildTypeRelease = ViewBindings.findChildViewById(rootView, id);
      if (staticBuildTypeRelease == null) {
        break missingId;
      }

      id = R.id.staticBuildTypeRg;
      RadioGroup staticBuildTypeRg = ViewBindings.findChildViewById(rootView, id);
      if (staticBuildTypeRg == null) {
        break missingId;
      }

      id = R.id.staticBuildTypeUat;
      RadioButton staticBuildTypeUat = ViewBindings.findChildViewById(rootView, id);
      if (staticBuildTypeUat == null) {
        break missingId;
      }

      // Last lookup in the sequence; once it passes, every local is non-null and the constructor
      // call below can run.
      id = R.id.viewStatLoggable;
      CheckBox viewStatLoggable = ViewBindings.findChildViewById(rootView, id);
      if (viewStatLoggable == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast assumes the layout's root is a
      // FrameLayout; any other root type throws a ClassCastException here, after all children were
      // already found.
      return new RouterEggActivityBinding((FrameLayout) rootView, apkInfo, audioRecordLoggable,
          btnCache, btnPractice, btnRelaunch, channelInput, channelName, container, countryCode,
          domainH5, domainH5Input, dynamicBuildTypeDebug, dynamicBuildTypeGray, dynamicBuildTypeName,
          dynamicBuildTypePrev, dynamicBuildTypeRelease, dynamicBuildTypeRg, dynamicBuildTypeUat,
          evaluateDbInput, evaluateDbName, evaluateIgnoreMaxDurationInput,
          evaluateIgnoreMaxDurationName, evaluateMinDbMaxDurationInput,
          evaluateMinDbMaxDurationName, httLoggable, httpHeaderAppVersion,
          httpHeaderAppVersionInput, input, isGrayEnvIndOn, loggable, mviLoggable,
          mviStackLoggable, playerLoggable, routerLoggable, statLogFileLoggable, statLoggable,
          staticBuildTypeDebug, staticBuildTypeGray, staticBuildTypeName, staticBuildTypePrev,
          staticBuildTypeRelease, staticBuildTypeRg, staticBuildTypeUat, viewStatLoggable);
    }
    // Turns the id left by the failed lookup into its full resource name, in package:type/entry
    // form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported by throwing instead of returning null, so callers can treat
    // bind's result as always non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
