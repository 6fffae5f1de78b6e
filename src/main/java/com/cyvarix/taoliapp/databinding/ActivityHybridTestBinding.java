/*
 * Binds activity_hybrid_test: a LinearLayout root with eight required TextViews exposed as public
 * fields. inflate turns the layout resource into a view tree and passes it to bind. bind finds
 * each TextView by ID in a fixed order and throws NullPointerException naming the first one that
 * is missing. The binding only holds references; no listeners are set here.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class ActivityHybridTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView flutterGet;

  @NonNull
  public final TextView flutterInvoke;

  @NonNull
  public final TextView flutterPost;

  @NonNull
  public final TextView get;

  @NonNull
  public final TextView invokeFlutter;

  @NonNull
  public final TextView post;

  @NonNull
  public final TextView showFlutter;

  @NonNull
  public final TextView toFlutter;

  /**
   * Arguments arrive in the order bind looks them up, and the constructor only stores them. The
   * private access leaves bind as the sole caller.
   */
  private ActivityHybridTestBinding(@NonNull LinearLayout rootView, @NonNull TextView flutterGet,
      @NonNull TextView flutterInvoke, @NonNull TextView flutterPost, @NonNull TextView get,
      @NonNull TextView invokeFlutter, @NonNull TextView post, @NonNull TextView showFlutter,
      @NonNull TextView toFlutter) {
    this.rootView = rootView;
    this.flutterGet = flutterGet;
    this.flutterInvoke = flutterInvoke;
    this.flutterPost = flutterPost;
    this.get = get;
    this.invokeFlutter = invokeFlutter;
    this.post = post;
    this.showFlutter = showFlutter;
    this.toFlutter = toFlutter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHybridTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHybridTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with the parent used for layout params. addView needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_hybrid_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHybridTestBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, after a break, the code following the block
    // can name the view that was not found.
    missingId: {
      id = R.id.flutter_get;
      TextView flutterGet = ViewBindings.findChildViewById(rootView, id);
      if (flutterGet == null) {
        break missingId;
      }

      id = R.id.flutter_invoke;
      TextView flutterInvoke = ViewBindings.findChildViewById(rootView, id);
      if (flutterInvoke == null) {
        break missingId;
      }

      id = R.id.flutter_post;
      TextView flutterPost = ViewBindings.findChildViewById(rootView, id);
      if (flutterPost == null) {
        break missingId;
      }

      id = R.id.get;
      TextView get = ViewBindings.findChildViewById(rootView, id);
      if (get == null) {
        break missingId;
      }

      id = R.id.invoke_flutter;
      TextView invokeFlutter = ViewBindings.findChildViewById(rootView, id);
      if (invokeFlutter == null) {
        break missingId;
      }

      id = R.id.post;
      TextView post = ViewBindings.findChildViewById(rootView, id);
      if (post == null) {
        break missingId;
      }

      id = R.id.show_flutter;
      TextView showFlutter = ViewBindings.findChildViewById(rootView, id);
      if (showFlutter == null) {
        break missingId;
      }

      id = R.id.to_flutter;
      // findChildViewById is generic, so a to_flutter view that is not a TextView throws
      // ClassCastException on assignment instead of breaking out.
      TextView toFlutter = ViewBindings.findChildViewById(rootView, id);
      if (toFlutter == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast throws ClassCastException unless
      // the root element is a LinearLayout.
      return new ActivityHybridTestBinding((LinearLayout) rootView, flutterGet, flutterInvoke,
          flutterPost, get, invokeFlutter, post, showFlutter, toFlutter);
    }
    // Example: if show_flutter were absent, the seventh lookup breaks with id equal to
    // R.id.show_flutter, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
