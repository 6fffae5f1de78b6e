/*
 * Gives typed access to the include_stem_html layout: a LinearLayout root with a TextView and a
 * WebView. inflate builds the view tree and passes the root to bind. bind looks up the children in
 * turn and fails on the first one that is absent, so a constructed object always holds non-null
 * views.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

public final class IncludeStemHtmlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTranslate;

  @NonNull
  public final WebView webView;

  private IncludeStemHtmlBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTranslate,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.tvTranslate = tvTranslate;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeStemHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeStemHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning parent, while parent still provides the layout
    // parameters for the new root.
    View root = inflater.inflate(R.layout.include_stem_html, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, so callers pass a parent whenever they
      // ask for attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeStemHtmlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The order of lookups decides which id is reported: if both children were absent, only
      // tv_translate would be named.
      id = R.id.tv_translate;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new IncludeStemHtmlBinding((LinearLayout) rootView, tvTranslate, webView);
    }
    // getResourceName gives a package:type/entry string, so the message ends in a form like
    // id/webView rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
