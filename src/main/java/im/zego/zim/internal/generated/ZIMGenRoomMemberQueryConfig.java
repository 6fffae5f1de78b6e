/*
 * Describes one page of a room-member listing: a paging label, how many results to return, and a
 * null marker. It has the same shape as the member-attribute query config.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenRoomMemberQueryConfig {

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

    public ZIMGenRoomMemberQueryConfig() {}

    public int getCount () {
        return Count;
    }

    public boolean getIsNullFromJava () {
        return IsNullFromJava;
    }

    public String getNextFlag () {
        return NextFlag;
    }

    /**
     * Stores the count without checks, so zero or negative values pass through unchanged.
     */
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
        // With label abc and count 20 this prints
        // ZIMGenRoomMemberQueryConfig{NextFlag=abc,Count=20,IsNullFromJava=false}.
        return "ZIMGenRoomMemberQueryConfig{" +
               "NextFlag=" + NextFlag +
               ",Count=" + Count +
               ",IsNullFromJava=" + IsNullFromJava +
               "}";
    }

    public ZIMGenRoomMemberQueryConfig(String nextFlag, int count, boolean isNullFromJava) {
        this.NextFlag = nextFlag;
        this.Count = count;
        this.IsNullFromJava = isNullFromJava;
    }
}
