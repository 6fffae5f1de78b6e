package exposure;

import android.view.View;

import org.json.JSONObject;

import com.sensorsdata.analytics.android.sdk.core.business.exposure.SAExposureData;

/**
 * 曝光追踪接口
 */
public interface ExposureTracker {
    /**
     * 设置视图的曝光监听
     *
     * @param viewToTrack 需要监听曝光的视图
     * @param properties 曝光数据
     */
    void trackExposure(View viewToTrack, SAExposureData properties);

    /**
     * 移除视图的曝光监听
     *
     * @param viewToTrack 需要移除监听的视图
     */
    void removeExposureView(View viewToTrack);

    /**
     * 移除视图的曝光监听（通过显式指定ID）
     *
     * @param viewToTrack 需要移除监听的视图
     * @param viewId 视图ID
     */
    void removeExposureView(View viewToTrack, String viewId);

    /**
     * 更新曝光监听属性
     *
     * @param viewToTrack 目标视图
     * @param newProperties 新的属性
     */
    void updateExposureProperties(View viewToTrack, JSONObject newProperties);

    /**
     * 为视图设置静态ID
     *
     * @param viewToTrack 需要设置ID的视图
     * @param identifier 视图ID
     */
    void setExposureIdentifier(View viewToTrack, String identifier);
}
