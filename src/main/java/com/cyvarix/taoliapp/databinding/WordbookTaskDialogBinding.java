/*
 * Holds the views of a dialog layout under a ConstraintLayout root: a coin image, a close control,
 * a rounded image container, a next button, a title, a subtitle and a body layout. The inflate
 * overloads create the layout and hand it to bind. bind resolves the seven ids one after another
 * and either returns a fully filled instance or throws, naming the first id it could not find.
 * Callers work through the public final fields; this class sets no text, images or listeners
 * itself.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cyvarix.taoliapp.R;

public final class WordbookTaskDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bigCoinImageView;

  /**
   * Typed as a FrameLayout rather than a Button, so only View and ViewGroup methods are reachable
   * on it without a cast.
   */
  @NonNull
  public final FrameLayout closeButton;

  @NonNull
  public final RoundedImageView containerView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ConstraintLayout wordbookBodyCl;

  /**
   * Private, so instances come only from bind, after all seven views have been checked for null.
   */
  private WordbookTaskDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bigCoinImageView, @NonNull FrameLayout closeButton,
      @NonNull RoundedImageView containerView, @NonNull Button nextButton,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView,
      @NonNull ConstraintLayout wordbookBodyCl) {
    this.rootView = rootView;
    this.bigCoinImageView = bigCoinImageView;
    this.closeButton = closeButton;
    this.containerView = containerView;
    this.nextButton = nextButton;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
    this.wordbookBodyCl = wordbookBodyCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordbookTaskDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and stays unattached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordbookTaskDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the dialog root itself is returned; when attachToParent is true,
    // parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.wordbook_task_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordbookTaskDialogBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported: if both closeButton and nextButton were
    // absent, the loop breaks at closeButton and the error names that id.
    missingId: {
      id = R.id.bigCoinImageView;
      ImageView bigCoinImageView = ViewBindings.findChildViewById(rootView, id);
      if (bigCoinImageView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      FrameLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.containerView;
      RoundedImageView containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.wordbookBodyCl;
      ConstraintLayout wordbookBodyCl = ViewBindings.findChildViewById(rootView, id);
      if (wordbookBodyCl == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a different root type throws
      // ClassCastException even when every child id was found.
      return new WordbookTaskDialogBinding((ConstraintLayout) rootView, bigCoinImageView,
          closeButton, containerView, nextButton, subtitleTextView, titleTextView, wordbookBodyCl);
    }
    // Runs only after a break, with id still set to the failed lookup, and turns it into a
    // readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
