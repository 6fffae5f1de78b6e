// Stand-in for the ZEGO Express SDK (im.zego.zegoexpress): called when an engine is gone.
package im.zego.zegoexpress.callback;

public interface IZegoDestroyCompletionCallback {
    void onDestroyCompletion();
}
