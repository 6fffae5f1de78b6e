/*
 * Holds typed references to the nine required child views of the settings layout. inflate attaches
 * that layout to a caller's parent and passes the parent to bind. bind finds each child by id and
 * hands them all to the private constructor. All fields are final, so a holder stays tied to the
 * views found when it was built. A missing child makes bind throw rather than return a partly
 * filled holder.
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

public final class VideoDetailLayoutSettingsBinding implements ViewBinding {
  /**
   * The view getRoot returns; when the holder comes from inflate, this is the caller's parent, not
   * a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView languageList;

  @NonNull
  public final ImageView settingsClose;

  @NonNull
  public final Group settingsGroup;

  @NonNull
  public final View settingsMask;

  @NonNull
  public final TextView settingsTitle;

  @NonNull
  public final ImageView showPinyinToggle;

  @NonNull
  public final TextView showSpellMenu;

  @NonNull
  public final TextView translateLanguage;

  @NonNull
  public final TextView translateLanguageMenu;

  /**
   * Private, so bind is the only way to get an instance, and every field has already passed a null
   * check.
   */
  private VideoDetailLayoutSettingsBinding(@NonNull View rootView,
      @NonNull RecyclerView languageList, @NonNull ImageView settingsClose,
      @NonNull Group settingsGroup, @NonNull View settingsMask, @NonNull TextView settingsTitle,
      @NonNull ImageView showPinyinToggle, @NonNull TextView showSpellMenu,
      @NonNull TextView translateLanguage, @NonNull TextView translateLanguageMenu) {
    this.rootView = rootView;
    this.languageList = languageList;
    this.settingsClose = settingsClose;
    this.settingsGroup = settingsGroup;
    this.settingsMask = settingsMask;
    this.settingsTitle = settingsTitle;
    this.showPinyinToggle = showPinyinToggle;
    this.showSpellMenu = showSpellMenu;
    this.translateLanguage = translateLanguage;
    this.translateLanguageMenu = translateLanguageMenu;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument inflate attaches the new views to parent, so the caller cannot defer
   * attaching and parent becomes the root passed to bind.
   */
  @NonNull
  public static VideoDetailLayoutSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this check makes a null parent fail at once with a
    // message naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.video_detail_layout_settings, parent);
    return bind(parent);
  }

  @NonNull
  public static VideoDetailLayoutSettingsBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.languageList;
      // findChildViewById searches rootView's children, not rootView itself. The result is cast to
      // RecyclerView at this assignment, so a view of another class at this id fails with
      // ClassCastException.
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

      id = R.id.showPinyinToggle;
      ImageView showPinyinToggle = ViewBindings.findChildViewById(rootView, id);
      if (showPinyinToggle == null) {
        break missingId;
      }

      id = R.id.showSpellMenu;
      TextView showSpellMenu = ViewBindings.findChildViewById(rootView, id);
      if (showSpellMenu == null) {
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

      return new VideoDetailLayoutSettingsBinding(rootView, languageList, settingsClose,
          settingsGroup, settingsMask, settingsTitle, showPinyinToggle, showSpellMenu,
          translateLanguage, translateLanguageMenu);
    }
    // Example: if languageList through settingsMask are found but settingsTitle is not, id here is
    // R.id.settingsTitle and the message ends with its name in package:id/settingsTitle form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
