// Stand-in for the JPush Android SDK (cn.jpush.android.api): the style of the notifications JPush shows (its icon).
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {
    public int statusBarDrawable;

    public BasicPushNotificationBuilder(Context context) {
    }
}
