/*
 * Binds a report screen to typed fields for a back frame and image, two buttons, a footer row, a
 * description text, a status image, and top layouts under a ConstraintLayout root. The inflate
 * overloads inflate the layout and hand its root to bind. bind checks nine children in order.
 * contentCl is not looked up but is the root itself, so it is always available. The first missing
 * child produces a NullPointerException naming its id, and no holder is built in that case.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class FragmentStrokeHanZiReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout backFl;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final Button btnRest;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final LinearLayout llFootBtn;

  @NonNull
  public final AppCompatTextView reportDescTv;

  @NonNull
  public final AppCompatImageView statusIv;

  @NonNull
  public final ConstraintLayout topCl;

  @NonNull
  public final LinearLayout topLl;

  private FragmentStrokeHanZiReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout backFl, @NonNull AppCompatImageView backIv,
      @NonNull Button btnProceed, @NonNull Button btnRest, @NonNull ConstraintLayout contentCl,
      @NonNull LinearLayout llFootBtn, @NonNull AppCompatTextView reportDescTv,
      @NonNull AppCompatImageView statusIv, @NonNull ConstraintLayout topCl,
      @NonNull LinearLayout topLl) {
    this.rootView = rootView;
    this.backFl = backFl;
    this.backIv = backIv;
    this.btnProceed = btnProceed;
    this.btnRest = btnRest;
    this.contentCl = contentCl;
    this.llFootBtn = llFootBtn;
    this.reportDescTv = reportDescTv;
    this.statusIv = statusIv;
    this.topCl = topCl;
    this.topLl = topLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStrokeHanZiReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStrokeHanZiReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the layout root for bind while still
    // giving it parent-matched layout params. The attachment is done by the addView below.
    View root = inflater.inflate(R.layout.fragment_stroke_han_zi_report, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStrokeHanZiReportBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.backFl;
      FrameLayout backFl = ViewBindings.findChildViewById(rootView, id);
      if (backFl == null) {
        break missingId;
      }

      // The field name backIv maps to the id back_iv. Lookups use the id as declared in the
      // layout, and the field name only mirrors it.
      id = R.id.back_iv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.btn_proceed;
      Button btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.btn_rest;
      Button btnRest = ViewBindings.findChildViewById(rootView, id);
      if (btnRest == null) {
        break missingId;
      }

      // contentCl is taken from the root by a cast instead of a lookup, and id is left unchanged.
      // It therefore can never be the view named in the error, and a non-ConstraintLayout root
      // fails here with ClassCastException.
      ConstraintLayout contentCl = (ConstraintLayout) rootView;

      id = R.id.ll_foot_btn;
      LinearLayout llFootBtn = ViewBindings.findChildViewById(rootView, id);
      if (llFootBtn == null) {
        break missingId;
      }

      id = R.id.reportDescTv;
      AppCompatTextView reportDescTv = ViewBindings.findChildViewById(rootView, id);
      if (reportDescTv == null) {
        break missingId;
      }

      id = R.id.status_iv;
      AppCompatImageView statusIv = ViewBindings.findChildViewById(rootView, id);
      if (statusIv == null) {
        break missingId;
      }

      id = R.id.topCl;
      ConstraintLayout topCl = ViewBindings.findChildViewById(rootView, id);
      if (topCl == null) {
        break missingId;
      }

      id = R.id.topLl;
      LinearLayout topLl = ViewBindings.findChildViewById(rootView, id);
      if (topLl == null) {
        break missingId;
      }

      // The same root reference is passed twice, once as rootView and once as contentCl.
      return new FragmentStrokeHanZiReportBinding((ConstraintLayout) rootView, backFl, backIv,
          btnProceed, btnRest, contentCl, llFootBtn, reportDescTv, statusIv, topCl, topLl);
    }
    // Example: if backFl, backIv and both buttons are found but llFootBtn is missing, id equals
    // R.id.ll_foot_btn, and reportDescTv, statusIv, topCl and topLl are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
