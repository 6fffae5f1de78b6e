/*
 * Binds the include_enter_abbreviated_article layout, exposing two editable text fields, a mask
 * frame, an image, two layouts and three text views as final fields. inflate builds the tree and
 * delegates to bind. bind looks up all nine children by ID in a fixed order and builds the
 * instance only when none is missing. Otherwise it throws, naming the first absent ID. The root is
 * cast to FrameLayout only at construction.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.fx.widget.round.RoundLinearLayout;
import com.teldara.practise.R;

/**
 * Every public field comes from a lookup among the root's children; none of them refers to the
 * root itself.
 */
public final class IncludeEnterAbbreviatedArticleBinding implements ViewBinding {
  /**
   * Returned by getRoot; no public field points at this view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final AppCompatEditText etTitle;

  @NonNull
  public final FrameLayout flMask;

  @NonNull
  public final ImageView ivAmplify;

  @NonNull
  public final LinearLayout llAmplifyPrompt;

  /**
   * Typed as RoundLinearLayout rather than LinearLayout, so the view under ll_et_title must be
   * that type or the lookup's cast fails.
   */
  @NonNull
  public final RoundLinearLayout llEtTitle;

  @NonNull
  public final TextView tvPromptNumeral;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewOriginalArticle;

  /**
   * Private, so the only way to get an instance is through bind, after every child was found.
   */
  private IncludeEnterAbbreviatedArticleBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatEditText etContent, @NonNull AppCompatEditText etTitle,
      @NonNull FrameLayout flMask, @NonNull ImageView ivAmplify,
      @NonNull LinearLayout llAmplifyPrompt, @NonNull RoundLinearLayout llEtTitle,
      @NonNull TextView tvPromptNumeral, @NonNull TextView tvTitle,
      @NonNull TextView tvViewOriginalArticle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.flMask = flMask;
    this.ivAmplify = ivAmplify;
    this.llAmplifyPrompt = llAmplifyPrompt;
    this.llEtTitle = llEtTitle;
    this.tvPromptNumeral = tvPromptNumeral;
    this.tvTitle = tvTitle;
    this.tvViewOriginalArticle = tvViewOriginalArticle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeEnterAbbreviatedArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEnterAbbreviatedArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams while false keeps the inflater from attaching, so root is
    // the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.include_enter_abbreviated_article, parent, false);
    // A true attachToParent with a null parent fails at addView, so the caller must supply a
    // parent in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeEnterAbbreviatedArticleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    // A failed lookup breaks to the throw below, leaving id set to the ID that was not found.
    missingId: {
      id = R.id.et_content;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_title;
      AppCompatEditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.fl_mask;
      FrameLayout flMask = ViewBindings.findChildViewById(rootView, id);
      if (flMask == null) {
        break missingId;
      }

      id = R.id.iv_amplify;
      ImageView ivAmplify = ViewBindings.findChildViewById(rootView, id);
      if (ivAmplify == null) {
        break missingId;
      }

      id = R.id.ll_amplify_prompt;
      LinearLayout llAmplifyPrompt = ViewBindings.findChildViewById(rootView, id);
      if (llAmplifyPrompt == null) {
        break missingId;
      }

      id = R.id.ll_et_title;
      // The generic lookup is cast to RoundLinearLayout here; another view type under this ID
      // throws ClassCastException instead of breaking out.
      RoundLinearLayout llEtTitle = ViewBindings.findChildViewById(rootView, id);
      if (llEtTitle == null) {
        break missingId;
      }

      id = R.id.tv_prompt_numeral;
      TextView tvPromptNumeral = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptNumeral == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_original_article;
      TextView tvViewOriginalArticle = ViewBindings.findChildViewById(rootView, id);
      if (tvViewOriginalArticle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only now, after all nine lookups, so a root of another
      // type with every child present fails at this point.
      return new IncludeEnterAbbreviatedArticleBinding((FrameLayout) rootView, etContent, etTitle,
          flMask, ivAmplify, llAmplifyPrompt, llEtTitle, tvPromptNumeral, tvTitle,
          tvViewOriginalArticle);
    }
    // Example: if tv_title alone is missing, the first seven lookups succeed, id is R.id.tv_title,
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
