// Stand-in for the ZEGO Express SDK (im.zego.zegoexpress): the outcome of joining a room.
package im.zego.zegoexpress.callback;

import org.json.JSONObject;

public interface IZegoRoomLoginCallback {
    void onRoomLoginResult(int errorCode, JSONObject extendedData);
}
