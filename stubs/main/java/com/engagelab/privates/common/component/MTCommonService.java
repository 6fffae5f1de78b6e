// Stand-in for the EngageLab MTPush SDK (com.engagelab.privates): the service the push SDK runs in; it does nothing here.
package com.engagelab.privates.common.component;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class MTCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
