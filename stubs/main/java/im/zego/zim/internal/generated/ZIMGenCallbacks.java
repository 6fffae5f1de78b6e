// Stand-in for the ZEGO ZIM SDK's generated ZIMGenCallbacks, which the first commit lacks: only the type ZIMGenMethod.setCallbacks takes; the SDK's native layer (not here) calls it.
package im.zego.zim.internal.generated;

abstract class ZIMGenCallbacks {
}
