/*
 * Binds the activity_word_list layout, a LinearLayout root with a start-study TextView, an
 * included title bar and a word RecyclerView, to typed fields. Inflation funnels into bind, which
 * casts the root as contentCl and looks up the two views and the include by id in order. It wraps
 * the include in a LayoutWordTitleBarBinding and throws, naming the first missing id, if any
 * lookup fails.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class ActivityWordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView, since bind assigns the cast root to it.
   */
  @NonNull
  public final LinearLayout contentCl;

  @NonNull
  public final TextView startStudyTv;

  /**
   * Nested binding for the included title bar rather than the raw included view.
   */
  @NonNull
  public final LayoutWordTitleBarBinding titleInclude;

  @NonNull
  public final RecyclerView wordListRecycleview;

  private ActivityWordListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentCl,
      @NonNull TextView startStudyTv, @NonNull LayoutWordTitleBarBinding titleInclude,
      @NonNull RecyclerView wordListRecycleview) {
    this.rootView = rootView;
    this.contentCl = contentCl;
    this.startStudyTv = startStudyTv;
    this.titleInclude = titleInclude;
    this.wordListRecycleview = wordListRecycleview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_word_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The cast sits inside the labeled block but is not a lookup, so a wrong root type fails
      // with ClassCastException instead of the missing-id message.
      LinearLayout contentCl = (LinearLayout) rootView;

      id = R.id.start_study_tv;
      TextView startStudyTv = ViewBindings.findChildViewById(rootView, id);
      if (startStudyTv == null) {
        break missingId;
      }

      id = R.id.title_include;
      View titleInclude = ViewBindings.findChildViewById(rootView, id);
      if (titleInclude == null) {
        break missingId;
      }
      // Runs only once the include view is known to be non-null, and any failure thrown by the
      // title bar binding's own bind passes straight out of this method.
      LayoutWordTitleBarBinding binding_titleInclude = LayoutWordTitleBarBinding.bind(titleInclude);

      id = R.id.word_list_recycleview;
      RecyclerView wordListRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (wordListRecycleview == null) {
        break missingId;
      }

      return new ActivityWordListBinding((LinearLayout) rootView, contentCl, startStudyTv,
          binding_titleInclude, wordListRecycleview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
