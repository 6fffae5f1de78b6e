/*
 * Wraps the inflated evaluation report screen layout, a ConstraintLayout root, and holds a typed
 * reference to each of its 25 required child views so callers can reach them without repeated
 * lookups. Callers get an instance either from inflate, which inflates the layout resource and
 * then delegates to bind, or from bind on a view they already have. bind resolves every child by
 * ID in a fixed order and builds the object through the private constructor only once all of them
 * are found. A missing view stops construction with an exception naming the missing ID, so an
 * instance never holds a null reference.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.cyvarix.taoliapp.R;

import org.apmem.tools.layouts.FlowLayout;

public final class FragmentEvaluateReportBinding implements ViewBinding {
  /**
   * Root view kept private and exposed through getRoot; it is the same object passed to bind,
   * narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatarIv;

  @NonNull
  public final CardView bodyCv;

  /**
   * A ConstraintLayout Group helper, found by the layout ID body_group; the binding only stores
   * it.
   */
  @NonNull
  public final Group bodyGroup;

  @NonNull
  public final CardView bottomContentCv;

  @NonNull
  public final AppCompatTextView bottomShareTv;

  @NonNull
  public final AppCompatTextView bottomStartStudyTv;

  @NonNull
  public final AppCompatTextView hskLevelDescTv;

  @NonNull
  public final FlowLayout hskLevelLl;

  @NonNull
  public final AppCompatTextView hskLevelTv;

  @NonNull
  public final AppCompatTextView hskNumberTv;

  @NonNull
  public final FrameLayout loadingFl;

  @NonNull
  public final MaterialToolbar materialToolbar;

  @NonNull
  public final FrameLayout moreFl;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final AppCompatTextView scoreContentDescTv;

  @NonNull
  public final LinearLayoutCompat scoreContentLl;

  /**
   * The only plain TextView among the text fields, resolved from the layout ID test_nickname.
   */
  @NonNull
  public final TextView testNickname;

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
  public final AppCompatImageView topBgIv;

  /**
   * Private, so bind is the only way to create an instance, and it passes a found view for every
   * argument; all fields are therefore non-null for the life of the object.
   */
  private FragmentEvaluateReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatarIv, @NonNull CardView bodyCv, @NonNull Group bodyGroup,
      @NonNull CardView bottomContentCv, @NonNull AppCompatTextView bottomShareTv,
      @NonNull AppCompatTextView bottomStartStudyTv, @NonNull AppCompatTextView hskLevelDescTv,
      @NonNull FlowLayout hskLevelLl, @NonNull AppCompatTextView hskLevelTv,
      @NonNull AppCompatTextView hskNumberTv, @NonNull FrameLayout loadingFl,
      @NonNull MaterialToolbar materialToolbar, @NonNull FrameLayout moreFl,
      @NonNull NestedScrollView nestedScrollView, @NonNull AppCompatTextView scoreContentDescTv,
      @NonNull LinearLayoutCompat scoreContentLl, @NonNull TextView testNickname,
      @NonNull AppCompatTextView testReportTimeDescTv, @NonNull FlowLayout testReportTimeLl,
      @NonNull AppCompatTextView testReportTimeTv, @NonNull AppCompatTextView testReportTitleTv,
      @NonNull AppCompatTextView testReportUseTimeDescTv, @NonNull FlowLayout testReportUseTimeLl,
      @NonNull AppCompatTextView testReportUseTimeTv, @NonNull AppCompatImageView topBgIv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.bodyCv = bodyCv;
    this.bodyGroup = bodyGroup;
    this.bottomContentCv = bottomContentCv;
    this.bottomShareTv = bottomShareTv;
    this.bottomStartStudyTv = bottomStartStudyTv;
    this.hskLevelDescTv = hskLevelDescTv;
    this.hskLevelLl = hskLevelLl;
    this.hskLevelTv = hskLevelTv;
    this.hskNumberTv = hskNumberTv;
    this.loadingFl = loadingFl;
    this.materialToolbar = materialToolbar;
    this.moreFl = moreFl;
    this.nestedScrollView = nestedScrollView;
    this.scoreContentDescTv = scoreContentDescTv;
    this.scoreContentLl = scoreContentLl;
    this.testNickname = testNickname;
    this.testReportTimeDescTv = testReportTimeDescTv;
    this.testReportTimeLl = testReportTimeLl;
    this.testReportTimeTv = testReportTimeTv;
    this.testReportTitleTv = testReportTitleTv;
    this.testReportUseTimeDescTv = testReportUseTimeDescTv;
    this.testReportUseTimeLl = testReportUseTimeLl;
    this.testReportUseTimeTv = testReportUseTimeTv;
    this.topBgIv = topBgIv;
  }

  /**
   * Returns the root held since construction, which callers use as the content view, for example
   * as the view a fragment shows.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the returned root is left for the caller to
   * add to a hierarchy.
   */
  @NonNull
  public static FragmentEvaluateReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEvaluateReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, and any attaching is done by the addView call below
    // instead. Passing parent still lets the inflater build layout params for the root from that
    // parent. When attachToParent is true, parent must be non-null, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.fragment_evaluate_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after any attaching, so if a view is missing the exception is thrown with root
    // possibly already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentEvaluateReportBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    // Labelled block: each failed lookup breaks out of it with id still set to the ID that failed,
    // and only a full pass reaches the return inside. For example, if avatarIv is found but bodyCv
    // is not, control leaves the block with id equal to R.id.bodyCv.
    missingId: {
      id = R.id.avatarIv;
      // findChildViewById searches the views beneath rootView, so rootView's own ID does not count
      // as a match.
      ShapeableImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.bodyCv;
      CardView bodyCv = ViewBindings.findChildViewById(rootView, id);
      if (bodyCv == null) {
        break missingId;
      }

      // The resource ID is body_group, while the field is named bodyGroup; the message on failure
      // uses the resource name.
      id = R.id.body_group;
      Group bodyGroup = ViewBindings.findChildViewById(rootView, id);
      if (bodyGroup == null) {
        break missingId;
      }

      id = R.id.bottomContentCv;
      CardView bottomContentCv = ViewBindings.findChildViewById(rootView, id);
      if (bottomContentCv == null) {
        break missingId;
      }

      id = R.id.bottomShareTv;
      AppCompatTextView bottomShareTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomShareTv == null) {
        break missingId;
      }

      id = R.id.bottomStartStudyTv;
      AppCompatTextView bottomStartStudyTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomStartStudyTv == null) {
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

      id = R.id.hskNumberTv;
      AppCompatTextView hskNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (hskNumberTv == null) {
        break missingId;
      }

      id = R.id.loadingFl;
      FrameLayout loadingFl = ViewBindings.findChildViewById(rootView, id);
      if (loadingFl == null) {
        break missingId;
      }

      id = R.id.materialToolbar;
      MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbar == null) {
        break missingId;
      }

      id = R.id.moreFl;
      FrameLayout moreFl = ViewBindings.findChildViewById(rootView, id);
      if (moreFl == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.scoreContentDescTv;
      AppCompatTextView scoreContentDescTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreContentDescTv == null) {
        break missingId;
      }

      id = R.id.scoreContentLl;
      LinearLayoutCompat scoreContentLl = ViewBindings.findChildViewById(rootView, id);
      if (scoreContentLl == null) {
        break missingId;
      }

      // Looked up by test_nickname and stored as a TextView rather than the AppCompat variant used
      // for the other text views.
      id = R.id.test_nickname;
      TextView testNickname = ViewBindings.findChildViewById(rootView, id);
      if (testNickname == null) {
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

      // Last lookup; the order of these checks decides which ID is reported when several views are
      // missing at once.
      id = R.id.topBgIv;
      AppCompatImageView topBgIv = ViewBindings.findChildViewById(rootView, id);
      if (topBgIv == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded. The cast throws ClassCastException if rootView
      // is not a ConstraintLayout, a case that the ID checks above do not catch.
      return new FragmentEvaluateReportBinding((ConstraintLayout) rootView, avatarIv, bodyCv,
          bodyGroup, bottomContentCv, bottomShareTv, bottomStartStudyTv, hskLevelDescTv, hskLevelLl,
          hskLevelTv, hskNumberTv, loadingFl, materialToolbar, moreFl, nestedScrollView,
          scoreContentDescTv, scoreContentLl, testNickname, testReportTimeDescTv, testReportTimeLl,
          testReportTimeTv, testReportTitleTv, testReportUseTimeDescTv, testReportUseTimeLl,
          testReportUseTimeTv, topBgIv);
    }
    // Turns the failing integer ID into its full resource name, in the form package:type/entry, so
    // the message names the layout entry and not a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
