/*
 * Gives typed access to the fragment_listen_full_text layout: a bottom ConstraintLayout with
 * listen and replay texts, and a RecyclerView. inflate builds the tree and passes its root to
 * bind. bind looks up each child by id and throws at the first one missing. The ids listen_tv and
 * replay_tv also appear in the conversation binding, but each lookup searches only under its own
 * root.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.R.id;

public final class FragmentListenFullTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The bottom container, separate from the two TextViews below. The layout's own structure
   * decides whether they sit inside it.
   */
  @NonNull
  public final ConstraintLayout fullTextBottomCl;

  @NonNull
  public final TextView listenTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView replayTv;

  private FragmentListenFullTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fullTextBottomCl, @NonNull TextView listenTv,
      @NonNull RecyclerView recyclerView, @NonNull TextView replayTv) {
    this.rootView = rootView;
    this.fullTextBottomCl = fullTextBottomCl;
    this.listenTv = listenTv;
    this.recyclerView = recyclerView;
    this.replayTv = replayTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListenFullTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListenFullTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root suitable LayoutParams. false keeps the inflated root as the
    // return value so bind receives it.
    View root = inflater.inflate(R.layout.fragment_listen_full_text, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListenFullTextBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Checks run as fullTextBottomCl, listen_tv, recyclerView, replay_tv. For example, if both
    // listen_tv and replay_tv are absent, only listen_tv is reported, since the search stops at
    // the first miss.
    missingId: {
      id = R.id.fullTextBottomCl;
      ConstraintLayout fullTextBottomCl = ViewBindings.findChildViewById(rootView, id);
      if (fullTextBottomCl == null) {
        break missingId;
      }

      id = R.id.listen_tv;
      TextView listenTv = ViewBindings.findChildViewById(rootView, id);
      if (listenTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.replay_tv;
      TextView replayTv = ViewBindings.findChildViewById(rootView, id);
      if (replayTv == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout. Otherwise this cast throws ClassCastException
      // after all four lookups have already passed.
      return new FragmentListenFullTextBinding((ConstraintLayout) rootView, fullTextBottomCl,
          listenTv, recyclerView, replayTv);
    }
    // Resolves the failing integer id to its resource name so the error names the view rather than
    // a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
