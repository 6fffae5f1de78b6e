// Stand-in for the EngageLab MTPush SDK (com.engagelab.privates): the receiver of push events; each callback does nothing unless overridden.
// Without a push server no event arrives by itself; an in-app (custom) message broadcast to the receiver reaches onCustomMessage.
package com.engagelab.privates.common.component;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.engagelab.privates.core.api.WakeMessage;
import com.engagelab.privates.push.api.AliasMessage;
import com.engagelab.privates.push.api.CustomMessage;
import com.engagelab.privates.push.api.MobileNumberMessage;
import com.engagelab.privates.push.api.NotificationMessage;
import com.engagelab.privates.push.api.PlatformTokenMessage;
import com.engagelab.privates.push.api.TagMessage;

public class MTCommonReceiver extends BroadcastReceiver {
    /** The broadcast that hands the app's receiver an in-app message (extras: title, content, extras). */
    public static final String ACTION_CUSTOM_MESSAGE = "com.engagelab.privates.intent.CUSTOM_MESSAGE";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_CUSTOM_MESSAGE.equals(intent.getAction())) {
            onCustomMessage(context, new CustomMessage(intent.getStringExtra("title"), intent.getStringExtra("content"),
                    intent.getBundleExtra("extras")));
        }
    }

    public void onConnectStatus(Context context, boolean enable) {
    }

    public void onNotificationStatus(Context context, boolean enable) {
    }

    public void onNotificationArrived(Context context, NotificationMessage notificationMessage) {
    }

    public void onNotificationUnShow(Context context, NotificationMessage notificationMessage) {
    }

    public void onNotificationClicked(Context context, NotificationMessage notificationMessage) {
    }

    public void onNotificationDeleted(Context context, NotificationMessage notificationMessage) {
    }

    public void onCustomMessage(Context context, CustomMessage customMessage) {
    }

    public void onPlatformToken(Context context, PlatformTokenMessage platformTokenMessage) {
    }

    public void onAliasMessage(Context context, AliasMessage aliasMessage) {
    }

    public void onTagMessage(Context context, TagMessage tagMessage) {
    }

    public void onMobileNumber(Context context, MobileNumberMessage mobileNumberMessage) {
    }

    public void onWake(Context context, WakeMessage wakeMessage) {
    }
}
