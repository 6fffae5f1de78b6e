/*
 * Binds the item_vocabulary_courses layout, whose root is a CardView holding a content
 * LinearLayoutCompat, a RoundedImageView, a Space and two text views. Both inflate overloads hand
 * the root to bind, which resolves four children and the content layout by id and throws with the
 * name of the first missing one. The root CardView is stored twice, as rootView and as
 * vocabularyCourseCv2, so both refer to the same view.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cyvarix.taoliapp.R;

public final class ItemVocabularyCoursesBinding implements ViewBinding {
  /**
   * Root CardView of the inflated tree, returned by getRoot with its CardView type kept.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayoutCompat vocabularyCourseContentLl;

  /**
   * Not a child lookup: bind fills this with the root itself, so it cannot be missing and equals
   * what getRoot returns.
   */
  @NonNull
  public final CardView vocabularyCourseCv2;

  /**
   * RoundedImageView is from the makeramen roundedimageview library; the binding only holds the
   * reference.
   */
  @NonNull
  public final RoundedImageView vocabularyCourseIv;

  @NonNull
  public final Space vocabularyCourseSpace;

  @NonNull
  public final AppCompatTextView vocabularyCourseSubTv;

  @NonNull
  public final AppCompatTextView vocabularyCourseTitleTv;

  /**
   * Private, so construction goes through bind, which ensures none of these arguments is null.
   */
  private ItemVocabularyCoursesBinding(@NonNull CardView rootView,
      @NonNull LinearLayoutCompat vocabularyCourseContentLl,
      @NonNull CardView vocabularyCourseCv2, @NonNull RoundedImageView vocabularyCourseIv,
      @NonNull Space vocabularyCourseSpace, @NonNull AppCompatTextView vocabularyCourseSubTv,
      @NonNull AppCompatTextView vocabularyCourseTitleTv) {
    this.rootView = rootView;
    this.vocabularyCourseContentLl = vocabularyCourseContentLl;
    this.vocabularyCourseCv2 = vocabularyCourseCv2;
    this.vocabularyCourseIv = vocabularyCourseIv;
    this.vocabularyCourseSpace = vocabularyCourseSpace;
    this.vocabularyCourseSubTv = vocabularyCourseSubTv;
    this.vocabularyCourseTitleTv = vocabularyCourseTitleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVocabularyCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVocabularyCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate with the parent only to get fitting layout params; attaching, if requested, is done
    // below. attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.item_vocabulary_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVocabularyCoursesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: id is set before each lookup so a break leaves it naming the missing view;
    // the order decides which one is reported when several are absent.
    missingId: {
      id = R.id.vocabularyCourseContentLl;
      LinearLayoutCompat vocabularyCourseContentLl = ViewBindings.findChildViewById(rootView, id);
      if (vocabularyCourseContentLl == null) {
        break missingId;
      }

      // The root is cast directly instead of looked up, and id is left unchanged, so this step can
      // never trigger the error path; a root that is not a CardView throws ClassCastException
      // here.
      CardView vocabularyCourseCv2 = (CardView) rootView;

      // Search covers descendants of rootView, so the image may sit inside the content layout.
      id = R.id.vocabularyCourseIv;
      RoundedImageView vocabularyCourseIv = ViewBindings.findChildViewById(rootView, id);
      if (vocabularyCourseIv == null) {
        break missingId;
      }

      id = R.id.vocabularyCourseSpace;
      Space vocabularyCourseSpace = ViewBindings.findChildViewById(rootView, id);
      if (vocabularyCourseSpace == null) {
        break missingId;
      }

      id = R.id.vocabularyCourseSubTv;
      AppCompatTextView vocabularyCourseSubTv = ViewBindings.findChildViewById(rootView, id);
      if (vocabularyCourseSubTv == null) {
        break missingId;
      }

      id = R.id.vocabularyCourseTitleTv;
      AppCompatTextView vocabularyCourseTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (vocabularyCourseTitleTv == null) {
        break missingId;
      }

      // rootView is cast again for the root field; vocabularyCourseCv2 is that same object.
      return new ItemVocabularyCoursesBinding((CardView) rootView,
          vocabularyCourseContentLl, vocabularyCourseCv2, vocabularyCourseIv,
          vocabularyCourseSpace, vocabularyCourseSubTv, vocabularyCourseTitleTv);
    }
    // Only reached by a break; the id from the failed lookup is turned into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
