/*
 * Exposes the twenty-three required children of the fragment_purchased_details layout as final
 * fields: seventeen AppCompatTextViews, two FrameLayouts, two plain Views, and two nested
 * bindings, one for an empty-state include and one for the toolbar include. inflate builds the
 * tree and passes its root to bind. bind checks each id in a fixed alphabetical order, binds each
 * include through its own bind method, and constructs the instance only when everything was found.
 * A missing id ends the search at once and becomes a NullPointerException that names it.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.ixrotor.library.mvvm.databinding.IncludeTopToolbarBinding;

public final class FragmentPurchasedDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView couponAmountTv;

  @NonNull
  public final AppCompatTextView couponAmountTvPriceTv;

  @NonNull
  public final FrameLayout courseBodyFl;

  /**
   * This is a binding object, not a View. It is built in bind from the view found under
   * courseEmptyLayout, so the empty layout's children are reached through it.
   */
  @NonNull
  public final CoursePurchasedListLayoutEmptyBinding courseEmptyLayout;

  /**
   * Typed only as View. bind checks that a view with this id exists but does not narrow it to any
   * widget class.
   */
  @NonNull
  public final View courseLine;

  @NonNull
  public final AppCompatTextView coursePriceTv;

  /**
   * The toolbar include's binding, created after the courseToolbar view is found; its children
   * belong to that binding, not to this class.
   */
  @NonNull
  public final IncludeTopToolbarBinding courseToolbar;

  @NonNull
  public final AppCompatTextView courseTv;

  @NonNull
  public final AppCompatTextView createTimeDescTv;

  @NonNull
  public final AppCompatTextView createTimeTv;

  @NonNull
  public final AppCompatTextView discountPriceTv;

  @NonNull
  public final AppCompatTextView discountTv;

  @NonNull
  public final AppCompatTextView nameDescTv;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final AppCompatTextView notePriceTv;

  @NonNull
  public final AppCompatTextView notesTv;

  @NonNull
  public final AppCompatTextView orderNumberDescTv;

  @NonNull
  public final AppCompatTextView orderNumberTv;

  @NonNull
  public final FrameLayout stateContentFl;

  /**
   * Like courseLine, this is kept as a plain View, so any widget type under this id satisfies
   * bind.
   */
  @NonNull
  public final View stateLine;

  @NonNull
  public final AppCompatTextView stateTv;

  @NonNull
  public final AppCompatTextView totalPriceTv;

  @NonNull
  public final AppCompatTextView totalTv;

  /**
   * Parameters are positional, and bind passes them in the same order. With seventeen
   * AppCompatTextView arguments, swapping two of them still compiles but wires the wrong views, so
   * keep this list, the assignments and the call in bind aligned when adding a view.
   */
  private FragmentPurchasedDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView couponAmountTv,
      @NonNull AppCompatTextView couponAmountTvPriceTv, @NonNull FrameLayout courseBodyFl,
      @NonNull CoursePurchasedListLayoutEmptyBinding courseEmptyLayout, @NonNull View courseLine,
      @NonNull AppCompatTextView coursePriceTv, @NonNull IncludeTopToolbarBinding courseToolbar,
      @NonNull AppCompatTextView courseTv, @NonNull AppCompatTextView createTimeDescTv,
      @NonNull AppCompatTextView createTimeTv, @NonNull AppCompatTextView discountPriceTv,
      @NonNull AppCompatTextView discountTv, @NonNull AppCompatTextView nameDescTv,
      @NonNull AppCompatTextView nameTv, @NonNull AppCompatTextView notePriceTv,
      @NonNull AppCompatTextView notesTv, @NonNull AppCompatTextView orderNumberDescTv,
      @NonNull AppCompatTextView orderNumberTv, @NonNull FrameLayout stateContentFl,
      @NonNull View stateLine, @NonNull AppCompatTextView stateTv,
      @NonNull AppCompatTextView totalPriceTv, @NonNull AppCompatTextView totalTv) {
    this.rootView = rootView;
    this.couponAmountTv = couponAmountTv;
    this.couponAmountTvPriceTv = couponAmountTvPriceTv;
    this.courseBodyFl = courseBodyFl;
    this.courseEmptyLayout = courseEmptyLayout;
    this.courseLine = courseLine;
    this.coursePriceTv = coursePriceTv;
    this.courseToolbar = courseToolbar;
    this.courseTv = courseTv;
    this.createTimeDescTv = createTimeDescTv;
    this.createTimeTv = createTimeTv;
    this.discountPriceTv = discountPriceTv;
    this.discountTv = discountTv;
    this.nameDescTv = nameDescTv;
    this.nameTv = nameTv;
    this.notePriceTv = notePriceTv;
    this.notesTv = notesTv;
    this.orderNumberDescTv = orderNumberDescTv;
    this.orderNumberTv = orderNumberTv;
    this.stateContentFl = stateContentFl;
    this.stateLine = stateLine;
    this.stateTv = stateTv;
    this.totalPriceTv = totalPriceTv;
    this.totalTv = totalTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchasedDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchasedDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets layout params be resolved while the root View itself comes
    // back; the flag is honoured only by the manual addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_purchased_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchasedDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // The labeled block is the only path to the throw. Each step assigns id before its lookup, so
    // a break leaves id naming the failing view. For example, if only totalTv is missing, all
    // twenty-two earlier lookups and both nested binds succeed, then id is R.id.totalTv when the
    // break fires.
    missingId: {
      id = R.id.couponAmountTv;
      AppCompatTextView couponAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (couponAmountTv == null) {
        break missingId;
      }

      id = R.id.couponAmountTvPriceTv;
      AppCompatTextView couponAmountTvPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (couponAmountTvPriceTv == null) {
        break missingId;
      }

      id = R.id.courseBodyFl;
      FrameLayout courseBodyFl = ViewBindings.findChildViewById(rootView, id);
      if (courseBodyFl == null) {
        break missingId;
      }

      id = R.id.courseEmptyLayout;
      // Looked up as a plain View because only the include's root is needed here; it is handed
      // straight to the nested binding.
      View courseEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseEmptyLayout == null) {
        break missingId;
      }
      // The nested bind can throw its own exception naming an id from the empty layout, before
      // courseLine and the later checks run.
      CoursePurchasedListLayoutEmptyBinding binding_courseEmptyLayout = CoursePurchasedListLayoutEmptyBinding.bind(courseEmptyLayout);

      id = R.id.courseLine;
      View courseLine = ViewBindings.findChildViewById(rootView, id);
      if (courseLine == null) {
        break missingId;
      }

      id = R.id.coursePriceTv;
      AppCompatTextView coursePriceTv = ViewBindings.findChildViewById(rootView, id);
      if (coursePriceTv == null) {
        break missingId;
      }

      id = R.id.courseToolbar;
      View courseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (courseToolbar == null) {
        break missingId;
      }
      // Same pattern as the empty layout: any failure inside the toolbar binding surfaces here,
      // ahead of the courseTv lookup.
      IncludeTopToolbarBinding binding_courseToolbar = IncludeTopToolbarBinding.bind(courseToolbar);

      id = R.id.courseTv;
      AppCompatTextView courseTv = ViewBindings.findChildViewById(rootView, id);
      if (courseTv == null) {
        break missingId;
      }

      id = R.id.createTimeDescTv;
      AppCompatTextView createTimeDescTv = ViewBindings.findChildViewById(rootView, id);
      if (createTimeDescTv == null) {
        break missingId;
      }

      id = R.id.createTimeTv;
      AppCompatTextView createTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (createTimeTv == null) {
        break missingId;
      }

      id = R.id.discountPriceTv;
      AppCompatTextView discountPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceTv == null) {
        break missingId;
      }

      id = R.id.discountTv;
      AppCompatTextView discountTv = ViewBindings.findChildViewById(rootView, id);
      if (discountTv == null) {
        break missingId;
      }

      id = R.id.nameDescTv;
      AppCompatTextView nameDescTv = ViewBindings.findChildViewById(rootView, id);
      if (nameDescTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.notePriceTv;
      AppCompatTextView notePriceTv = ViewBindings.findChildViewById(rootView, id);
      if (notePriceTv == null) {
        break missingId;
      }

      id = R.id.notesTv;
      AppCompatTextView notesTv = ViewBindings.findChildViewById(rootView, id);
      if (notesTv == null) {
        break missingId;
      }

      id = R.id.orderNumberDescTv;
      AppCompatTextView orderNumberDescTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberDescTv == null) {
        break missingId;
      }

      id = R.id.orderNumberTv;
      AppCompatTextView orderNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberTv == null) {
        break missingId;
      }

      id = R.id.stateContentFl;
      FrameLayout stateContentFl = ViewBindings.findChildViewById(rootView, id);
      if (stateContentFl == null) {
        break missingId;
      }

      id = R.id.stateLine;
      View stateLine = ViewBindings.findChildViewById(rootView, id);
      if (stateLine == null) {
        break missingId;
      }

      id = R.id.stateTv;
      AppCompatTextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.totalPriceTv;
      AppCompatTextView totalPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTv == null) {
        break missingId;
      }

      id = R.id.totalTv;
      AppCompatTextView totalTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTv == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; a different root type throws ClassCastException
      // even after every child was found.
      return new FragmentPurchasedDetailsBinding((ConstraintLayout) rootView, couponAmountTv,
          couponAmountTvPriceTv, courseBodyFl, binding_courseEmptyLayout, courseLine,
          coursePriceTv, binding_courseToolbar, courseTv, createTimeDescTv, createTimeTv,
          discountPriceTv, discountTv, nameDescTv, nameTv, notePriceTv, notesTv, orderNumberDescTv,
          orderNumberTv, stateContentFl, stateLine, stateTv, totalPriceTv, totalTv);
    }
    // getResourceName converts the failing id into its package:type/entry name for the message, so
    // the log shows which of the twenty-three views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
