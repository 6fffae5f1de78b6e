/*
 * Holds typed references to the views of the fragment_evaluate_share layout so callers can reach
 * them without looking each one up. Callers get an instance from one of the inflate overloads,
 * which build the view tree and hand its root to bind, or they call bind directly on a tree
 * inflated elsewhere. bind looks up all 26 child ids in a fixed order. It either passes every view
 * to the private constructor or throws at the first id it cannot find, so an instance never exists
 * with a view missing.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

import org.apmem.tools.layouts.FlowLayout;

public final class FragmentEvaluateShareBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed only through getRoot; it is the same object that
   * was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and set once by the constructor; since bind checks every
   * lookup for null first, none of them is null on an instance.
   */
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final LinearLayoutCompat avatarLl;

  @NonNull
  public final AppCompatTextView hskLevelDescTv;

  /**
   * The three FlowLayout fields (this one, testReportTimeLl and testReportUseTimeLl) come from the
   * org.apmem.tools layouts library rather than the platform or AndroidX, so that library must be
   * present for the layout to inflate and for the typed lookups in bind to succeed.
   */
  @NonNull
  public final FlowLayout hskLevelLl;

  @NonNull
  public final AppCompatTextView hskLevelTv;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineTop;

  @NonNull
  public final LinearLayoutCompat reportContentLl;

  @NonNull
  public final TextView saveAction;

  @NonNull
  public final TextView scanText;

  @NonNull
  public final TextView shareAction;

  @NonNull
  public final ImageView shareAppBack;

  @NonNull
  public final ImageView shareAppBg;

  /**
   * A ConstraintLayout found under the root by id, separate from rootView even though it has the
   * same type.
   */
  @NonNull
  public final ConstraintLayout shareAppImg;

  @NonNull
  public final ImageView shareAppQrcode;

  @NonNull
  public final TextView shareAppTitle;

  @NonNull
  public final TextView shareDesc;

  @NonNull
  public final ImageView ixrotorLogo;

  @NonNull
  public final AppCompatTextView testReportTimeDescTv;

  @NonNull
  public final FlowLayout testReportTimeLl;

  @NonNull
  public final AppCompatTextView testReportTimeTv;

  @NonNull
  public final AppCompatTextView testReportTitleTv;

  @NonNull
  public final AppCompatTextView testReportUseTimeDescTv;

  @NonNull
  public final FlowLayout testReportUseTimeLl;

  @NonNull
  public final AppCompatTextView testReportUseTimeTv;

  @NonNull
  public final View whiteBg;

  /**
   * Private, so bind is the only way in; bind calls it only after every lookup has returned a
   * view, which is what lets every parameter be non-null.
   */
  private FragmentEvaluateShareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull LinearLayoutCompat avatarLl, @NonNull AppCompatTextView hskLevelDescTv,
      @NonNull FlowLayout hskLevelLl, @NonNull AppCompatTextView hskLevelTv,
      @NonNull View lineBottom, @NonNull View lineTop, @NonNull LinearLayoutCompat reportContentLl,
      @NonNull TextView saveAction, @NonNull TextView scanText, @NonNull TextView shareAction,
      @NonNull ImageView shareAppBack, @NonNull ImageView shareAppBg,
      @NonNull ConstraintLayout shareAppImg, @NonNull ImageView shareAppQrcode,
      @NonNull TextView shareAppTitle, @NonNull TextView shareDesc, @NonNull ImageView ixrotorLogo,
      @NonNull AppCompatTextView testReportTimeDescTv, @NonNull FlowLayout testReportTimeLl,
      @NonNull AppCompatTextView testReportTimeTv, @NonNull AppCompatTextView testReportTitleTv,
      @NonNull AppCompatTextView testReportUseTimeDescTv, @NonNull FlowLayout testReportUseTimeLl,
      @NonNull AppCompatTextView testReportUseTimeTv, @NonNull View whiteBg) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarLl = avatarLl;
    this.hskLevelDescTv = hskLevelDescTv;
    this.hskLevelLl = hskLevelLl;
    this.hskLevelTv = hskLevelTv;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.reportContentLl = reportContentLl;
    this.saveAction = saveAction;
    this.scanText = scanText;
    this.shareAction = shareAction;
    this.shareAppBack = shareAppBack;
    this.shareAppBg = shareAppBg;
    this.shareAppImg = shareAppImg;
    this.shareAppQrcode = shareAppQrcode;
    this.shareAppTitle = shareAppTitle;
    this.shareDesc = shareDesc;
    this.ixrotorLogo = ixrotorLogo;
    this.testReportTimeDescTv = testReportTimeDescTv;
    this.testReportTimeLl = testReportTimeLl;
    this.testReportTimeTv = testReportTimeTv;
    this.testReportTitleTv = testReportTitleTv;
    this.testReportUseTimeDescTv = testReportUseTimeDescTv;
    this.testReportUseTimeLl = testReportUseTimeLl;
    this.testReportUseTimeTv = testReportUseTimeTv;
    this.whiteBg = whiteBg;
  }

  /**
   * Returns the root held since construction, so repeated calls give the same view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container
   * until someone adds it to one.
   */
  @NonNull
  public static FragmentEvaluateShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds; a view missing from the
   * inflated tree surfaces here as the exception from bind.
   */
  @NonNull
  public static FragmentEvaluateShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for parent's type while
    // still returning the inflated root; with true, LayoutInflater would return parent instead,
    // and bind would be handed parent rather than the layout's root.
    View root = inflater.inflate(R.layout.fragment_evaluate_share, parent, false);
    // Adding is done by hand after inflating; when attachToParent is true, parent must be non-null
    // or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that has these ids under rootView, whether it came from inflate or was
   * inflated elsewhere; rootView itself must be a ConstraintLayout for the final cast.
   */
  @NonNull
  public static FragmentEvaluateShareBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Ids are checked in declaration order, and id is overwritten before each lookup, so on a
      // break it holds the first missing one. For example, if avatar is found but avatarLl is not,
      // the block exits with id equal to R.id.avatarLl and the later views are never looked up.
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarLl;
      LinearLayoutCompat avatarLl = ViewBindings.findChildViewById(rootView, id);
      if (avatarLl == null) {
        break missingId;
      }

      id = R.id.hskLevelDescTv;
      AppCompatTextView hskLevelDescTv = ViewBindings.findChildViewById(rootView, id);
      if (hskLevelDescTv == null) {
        break missingId;
      }

      id = R.id.hskLevelLl;
      FlowLayout hskLevelLl = ViewBindings.findChildViewById(rootView, id);
      if (hskLevelLl == null) {
        break missingId;
      }

      id = R.id.hskLevelTv;
      AppCompatTextView hskLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (hskLevelTv == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.reportContentLl;
      LinearLayoutCompat reportContentLl = ViewBindings.findChildViewById(rootView, id);
      if (reportContentLl == null) {
        break missingId;
      }

      id = R.id.saveAction;
      TextView saveAction = ViewBindings.findChildViewById(rootView, id);
      if (saveAction == null) {
        break missingId;
      }

      id = R.id.scan_text;
      TextView scanText = ViewBindings.findChildViewById(rootView, id);
      if (scanText == null) {
        break missingId;
      }

      id = R.id.shareAction;
      TextView shareAction = ViewBindings.findChildViewById(rootView, id);
      if (shareAction == null) {
        break missingId;
      }

      id = R.id.shareAppBack;
      ImageView shareAppBack = ViewBindings.findChildViewById(rootView, id);
      if (shareAppBack == null) {
        break missingId;
      }

      id = R.id.shareAppBg;
      ImageView shareAppBg = ViewBindings.findChildViewById(rootView, id);
      if (shareAppBg == null) {
        break missingId;
      }

      id = R.id.shareAppImg;
      ConstraintLayout shareAppImg = ViewBindings.findChildViewById(rootView, id);
      if (shareAppImg == null) {
        break missingId;
      }

      id = R.id.shareAppQrcode;
      ImageView shareAppQrcode = ViewBindings.findChildViewById(rootView, id);
      if (shareAppQrcode == null) {
        break missingId;
      }

      id = R.id.shareAppTitle;
      TextView shareAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareAppTitle == null) {
        break missingId;
      }

      id = R.id.share_desc;
      TextView shareDesc = ViewBindings.findChildViewById(rootView, id);
      if (shareDesc == null) {
        break missingId;
      }

      id = R.id.ixrotor_logo;
      ImageView ixrotorLogo = ViewBindings.findChildViewById(rootView, id);
      if (ixrotorLogo == null) {
        break missingId;
      }

      id = R.id.testReportTimeDescTv;
      AppCompatTextView testReportTimeDescTv = ViewBindings.findChildViewById(rootView, id);
      if (testReportTimeDescTv == null) {
        break missingId;
      }

      id = R.id.testReportTimeLl;
      FlowLayout testReportTimeLl = ViewBindings.findChildViewById(rootView, id);
      if (testReportTimeLl == null) {
        break missingId;
      }

      id = R.id.testReportTimeTv;
      AppCompatTextView testReportTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (testReportTimeTv == null) {
        break missingId;
      }

      id = R.id.testReportTitleTv;
      AppCompatTextView testReportTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (testReportTitleTv == null) {
        break missingId;
      }

      id = R.id.testReportUseTimeDescTv;
      AppCompatTextView testReportUseTimeDescTv = ViewBindings.findChildViewById(rootView, id);
      if (testReportUseTimeDescTv == null) {
        break missingId;
      }

      id = R.id.testReportUseTimeLl;
      FlowLayout testReportUseTimeLl = ViewBindings.findChildViewById(rootView, id);
      if (testReportUseTimeLl == null) {
        break missingId;
      }

      id = R.id.testReportUseTimeTv;
      AppCompatTextView testReportUseTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (testReportUseTimeTv == null) {
        break missingId;
      }

      id = R.id.white_bg;
      View whiteBg = ViewBindings.findChildViewById(rootView, id);
      if (whiteBg == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeeded; the cast throws ClassCastException if rootView
      // is some other view type, since bind does not check the root's class first.
      return new FragmentEvaluateShareBinding((ConstraintLayout) rootView, avatar, avatarLl,
          hskLevelDescTv, hskLevelLl, hskLevelTv, lineBottom, lineTop, reportContentLl, saveAction,
          scanText, shareAction, shareAppBack, shareAppBg, shareAppImg, shareAppQrcode,
          shareAppTitle, shareDesc, ixrotorLogo, testReportTimeDescTv, testReportTimeLl,
          testReportTimeTv, testReportTitleTv, testReportUseTimeDescTv, testReportUseTimeLl,
          testReportUseTimeTv, whiteBg);
    }
    // Reached only through a break. getResourceName gives the full name in package:type/entry
    // form, so a missing avatarLl yields a message ending in id/avatarLl.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException rather than a lookup-specific exception, so callers
    // that catch failures from bind or inflate must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
