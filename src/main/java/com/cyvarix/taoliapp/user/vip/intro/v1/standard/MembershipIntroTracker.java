/*
 * Sends two membership-page analytics events through StatManager via one shared instance: a page
 * view with no parameters and a subscribe click with a member type.
 */
package com.cyvarix.taoliapp.user.vip.intro.v1.standard;

import androidx.collection.ArrayMapKt;

import app.stat.StatManager;

import org.jetbrains.annotations.NotNull;

import kotlin.TuplesKt;

public final class MembershipIntroTracker {
   @NotNull
   public static final MembershipIntroTracker instance = new MembershipIntroTracker();

   public final void trackSuccessfulMembershipPage() {
      StatManager.INSTANCE.trackEventBasic("view_successful_membership_page", null);
   }

   /**
    * Boxes memberType as a Double under the key member_type.
    */
   public final void trackMembershipSubscribe(double memberType) {
      StatManager.INSTANCE.trackEventBasic("click_membership_opening_page_subscribe",
              ArrayMapKt.arrayMapOf(TuplesKt.to("member_type", Double.valueOf(memberType))));
   }
}
