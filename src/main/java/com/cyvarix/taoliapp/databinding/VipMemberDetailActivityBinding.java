// The binding of vip_member_detail_activity (the member VIP detail page), as the view binding
// compiler makes it from the layout.
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.feat.web.IxrotorWebLayout;
import com.cyvarix.taoliapp.fx.widget.scroll.NestedScrollableView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the thirteen named views of vip_member_detail_activity under a FrameLayout root; all are
 * required, so a binding only exists once every one has been found.
 */
public final class VipMemberDetailActivityBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; unlike the children below, it has no public field
   * of its own.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * A view of the app's own IxrotorWebLayout type, looked up like the plain widgets; if the
   * benefitWeb id sits on another view type, the assignment in bind fails its cast.
   */
  @NonNull
  public final IxrotorWebLayout benefitWeb;

  @NonNull
  public final RecyclerView benefitsList;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView medal;

  /**
   * The app's NestedScrollableView; bind checks only that a view with this id exists beneath the
   * root.
   */
  @NonNull
  public final NestedScrollableView memberScroller;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView renew;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView validDate;

  @NonNull
  public final ImageView vipInfoBg;

  @NonNull
  public final TextView vipTypeName;

  /**
   * Private so that instances come only from bind, which passes non-null views in the order of
   * these fields.
   */
  private VipMemberDetailActivityBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView avatar,
      @NonNull IxrotorWebLayout benefitWeb,
      @NonNull RecyclerView benefitsList,
      @NonNull LinearLayout content,
      @NonNull ImageView medal,
      @NonNull NestedScrollableView memberScroller,
      @NonNull TextView name,
      @NonNull TextView renew,
      @NonNull TextView state,
      @NonNull TextView userId,
      @NonNull TextView validDate,
      @NonNull ImageView vipInfoBg,
      @NonNull TextView vipTypeName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.benefitWeb = benefitWeb;
    this.benefitsList = benefitsList;
    this.content = content;
    this.medal = medal;
    this.memberScroller = memberScroller;
    this.name = name;
    this.renew = renew;
    this.state = state;
    this.userId = userId;
    this.validDate = validDate;
    this.vipInfoBg = vipInfoBg;
    this.vipTypeName = vipTypeName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipMemberDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so layout_ attributes on the root are not
    // applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipMemberDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and attaches by hand, so the returned object is the layout root
    // even when a parent is given; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.vip_member_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipMemberDetailActivityBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Lookups run in field order and stop at the first miss; when several views are missing, only
    // the first, avatar before the rest, is reported.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.benefitWeb;
      // The lookup returns the view cast to the declared type; null here means no view beneath the
      // root carries the id.
      IxrotorWebLayout benefitWeb = ViewBindings.findChildViewById(rootView, id);
      if (benefitWeb == null) {
        break missingId;
      }

      id = R.id.benefitsList;
      RecyclerView benefitsList = ViewBindings.findChildViewById(rootView, id);
      if (benefitsList == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.medal;
      ImageView medal = ViewBindings.findChildViewById(rootView, id);
      if (medal == null) {
        break missingId;
      }

      id = R.id.memberScroller;
      NestedScrollableView memberScroller = ViewBindings.findChildViewById(rootView, id);
      if (memberScroller == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.renew;
      TextView renew = ViewBindings.findChildViewById(rootView, id);
      if (renew == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.userId;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.validDate;
      TextView validDate = ViewBindings.findChildViewById(rootView, id);
      if (validDate == null) {
        break missingId;
      }

      id = R.id.vipInfoBg;
      ImageView vipInfoBg = ViewBindings.findChildViewById(rootView, id);
      if (vipInfoBg == null) {
        break missingId;
      }

      id = R.id.vip_type_name;
      TextView vipTypeName = ViewBindings.findChildViewById(rootView, id);
      if (vipTypeName == null) {
        break missingId;
      }

      // The root cast comes only here, so a root that is not a FrameLayout surfaces as
      // ClassCastException after all thirteen lookups succeed.
      return new VipMemberDetailActivityBinding((FrameLayout) rootView, avatar, benefitWeb, benefitsList, content, medal, memberScroller, name, renew, state, userId, validDate, vipInfoBg, vipTypeName);
    }
    // Turns the numeric id into its package:type/entry resource name so the error names the view,
    // for example com.cyvarix.taoliapp:id/renew for a missing renew view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
