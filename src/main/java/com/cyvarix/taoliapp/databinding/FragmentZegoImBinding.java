/*
 * Holds typed references to the views of the fragment_zego_im layout, so callers can reach them
 * without repeated lookups. A caller gets an instance from either inflate overload, which inflates
 * the layout and hands the new root to bind, or calls bind directly on a view tree it already has.
 * bind checks each required id in a fixed order and throws, naming the first id absent from the
 * tree. When every id is present, bind passes the views to the private constructor, which only
 * stores them. Every field is final, so a binding keeps referring to the tree it was built from.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.base.CircleImageView;

public final class FragmentZegoImBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind gets it by casting the view it was given, so
   * it is the same object as rootCl.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is set once by the constructor from a lookup that succeeded in bind, so
   * none is null on a built binding.
   */
  @NonNull
  public final FrameLayout backFl;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final AppCompatTextView bottomAIDescTv;

  @NonNull
  public final FrameLayout bottomCircleFl;

  @NonNull
  public final AppCompatImageView bottomCircleIv;

  @NonNull
  public final ConstraintLayout bottomMenuCl;

  @NonNull
  public final FrameLayout clearFl;

  @NonNull
  public final AppCompatImageView clearIv;

  @NonNull
  public final ConstraintLayout contentCl;

  /**
   * One of two AppCompatEditText fields, along with fullContentEt. Each is bound to its own id,
   * and nothing in this class links their text.
   */
  @NonNull
  public final AppCompatEditText contentEt;

  @NonNull
  public final ConstraintLayout contentFullEditCl;

  @NonNull
  public final ConstraintLayout editCl;

  @NonNull
  public final ConstraintLayout editContentCl;

  @NonNull
  public final CircleImageView emptyCenterIv;

  @NonNull
  public final ConstraintLayout emptyCl;

  @NonNull
  public final AppCompatTextView emptyDescTv;

  @NonNull
  public final AppCompatEditText fullContentEt;

  @NonNull
  public final ConstraintLayout fullEditCl;

  @NonNull
  public final FrameLayout fullSendFl;

  @NonNull
  public final AppCompatImageView fullSendIv;

  @NonNull
  public final FrameLayout fullSwitchFl;

  @NonNull
  public final AppCompatImageView fullSwitchIv;

  @NonNull
  public final ProgressBar loadProgressBar;

  @NonNull
  public final FrameLayout moreFl;

  @NonNull
  public final AppCompatImageView moreIv;

  @NonNull
  public final FrameLayout normalSwitchFl;

  @NonNull
  public final AppCompatImageView normalSwitchIv;

  /**
   * Two RecyclerView fields are bound, this one and webMenuRv. They are separate views found under
   * different ids.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Refers to the root view itself rather than a child, so this field and getRoot return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootCl;

  @NonNull
  public final FrameLayout sendFl;

  @NonNull
  public final AppCompatImageView sendIv;

  @NonNull
  public final CircleImageView smallTopIv;

  @NonNull
  public final ConstraintLayout toolbarCl;

  @NonNull
  public final AppCompatTextView topNameTv;

  @NonNull
  public final FrameLayout videoFl;

  @NonNull
  public final AppCompatImageView videoIv;

  @NonNull
  public final FrameLayout voiceFl;

  @NonNull
  public final AppCompatImageView voiceIv;

  @NonNull
  public final RecyclerView webMenuRv;

  /**
   * Private, so instances come only from bind, which has already found every argument. The
   * constructor stores each argument and makes no checks of its own.
   */
  private FragmentZegoImBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout backFl,
      @NonNull ImageView backIv, @NonNull AppCompatTextView bottomAIDescTv,
      @NonNull FrameLayout bottomCircleFl, @NonNull AppCompatImageView bottomCircleIv,
      @NonNull ConstraintLayout bottomMenuCl, @NonNull FrameLayout clearFl,
      @NonNull AppCompatImageView clearIv, @NonNull ConstraintLayout contentCl,
      @NonNull AppCompatEditText contentEt, @NonNull ConstraintLayout contentFullEditCl,
      @NonNull ConstraintLayout editCl, @NonNull ConstraintLayout editContentCl,
      @NonNull CircleImageView emptyCenterIv, @NonNull ConstraintLayout emptyCl,
      @NonNull AppCompatTextView emptyDescTv, @NonNull AppCompatEditText fullContentEt,
      @NonNull ConstraintLayout fullEditCl, @NonNull FrameLayout fullSendFl,
      @NonNull AppCompatImageView fullSendIv, @NonNull FrameLayout fullSwitchFl,
      @NonNull AppCompatImageView fullSwitchIv, @NonNull ProgressBar loadProgressBar,
      @NonNull FrameLayout moreFl, @NonNull AppCompatImageView moreIv,
      @NonNull FrameLayout normalSwitchFl, @NonNull AppCompatImageView normalSwitchIv,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout rootCl,
      @NonNull FrameLayout sendFl, @NonNull AppCompatImageView sendIv,
      @NonNull CircleImageView smallTopIv, @NonNull ConstraintLayout toolbarCl,
      @NonNull AppCompatTextView topNameTv, @NonNull FrameLayout videoFl,
      @NonNull AppCompatImageView videoIv, @NonNull FrameLayout voiceFl,
      @NonNull AppCompatImageView voiceIv, @NonNull RecyclerView webMenuRv) {
    this.rootView = rootView;
    this.backFl = backFl;
    this.backIv = backIv;
    this.bottomAIDescTv = bottomAIDescTv;
    this.bottomCircleFl = bottomCircleFl;
    this.bottomCircleIv = bottomCircleIv;
    this.bottomMenuCl = bottomMenuCl;
    this.clearFl = clearFl;
    this.clearIv = clearIv;
    this.contentCl = contentCl;
    this.contentEt = contentEt;
    this.contentFullEditCl = contentFullEditCl;
    this.editCl = editCl;
    this.editContentCl = editContentCl;
    this.emptyCenterIv = emptyCenterIv;
    this.emptyCl = emptyCl;
    this.emptyDescTv = emptyDescTv;
    this.fullContentEt = fullContentEt;
    this.fullEditCl = fullEditCl;
    this.fullSendFl = fullSendFl;
    this.fullSendIv = fullSendIv;
    this.fullSwitchFl = fullSwitchFl;
    this.fullSwitchIv = fullSwitchIv;
    this.loadProgressBar = loadProgressBar;
    this.moreFl = moreFl;
    this.moreIv = moreIv;
    this.normalSwitchFl = normalSwitchFl;
    this.normalSwitchIv = normalSwitchIv;
    this.recyclerView = recyclerView;
    this.rootCl = rootCl;
    this.sendFl = sendFl;
    this.sendIv = sendIv;
    this.smallTopIv = smallTopIv;
    this.toolbarCl = toolbarCl;
    this.topNameTv = topNameTv;
    this.videoFl = videoFl;
    this.videoIv = videoIv;
    this.voiceFl = voiceFl;
    this.voiceIv = voiceIv;
    this.webMenuRv = webMenuRv;
  }

  /**
   * Returns the ConstraintLayout that bind was given; this is the view to attach or display when
   * using the binding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout attributes are not resolved
   * against any container.
   */
  @NonNull
  public static FragmentZegoImBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root's layout attributes are resolved against it;
   * the attach flag passed to the inflater is always false. Attaching, when asked, is done
   * afterwards by addView, so a caller passing attachToParent as true must also pass a non-null
   * parent.
   */
  @NonNull
  public static FragmentZegoImBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_zego_im, parent, false);
    // Attaching here rather than inside inflate keeps root as the inflated view itself. With
    // attach set to true, the inflater would return the parent instead, and bind would then search
    // the wrong tree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated tree. The view must be a ConstraintLayout, and every id below must
   * be found among its descendants, or the call throws instead of returning a partial binding.
   */
  @NonNull
  public static FragmentZegoImBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the error reports the first missing view.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and falling through to
    // the error below. Lookups run in the order written, so if both backFl and webMenuRv are
    // missing, only backFl is reported.
    missingId: {
      id = R.id.backFl;
      // findChildViewById is generic and returns the type of the variable it is assigned to. If
      // the view with this id is of another class, the cast fails here with ClassCastException
      // rather than reaching the null check; the same holds for every lookup below.
      FrameLayout backFl = ViewBindings.findChildViewById(rootView, id);
      if (backFl == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.bottomAIDescTv;
      AppCompatTextView bottomAIDescTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomAIDescTv == null) {
        break missingId;
      }

      id = R.id.bottomCircleFl;
      FrameLayout bottomCircleFl = ViewBindings.findChildViewById(rootView, id);
      if (bottomCircleFl == null) {
        break missingId;
      }

      id = R.id.bottomCircleIv;
      AppCompatImageView bottomCircleIv = ViewBindings.findChildViewById(rootView, id);
      if (bottomCircleIv == null) {
        break missingId;
      }

      id = R.id.bottomMenuCl;
      ConstraintLayout bottomMenuCl = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuCl == null) {
        break missingId;
      }

      id = R.id.clearFl;
      FrameLayout clearFl = ViewBindings.findChildViewById(rootView, id);
      if (clearFl == null) {
        break missingId;
      }

      id = R.id.clearIv;
      AppCompatImageView clearIv = ViewBindings.findChildViewById(rootView, id);
      if (clearIv == null) {
        break missingId;
      }

      id = R.id.contentCl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.contentEt;
      AppCompatEditText contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.contentFullEditCl;
      ConstraintLayout contentFullEditCl = ViewBindings.findChildViewById(rootView, id);
      if (contentFullEditCl == null) {
        break missingId;
      }

      id = R.id.editCl;
      ConstraintLayout editCl = ViewBindings.findChildViewById(rootView, id);
      if (editCl == null) {
        break missingId;
      }

      id = R.id.editContentCl;
      ConstraintLayout editContentCl = ViewBindings.findChildViewById(rootView, id);
      if (editContentCl == null) {
        break missingId;
      }

      id = R.id.emptyCenterIv;
      CircleImageView emptyCenterIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyCenterIv == null) {
        break missingId;
      }

      id = R.id.emptyCl;
      ConstraintLayout emptyCl = ViewBindings.findChildViewById(rootView, id);
      if (emptyCl == null) {
        break missingId;
      }

      id = R.id.emptyDescTv;
      AppCompatTextView emptyDescTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyDescTv == null) {
        break missingId;
      }

      id = R.id.fullContentEt;
      AppCompatEditText fullContentEt = ViewBindings.findChildViewById(rootView, id);
      if (fullContentEt == null) {
        break missingId;
      }

      id = R.id.fullEditCl;
      ConstraintLayout fullEditCl = ViewBindings.findChildViewById(rootView, id);
      if (fullEditCl == null) {
        break missingId;
      }

      id = R.id.fullSendFl;
      FrameLayout fullSendFl = ViewBindings.findChildViewById(rootView, id);
      if (fullSendFl == null) {
        break missingId;
      }

      id = R.id.fullSendIv;
      AppCompatImageView fullSendIv = ViewBindings.findChildViewById(rootView, id);
      if (fullSendIv == null) {
        break missingId;
      }

      id = R.id.fullSwitchFl;
      FrameLayout fullSwitchFl = ViewBindings.findChildViewById(rootView, id);
      if (fullSwitchFl == null) {
        break missingId;
      }

      id = R.id.fullSwitchIv;
      AppCompatImageView fullSwitchIv = ViewBindings.findChildViewById(rootView, id);
      if (fullSwitchIv == null) {
        break missingId;
      }

      id = R.id.loadProgressBar;
      ProgressBar loadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadProgressBar == null) {
        break missingId;
      }

      id = R.id.moreFl;
      FrameLayout moreFl = ViewBindings.findChildViewById(rootView, id);
      if (moreFl == null) {
        break missingId;
      }

      id = R.id.moreIv;
      AppCompatImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.normalSwitchFl;
      FrameLayout normalSwitchFl = ViewBindings.findChildViewById(rootView, id);
      if (normalSwitchFl == null) {
        break missingId;
      }

      id = R.id.normalSwitchIv;
      AppCompatImageView normalSwitchIv = ViewBindings.findChildViewById(rootView, id);
      if (normalSwitchIv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup is done for this view, because findChildViewById searches only the root's
      // children and their descendants, never the root itself. A root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout rootCl = (ConstraintLayout) rootView;

      id = R.id.sendFl;
      FrameLayout sendFl = ViewBindings.findChildViewById(rootView, id);
      if (sendFl == null) {
        break missingId;
      }

      id = R.id.sendIv;
      AppCompatImageView sendIv = ViewBindings.findChildViewById(rootView, id);
      if (sendIv == null) {
        break missingId;
      }

      id = R.id.smallTopIv;
      CircleImageView smallTopIv = ViewBindings.findChildViewById(rootView, id);
      if (smallTopIv == null) {
        break missingId;
      }

      id = R.id.toolbarCl;
      ConstraintLayout toolbarCl = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCl == null) {
        break missingId;
      }

      id = R.id.topNameTv;
      AppCompatTextView topNameTv = ViewBindings.findChildViewById(rootView, id);
      if (topNameTv == null) {
        break missingId;
      }

      id = R.id.videoFl;
      FrameLayout videoFl = ViewBindings.findChildViewById(rootView, id);
      if (videoFl == null) {
        break missingId;
      }

      id = R.id.videoIv;
      AppCompatImageView videoIv = ViewBindings.findChildViewById(rootView, id);
      if (videoIv == null) {
        break missingId;
      }

      id = R.id.voiceFl;
      FrameLayout voiceFl = ViewBindings.findChildViewById(rootView, id);
      if (voiceFl == null) {
        break missingId;
      }

      id = R.id.voiceIv;
      AppCompatImageView voiceIv = ViewBindings.findChildViewById(rootView, id);
      if (voiceIv == null) {
        break missingId;
      }

      // This is the last of the 38 lookups. If only this one fails, the error names webMenuRv even
      // though every earlier view was found.
      id = R.id.webMenuRv;
      RecyclerView webMenuRv = ViewBindings.findChildViewById(rootView, id);
      if (webMenuRv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the rootView field,
      // so rootView and rootCl end up as the same object.
      return new FragmentZegoImBinding((ConstraintLayout) rootView, backFl, backIv,
          bottomAIDescTv, bottomCircleFl, bottomCircleIv, bottomMenuCl, clearFl, clearIv, contentCl,
          contentEt, contentFullEditCl, editCl, editContentCl, emptyCenterIv, emptyCl, emptyDescTv,
          fullContentEt, fullEditCl, fullSendFl, fullSendIv, fullSwitchFl, fullSwitchIv,
          loadProgressBar, moreFl, moreIv, normalSwitchFl, normalSwitchIv, recyclerView, rootCl,
          sendFl, sendIv, smallTopIv, toolbarCl, topNameTv, videoFl, videoIv, voiceFl, voiceIv,
          webMenuRv);
    }
    // id still holds the value set just before the failing lookup, so getResourceName turns it
    // into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException, so code that catches a missing view must catch that
    // type. The message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
