/*
 * Bundles an int Count, an int NextFlag, a list of keyword strings and two booleans into one
 * mutable value. Nothing here checks the values. Count may be zero or negative and Keywords may be
 * null or empty, and each is returned exactly as it was set.
 */
package im.zego.zim.internal.generated;

import java.util.ArrayList;

public final class ZIMGenGroupMemberSearchConfig {
    int Count;
    int NextFlag;
    /**
     * Both the setter and the constructor store the caller's list reference rather than a copy, so
     * later edits on either side are visible to the other. The no-argument constructor leaves it
     * null.
     */
    ArrayList<String> Keywords;
    boolean IsAlsoMatchGroupMemberNickname;
    boolean IsNullFromJava;

    public ZIMGenGroupMemberSearchConfig() {}

    public int getCount() {
        return Count;
    }

    public boolean getIsAlsoMatchGroupMemberNickname() {
        return IsAlsoMatchGroupMemberNickname;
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
     * Keywords prints through ArrayList.toString, for example [a, b], or as null when unset.
     */
    public String toString() {
        return "ZIMGenGroupMemberSearchConfig{Count=" + this.Count + ",NextFlag=" + this.NextFlag + ",Keywords=" + this.Keywords + ",IsAlsoMatchGroupMemberNickname=" + this.IsAlsoMatchGroupMemberNickname + ",IsNullFromJava=" + this.IsNullFromJava + "}";
    }

    /**
     * Count comes before NextFlag here, the reverse of the member query config. Both are int, so a
     * swapped call compiles.
     */
    public ZIMGenGroupMemberSearchConfig(int count, int nextFlag, ArrayList<String> keywords, boolean isAlsoMatchGroupMemberNickname, boolean isNullFromJava) {
        this.Count = count;
        this.NextFlag = nextFlag;
        this.Keywords = keywords;
        this.IsAlsoMatchGroupMemberNickname = isAlsoMatchGroupMemberNickname;
        this.IsNullFromJava = isNullFromJava;
    }
}
