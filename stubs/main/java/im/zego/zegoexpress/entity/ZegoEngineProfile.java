// Stand-in for the ZEGO Express SDK (im.zego.zegoexpress): what an engine is made for.
package im.zego.zegoexpress.entity;

import android.app.Application;

import im.zego.zegoexpress.constants.ZegoScenario;

public class ZegoEngineProfile {
    public long appID;
    public String appSign = "";
    public ZegoScenario scenario = ZegoScenario.DEFAULT;
    public Application application;
}
