// Stand-in for the EngageLab MTPush SDK (com.engagelab.privates): an in-app (custom) push message: title, content and extras.
package com.engagelab.privates.push.api;

import android.os.Bundle;

public class CustomMessage {
    private String title;
    private String content;
    private Bundle extras = new Bundle();

    public CustomMessage(String title, String content, Bundle extras) {
        this.title = title;
        this.content = content;
        if (extras != null) {
            this.extras = extras;
        }
    }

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
