/*
 * Holds a list of user IDs to query and a null marker. The list is kept by reference, not copied,
 * in both the setter and the constructor.
 */
package im.zego.zim.internal.generated;

import java.util.ArrayList;

public final class ZIMGenSubscribedUserStatusQueryConfig {

    /**
     * Collection of User IDs.
     */
    ArrayList<String> UserIDs;

    /**
     * Whether this struct is null value.
     */
    boolean IsNullFromJava;

    /**
     * UserIDs starts null, which differs from an empty list.
     */
    public ZIMGenSubscribedUserStatusQueryConfig() {}

    public boolean getIsNullFromJava () {
        return IsNullFromJava;
    }

    public ArrayList<String> getUserIDs () {
        return UserIDs;
    }

    public void setIsNullFromJava (boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }

    public void setUserIDs (ArrayList<String> userIDs) {
        this.UserIDs = userIDs;
    }

    @Override
    public String toString() {
        // Two IDs u1 and u2 print as UserIDs=[u1, u2].
        return "ZIMGenSubscribedUserStatusQueryConfig{" +
               "UserIDs=" + UserIDs +
               ",IsNullFromJava=" + IsNullFromJava +
               "}";
    }

    public ZIMGenSubscribedUserStatusQueryConfig(ArrayList<String> userIDs, boolean isNullFromJava) {
        this.UserIDs = userIDs;
        this.IsNullFromJava = isNullFromJava;
    }
}
