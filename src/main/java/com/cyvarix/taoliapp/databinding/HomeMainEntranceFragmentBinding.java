/*
 * Holds typed references to the views of the home_main_entrance_fragment layout, so callers reach
 * its twelve named children through final fields instead of repeated lookups. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up each child by id in field
 * order and calls the private constructor only after every lookup succeeds. The first child not
 * found ends the search and is reported as a NullPointerException carrying that id's resource
 * name. The root must be a ConstraintLayout, because bind casts it without checking.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.stateful.StatefulView;
import com.yy.mobile.rollingtextview.RollingTextView;

@SuppressWarnings("unused")
public final class HomeMainEntranceFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final TextView entranceHome;

  @NonNull
  public final ImageView entranceVipMedal;

  @NonNull
  public final TextView entranceVipText;

  @NonNull
  public final View indMask;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility applies to every view
   * it references in the layout.
   */
  @NonNull
  public final Group indMenuGroup;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final ImageView rankIcon;

  @NonNull
  public final View rankRedDot;

  @NonNull
  public final StatefulView statefulView;

  @NonNull
  public final RollingTextView tvHotDays;

  /**
   * Holds the stub itself; once inflated the stub leaves the hierarchy, so inflated content must
   * be reached through the view its inflate() returns, not this field.
   */
  @NonNull
  public final ViewStub vsEvaluatingStart;

  private HomeMainEntranceFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView contentList, @NonNull TextView entranceHome,
      @NonNull ImageView entranceVipMedal, @NonNull TextView entranceVipText, @NonNull View indMask,
      @NonNull Group indMenuGroup, @NonNull ImageView ivHot, @NonNull ImageView rankIcon,
      @NonNull View rankRedDot, @NonNull StatefulView statefulView,
      @NonNull RollingTextView tvHotDays, @NonNull ViewStub vsEvaluatingStart) {
    this.rootView = rootView;
    this.contentList = contentList;
    this.entranceHome = entranceHome;
    this.entranceVipMedal = entranceVipMedal;
    this.entranceVipText = entranceVipText;
    this.indMask = indMask;
    this.indMenuGroup = indMenuGroup;
    this.ivHot = ivHot;
    this.rankIcon = rankIcon;
    this.rankRedDot = rankRedDot;
    this.statefulView = statefulView;
    this.tvHotDays = tvHotDays;
    this.vsEvaluatingStart = vsEvaluatingStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMainEntranceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, so the
    // container it is later added to decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMainEntranceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are built for it; attaching is left to addView
    // below, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.home_main_entrance_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMainEntranceFragmentBinding bind(@NonNull View rootView) {
    // Set before every lookup, so on failure it still holds the id that was not found when control
    // leaves the labeled block.
    int id;
    // Each null check breaks out of this block; the only other exit is the return, so the code
    // after it runs only when a view is missing.
    missingId: {
      id = R.id.contentList;
      // The generic result is cast to the declared type on assignment, so a view with this id but
      // of another class throws ClassCastException here.
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.entranceHome;
      TextView entranceHome = ViewBindings.findChildViewById(rootView, id);
      if (entranceHome == null) {
        break missingId;
      }

      id = R.id.entranceVipMedal;
      ImageView entranceVipMedal = ViewBindings.findChildViewById(rootView, id);
      if (entranceVipMedal == null) {
        break missingId;
      }

      id = R.id.entranceVipText;
      TextView entranceVipText = ViewBindings.findChildViewById(rootView, id);
      if (entranceVipText == null) {
        break missingId;
      }

      id = R.id.indMask;
      View indMask = ViewBindings.findChildViewById(rootView, id);
      if (indMask == null) {
        break missingId;
      }

      id = R.id.indMenuGroup;
      Group indMenuGroup = ViewBindings.findChildViewById(rootView, id);
      if (indMenuGroup == null) {
        break missingId;
      }

      id = R.id.ivHot;
      ImageView ivHot = ViewBindings.findChildViewById(rootView, id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.rankIcon;
      ImageView rankIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankIcon == null) {
        break missingId;
      }

      id = R.id.rankRedDot;
      View rankRedDot = ViewBindings.findChildViewById(rootView, id);
      if (rankRedDot == null) {
        break missingId;
      }

      id = R.id.statefulView;
      StatefulView statefulView = ViewBindings.findChildViewById(rootView, id);
      if (statefulView == null) {
        break missingId;
      }

      id = R.id.tvHotDays;
      RollingTextView tvHotDays = ViewBindings.findChildViewById(rootView, id);
      if (tvHotDays == null) {
        break missingId;
      }

      id = R.id.vsEvaluatingStart;
      ViewStub vsEvaluatingStart = ViewBindings.findChildViewById(rootView, id);
      if (vsEvaluatingStart == null) {
        break missingId;
      }

      return new HomeMainEntranceFragmentBinding((ConstraintLayout) rootView, contentList,
          entranceHome, entranceVipMedal, entranceVipText, indMask, indMenuGroup, ivHot, rankIcon,
          rankRedDot, statefulView, tvHotDays, vsEvaluatingStart);
    }
    // Lookups run in the order above, so only the first missing view is named; for example, if
    // contentList is absent the name ends in id/contentList and nothing else is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
