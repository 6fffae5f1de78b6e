/*
 * Collects the views of the dialog_translation_touch_pick layout behind typed fields: a
 * ConstraintLayout root with a title TextView, a MagicIndicator, a close FrameLayout, a top-line
 * View and a ViewPager2. Both inflate overloads inflate the layout and pass its root to bind,
 * which can also take a tree inflated elsewhere. bind fetches the five children by ID one after
 * another and constructs the binding only when none is missing, so each field of a returned
 * instance is non-null. A missing child makes bind throw NullPointerException carrying that
 * child's resource name.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cyvarix.taoliapp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class DialogTranslationTouchPickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView languageTitleTv;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final FrameLayout titleCloseFl;

  @NonNull
  public final View titleTopLine;

  @NonNull
  public final ViewPager2 viewPager2;

  private DialogTranslationTouchPickBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView languageTitleTv, @NonNull MagicIndicator magicIndicator,
      @NonNull FrameLayout titleCloseFl, @NonNull View titleTopLine,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.languageTitleTv = languageTitleTv;
    this.magicIndicator = magicIndicator;
    this.titleCloseFl = titleCloseFl;
    this.titleTopLine = titleTopLine;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTranslationTouchPickBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false, so nothing is attached
    // and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTranslationTouchPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attaching is a separate step,
    // and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_translation_touch_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTranslationTouchPickBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block means a lookup returned null; id then holds that lookup's ID, so if
    // magicIndicator is absent the message names magicIndicator and the last three are not
    // checked.
    missingId: {
      id = R.id.languageTitleTv;
      TextView languageTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (languageTitleTv == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.titleCloseFl;
      FrameLayout titleCloseFl = ViewBindings.findChildViewById(rootView, id);
      if (titleCloseFl == null) {
        break missingId;
      }

      id = R.id.titleTopLine;
      View titleTopLine = ViewBindings.findChildViewById(rootView, id);
      if (titleTopLine == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // All five views exist at this point; the root must be a ConstraintLayout or this cast
      // throws.
      return new DialogTranslationTouchPickBinding((ConstraintLayout) rootView, languageTitleTv,
          magicIndicator, titleCloseFl, titleTopLine, viewPager2);
    }
    // getResourceName turns the int ID into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
