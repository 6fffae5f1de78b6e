/*
 * Gives typed access to the item_translation_language layout, a CardView root containing a plain
 * View, an ImageView and a TextView. The inflate overloads inflate the layout and delegate to
 * bind. bind resolves the three children in order and returns a holder only when all are present,
 * otherwise it throws with the name of the first missing ID.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class ItemTranslationLanguageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Kept as a plain View, so bind checks only that a view with this ID exists, whatever its class.
   */
  @NonNull
  public final View languageBottomView;

  @NonNull
  public final ImageView languageIv;

  @NonNull
  public final TextView languageTv;

  private ItemTranslationLanguageBinding(@NonNull CardView rootView,
      @NonNull View languageBottomView, @NonNull ImageView languageIv,
      @NonNull TextView languageTv) {
    this.rootView = rootView;
    this.languageBottomView = languageBottomView;
    this.languageIv = languageIv;
    this.languageTv = languageTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTranslationLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTranslationLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the CardView root is what gets passed to bind.
    View root = inflater.inflate(R.layout.item_translation_language, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTranslationLanguageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id set to the missing ID, which the lines after the block
    // turn into an error.
    missingId: {
      id = R.id.languageBottomView;
      // languageBottomView is looked up first, then languageIv and then languageTv, so for example
      // a layout missing both the image and the text reports languageIv.
      View languageBottomView = ViewBindings.findChildViewById(rootView, id);
      if (languageBottomView == null) {
        break missingId;
      }

      id = R.id.languageIv;
      ImageView languageIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (languageIv == null) {
        break missingId;
      }

      id = R.id.languageTv;
      TextView languageTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (languageTv == null) {
        break missingId;
      }

      // The CardView cast comes after all lookups, so a root of another type fails only once every
      // child has been found.
      return new ItemTranslationLanguageBinding((CardView) rootView, languageBottomView, languageIv,
          languageTv);
    }
    // getResourceName gives the full name of the missing ID, so the exception says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
