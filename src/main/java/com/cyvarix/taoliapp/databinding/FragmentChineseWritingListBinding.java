/*
 * Binds the fragment_chinese_writing_list layout, exposing a title text view, an empty-state
 * FrameLayout, a toolbar, a RecyclerView and a start button beneath a ConstraintLayout root. Both
 * inflate variants inflate without attaching and hand the root to bind. Bind resolves the five IDs
 * in order and constructs the binding only when all of them exist.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.cyvarix.taoliapp.R;

public final class FragmentChineseWritingListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 详情
   */
  @NonNull
  public final AppCompatTextView contentTitleTv;

  /**
   * 别表为空时：
   */
  @NonNull
  public final FrameLayout emptyStateFl;

  @NonNull
  public final MaterialToolbar materialToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * 开始默写
   */
  @NonNull
  public final Button startPageBtn;

  /**
   * Reached only from bind once all five views are found, so no field is ever null on an instance.
   */
  private FragmentChineseWritingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView contentTitleTv, @NonNull FrameLayout emptyStateFl,
      @NonNull MaterialToolbar materialToolbar, @NonNull RecyclerView recyclerView,
      @NonNull Button startPageBtn) {
    this.rootView = rootView;
    this.contentTitleTv = contentTitleTv;
    this.emptyStateFl = emptyStateFl;
    this.materialToolbar = materialToolbar;
    this.recyclerView = recyclerView;
    this.startPageBtn = startPageBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChineseWritingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the returned root is detached and its XML
    // layout parameters are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChineseWritingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so bind receives the layout root. A non-null parent
    // here only supplies layout parameters until addView attaches it.
    View root = inflater.inflate(R.layout.fragment_chinese_writing_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChineseWritingListBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks here with id still set to that lookup's ID. For example, a
    // missing emptyStateFl leaves id as R.id.emptyStateFl, and materialToolbar, recyclerView and
    // startPageBtn are never searched.
    missingId: {
      id = R.id.contentTitleTv;
      AppCompatTextView contentTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTitleTv == null) {
        break missingId;
      }

      id = R.id.emptyStateFl;
      FrameLayout emptyStateFl = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateFl == null) {
        break missingId;
      }

      id = R.id.materialToolbar;
      MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.startPageBtn;
      Button startPageBtn = ViewBindings.findChildViewById(rootView, id);
      if (startPageBtn == null) {
        break missingId;
      }

      return new FragmentChineseWritingListBinding((ConstraintLayout) rootView, contentTitleTv,
          emptyStateFl, materialToolbar, recyclerView, startPageBtn);
    }
    // The message carries the full resource name of the missing ID. The NullPointerException
    // propagates out of whichever inflate or bind call started binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
