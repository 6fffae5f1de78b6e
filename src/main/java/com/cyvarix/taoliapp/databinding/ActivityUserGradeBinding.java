/*
 * Wraps the user-grade layout under a ScrollView root: it either inflates the layout or accepts an
 * inflated root, then bind finds fourteen required views by id and hands them to the private
 * constructor. Both inflate overloads end in bind, so the presence and type checks happen in one
 * place. A failed lookup throws a NullPointerException naming the first absent id, and a root of
 * the wrong type throws at the cast, so no instance ever holds a missing view.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cyvarix.taoliapp.R;

public final class ActivityUserGradeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View anchor;

  @NonNull
  public final TextView coinDetail;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView gradeName;

  @NonNull
  public final ImageView ind;

  /**
   * Also a plain View; bind requires no narrower type for it.
   */
  @NonNull
  public final View mask;

  @NonNull
  public final TextView nextGradeName;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView preGradeName;

  @NonNull
  public final RecyclerView rightRv;

  @NonNull
  public final TextView rightTitle;

  @NonNull
  public final ImageView star;

  @NonNull
  public final RecyclerView taskRv;

  @NonNull
  public final TextView taskTitle;

  /**
   * Private, so instances come only from bind once all fourteen lookups have succeeded.
   */
  private ActivityUserGradeBinding(@NonNull ScrollView rootView, @NonNull View anchor,
      @NonNull TextView coinDetail, @NonNull ConstraintLayout content,
      @NonNull TextView gradeName, @NonNull ImageView ind, @NonNull View mask,
      @NonNull TextView nextGradeName, @NonNull ViewPager2 pager,
      @NonNull TextView preGradeName, @NonNull RecyclerView rightRv,
      @NonNull TextView rightTitle, @NonNull ImageView star, @NonNull RecyclerView taskRv,
      @NonNull TextView taskTitle) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.coinDetail = coinDetail;
    this.content = content;
    this.gradeName = gradeName;
    this.ind = ind;
    this.mask = mask;
    this.nextGradeName = nextGradeName;
    this.pager = pager;
    this.preGradeName = preGradeName;
    this.rightRv = rightRv;
    this.rightTitle = rightTitle;
    this.star = star;
    this.taskRv = taskRv;
    this.taskTitle = taskTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserGradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed on to the inflater; parent only shapes layout params, and
    // addView below does any attaching, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_user_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserGradeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order and stop at the first null. Because id is assigned before each
    // lookup, the break leaves it on the failing id: if both pager and star are absent, the error
    // names pager.
    missingId: {
      id = R.id.anchor;
      View anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.coinDetail;
      TextView coinDetail = ViewBindings.findChildViewById(rootView, id);
      if (coinDetail == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.gradeName;
      TextView gradeName = ViewBindings.findChildViewById(rootView, id);
      if (gradeName == null) {
        break missingId;
      }

      id = R.id.ind;
      ImageView ind = ViewBindings.findChildViewById(rootView, id);
      if (ind == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.nextGradeName;
      TextView nextGradeName = ViewBindings.findChildViewById(rootView, id);
      if (nextGradeName == null) {
        break missingId;
      }

      id = R.id.pager;
      // The view found must also be a ViewPager2; a view of another class under this id fails with
      // a ClassCastException at this assignment rather than with the missing-view message.
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.preGradeName;
      TextView preGradeName = ViewBindings.findChildViewById(rootView, id);
      if (preGradeName == null) {
        break missingId;
      }

      id = R.id.rightRv;
      RecyclerView rightRv = ViewBindings.findChildViewById(rootView, id);
      if (rightRv == null) {
        break missingId;
      }

      id = R.id.rightTitle;
      TextView rightTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightTitle == null) {
        break missingId;
      }

      id = R.id.star;
      ImageView star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      id = R.id.taskRv;
      RecyclerView taskRv = ViewBindings.findChildViewById(rootView, id);
      if (taskRv == null) {
        break missingId;
      }

      id = R.id.taskTitle;
      TextView taskTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null; the root cast throws ClassCastException
      // if the view passed in is not a ScrollView.
      return new ActivityUserGradeBinding((ScrollView) rootView, anchor, coinDetail, content,
          gradeName, ind, mask, nextGradeName, pager, preGradeName, rightRv, rightTitle, star,
          taskRv, taskTitle);
    }
    // The numeric id is turned into its full resource name, so the message reads, for example, as
    // one ending in id/taskTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
