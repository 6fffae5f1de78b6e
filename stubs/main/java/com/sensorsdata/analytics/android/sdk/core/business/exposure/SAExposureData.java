// Stand-in for the SensorsData analytics SDK (com.sensorsdata.analytics.android): the data of a view's exposure event
// (the app's exposure.ExposureTracker names it; nothing reads its fields).
package com.sensorsdata.analytics.android.sdk.core.business.exposure;

public class SAExposureData {
}
