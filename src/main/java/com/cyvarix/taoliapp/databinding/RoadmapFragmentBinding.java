/*
 * Gives typed, non-null access to the 28 child views of the roadmap_fragment layout, whose root
 * must be a ConstraintLayout. inflate creates the tree and passes it to bind, and bind can also be
 * called on a tree the caller already inflated. bind looks the children up one by one in the
 * alphabetical order of the fields, stops at the first one that is absent and throws with that
 * id's resource name, so a returned binding never holds a null. The ViewStub among them ties bind
 * to a point in time, because it has to run before the stub is inflated.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.stateful.StatefulView;
import com.yy.mobile.rollingtextview.RollingTextView;

public final class RoadmapFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView about;

  @NonNull
  public final TextView collapseGuide;

  @NonNull
  public final ConstraintLayout combineContent;

  /**
   * Typed as plain View, so whatever view class the layout uses for this id is accepted, and only
   * View methods are reachable without a cast.
   */
  @NonNull
  public final View combineMask;

  @NonNull
  public final View combineShadow;

  @NonNull
  public final RecyclerView entries;

  @NonNull
  public final ImageView gradeIcon;

  @NonNull
  public final TextView gradeName;

  @NonNull
  public final View indMask;

  /**
   * A ConstraintLayout Group is a View and is found like any other, and changing its visibility or
   * elevation applies to every view it references in the layout.
   */
  @NonNull
  public final Group indMenuGroup;

  @NonNull
  public final TextView indName;

  @NonNull
  public final TextView indNameOfStations;

  @NonNull
  public final View indNameTabInd;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final TextView mockEntry;

  @NonNull
  public final TextView networkNotice;

  @NonNull
  public final ImageView rankIcon;

  @NonNull
  public final View rankRedDot;

  @NonNull
  public final FrameLayout regionContainer;

  /**
   * A Barrier is a ConstraintLayout helper positioned from the edges of the views it references,
   * and it draws nothing itself.
   */
  @NonNull
  public final Barrier regionStartBarrier;

  @NonNull
  public final View regionTabInd;

  @NonNull
  public final TextView regionTabName;

  @NonNull
  public final StatefulView statefulView;

  @NonNull
  public final RecyclerView stations;

  @NonNull
  public final RollingTextView tvHotDays;

  @NonNull
  public final TextView unitIndStick;

  @NonNull
  public final View unitIndStickMask;

  /**
   * ViewStub.inflate() removes the stub from its parent and returns the new view, so after
   * inflation this field still points at the detached stub and the inflated view has to be kept
   * from that return value.
   */
  @NonNull
  public final ViewStub vsEvaluatingStart;

  /**
   * Many parameters share a type, so swapping two of them in the call would still compile; the
   * call in bind passes them in exactly this order.
   */
  private RoadmapFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView about,
      @NonNull TextView collapseGuide, @NonNull ConstraintLayout combineContent,
      @NonNull View combineMask, @NonNull View combineShadow, @NonNull RecyclerView entries,
      @NonNull ImageView gradeIcon, @NonNull TextView gradeName, @NonNull View indMask,
      @NonNull Group indMenuGroup, @NonNull TextView indName,
      @NonNull TextView indNameOfStations, @NonNull View indNameTabInd, @NonNull ImageView ivHot,
      @NonNull TextView mockEntry, @NonNull TextView networkNotice, @NonNull ImageView rankIcon,
      @NonNull View rankRedDot, @NonNull FrameLayout regionContainer,
      @NonNull Barrier regionStartBarrier, @NonNull View regionTabInd,
      @NonNull TextView regionTabName, @NonNull StatefulView statefulView,
      @NonNull RecyclerView stations, @NonNull RollingTextView tvHotDays,
      @NonNull TextView unitIndStick, @NonNull View unitIndStickMask,
      @NonNull ViewStub vsEvaluatingStart) {
    this.rootView = rootView;
    this.about = about;
    this.collapseGuide = collapseGuide;
    this.combineContent = combineContent;
    this.combineMask = combineMask;
    this.combineShadow = combineShadow;
    this.entries = entries;
    this.gradeIcon = gradeIcon;
    this.gradeName = gradeName;
    this.indMask = indMask;
    this.indMenuGroup = indMenuGroup;
    this.indName = indName;
    this.indNameOfStations = indNameOfStations;
    this.indNameTabInd = indNameTabInd;
    this.ivHot = ivHot;
    this.mockEntry = mockEntry;
    this.networkNotice = networkNotice;
    this.rankIcon = rankIcon;
    this.rankRedDot = rankRedDot;
    this.regionContainer = regionContainer;
    this.regionStartBarrier = regionStartBarrier;
    this.regionTabInd = regionTabInd;
    this.regionTabName = regionTabName;
    this.statefulView = statefulView;
    this.stations = stations;
    this.tvHotDays = tvHotDays;
    this.unitIndStick = unitIndStick;
    this.unitIndStickMask = unitIndStickMask;
    this.vsEvaluatingStart = vsEvaluatingStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because it would then return the parent instead of the
    // inflated view; attaching by hand below keeps the inflated root as the value passed to bind.
    View root = inflater.inflate(R.layout.roadmap_fragment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    // findChildViewById searches every child of the root and their descendants but never the root
    // itself, and it returns null when rootView is not a ViewGroup, so a view that is not a group
    // stops at the first lookup.
    missingId: {
      id = R.id.about;
      // The generic result is cast at this assignment, so a view that has this id but another
      // class throws ClassCastException here rather than yielding null.
      TextView about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.collapseGuide;
      TextView collapseGuide = ViewBindings.findChildViewById(rootView, id);
      if (collapseGuide == null) {
        break missingId;
      }

      id = R.id.combineContent;
      ConstraintLayout combineContent = ViewBindings.findChildViewById(rootView, id);
      if (combineContent == null) {
        break missingId;
      }

      id = R.id.combineMask;
      View combineMask = ViewBindings.findChildViewById(rootView, id);
      if (combineMask == null) {
        break missingId;
      }

      id = R.id.combineShadow;
      View combineShadow = ViewBindings.findChildViewById(rootView, id);
      if (combineShadow == null) {
        break missingId;
      }

      id = R.id.entries;
      RecyclerView entries = ViewBindings.findChildViewById(rootView, id);
      if (entries == null) {
        break missingId;
      }

      id = R.id.gradeIcon;
      // Because the lookups stop at the first miss, a tree that lacks both gradeIcon and stations
      // reports gradeIcon, and stations is never searched.
      ImageView gradeIcon = ViewBindings.findChildViewById(rootView, id);
      if (gradeIcon == null) {
        break missingId;
      }

      id = R.id.gradeName;
      TextView gradeName = ViewBindings.findChildViewById(rootView, id);
      if (gradeName == null) {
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

      id = R.id.indName;
      TextView indName = ViewBindings.findChildViewById(rootView, id);
      if (indName == null) {
        break missingId;
      }

      id = R.id.indNameOfStations;
      TextView indNameOfStations = ViewBindings.findChildViewById(rootView, id);
      if (indNameOfStations == null) {
        break missingId;
      }

      id = R.id.indNameTabInd;
      View indNameTabInd = ViewBindings.findChildViewById(rootView, id);
      if (indNameTabInd == null) {
        break missingId;
      }

      id = R.id.ivHot;
      ImageView ivHot = ViewBindings.findChildViewById(rootView, id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.mockEntry;
      TextView mockEntry = ViewBindings.findChildViewById(rootView, id);
      if (mockEntry == null) {
        break missingId;
      }

      id = R.id.networkNotice;
      TextView networkNotice = ViewBindings.findChildViewById(rootView, id);
      if (networkNotice == null) {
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

      id = R.id.regionContainer;
      FrameLayout regionContainer = ViewBindings.findChildViewById(rootView, id);
      if (regionContainer == null) {
        break missingId;
      }

      id = R.id.regionStartBarrier;
      Barrier regionStartBarrier = ViewBindings.findChildViewById(rootView, id);
      if (regionStartBarrier == null) {
        break missingId;
      }

      id = R.id.regionTabInd;
      View regionTabInd = ViewBindings.findChildViewById(rootView, id);
      if (regionTabInd == null) {
        break missingId;
      }

      id = R.id.regionTabName;
      TextView regionTabName = ViewBindings.findChildViewById(rootView, id);
      if (regionTabName == null) {
        break missingId;
      }

      id = R.id.statefulView;
      StatefulView statefulView = ViewBindings.findChildViewById(rootView, id);
      if (statefulView == null) {
        break missingId;
      }

      id = R.id.stations;
      RecyclerView stations = ViewBindings.findChildViewById(rootView, id);
      if (stations == null) {
        break missingId;
      }

      id = R.id.tvHotDays;
      // RollingTextView comes from the com.yy.mobile library and is resolved with the same lookup
      // as the platform views.
      RollingTextView tvHotDays = ViewBindings.findChildViewById(rootView, id);
      if (tvHotDays == null) {
        break missingId;
      }

      id = R.id.unitIndStick;
      TextView unitIndStick = ViewBindings.findChildViewById(rootView, id);
      if (unitIndStick == null) {
        break missingId;
      }

      id = R.id.unitIndStickMask;
      View unitIndStickMask = ViewBindings.findChildViewById(rootView, id);
      if (unitIndStickMask == null) {
        break missingId;
      }

      id = R.id.vsEvaluatingStart;
      // This lookup only finds the stub before it has been inflated; after that the stub is no
      // longer in the tree, so calling bind then throws with this id.
      ViewStub vsEvaluatingStart = ViewBindings.findChildViewById(rootView, id);
      if (vsEvaluatingStart == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new RoadmapFragmentBinding((ConstraintLayout) rootView, about, collapseGuide,
          combineContent, combineMask, combineShadow, entries, gradeIcon, gradeName, indMask,
          indMenuGroup, indName, indNameOfStations, indNameTabInd, ivHot, mockEntry, networkNotice,
          rankIcon, rankRedDot, regionContainer, regionStartBarrier, regionTabInd, regionTabName,
          statefulView, stations, tvHotDays, unitIndStick, unitIndStickMask, vsEvaluatingStart);
    }
    // getResourceName yields the full package:type/entry name, for example one ending in
    // id/tvHotDays when that view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
