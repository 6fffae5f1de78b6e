// Stand-in for the ZEGO Express SDK (im.zego.zegoexpress): engine events; each does nothing unless overridden.
package im.zego.zegoexpress.callback;

public abstract class IZegoEventHandler {
    public void onCapturedSoundLevelUpdate(float soundLevel) {
    }

    public void onRecvExperimentalAPI(String content) {
    }

    public void onPlayerSyncRecvSEI(String streamID, byte[] data) {
    }
}
