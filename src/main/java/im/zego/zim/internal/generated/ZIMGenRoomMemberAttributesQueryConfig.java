/*
 * Describes one page of a member-attribute query: a paging label, a page size and a null marker.
 * All three are mutable and can be set one by one or through the three-argument constructor.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenRoomMemberAttributesQueryConfig {

    /**
     * Page turning label.
     */
    String NextFlag;

    /**
     * How many results are returned for each list query.
     */
    int Count;

    /**
     * Whether this struct is null value.
     */
    boolean IsNullFromJava;

    /**
     * NextFlag starts null and Count at 0, and no range is checked here, so any int, including
     * zero or a negative value, is stored as given.
     */
    public ZIMGenRoomMemberAttributesQueryConfig() {}

    public int getCount () {
        return Count;
    }

    public boolean getIsNullFromJava () {
        return IsNullFromJava;
    }

    public String getNextFlag () {
        return NextFlag;
    }

    public void setCount (int count) {
        this.Count = count;
    }

    public void setIsNullFromJava (boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }

    public void setNextFlag (String nextFlag) {
        this.NextFlag = nextFlag;
    }

    @Override
    public String toString() {
        // For label null and count 10 this gives
        // ZIMGenRoomMemberAttributesQueryConfig{NextFlag=null,Count=10,IsNullFromJava=false}.
        return "ZIMGenRoomMemberAttributesQueryConfig{" +
               "NextFlag=" + NextFlag +
               ",Count=" + Count +
               ",IsNullFromJava=" + IsNullFromJava +
               "}";
    }

    public ZIMGenRoomMemberAttributesQueryConfig(String nextFlag, int count, boolean isNullFromJava) {
        this.NextFlag = nextFlag;
        this.Count = count;
        this.IsNullFromJava = isNullFromJava;
    }
}
