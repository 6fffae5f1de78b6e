/*
 * Reports the outcome of setting or deleting a member's attributes: the resulting attribute info
 * plus the keys that failed. Both are held by reference with no copying, and the class is visible
 * only inside its package.
 */
package im.zego.zim.internal.generated;

import java.util.ArrayList;

final
class ZIMGenRoomMemberAttributesOperatedInfo {

    /**
     * The specific content of the room member's attributes.
     */
    ZIMGenRoomMemberAttributesInfo AttributesInfo;

    /**
     * Attribute keys that failed to be set or deleted.
     */
    ArrayList<String> ErrorKeys;

    /**
     * Both fields start null, so the key list is null, not empty, until the setter or the
     * two-argument constructor supplies one.
     */
    public ZIMGenRoomMemberAttributesOperatedInfo() {}

    public ZIMGenRoomMemberAttributesInfo getAttributesInfo () {
        return AttributesInfo;
    }

    public ArrayList<String> getErrorKeys () {
        return ErrorKeys;
    }

    public void setAttributesInfo (ZIMGenRoomMemberAttributesInfo attributesInfo) {
        this.AttributesInfo = attributesInfo;
    }

    public void setErrorKeys (ArrayList<String> errorKeys) {
        this.ErrorKeys = errorKeys;
    }

    @Override
    public String toString() {
        // The nested info prints through its own toString and the key list in the form [a, b].
        return "ZIMGenRoomMemberAttributesOperatedInfo{" +
               "AttributesInfo=" + AttributesInfo +
               ",ErrorKeys=" + ErrorKeys +
               "}";
    }

    public ZIMGenRoomMemberAttributesOperatedInfo(ZIMGenRoomMemberAttributesInfo attributesInfo, ArrayList<String> errorKeys) {
        this.AttributesInfo = attributesInfo;
        this.ErrorKeys = errorKeys;
    }
}
