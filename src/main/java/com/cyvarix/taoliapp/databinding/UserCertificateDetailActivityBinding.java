/*
 * Holds typed references to the fourteen child views of the user_certificate_detail_activity
 * layout, under a ConstraintLayout root. inflate inflates the layout, attaches it to the parent if
 * asked, and passes the root to bind. bind resolves every child id in turn and constructs the
 * object once. If any lookup fails, it throws with the resource name of that id, and no partially
 * filled binding is returned.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class UserCertificateDetailActivityBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed through getRoot. Every other field is a descendant of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView headBg;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCertificate;

  @NonNull
  public final ImageView ivCnCorner;

  @NonNull
  public final ImageView ivOral;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final TextView tvCnCorner;

  @NonNull
  public final TextView tvFinishCourse;

  @NonNull
  public final TextView tvObtainCertificate;

  @NonNull
  public final TextView tvOral;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShare;

  /**
   * Declared as plain View, so callers get no type more specific than View for this element and
   * the next.
   */
  @NonNull
  public final View viewBottomBg;

  @NonNull
  public final View viewMidLine;

  /**
   * Only bind calls this constructor, so every argument has already been checked for null.
   */
  private UserCertificateDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView headBg, @NonNull ImageView ivBack, @NonNull ImageView ivCertificate,
      @NonNull ImageView ivCnCorner, @NonNull ImageView ivOral, @NonNull ImageView ivQrcode,
      @NonNull TextView tvCnCorner, @NonNull TextView tvFinishCourse,
      @NonNull TextView tvObtainCertificate, @NonNull TextView tvOral, @NonNull TextView tvSave,
      @NonNull TextView tvShare, @NonNull View viewBottomBg, @NonNull View viewMidLine) {
    this.rootView = rootView;
    this.headBg = headBg;
    this.ivBack = ivBack;
    this.ivCertificate = ivCertificate;
    this.ivCnCorner = ivCnCorner;
    this.ivOral = ivOral;
    this.ivQrcode = ivQrcode;
    this.tvCnCorner = tvCnCorner;
    this.tvFinishCourse = tvFinishCourse;
    this.tvObtainCertificate = tvObtainCertificate;
    this.tvOral = tvOral;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
    this.viewBottomBg = viewBottomBg;
    this.viewMidLine = viewMidLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCertificateDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: inflates with no parent and no attachment. The caller must add
    // getRoot() to a container itself, or use it as a screen's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCertificateDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the parent only supplies layout params. The explicit
    // addView below is what attaches the root, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.user_certificate_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCertificateDetailActivityBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // The labeled block gives every null check one shared exit. After a break, id holds the first
    // id that did not resolve, because the lookups stop at the first failure.
    missingId: {
      // This id keeps its camel-case name, while the other ids in this layout are snake_case. The
      // field names are the camel-case form of each id.
      id = R.id.headBg;
      ImageView headBg = ViewBindings.findChildViewById(rootView, id);
      if (headBg == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_certificate;
      ImageView ivCertificate = ViewBindings.findChildViewById(rootView, id);
      if (ivCertificate == null) {
        break missingId;
      }

      id = R.id.iv_cn_corner;
      ImageView ivCnCorner = ViewBindings.findChildViewById(rootView, id);
      if (ivCnCorner == null) {
        break missingId;
      }

      id = R.id.iv_oral;
      ImageView ivOral = ViewBindings.findChildViewById(rootView, id);
      if (ivOral == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.tv_cn_corner;
      TextView tvCnCorner = ViewBindings.findChildViewById(rootView, id);
      if (tvCnCorner == null) {
        break missingId;
      }

      id = R.id.tv_finish_course;
      TextView tvFinishCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishCourse == null) {
        break missingId;
      }

      id = R.id.tv_obtain_certificate;
      TextView tvObtainCertificate = ViewBindings.findChildViewById(rootView, id);
      if (tvObtainCertificate == null) {
        break missingId;
      }

      id = R.id.tv_oral;
      TextView tvOral = ViewBindings.findChildViewById(rootView, id);
      if (tvOral == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.view_bottom_bg;
      // findChildViewById is generic over the view type, so the local's declared type decides what
      // it returns. A View local needs no narrower cast.
      View viewBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomBg == null) {
        break missingId;
      }

      id = R.id.view_mid_line;
      View viewMidLine = ViewBindings.findChildViewById(rootView, id);
      if (viewMidLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all fourteen children are confirmed, so a
      // missing view is reported before any wrong root type would be.
      return new UserCertificateDetailActivityBinding((ConstraintLayout) rootView, headBg, ivBack,
          ivCertificate, ivCnCorner, ivOral, ivQrcode, tvCnCorner, tvFinishCourse,
          tvObtainCertificate, tvOral, tvSave, tvShare, viewBottomBg, viewMidLine);
    }
    // getResourceName produces a name such as package:id/entry, which makes the error readable.
    // The same id variable that was last set before the break is used here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
