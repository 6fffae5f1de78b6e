// Stand-in for the SensorsData analytics SDK (com.sensorsdata.analytics.android): click auto-track hooks, which record nothing here.
package com.sensorsdata.analytics.android.autotrack.aop;

import android.content.DialogInterface;
import android.view.View;

public final class SensorsDataAutoTrackHelper {
    private SensorsDataAutoTrackHelper() {
    }

    public static void trackViewOnClick(View view) {
    }

    public static void trackDialog(DialogInterface dialogInterface, int whichButton) {
    }

    public static void trackTabLayoutSelected(Object object, Object tab) {
    }
}
