/*
 * Binds fragment_course_review_pdf, a ConstraintLayout root with twelve required children: a
 * CircularProgressIndicator, three AppCompatTextViews, two FrameLayouts, two LinearLayoutCompats,
 * a MaterialToolbar, a CardView, a TextView and a RecyclerView. bind looks up the twelve ids one
 * after another in the order the fields are declared. It constructs the binding only after all
 * succeed, so an instance never exists partly filled. The inflate overloads differ only in whether
 * a parent supplies layout params and receives the view through addView.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.cyvarix.taoliapp.R;

/** {@link ViewBinding} for {@code fragment_course_review_pdf.xml}。 */
public final class FragmentCourseReviewPdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup's generic return is cast to this type, so a view of any other class under
   * circularProgressBar makes bind throw ClassCastException.
   */
  @NonNull
  public final CircularProgressIndicator circularProgressBar;

  @NonNull
  public final AppCompatTextView circularProgressTv;

  @NonNull
  public final FrameLayout downloadedOpenFl;

  @NonNull
  public final AppCompatTextView downloadedOpenTv;

  @NonNull
  public final LinearLayoutCompat fileDownloadLl;

  @NonNull
  public final AppCompatTextView fileDownloadTv;

  /**
   * A child distinct from the root, found under fl_container, the only snake-case id among the
   * twelve; the rest use camel-case names matching their fields.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final MaterialToolbar materialToolbar;

  @NonNull
  public final CardView pdfDownloadView;

  /**
   * Only this field is typed as plain TextView, so any TextView subclass under pdfTitleTv
   * satisfies it.
   */
  @NonNull
  public final TextView pdfTitleTv;

  @NonNull
  public final LinearLayoutCompat progressBarLl;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Takes the views in the same order bind finds them; the constructor is private, so only bind
   * can create instances.
   */
  private FragmentCourseReviewPdfBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator circularProgressBar,
      @NonNull AppCompatTextView circularProgressTv, @NonNull FrameLayout downloadedOpenFl,
      @NonNull AppCompatTextView downloadedOpenTv, @NonNull LinearLayoutCompat fileDownloadLl,
      @NonNull AppCompatTextView fileDownloadTv, @NonNull FrameLayout flContainer,
      @NonNull MaterialToolbar materialToolbar, @NonNull CardView pdfDownloadView,
      @NonNull TextView pdfTitleTv, @NonNull LinearLayoutCompat progressBarLl,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
    this.circularProgressTv = circularProgressTv;
    this.downloadedOpenFl = downloadedOpenFl;
    this.downloadedOpenTv = downloadedOpenTv;
    this.fileDownloadLl = fileDownloadLl;
    this.fileDownloadTv = fileDownloadTv;
    this.flContainer = flContainer;
    this.materialToolbar = materialToolbar;
    this.pdfDownloadView = pdfDownloadView;
    this.pdfTitleTv = pdfTitleTv;
    this.progressBarLl = progressBarLl;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attachment, so the root gets no parent layout params.
   */
  @NonNull
  public static FragmentCourseReviewPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The view is inflated unattached first so
   * that bind always receives the layout root rather than the parent.
   */
  @NonNull
  public static FragmentCourseReviewPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_course_review_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseReviewPdfBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error names the missing view.
    int id;
    // All twelve lookups share one id variable; the first null breaks out with id still naming
    // that view, and later lookups never run.
    missingId: {
      id = R.id.circularProgressBar;
      CircularProgressIndicator circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.circularProgressTv;
      AppCompatTextView circularProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressTv == null) {
        break missingId;
      }

      id = R.id.downloadedOpenFl;
      FrameLayout downloadedOpenFl = ViewBindings.findChildViewById(rootView, id);
      if (downloadedOpenFl == null) {
        break missingId;
      }

      id = R.id.downloadedOpenTv;
      AppCompatTextView downloadedOpenTv = ViewBindings.findChildViewById(rootView, id);
      if (downloadedOpenTv == null) {
        break missingId;
      }

      id = R.id.fileDownloadLl;
      LinearLayoutCompat fileDownloadLl = ViewBindings.findChildViewById(rootView, id);
      if (fileDownloadLl == null) {
        break missingId;
      }

      id = R.id.fileDownloadTv;
      AppCompatTextView fileDownloadTv = ViewBindings.findChildViewById(rootView, id);
      if (fileDownloadTv == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.materialToolbar;
      MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbar == null) {
        break missingId;
      }

      id = R.id.pdfDownloadView;
      CardView pdfDownloadView = ViewBindings.findChildViewById(rootView, id);
      if (pdfDownloadView == null) {
        break missingId;
      }

      id = R.id.pdfTitleTv;
      TextView pdfTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (pdfTitleTv == null) {
        break missingId;
      }

      id = R.id.progressBarLl;
      LinearLayoutCompat progressBarLl = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLl == null) {
        break missingId;
      }

      // recyclerView is the last required lookup; a layout missing only this view still runs the
      // eleven earlier lookups before failing.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout throws ClassCastException if the layout's root
      // becomes another type, even with every child present.
      return new FragmentCourseReviewPdfBinding((ConstraintLayout) rootView, circularProgressBar,
          circularProgressTv, downloadedOpenFl, downloadedOpenTv, fileDownloadLl, fileDownloadTv,
          flContainer, materialToolbar, pdfDownloadView, pdfTitleTv, progressBarLl, recyclerView);
    }
    // getResourceName converts the failing numeric id to a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
