// Stand-in for the EngageLab MTPush SDK (com.engagelab.privates): a notification shown by the push SDK.
package com.engagelab.privates.push.api;

import android.os.Bundle;

public class NotificationMessage {
    private String title;
    private String content;
    private Bundle extras = new Bundle();

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public Bundle getExtras() {
        return extras;
    }
}
