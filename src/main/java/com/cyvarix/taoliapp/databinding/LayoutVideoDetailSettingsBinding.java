/*
 * Binds layout_video_detail_settings into an existing container: inflate adds the layout's views
 * to parent, and bind uses that parent as the binding's root. bind needs nine views, searched in a
 * fixed order: a RecyclerView, a ConstraintLayout Group, a plain View, four TextViews and two
 * ImageViews. The first missing view ends the lookup with an exception naming its ID.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class LayoutVideoDetailSettingsBinding implements ViewBinding {
  /**
   * Stores the view given to bind without a cast; after inflate, it is the caller's parent rather
   * than a view of this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView languageList;

  @NonNull
  public final ImageView settingsClose;

  /**
   * A ConstraintLayout Group is a View, so it is looked up by ID the same way as the others.
   */
  @NonNull
  public final Group settingsGroup;

  /**
   * Typed as plain View, so the lookup accepts any view class carrying this ID.
   */
  @NonNull
  public final View settingsMask;

  @NonNull
  public final TextView settingsTitle;

  @NonNull
  public final TextView showSpellMenu;

  @NonNull
  public final ImageView showSpellToggle;

  @NonNull
  public final TextView translateLanguage;

  @NonNull
  public final TextView translateLanguageMenu;

  private LayoutVideoDetailSettingsBinding(@NonNull View rootView,
      @NonNull RecyclerView languageList, @NonNull ImageView settingsClose,
      @NonNull Group settingsGroup, @NonNull View settingsMask, @NonNull TextView settingsTitle,
      @NonNull TextView showSpellMenu, @NonNull ImageView showSpellToggle,
      @NonNull TextView translateLanguage, @NonNull TextView translateLanguageMenu) {
    this.rootView = rootView;
    this.languageList = languageList;
    this.settingsClose = settingsClose;
    this.settingsGroup = settingsGroup;
    this.settingsMask = settingsMask;
    this.settingsTitle = settingsTitle;
    this.showSpellMenu = showSpellMenu;
    this.showSpellToggle = showSpellToggle;
    this.translateLanguage = translateLanguage;
    this.translateLanguageMenu = translateLanguageMenu;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoDetailSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null before inflating. With a null root, the inflater would not attach the views,
    // and bind would then receive null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches while inflating because parent is non-null; the returned parent is not kept because
    // bind is called with it directly.
    inflater.inflate(R.layout.layout_video_detail_settings, parent);
    // bind searches all of parent's children, including any that were there before this inflate.
    return bind(parent);
  }

  @NonNull
  public static LayoutVideoDetailSettingsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // With nine lookups, a missing settingsTitle means languageList through settingsMask were
    // found, and id holds R.id.settingsTitle at the break.
    missingId: {
      id = R.id.languageList;
      RecyclerView languageList = ViewBindings.findChildViewById(rootView, id);
      if (languageList == null) {
        break missingId;
      }

      id = R.id.settingsClose;
      ImageView settingsClose = ViewBindings.findChildViewById(rootView, id);
      if (settingsClose == null) {
        break missingId;
      }

      id = R.id.settingsGroup;
      Group settingsGroup = ViewBindings.findChildViewById(rootView, id);
      if (settingsGroup == null) {
        break missingId;
      }

      id = R.id.settingsMask;
      View settingsMask = ViewBindings.findChildViewById(rootView, id);
      if (settingsMask == null) {
        break missingId;
      }

      id = R.id.settingsTitle;
      TextView settingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitle == null) {
        break missingId;
      }

      id = R.id.showSpellMenu;
      TextView showSpellMenu = ViewBindings.findChildViewById(rootView, id);
      if (showSpellMenu == null) {
        break missingId;
      }

      id = R.id.showSpellToggle;
      ImageView showSpellToggle = ViewBindings.findChildViewById(rootView, id);
      if (showSpellToggle == null) {
        break missingId;
      }

      id = R.id.translateLanguage;
      TextView translateLanguage = ViewBindings.findChildViewById(rootView, id);
      if (translateLanguage == null) {
        break missingId;
      }

      id = R.id.translateLanguageMenu;
      TextView translateLanguageMenu = ViewBindings.findChildViewById(rootView, id);
      if (translateLanguageMenu == null) {
        break missingId;
      }

      // No cast on the root, so any View that contains all nine children can back this binding.
      return new LayoutVideoDetailSettingsBinding(rootView, languageList, settingsClose,
          settingsGroup, settingsMask, settingsTitle, showSpellMenu, showSpellToggle,
          translateLanguage, translateLanguageMenu);
    }
    // Lookups after the failing one never ran, so only the first absent view is named, even if
    // others are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
