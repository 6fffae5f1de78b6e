package im.zego.zim.internal.generated;

import java.util.HashMap;

/**
 * {@locale en}
 * ZIM group custom attribute update information
 *
 * @locale en
 *
 * {@locale zh}
 * ZIM 群自定义属性更新信息
 *
 * @locale zh
 */
final class ZIMGenGroupAttributesUpdateInfo {

    /**
     * {@locale en}
     * Type
     * @locale en
     *
     * {@locale zh}
     * 类型
     * @locale zh
     */
    int Action;

    /**
     * {@locale en}
     * Custom attributes to update
     * @locale en
     *
     * {@locale zh}
     * 更新的自定义属性
     * @locale zh
     */
    HashMap<String, String> GroupAttributes;

    /**
     * {@locale en}
     * Whether it is null object from java
     * @locale en
     *
     * {@locale zh}
     * 是否是 java 侧给到引擎的空对象
     * @locale zh
     */
    boolean IsNullFromJava;

    /**
     * Action starts at 0, GroupAttributes is null and IsNullFromJava is false.
     */
    public ZIMGenGroupAttributesUpdateInfo() {
    }

    public int getAction() {
        return Action;
    }

    /**
     * The live map is returned, not a copy. Changes made by the caller change this update info.
     */
    public HashMap<String, String> getGroupAttributes() {
        return GroupAttributes;
    }

    public boolean getIsNullFromJava() {
        return IsNullFromJava;
    }

    /**
     * Action is a raw int type code with no range check here.
     */
    public void setAction(int Action) {
        this.Action = Action;
    }

    public void setGroupAttributes(HashMap<String, String> GroupAttributes) {
        this.GroupAttributes = GroupAttributes;
    }

    public void setIsNullFromJava(boolean IsNullFromJava) {
        this.IsNullFromJava = IsNullFromJava;
    }

    @Override
    public String toString() {
        // Attributes print in HashMap iteration order, which is not stable across different maps.
        return "ZIMGenGroupAttributesUpdateInfo{" +
                "Action=" + Action +
                ",GroupAttributes=" + GroupAttributes +
                ",IsNullFromJava=" + IsNullFromJava +
                "}";
    }

    /**
     * @param Action Type
     * @param GroupAttributes Custom attributes to update
     *
     * @locale en
     *
     * @param Action 类型
     * @param GroupAttributes 更新的自定义属性
     *
     * @locale zh
     */
    public ZIMGenGroupAttributesUpdateInfo(int Action
                           , HashMap<String, String> GroupAttributes
                           , boolean IsNullFromJava) {
        // The map is stored by reference and may be null.
        this.Action = Action;
        this.GroupAttributes = GroupAttributes;
        this.IsNullFromJava = IsNullFromJava;
    }
}
