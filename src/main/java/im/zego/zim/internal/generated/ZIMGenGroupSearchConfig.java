/*
 * Bundles an int Count, an int NextFlag, a keyword list and three booleans, two of them named for
 * matching member user names and member nicknames. It has the shape of the member search config
 * plus the extra user-name switch. Every value is mutable and unchecked, set either one by one or
 * through the six-argument constructor.
 */
package im.zego.zim.internal.generated;

import java.util.ArrayList;

public final class ZIMGenGroupSearchConfig {
    int Count;
    int NextFlag;
    /**
     * The caller's list is stored rather than copied, and the field stays null until it is set.
     */
    ArrayList<String> Keywords;
    /**
     * Both match switches default to false when the no-argument constructor is used.
     */
    boolean IsAlsoMatchGroupMemberUserName;
    boolean IsAlsoMatchGroupMemberNickname;
    boolean IsNullFromJava;

    public ZIMGenGroupSearchConfig() {}

    public int getCount() {
        return Count;
    }

    public boolean getIsAlsoMatchGroupMemberNickname() {
        return IsAlsoMatchGroupMemberNickname;
    }

    public boolean getIsAlsoMatchGroupMemberUserName() {
        return IsAlsoMatchGroupMemberUserName;
    }

    public boolean getIsNullFromJava() {
        return IsNullFromJava;
    }

    public ArrayList<String> getKeywords() {
        return Keywords;
    }

    public int getNextFlag() {
        return NextFlag;
    }

    public void setCount(int count) {
        Count = count;
    }

    public void setIsAlsoMatchGroupMemberNickname(boolean isAlsoMatchGroupMemberNickname) {
        IsAlsoMatchGroupMemberNickname = isAlsoMatchGroupMemberNickname;
    }

    public void setIsAlsoMatchGroupMemberUserName(boolean isAlsoMatchGroupMemberUserName) {
        IsAlsoMatchGroupMemberUserName = isAlsoMatchGroupMemberUserName;
    }

    public void setIsNullFromJava(boolean isNullFromJava) {
        IsNullFromJava = isNullFromJava;
    }

    public void setKeywords(ArrayList<String> keywords) {
        Keywords = keywords;
    }

    public void setNextFlag(int nextFlag) {
        NextFlag = nextFlag;
    }

    /**
     * Output follows field declaration order, so UserName appears before Nickname even though the
     * accessors list Nickname first.
     */
    public String toString() {
        return "ZIMGenGroupSearchConfig{Count=" + this.Count + ",NextFlag=" + this.NextFlag + ",Keywords=" + this.Keywords + ",IsAlsoMatchGroupMemberUserName=" + this.IsAlsoMatchGroupMemberUserName + ",IsAlsoMatchGroupMemberNickname=" + this.IsAlsoMatchGroupMemberNickname + ",IsNullFromJava=" + this.IsNullFromJava + "}";
    }

    /**
     * The two match booleans are adjacent and share a type, so passing them in the wrong order
     * compiles. The order is UserName, then Nickname, then the flag.
     */
    public ZIMGenGroupSearchConfig(int count, int nextFlag, ArrayList<String> keywords, boolean isAlsoMatchGroupMemberUserName, boolean isAlsoMatchGroupMemberNickname, boolean isNullFromJava) {
        this.Count = count;
        this.NextFlag = nextFlag;
        this.Keywords = keywords;
        this.IsAlsoMatchGroupMemberUserName = isAlsoMatchGroupMemberUserName;
        this.IsAlsoMatchGroupMemberNickname = isAlsoMatchGroupMemberNickname;
        this.IsNullFromJava = isNullFromJava;
    }
}
