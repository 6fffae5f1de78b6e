/*
 * Wraps the item_course_product_price layout, whose root is a ConstraintLayout, exposing seven
 * child views: five TextViews, a LinearLayout and a plain View. Each inflate overload inflates the
 * layout and passes the root to bind. bind looks up all seven views by id in declaration order.
 * The holder is created only when every lookup succeeds, so any public field can be used without a
 * null check. The first view not found ends the search and raises a NullPointerException naming
 * that id.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class ItemCourseProductPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView courseTagTv;

  @NonNull
  public final TextView coverPrice;

  /**
   * Typed as a plain View rather than a TextView, so only generic View operations are available on
   * it without a cast.
   */
  @NonNull
  public final View coverPriceDeleteLine;

  @NonNull
  public final LinearLayout llLearningPeopleNum;

  @NonNull
  public final TextView payPrice;

  @NonNull
  public final TextView priceSymbol2;

  @NonNull
  public final TextView tvLearningPeopleNum;

  private ItemCourseProductPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView courseTagTv, @NonNull TextView coverPrice,
      @NonNull View coverPriceDeleteLine, @NonNull LinearLayout llLearningPeopleNum,
      @NonNull TextView payPrice, @NonNull TextView priceSymbol2,
      @NonNull TextView tvLearningPeopleNum) {
    this.rootView = rootView;
    this.courseTagTv = courseTagTv;
    this.coverPrice = coverPrice;
    this.coverPriceDeleteLine = coverPriceDeleteLine;
    this.llLearningPeopleNum = llLearningPeopleNum;
    this.payPrice = payPrice;
    this.priceSymbol2 = priceSymbol2;
    this.tvLearningPeopleNum = tvLearningPeopleNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseProductPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives no parent: no container layout params apply, and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseProductPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, because false is passed. The parent only shapes
    // the layout params, and attaching is left to the addView call guarded below.
    View root = inflater.inflate(R.layout.item_course_product_price, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseProductPriceBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Seven lookups follow in this order. Each one overwrites id before searching, so id always
      // names the view currently being looked for.
      id = R.id.courseTagTv;
      TextView courseTagTv = ViewBindings.findChildViewById(rootView, id);
      if (courseTagTv == null) {
        break missingId;
      }

      id = R.id.coverPrice;
      TextView coverPrice = ViewBindings.findChildViewById(rootView, id);
      if (coverPrice == null) {
        break missingId;
      }

      id = R.id.coverPriceDeleteLine;
      // The plain View type means this lookup succeeds for any view class carrying this id.
      View coverPriceDeleteLine = ViewBindings.findChildViewById(rootView, id);
      if (coverPriceDeleteLine == null) {
        break missingId;
      }

      id = R.id.ll_learning_people_num;
      LinearLayout llLearningPeopleNum = ViewBindings.findChildViewById(rootView, id);
      if (llLearningPeopleNum == null) {
        break missingId;
      }

      // For example, if payPrice is absent, the block exits here with id equal to R.id.payPrice.
      // The four views already found are dropped, and priceSymbol2 and tv_learning_people_num are
      // not searched.
      id = R.id.payPrice;
      TextView payPrice = ViewBindings.findChildViewById(rootView, id);
      if (payPrice == null) {
        break missingId;
      }

      id = R.id.priceSymbol2;
      TextView priceSymbol2 = ViewBindings.findChildViewById(rootView, id);
      if (priceSymbol2 == null) {
        break missingId;
      }

      id = R.id.tv_learning_people_num;
      TextView tvLearningPeopleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLearningPeopleNum == null) {
        break missingId;
      }

      // All seven references are known to be non-null here. The root must be a ConstraintLayout,
      // or the cast throws ClassCastException.
      return new ItemCourseProductPriceBinding((ConstraintLayout) rootView, courseTagTv, coverPrice,
          coverPriceDeleteLine, llLearningPeopleNum, payPrice, priceSymbol2, tvLearningPeopleNum);
    }
    // Only a failed lookup reaches this line, and its id is turned into a full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
