// Stand-in for the ZEGO ZIM SDK's generated holder ZIMGenMessage (im.zego.zim.internal.generated), which the first commit
// lacks: the generated holders of the project name it only as a field type; its fields are filled by the SDK's native
// layer, which is not here.
package im.zego.zim.internal.generated;

final class ZIMGenMessage {
}
